/*
 * Declares five fixed enum constants, with no fields or behavior.
 */
package com.jalritro.fight.screen.report

enum class Type {
    /**
     * Declaration order sets each ordinal, so reordering changes ordinal-based comparisons.
     */
    DEPOSIT,
    WITHDRAW,
    WIN,
    WIN_LOST,
    STATEMENT
}
