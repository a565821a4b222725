/*
 * Suspend wrapper for a start callback; it defaults to the empty flyShareNoOpStart.
 */
package com.normerix.flying.viewmodel

/**
 * 分享开始lambda
 */
internal class FlyShareStartLambda(
    private val onStart: () -> Unit = flyShareNoOpStart
) {
    suspend operator fun invoke() = onStart()
}
