package com.normerix.flying.viewmodel

/**
 * Invokes the supplied completion callback once, directly, in the caller's coroutine.
 */
internal suspend fun verifyLoginOnComplete(onComplete: () -> Unit) {
    onComplete()
}
