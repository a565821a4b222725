/*
 * Provides a second shared callback that takes no arguments and does nothing when invoked.
 */
package com.normerix.flying.viewmodel

internal object UpdateUserInfoNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
