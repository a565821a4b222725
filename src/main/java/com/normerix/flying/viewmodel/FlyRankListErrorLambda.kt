/*
 * Wraps an error callback, taking an exception and a nullable code, so coroutines can call it.
 */
package com.normerix.flying.viewmodel

/**
 * 榜单错误lambda
 */
internal class FlyRankListErrorLambda(
    private val onError: (Exception, Int?) -> Unit
) {
    suspend operator fun invoke(e: Exception, code: Int?) = onError(e, code)
}
