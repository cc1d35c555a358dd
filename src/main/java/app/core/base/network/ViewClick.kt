/*
 * Sets a click listener that runs the given action and ignores which view was clicked.
 */
package app.core.base.network

import android.view.View

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
