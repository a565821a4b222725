/*
 * Callback without parameters whose invoke does nothing, visible only in this file.
 */
package com.normerix.flying.viewmodel

private object VerifyLoginNoOpAction : () -> Unit { override fun invoke() {} }
