package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlyingMsg

/**
 * Accepts any list, empty included, and discards it without reading it.
 */
object FlyFlowerViewModelFlyMsgList2 : (List<FlyingMsg>) -> Unit {
    override fun invoke(it: List<FlyingMsg>) {
        // Does nothing
    }
}
