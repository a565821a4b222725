/*
 * Suspend wrapper for an error callback taking an exception and a nullable code; it defaults to
 * flyShareNoOpError.
 */
package com.normerix.flying.viewmodel

/**
 * 分享错误lambda
 */
internal class FlyShareErrorLambda(
    private val onError: (Exception, Int?) -> Unit = flyShareNoOpError
) {
    suspend operator fun invoke(e: Exception, code: Int?) = onError(e, code)
}
