/*
 * Singleton no-op completion callback of type () -> Unit; calling it does nothing.
 */
package com.normerix.flying.viewmodel

object FlyDetailDefaultOnComplete : () -> Unit {
    override fun invoke() = Unit
}
