/*
 * Calls onStart once on the calling coroutine; nothing in this body actually suspends.
 */
package com.normerix.flying.viewmodel

suspend fun flyAddSentenceStart(onStart: () -> Unit) {
    onStart.invoke()
}
