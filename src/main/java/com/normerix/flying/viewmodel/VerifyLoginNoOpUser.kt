package com.normerix.flying.viewmodel

import com.normerix.flying.bean.User

/**
 * User callback whose invoke ignores the user; visible only inside this file.
 */
private object VerifyLoginNoOpUser : (User) -> Unit { override fun invoke(user: User) {} }
