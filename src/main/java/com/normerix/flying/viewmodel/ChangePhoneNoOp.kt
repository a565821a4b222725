/*
 * Singleton no-argument callback whose invocation has no effect and returns Unit.
 */
package com.normerix.flying.viewmodel

private object ChangePhoneNoOp : () -> Unit {
    override fun invoke() = Unit

}
