/*
 * Provides an error callback that ignores its exception and code, matching the onError shape
 * deviceLoginFailure expects.
 */
package com.normerix.flying.viewmodel

internal object DeviceLoginNoOpError : (Exception, Int?) -> Unit {
    override fun invoke(
        e: Exception,
        code: Int?
    ) {
    }
}
