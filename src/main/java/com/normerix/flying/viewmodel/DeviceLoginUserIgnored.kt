/*
 * Singleton User callback that ignores its argument and returns Unit.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.User

private object DeviceLoginUserIgnored : (User) -> Unit {
    override fun invoke(user: User) = Unit
}
