/*
 * Handles a failed server login: hands the exception and code to the caller's onError first, then
 * publishes login state 2 and logs both values.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.global.UserManager
import com.normerix.flying.utils.LogUtil

suspend fun deviceLoginFailure(
    e: Exception,
    code: Int?,
    onError: (Exception, Int?) -> Unit
) {
    onError(e, code)
    UserManager.notifyLoginState(2)
    LogUtil.e("UserViewModel", "fail login by server ${e.message} | ${code}")
}
