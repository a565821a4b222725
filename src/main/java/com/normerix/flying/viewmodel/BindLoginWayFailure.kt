/*
 * Passes the exception and nullable code unchanged to the error callback, once.
 */
package com.normerix.flying.viewmodel

private suspend inline fun bindLoginWayFailure(
    exception: Exception,
    code: Int?,
    crossinline onError: (Exception, Int?) -> Unit,
) {
    onError.invoke(exception, code)
}
