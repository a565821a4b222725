/*
 * Handles a successful login by loading user info, then publishing login state 1, without passing
 * the user to any callback.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.User
import com.normerix.flying.global.UserManager

suspend fun loginSuccess(
    user: User
) {
    UserManager.loadUserInfo()
    UserManager.notifyLoginState(1)
}
