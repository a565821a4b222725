/*
 * Zero-argument callback object whose invocation does nothing and returns Unit.
 */
package com.normerix.flying.viewmodel

internal object VerifyCodeDefaultOnStart : () -> Unit {
    override fun invoke() = Unit
}
