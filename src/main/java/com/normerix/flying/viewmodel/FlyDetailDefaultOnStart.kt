/*
 * Singleton no-op start callback; invoking it has no side effects and returns Unit.
 */
package com.normerix.flying.viewmodel

object FlyDetailDefaultOnStart : () -> Unit {
    override fun invoke() = Unit
}
