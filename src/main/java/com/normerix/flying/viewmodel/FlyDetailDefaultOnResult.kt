/*
 * Singleton no-op callback that accepts a FlyingBean and ignores it entirely.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlyingBean

object FlyDetailDefaultOnResult : (FlyingBean) -> Unit {
    override fun invoke(item: FlyingBean) = Unit
}
