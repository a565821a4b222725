package com.normerix.flying.viewmodel

/**
 * Callback without parameters whose invoke does nothing, visible throughout this module.
 */
internal object VerifyLoginNoOpCallback : () -> Unit { override fun invoke() {} }
