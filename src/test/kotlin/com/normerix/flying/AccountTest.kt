/*
 * Drives UserViewModel's account calls against a local server started for each test. It checks
 * what those calls leave in SpManager, UserManager and the Room user table. The helpers wrap each
 * callback-based call, record the callbacks in a list and block in waitUntil until onComplete
 * fires, so assertions run only after the async work has finished. Verify codes are captured by
 * redirecting System.out while a code is requested. The tests cover device login, code login and
 * phone change, account binding, and profile updates with and without a logged-in user.
 */
package com.normerix.flying

import com.normerix.flying.bean.User
import com.normerix.flying.global.SpManager
import com.normerix.flying.global.UserManager
import com.normerix.flying.room.AppDataBase
import com.normerix.flying.viewmodel.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: StandInServer
    private val viewModel = UserViewModel()
    /**
     * This is a getter, so each use fetches the DAO from the current AppDataBase instance.
     */
    private val dao get() = AppDataBase.get().userDao

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun deviceLogin(): User {
        var user: User? = null
        val events = mutableListOf<String>()
        viewModel.deviceLogin(onStart = { events += "start" }, onResult = { user = it; events += "result" }, onComplete = { events += "complete" })
        waitUntil { "complete" in events }
        // Pins the callback order to onStart, then onResult, then onComplete, each exactly once.
        assertEquals(listOf("start", "result", "complete"), events)
        return user!!
    }

    /** Asks for a verify code and reads it where the sign-in stand-in prints it. */
    private fun issuedCode(phone: String): String {
        val out = System.out
        val printed = ByteArrayOutputStream()
        // The PrintStream flushes automatically, so the printed code reaches the buffer before the
        // regex reads it, and the finally block restores stdout even if waiting fails.
        System.setOut(PrintStream(printed, true))
        val events = mutableListOf<String>()
        try {
            viewModel.verifyCode(phone, onError = { _, code -> events += "error $code" }, onResult = { events += "result" },
                onComplete = { events += "complete" })
            waitUntil { "complete" in events }
        } finally {
            System.setOut(out)
        }
        // No onStart callback is passed here, so only result and complete can appear in the list.
        assertEquals(listOf("result", "complete"), events)
        // Takes the first six-digit run printed after the phone number and a colon; for example,
        // "13800000001: 123456" yields 123456.
        return Regex("$phone: (\\d{6})").find(printed.toString())!!.groupValues[1]
    }

    /**
     * Returns null when the server refuses the code, and in that case onError receives the status
     * code so the caller can record it.
     */
    private fun verifyLogin(phone: String, code: String, onError: (Exception, Int?) -> Unit = { _, _ -> }): User? {
        var user: User? = null
        var done = false
        viewModel.verifyLogin(phone, code, onResult = { user = it }, onError = onError, onComplete = { done = true })
        waitUntil { done }
        return user
    }

    @Test
    fun deviceLoginStoresTheUserIdLoginTypeAndRow() {
        val user = deviceLogin()
        assertEquals(user.id, SpManager.userId)
        assertEquals(5, SpManager.userLoginType)
        assertEquals(user, dao.getUser(user.id))
        assertEquals(user, UserManager.user)
        assertEquals(1, UserManager.loginState)
        // A second device login must return the same user id, so one device maps to one account.
        assertEquals(user.id, deviceLogin().id)
    }

    @Test
    fun verifyLoginTakesOnlyTheIssuedCodeAndChangePhoneUpdatesTheRow() {
        val code = issuedCode("13800000001")
        var refused: Int? = null
        // The wrong code is chosen so that it can never equal the issued one, which makes the 401
        // refusal certain.
        verifyLogin("13800000001", if (code == "000000") "111111" else "000000") { _, c -> refused = c }
        assertEquals(401, refused)
        val user = verifyLogin("13800000001", code)!!
        assertEquals(user.id, SpManager.userId)
        assertEquals("13800000001", dao.getUser(user.id)!!.phone)

        // Each of the two numbers needs its own freshly issued code before the phone can be
        // changed.
        val oldCode = issuedCode("13800000001")
        val newCode = issuedCode("13900000002")
        var changed: User? = null
        viewModel.changePhone("13800000001", oldCode, "13900000002", newCode, onResult = { changed = it })
        waitUntil { changed != null }
        assertEquals("13900000002", dao.getUser(user.id)!!.phone)
        assertEquals(changed, UserManager.user)
    }

    @Test
    fun bindingsUpdateTheLoggedInAccount() {
        val user = deviceLogin()
        val code = issuedCode("13700000003")
        var bound: User? = null
        viewModel.bindPhone("13700000003", code, onResult = { bound = it })
        waitUntil { bound != null }
        assertEquals(user.id, bound!!.id)
        assertEquals("13700000003", dao.getUser(user.id)!!.phone)

        bound = null
        viewModel.bindLoginWay("qq-uid", "诗人", "QQ", "union", onResult = { bound = it })
        waitUntil { bound != null }
        // Clearing the stored id lets waitUntil detect the moment login writes a new one.
        SpManager.userId = 0
        // Logging in with the QQ identity that was just bound must land on the same account.
        viewModel.login("qq-uid", "诗人", "QQ", 1, "", "union")
        waitUntil { SpManager.userId != 0 }
        assertEquals(user.id, SpManager.userId)
        assertEquals(3, SpManager.userLoginType)
        // An identity that was never bound is expected to create a different account with its own
        // row.
        viewModel.login("wx-uid", "诗人", "WX", 1, "", "union")
        waitUntil { SpManager.userId != user.id }
        assertEquals(2, SpManager.userLoginType)
        assertNotEquals(null, dao.getUser(SpManager.userId))
    }

    @Test
    fun updateUserInfoRunsOnResultOnSuccessAndOnErrorOnRefusal() {
        val events = mutableListOf<String>()
        fun update(name: String) {
            events.clear()
            viewModel.updateUserInfo(name, 1, "701-02-28", "碎叶", "长安", "li@example.com",
                onError = { _, code -> events += "error $code" }, onResult = { events += "result" }, onComplete = { events += "complete" })
            waitUntil { "complete" in events }
        }
        // With no user id stored, the update is expected to be refused with 401, and onResult
        // never runs.
        SpManager.userId = 0
        update("无名")
        assertEquals(listOf("error 401", "complete"), events)

        deviceLogin()
        update("李白")
        assertEquals(listOf("result", "complete"), events)
        assertEquals("李白", deviceLogin().name)
    }
}
