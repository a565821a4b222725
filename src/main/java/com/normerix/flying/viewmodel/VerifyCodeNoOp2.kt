package com.normerix.flying.viewmodel

/**
 * Same behaviour as VerifyCodeNoOp1 but a distinct object, so identity comparisons differ.
 */
internal object VerifyCodeNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
