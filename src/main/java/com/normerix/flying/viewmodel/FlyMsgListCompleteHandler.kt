/*
 * Wraps a completion callback for suspend code, and invoke runs it directly in the caller's
 * coroutine.
 */
package com.normerix.flying.viewmodel

class FlyMsgListCompleteHandler(
    private val onComplete: () -> Unit,
) {
    suspend fun invoke() {
        onComplete()
    }
}
