/*
 * Sets the view transparent, then fades it to full opacity over 30 ms, completing the emitter from
 * the animation's end action.
 */
package com.midazo.sbc.extension

import android.view.View
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class ViewExtensionsBtnClickClosure(private val view: View) :
    CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        view.alpha = 0f;
        view.animate().alpha(1f).setDuration(30L).withEndAction(emitter::onComplete)
    }

}
