/*
 * Zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.normerix.flying.viewmodel

internal object UpdateUserInfoNoOp : () -> Unit {
    override fun invoke() = Unit
}
