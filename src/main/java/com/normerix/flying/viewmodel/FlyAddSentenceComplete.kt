/*
 * Runs the given completion callback exactly once, directly on the calling coroutine.
 */
package com.normerix.flying.viewmodel

suspend fun flyAddSentenceComplete(onComplete: () -> Unit) {
    onComplete.invoke()
}
