/*
 * Another singleton no-argument callback; calling it does nothing and returns Unit.
 */
package com.normerix.flying.viewmodel

private object ChangePhoneNoOpSecond : () -> Unit {
    override fun invoke() = Unit
}
