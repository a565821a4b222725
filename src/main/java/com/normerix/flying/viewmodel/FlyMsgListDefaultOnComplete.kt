/*
 * This is a no-op callback with no arguments, usable wherever a () -> Unit completion action is
 * expected.
 */
package com.normerix.flying.viewmodel

object FlyMsgListDefaultOnComplete : () -> Unit {
    override fun invoke() {
        // Does nothing
    }
}
