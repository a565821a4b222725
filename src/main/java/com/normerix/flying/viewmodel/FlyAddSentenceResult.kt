/*
 * Passes the same answer object straight to onResult once, with no suspension point between.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlyingAnswer

suspend fun flyAddSentenceResult(answer: FlyingAnswer, onResult: (FlyingAnswer) -> Unit) {
    onResult.invoke(answer)
}
