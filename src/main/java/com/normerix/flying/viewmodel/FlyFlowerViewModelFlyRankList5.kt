package com.normerix.flying.viewmodel

class FlyFlowerViewModelFlyRankList5(
    private val onStart: () -> Unit,
) {
    /**
     * Plain call inside suspend; any exception from onStart propagates to caller.
     */
    suspend fun invoke() {
        onStart()
    }
}
