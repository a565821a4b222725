/*
 * Logs at error level, under the UserViewModel tag, that server login has started.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.utils.LogUtil

suspend fun loginStart() {
    LogUtil.e("UserViewModel", "start login by server")
}
