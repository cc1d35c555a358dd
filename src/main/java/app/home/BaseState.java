/*
 * Holds a single int constant, DEFAULT, with value 0.
 */
package app.home;

public final class BaseState {
    public static final int DEFAULT = 0;

    protected BaseState() {
    }
}
