/*
 * This is a no-op callback receiving a FlyingMsg list, which it ignores whether or not the list is
 * empty.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlyingMsg

object FlyMsgListDefaultOnResult : (List<FlyingMsg>) -> Unit {
    override fun invoke(list: List<FlyingMsg>) {
        // Does nothing
    }
}
