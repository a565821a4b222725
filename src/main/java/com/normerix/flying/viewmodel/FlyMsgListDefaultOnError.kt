/*
 * This is a no-op callback taking an exception and an optional integer code, and it ignores both
 * arguments.
 */
package com.normerix.flying.viewmodel

object FlyMsgListDefaultOnError : (Exception, Int?) -> Unit {
    override fun invoke(exception: Exception, integer: Int?) {
        // Does nothing
    }
}
