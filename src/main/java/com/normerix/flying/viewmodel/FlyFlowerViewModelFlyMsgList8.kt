package com.normerix.flying.viewmodel

class FlyFlowerViewModelFlyMsgList8(
    private val onError: (Exception, Int?) -> Unit,
) {
    /**
     * Forwards e and code as given; anything onError throws reaches the caller.
     */
    suspend fun invoke(e: Exception, code: Int?){
        onError(e, code)
    }
}
