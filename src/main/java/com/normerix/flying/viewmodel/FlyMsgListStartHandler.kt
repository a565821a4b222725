/*
 * Wraps a start callback for suspend code, and invoke calls it at once without ever actually
 * suspending.
 */
package com.normerix.flying.viewmodel

class FlyMsgListStartHandler(
    private val onStart: () -> Unit,
) {
    suspend fun invoke() {
        onStart()
    }
}
