package com.midazo.sbc.extension

import io.reactivex.CompletableEmitter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds a CompletableEmitter as the receiver of an onComplete function reference with arity zero.
 * invoke delegates to callOnComplete, which completes that emitter.
 */
class ViewExtensionsZoomInClosure1x1(emitter: CompletableEmitter) :
    FunctionReferenceImpl(
        0,
        emitter,
        CompletableEmitter::class.java,
        "onComplete",
        "onComplete()V",
        0
    ),
    () -> Any? {
    fun callOnComplete() {
        (receiver as CompletableEmitter).onComplete()
    }

    override fun invoke() {
        callOnComplete();
    }
}
