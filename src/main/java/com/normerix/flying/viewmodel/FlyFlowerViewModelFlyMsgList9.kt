package com.normerix.flying.viewmodel

class FlyFlowerViewModelFlyMsgList9(
    private val onComplete: () -> Unit,
) {
    /**
     * Not marked operator, so instances cannot be called as plain functions.
     */
    suspend fun invoke() {
        onComplete()
    }
}
