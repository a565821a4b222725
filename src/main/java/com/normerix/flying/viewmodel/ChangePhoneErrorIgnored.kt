/*
 * Error handler object that accepts any exception and code and does nothing.
 */
package com.normerix.flying.viewmodel

private object ChangePhoneErrorIgnored : (Exception, Int?) -> Unit {
    override fun invoke(exception: Exception, code: Int?) = Unit
}
