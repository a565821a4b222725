/*
 * Error callback that accepts an exception and optional status code, discarding both.
 */
package com.normerix.flying.viewmodel

internal object UpdateUserInfoIgnoreError : (Exception, Int?) -> Unit {
    override fun invoke(exception: Exception, code: Int?) = Unit
}
