/*
 * Singleton no-op error callback that discards the exception and the nullable code.
 */
package com.normerix.flying.viewmodel

object FlyDetailDefaultOnError : (Exception, Int?) -> Unit {
    override fun invoke(firstArg: Exception, secondArg: Int?) = Unit
}
