/*
 * Suspend wrapper that hands a FlyShare to its callback; if no callback is given, it uses
 * flyShareNoOpResult, so invoking it does nothing.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlyShare

/**
 * 分享结果lambda
 */
internal class FlyShareResultLambda(
    private val onResult: (FlyShare) -> Unit = flyShareNoOpResult
) {
    suspend operator fun invoke(share: FlyShare) = onResult(share)
}
