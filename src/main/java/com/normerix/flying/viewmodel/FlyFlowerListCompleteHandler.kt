package com.normerix.flying.viewmodel

/**
 * Suspend callback that runs when the flower list request completes.
 *
 * This class wraps a function and invokes it on completion.
 *
 * @property onComplete The action to perform at completion.
 */
internal class FlyFlowerListCompleteHandler(private val onComplete: () -> Unit) {

    /**
     * Handles the completion of the request.
     */
    suspend operator fun invoke() {
        // Runs inline with no suspension point; an exception from onComplete reaches the caller.
        onComplete()
    }
}
