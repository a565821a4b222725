/*
 * Invokes the supplied completion callback once, directly, with no other work.
 */
package com.normerix.flying.viewmodel

internal suspend fun verifyCodeOnComplete(onComplete: () -> Unit) {
    onComplete()
}
