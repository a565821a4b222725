/*
 * Hands the given User straight to the result callback, exactly once, inline.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.User

private suspend inline fun bindLoginWaySuccess(
    user: User,
    crossinline onResult: (User) -> Unit,
) {
    onResult.invoke(user)
}
