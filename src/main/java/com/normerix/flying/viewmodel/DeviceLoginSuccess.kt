/*
 * Handles a successful server login: passes the user to the caller's onResult, loads user info
 * through UserManager, then publishes login state 1.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.User
import com.normerix.flying.global.UserManager

suspend fun deviceLoginSuccess(user: User, onResult: (User) -> Unit) {
    onResult(user)
    UserManager.loadUserInfo()
    UserManager.notifyLoginState(1)
}
