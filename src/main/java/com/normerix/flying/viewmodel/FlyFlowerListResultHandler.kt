package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlowerListBean

/**
 * Suspend callback that handles successful flower list data.
 *
 * This class wraps a function and invokes it with the received list
 * of [FlowerListBean].
 *
 * @property onResult The consumer function to handle the received data.
 */
internal class FlyFlowerListResultHandler(private val onResult: (List<FlowerListBean>) -> Unit) {

    /**
     * Handles the result of the request.
     *
     * @param list The list of [FlowerListBean] obtained from the data source.
     */
    suspend operator fun invoke(list: List<FlowerListBean>) {
        // The list reference is passed as-is, and an empty list is delivered like any other;
        // onResult runs inline.
        onResult(list)
    }
}
