package com.normerix.flying.viewmodel

import com.normerix.flying.bean.User

/**
 * Hands the user straight to onResult, invoking it exactly once.
 */
internal suspend fun verifyLoginOnResult(user: User, onResult: (User) -> Unit) {
    onResult(user)
}
