/*
 * Passes the exception and the nullable code straight to onError, calling it once.
 */
package com.normerix.flying.viewmodel

internal suspend fun verifyLoginOnError(e: Exception, code: Int?, onError: (Exception, Int?) -> Unit) {
    onError(e, code)
}
