/*
 * Error callback that ignores both the exception and the optional status code.
 */
package com.normerix.flying.viewmodel

internal object VerifyCodeIgnoreError : (Exception, Int?) -> Unit {
    override fun invoke(exception: Exception, code: Int?) = Unit
}
