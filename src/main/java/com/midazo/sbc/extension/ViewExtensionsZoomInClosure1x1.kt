package com.midazo.sbc.extension

import io.reactivex.CompletableEmitter
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewExtensionsZoomInClosure1x1(b: CompletableEmitter) :
    FunctionReferenceImpl(
        0,
        b,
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
