/*
 * Passes the given User straight to the result callback, once, without altering it.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.User

internal suspend fun bindPhoneSuccess(user: User, onResult: (User) -> Unit) {
    onResult.invoke(user)
}
