/*
 * Forwards the exception and its nullable code unchanged to onError, exactly once.
 */
package com.normerix.flying.viewmodel

suspend fun flyAddSentenceError(e: Exception, code: Int?, onError: (Exception, Int?) -> Unit) {
    onError.invoke(e, code)
}
