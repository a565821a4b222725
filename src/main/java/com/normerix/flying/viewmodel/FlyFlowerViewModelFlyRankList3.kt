package com.normerix.flying.viewmodel

/**
 * Both the exception and the nullable code are dropped without logging.
 */
object FlyFlowerViewModelFlyRankList3 : (Exception, Int?) -> Unit {
    override fun invoke(exception: Exception, integer: Int?) {
        // Does nothing
    }
}
