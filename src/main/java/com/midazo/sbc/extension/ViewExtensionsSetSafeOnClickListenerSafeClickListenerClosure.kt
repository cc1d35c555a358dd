package com.midazo.sbc.extension

import android.view.View

class ViewExtensionsSetSafeOnClickListenerSafeClickListenerClosure(val onSafeClick: (View) -> Unit) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        onSafeClick(p1)
    }
}
