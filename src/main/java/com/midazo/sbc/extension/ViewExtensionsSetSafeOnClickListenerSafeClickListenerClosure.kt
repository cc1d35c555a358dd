/*
 * Function object that forwards each received View unchanged to the wrapped onSafeClick callback.
 */
package com.midazo.sbc.extension

import android.view.View

class ViewExtensionsSetSafeOnClickListenerSafeClickListenerClosure(val onSafeClick: (View) -> Unit) :
    (View) -> Unit {
    override fun invoke(view: View) {
        onSafeClick(view)
    }
}
