package com.normerix.flying.viewmodel

/**
 * Suspend callback that handles errors of a flying detail request.
 *
 * This class wraps a function and invokes it with the [Exception] and
 * the optional [Int] error code.
 *
 * @property onError The consumer function to handle the exception and error code.
 */
internal class FlyDetailErrorHandler(private val onError: (Exception, Int?) -> Unit) {

    /**
     * Handles an error case.
     *
     * @param e The exception that occurred.
     * @param code The optional error code associated with the exception.
     */
    suspend operator fun invoke(e: Exception, code: Int?) {
        // A null code reaches onError unchanged; onError runs inline on the caller's coroutine and
        // its exceptions propagate upward.
        onError(e, code)
    }
}
