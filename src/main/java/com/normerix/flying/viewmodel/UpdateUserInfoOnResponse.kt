/*
 * Sends the call to exactly one of onResult or onError, chosen only by the status code.
 */
package com.normerix.flying.viewmodel

internal suspend inline fun updateUserInfoOnResponse(exception: Exception, code: Int?, onResult: () -> Unit, onError: (Exception, Int?) -> Unit) {
    // Only a 200 code counts as success
    if (code == null || code != 200) {
        // A null or non-200 code, for example 404, passes the exception and code along.
        onError(exception, code)
    } else {
        onResult()
    }
}
