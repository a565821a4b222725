/*
 * This is a no-op error callback that discards both the exception and the nullable integer without
 * rethrowing.
 */
package com.normerix.flying.viewmodel

object FlyRankListDefaultOnError : (Exception, Int?) -> Unit {
    override fun invoke(exception: Exception, integer: Int?) {
        // Does nothing
    }
}
