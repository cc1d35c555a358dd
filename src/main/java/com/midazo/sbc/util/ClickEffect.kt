package com.midazo.sbc.util

import android.view.View
import com.midazo.sbc.extension.ViewExtensionsBtnClickClosure
import io.reactivex.Completable

// Completes after the short fade-in that marks a click.
fun View.clickEffect(): Completable = Completable.create(ViewExtensionsBtnClickClosure(this))
