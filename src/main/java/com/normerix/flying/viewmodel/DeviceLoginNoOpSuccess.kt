/*
 * Provides a shared callback that takes no arguments and does nothing when invoked.
 */
package com.normerix.flying.viewmodel

internal object DeviceLoginNoOpSuccess : () -> Unit {
    override fun invoke() {
    }
}
