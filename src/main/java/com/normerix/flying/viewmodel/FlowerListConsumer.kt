package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlowerListBean

/**
 * A singleton function that performs no action.
 *
 * This is used as a default consumer to ignore the result
 * of a list of [FlowerListBean].
 */
internal object FlowerListConsumer : (List<FlowerListBean>) -> Unit {
    /**
     * Performs an empty action with the provided [FlowerListBean] list.
     */
    override fun invoke(list: List<FlowerListBean>) = Unit
}
