package com.normerix.flying.viewmodel

/**
 * Stateless no-op object matching the () -> Unit callback shape.
 */
object FlyFlowerViewModelFlyRankList4 : () -> Unit {
    override fun invoke() {
        // Does nothing
    }
}
