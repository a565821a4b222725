/*
 * This is a no-op callback with no arguments that fits () -> Unit, for use as a default start
 * action.
 */
package com.normerix.flying.viewmodel

object FlyRankListDefaultOnStart : () -> Unit {
    override fun invoke() {
        // Does nothing
    }
}
