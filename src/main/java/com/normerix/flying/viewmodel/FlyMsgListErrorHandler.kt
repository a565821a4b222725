/*
 * Wraps an error callback for suspend code, and invoke forwards the exception and nullable code
 * unchanged.
 */
package com.normerix.flying.viewmodel

class FlyMsgListErrorHandler(
    private val onError: (Exception, Int?) -> Unit,
) {
    suspend fun invoke(e: Exception, code: Int?){
        onError(e, code)
    }
}
