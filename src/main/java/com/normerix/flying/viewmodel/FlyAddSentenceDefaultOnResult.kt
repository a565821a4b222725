/*
 * Singleton no-op result callback; the FlyingAnswer passed in is ignored and never stored.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlyingAnswer

object FlyAddSentenceDefaultOnResult : (FlyingAnswer) -> Unit {
    override fun invoke(item: FlyingAnswer) = Unit
}
