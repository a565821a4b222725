package com.normerix.flying.viewmodel

/**
 * Holds no state, so one instance serves every caller of this shape.
 */
object FlyFlowerViewModelFlyRankList1 : () -> Unit {
    override fun invoke() {
        // Does nothing
    }
}
