/*
 * Delivers the User to the result callback once, without changing it.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.User

internal suspend fun changePhoneResult(user: User, onResult: (User) -> Unit) {
    onResult.invoke(user)
}
