/*
 * This is a no-op callback with no arguments, usable wherever a () -> Unit start action is
 * expected.
 */
package com.normerix.flying.viewmodel

object FlyMsgListDefaultOnStart : () -> Unit {
    override fun invoke() {
        // Does nothing
    }
}
