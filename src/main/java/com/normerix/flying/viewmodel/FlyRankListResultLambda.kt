/*
 * Turns a FlyFlowerRankBean callback into a suspend-callable object; invoke passes the bean
 * straight to the callback and does nothing else.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlyFlowerRankBean

/**
 * 榜单结果lambda
 */
internal class FlyRankListResultLambda(
    private val onResult: (FlyFlowerRankBean) -> Unit
) {
    suspend operator fun invoke(bean: FlyFlowerRankBean) = onResult(bean)
}
