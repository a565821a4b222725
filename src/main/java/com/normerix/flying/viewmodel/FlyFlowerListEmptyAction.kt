package com.normerix.flying.viewmodel

/**
 * A singleton function that performs no action.
 *
 * This is used as a default action when an empty operation is required.
 */
internal object FlyFlowerListEmptyAction : () -> Unit {
    /**
     * Performs an empty action.
     */
    override fun invoke() = Unit
}
