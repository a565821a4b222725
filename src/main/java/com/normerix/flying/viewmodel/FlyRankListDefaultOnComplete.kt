/*
 * This is a no-op callback with no arguments that fits () -> Unit, for use as a default completion
 * action.
 */
package com.normerix.flying.viewmodel

object FlyRankListDefaultOnComplete : () -> Unit {
    override fun invoke() {
        // Does nothing
    }
}
