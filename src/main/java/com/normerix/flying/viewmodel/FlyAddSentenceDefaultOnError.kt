/*
 * Singleton no-op error callback that ignores both the exception and the nullable code.
 */
package com.normerix.flying.viewmodel

object FlyAddSentenceDefaultOnError : (Exception, Int?) -> Unit {
    override fun invoke(firstArg: Exception, secondArg: Int?) = Unit
}
