/*
 * Wraps a no-argument completion callback so it can be called as a suspend function.
 */
package com.normerix.flying.viewmodel

/**
 * 榜单完成lambda
 */
internal class FlyRankListCompleteLambda(
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() = onComplete()
}
