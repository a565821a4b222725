/*
 * User callback object that discards the User it receives and has no effect.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.User

private object ChangePhoneUserIgnored : (User) -> Unit {
    override fun invoke(user: User) = Unit
}
