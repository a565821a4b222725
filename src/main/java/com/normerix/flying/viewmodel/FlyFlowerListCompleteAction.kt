package com.normerix.flying.viewmodel

/**
 * A singleton function that performs no action upon completion.
 *
 * This is used as a default completion handler.
 */
internal object FlyFlowerListCompleteAction : () -> Unit {
    /**
     * Does nothing on completion.
     */
    override fun invoke() = Unit
}
