/*
 * Singleton no-argument callback; invoking it does no work and returns Unit.
 */
package com.normerix.flying.viewmodel

private object DeviceLoginNoOp : () -> Unit {
    override fun invoke() = Unit
}
