package com.normerix.flying.viewmodel

/**
 * Stateless no-op, interchangeable with any lambda of type () -> Unit.
 */
object FlyFlowerViewModelFlyMsgList4 : () -> Unit {
    override fun invoke() {
        // Does nothing
    }
}
