package com.normerix.flying.viewmodel

/**
 * Default error callback: accepts any exception and a nullable code, then does nothing.
 */
internal object DeviceLoginNoOpError : (Exception, Int?) -> Unit {
    override fun invoke(
        p1: Exception,
        p2: Int?
    ) {
    }
}
