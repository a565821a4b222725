package com.normerix.flying.viewmodel

/**
 * Error callback whose invoke ignores both the exception and the nullable code.
 */
private object VerifyLoginNoOpError : (Exception, Int?) -> Unit { override fun invoke(e: Exception, code: Int?) {} }
