package com.normerix.flying.viewmodel

/**
 * Suspend callback that runs when a flying detail request completes.
 *
 * This class wraps a function and invokes it on completion.
 *
 * @property onComplete The action to perform on completion.
 */
internal class FlyDetailCompleteHandler(private val onComplete: () -> Unit) {
    /**
     * Handles the completion of the request.
     */
    suspend operator fun invoke() {
        // Runs inline with no suspension point; an exception from onComplete propagates to the
        // caller.
        onComplete()
    }
}
