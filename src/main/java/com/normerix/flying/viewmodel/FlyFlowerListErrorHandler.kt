package com.normerix.flying.viewmodel

/**
 * Suspend callback that handles errors of the flower list request.
 *
 * This class wraps a function and invokes it with the [Exception] and
 * the optional [Int] error code.
 *
 * @property onError The consumer function to handle the exception and error code.
 */
internal class FlyFlowerListErrorHandler(private val onError: (Exception, Int?) -> Unit) {

    /**
     * Handles an error case.
     *
     * @param e The exception that occurred.
     * @param code The optional error code.
     */
    suspend operator fun invoke(e: Exception, code: Int?) {
        // A null code reaches onError unchanged; the call runs inline and its exceptions propagate
        // to the invoking coroutine.
        onError(e, code)
    }
}
