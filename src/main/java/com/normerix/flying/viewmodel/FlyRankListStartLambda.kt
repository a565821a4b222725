/*
 * Wraps a start callback for suspend code, and invoke lacks the operator modifier, so it must be
 * called by name.
 */
package com.normerix.flying.viewmodel

class FlyRankListStartLambda(
    private val onStart: () -> Unit,
) {
    suspend fun invoke() {
        onStart()
    }
}
