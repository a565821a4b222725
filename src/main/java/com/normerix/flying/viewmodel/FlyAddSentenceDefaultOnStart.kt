/*
 * Singleton no-op start callback; calling it has no effect and returns Unit.
 */
package com.normerix.flying.viewmodel

object FlyAddSentenceDefaultOnStart : () -> Unit {
    override fun invoke() = Unit
}
