/*
 * This is a no-op callback for a FlyFlowerRankBean result, and it receives the bean and ignores
 * it.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlyFlowerRankBean

object FlyRankListDefaultOnResult : (FlyFlowerRankBean) -> Unit {
    override fun invoke(bean: FlyFlowerRankBean) {
        // Does nothing
    }
}
