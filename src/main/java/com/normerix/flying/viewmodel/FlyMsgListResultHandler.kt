/*
 * Wraps a callback taking a FlyingMsg list, and invoke passes the same list reference straight
 * through.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlyingMsg

class FlyMsgListResultHandler(
    private val onResult: (List<FlyingMsg>) -> Unit,
) {
    suspend fun invoke(result: List<FlyingMsg>){
        onResult(result)
    }
}
