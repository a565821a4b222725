/*
 * Singleton no-op completion callback; invoking it does nothing and returns Unit.
 */
package com.normerix.flying.viewmodel

object FlyAddSentenceDefaultOnComplete : () -> Unit {
    override fun invoke() = Unit
}
