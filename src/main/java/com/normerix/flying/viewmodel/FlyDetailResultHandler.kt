package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlyingBean

/**
 * Suspend callback that handles the successful result of a flying detail request.
 *
 * This class wraps a function and invokes it with the [FlyingBean] result.
 *
 * @property onResult The consumer function to handle the received [FlyingBean].
 */
internal class FlyDetailResultHandler(private val onResult: (FlyingBean) -> Unit) {

    /**
     * Handles the result of the request.
     *
     * @param bean The [FlyingBean] result from the data source.
     */
    suspend operator fun invoke(bean: FlyingBean) {
        // onResult is not a suspend function, so it runs inline on the caller's coroutine and
        // anything it throws reaches the caller.
        onResult(bean)
    }
}
