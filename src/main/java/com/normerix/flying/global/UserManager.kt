/*
 * Keeps process-wide session state in one object. Every property has a private setter, so changes
 * go only through its methods.
 */
package com.normerix.flying.global

import com.normerix.flying.bean.User
import com.normerix.flying.room.AppDataBase

/**
 * 当前用户、最近一次登录状态（1 成功，2 失败）和应用是否在前台
 */
object UserManager {
    var user: User? = null
        private set

    var loginState: Int = 0
        private set

    var foreground: Boolean = false
        private set

    fun setUser(user: User?) {
        this.user = user
    }

    /**
     * 按 SpManager.userId 从表中读回当前用户
     */
    fun loadUserInfo() {
        // The Room query runs on the calling thread.
        user = AppDataBase.get().userDao.getUser(SpManager.userId)
    }

    fun notifyLoginState(state: Int) {
        loginState = state
    }

    fun setChangeLife(foreground: Boolean) {
        this.foreground = foreground
    }
}
