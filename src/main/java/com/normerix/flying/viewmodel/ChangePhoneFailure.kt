/*
 * Hands the exception and nullable code to the error callback exactly as given.
 */
package com.normerix.flying.viewmodel

internal suspend fun changePhoneFailure(exception: Exception, code: Int?, onError: (Exception, Int?) -> Unit) {
    onError.invoke(exception, code)
}
