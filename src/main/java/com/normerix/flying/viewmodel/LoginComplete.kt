/*
 * Logs at error level, under the UserViewModel tag, that server login has completed.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.utils.LogUtil

suspend fun loginComplete() {
    LogUtil.e("UserViewModel", "complete login by server")
}
