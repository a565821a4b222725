package com.normerix.flying.viewmodel

/**
 * Same behaviour as VerifyCodeDefaultOnStart but a distinct object, so identity comparisons differ.
 */
internal object VerifyCodeDefaultOnResult : () -> Unit {
    override fun invoke() = Unit
}
