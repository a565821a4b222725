/*
 * A result callback that receives a User and discards it without effect.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.User

private object BindLoginWayDefaultOnResult : (User) -> Unit {
    override operator fun invoke(user: User) {}
}
