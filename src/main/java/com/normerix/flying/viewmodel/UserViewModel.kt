/*
 * Runs the user account requests (device login, third-party login, phone-code login, binding a
 * login way or phone, changing the phone, editing the profile and sending a code) through
 * BaseViewModel's request, which takes a start step, a work block, a success step, an error step
 * and a completion step. Each work block calls UserApi. When the response carries a User, the
 * block writes that user into SpManager, UserManager or the local user table, then returns the
 * response. Errors from these local writes are caught and printed inside the block. Each public
 * method wraps the caller's UI-thread callbacks into those five steps.
 */
package com.normerix.flying.viewmodel

import android.text.TextUtils
import androidx.annotation.UiThread
import com.normerix.flying.base.BaseViewModel
import com.normerix.flying.bean.User
import com.normerix.flying.global.SpManager
import com.normerix.flying.global.UserManager
import com.normerix.flying.room.AppDataBase

class UserViewModel : BaseViewModel() {
    companion object {
        const val TAG = "UserViewModel"
    }

    /**
     * Built on the first request and reused by every later call on this view model.
     */
    private val handler by lazy { UserApi() }

    private fun checkLastLogin(user: User) {
        TextUtils.isEmpty(user.last_login)
    }


    fun bindLoginWay(
        uid: String,
        name: String,
        loginWay: String,
        unionId: String,
        @UiThread onStart: () -> Unit = {},
        @UiThread onResult: (ret: User) -> Unit = {},
        @UiThread onError: (e: Exception, code: Int?) -> Unit = { _, _ -> },
        @UiThread onComplete: () -> Unit = {}
    ) = request({ onStart() }, {
        val response = handler.bindLoginWay(uid, name, loginWay, unionId)
        // Local writes happen only when data is non-null; the response is returned either way.
        response.data?.run {
            try {
                // The id is stored first, so if setUser or the update throws, the id stays saved
                // while the later writes are skipped.
                SpManager.userId = this.id
                UserManager.setUser(this)
                // Uses update rather than insert, as bindPhone and changePhone also do; the login
                // paths insert instead.
                AppDataBase.get().userDao.update(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached even after a caught write failure, so that failure is never handed to onError
        // from this block.
        response
    },
        { onResult(it) },
        { e, code -> onError(e, code) },
        { onComplete() })

    fun bindPhone(
        phone: String, verifyCode: String,
        @UiThread onStart: () -> Unit = {},
        @UiThread onResult: (ret: User) -> Unit = {},
        @UiThread onError: (e: Exception, code: Int?) -> Unit = { _, _ -> },
        @UiThread onComplete: () -> Unit = {}
    ) = request({ onStart() },
        {
            val response = handler.bindPhone(phone, verifyCode)
            response.data?.let {
                try {
                    checkLastLogin(it)
                    // Unlike bindLoginWay, this path does not touch SpManager.userId and only
                    // refreshes the in-memory user and the table row.
                    UserManager.setUser(it)
                    AppDataBase.get().userDao.update(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            response
        },
        { onResult(it) },
        { e, code -> onError(e, code) },
        { onComplete() })

    fun changePhone(
        oldPhone: String, oldCode: String,
        phone: String, verifyCode: String,
        @UiThread onStart: () -> Unit = {},
        @UiThread onResult: (ret: User) -> Unit = {},
        @UiThread onError: (e: Exception, code: Int?) -> Unit = { _, _ -> },
        @UiThread onComplete: () -> Unit = {}
    ) = request({ onStart() },
        {
            val response = handler.changePhone(oldPhone, oldCode, phone, verifyCode)
            response.data?.let {
                try {
                    checkLastLogin(it)
                    UserManager.setUser(it)
                    AppDataBase.get().userDao.update(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            response
        },
        { onResult(it) },
        { e, code -> onError(e, code) },
        { onComplete() })

    /**
     * The caller's onStart runs before deviceLoginStart, and onComplete runs before
     * deviceLoginComplete. Success and failure go through deviceLoginSuccess and
     * deviceLoginFailure, which receive the caller's onResult and onError.
     */
    fun deviceLogin(
        @UiThread onStart: () -> Unit = {},
        @UiThread onResult: (ret: User) -> Unit = {},
        @UiThread onError: (e: Exception, code: Int?) -> Unit = { _, _ -> },
        @UiThread onComplete: () -> Unit = {}
    ) = request({ onStart(); deviceLoginStart() },
        {
            val response = handler.deviceLogin()
            response.data?.let {
                try {
                    checkLastLogin(it)
                    // This path stores login type 5, while login stores 3 or 2.
                    SpManager.userLoginType = 5
                    SpManager.userId = it.id
                    // Inserts a new row and, unlike the bind paths, never calls
                    // UserManager.setUser here.
                    AppDataBase.get().userDao.insert(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            response
        },
        { deviceLoginSuccess(it, onResult) },
        { e, code -> deviceLoginFailure(e, code, onError) },
        { onComplete(); deviceLoginComplete() })

    /**
     * There are no callbacks here. Callers see the outcome through the stored user id, login type
     * and inserted row, and through UserManager's user and login state.
     */
    fun login(
        uid: String,
        name: String,
        loginWay: String,
        gender: Int,
        head: String,
        unionId: String
    ) = request({ loginStart() }, {
        val response = handler.login(uid, name, loginWay, gender, head, unionId)
        response.data?.let {
            try {
                checkLastLogin(it)
                // The match is exact and case-sensitive. "QQ" stores 3, and any other value,
                // including "qq", stores 2.
                SpManager.userLoginType = if (loginWay == "QQ") 3 else 2
                SpManager.userId = it.id
                // If the insert throws, the login type and id written just above remain stored.
                AppDataBase.get().userDao.insert(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        response
    },
        { loginSuccess(it) },
        { e, code -> loginFailure(e, code) },
        { loginComplete() }
    )

    fun updateUserInfo(
        name: String,
        gender: Int,
        birthday: String,
        hometown: String,
        location: String,
        email: String,
        @UiThread onStart: () -> Unit = {},
        @UiThread onResult: () -> Unit = {},
        @UiThread onError: (e: Exception, code: Int?) -> Unit = { _, _ -> },
        @UiThread onComplete: () -> Unit = {}
    ) = request({ onStart() },
        {
            // Returns the raw response with no local writes.
            handler.updateUserInfo(name, gender, birthday, hometown, location, email)
        },
        { },
        { e, code -> updateUserInfoOnResponse(e, code, onResult, onError) },
        { onComplete() })

    fun verifyCode(
        phone: String,
        @UiThread onStart: () -> Unit = {},
        @UiThread onResult: () -> Unit = {},
        @UiThread onError: (e: Exception, code: Int?) -> Unit = { _, _ -> },
        @UiThread onComplete: () -> Unit = {}
    ) = request({ onStart() },
        {
            // Returns the raw response, with the same empty-success and error-step dispatch as
            // updateUserInfo, here through verifyCodeOnResponse.
            handler.verifyCode(phone)
        },
        { },
        { e, code -> verifyCodeOnResponse(e, code, onResult, onError) },
        { onComplete() })

    fun verifyLogin(
        phone: String, verifyCode: String,
        @UiThread onStart: () -> Unit = {},
        @UiThread onResult: (ret: User) -> Unit = {},
        @UiThread onError: (e: Exception, code: Int?) -> Unit = { _, _ -> },
        @UiThread onComplete: () -> Unit = {}
    ) = request({ onStart() },
        {
            val response = handler.verifyLogin(phone, verifyCode)
            response.data?.let {
                try {
                    checkLastLogin(it)
                    // Stores the id and inserts the row. It does not set a login type or call
                    // UserManager.setUser, unlike login.
                    SpManager.userId = it.id
                    AppDataBase.get().userDao.insert(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            response
        },
        { onResult(it) },
        { e, code -> onError(e, code) },
        { onComplete() })

}
