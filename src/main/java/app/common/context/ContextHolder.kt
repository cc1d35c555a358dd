/*
 * Keeps the Application in a process-wide lateinit property; reading it before it is set throws.
 */
package app.common.context

import android.app.Application

object ContextHolder {
    lateinit var application: Application
}
