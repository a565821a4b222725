/*
 * Forwards the exception and its possibly null code to the error callback unchanged.
 */
package com.normerix.flying.viewmodel

internal suspend fun bindPhoneFailure(exception: Exception, code: Int?, onError: (Exception, Int?) -> Unit) {
    onError.invoke(exception, code)
}
