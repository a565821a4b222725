/*
 * Handles a failed server login without a caller callback: publishes login state 2, then logs the
 * exception message and code.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.global.UserManager
import com.normerix.flying.utils.LogUtil

suspend fun loginFailure(
    e: Exception,
    code: Int?
) {
    UserManager.notifyLoginState(2)
    LogUtil.e("UserViewModel", "fail login by server ${e.message} | ${code}")
}
