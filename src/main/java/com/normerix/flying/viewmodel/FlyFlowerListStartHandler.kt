package com.normerix.flying.viewmodel

/**
 * Suspend callback that runs when the flower list request starts.
 *
 * This class wraps a function and invokes it at the start.
 *
 * @property onStart The action to perform at the start.
 */
internal class FlyFlowerListStartHandler(private val onStart: () -> Unit) {
    /**
     * Handles the start of the request.
     */
    suspend operator fun invoke() {
        // Runs inline on the caller's coroutine; nothing here suspends, so onStart finishes before
        // invoke returns.
        onStart()
    }
}
