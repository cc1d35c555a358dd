/*
 * Keeps one SharedPreferences in a process-wide lateinit property that must be set before use.
 */
package app.resources

import android.content.SharedPreferences

object AppPreferences {
    lateinit var preferences: SharedPreferences
}
