/*
 * Suspend wrapper for a completion callback; when none is given, it uses flyShareNoOpComplete.
 */
package com.normerix.flying.viewmodel

/**
 * 分享完成lambda
 */
internal class FlyShareCompleteLambda(
    private val onComplete: () -> Unit = flyShareNoOpComplete
) {
    suspend operator fun invoke() = onComplete()
}
