/*
 * Checks the app's web page activity under Robolectric: how its start helpers build intents, how
 * the title is chosen, how the WebView client handles tapped links, and how back works. page
 * builds the activity with the url extra it reads. tap hands a request straight to the client the
 * activity installed, and the shadow WebView records loaded URLs and back calls. Started intents
 * are read from the shadows of the application or the host activity, and each read removes one
 * intent from the queue.
 */
package com.normerix.flying

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.normerix.flying.activity.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun page(url: String): CommonWebActivity {
        // The same url extra that start sets is the one the activity reads.
        val intent = Intent(app, CommonWebActivity::class.java).putExtra("url", url)
        return Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
    }

    /**
     * The cast relies on the activity placing its WebView as the first child of webContainer.
     */
    private fun CommonWebActivity.webView() = binding().webContainer.getChildAt(0) as WebView

    /** A link tapped in the page, as the WebView hands it to its client. */
    private fun CommonWebActivity.tap(url: String): Boolean {
        // Describes an ordinary main-frame GET that the user tapped, with no headers.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A true result means the client handled the URL itself and the WebView should not load
        // it.
        return shadowOf(webView()).webViewClient.shouldOverrideUrlLoading(webView(), request)
    }

    private fun CommonWebActivity.pressBack() {
        // Both down and up are sent, as a real key press would send them.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun startOpensThePageWhichLoadsTheUrlUnderItsTitle() {
        val url = "https://h5.example/help?title=帮助"
        // start is given the application, not an activity, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK to start.
        CommonWebActivity.start(app, url)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, intent.component!!.className)
        assertEquals(url, intent.getStringExtra("url"))
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val activity = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        // The value of the title query is shown as the page title.
        assertEquals("帮助", activity.binding().title.text.toString())
        // The full URL, query included, is loaded unchanged.
        assertEquals(url, shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun startsSkipsLetterPagesAndAddsNewTaskOnlyOutsideAnActivity() {
        val host = page("https://h5.example/a")
        // Letter pages under poetry/letter are not opened by starts or start, with or without a
        // query.
        CommonWebActivity.starts(app, "https://h5.example/poetry/letter?id=1")
        CommonWebActivity.start(host, "https://h5.example/poetry/letter")
        assertNull(shadowOf(app).nextStartedActivity)

        // Reads and removes the next started intent, then checks its url and new-task flag.
        fun opened(url: String, newTask: Boolean) = shadowOf(app).nextStartedActivity.let {
            assertEquals(url, it.getStringExtra("url"))
            assertEquals(newTask, it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        }
        CommonWebActivity.starts(app, "https://h5.example/b")
        opened("https://h5.example/b", newTask = true)
        // Started from an activity, the intent gets no new-task flag.
        CommonWebActivity.starts(host, "https://h5.example/c")
        opened("https://h5.example/c", newTask = false)
        CommonWebActivity.start(host, "https://h5.example/d")
        opened("https://h5.example/d", newTask = false)

        // startResult opens the letter page that start skips, with the given request code.
        CommonWebActivity.startResult(host, "https://h5.example/poetry/letter?id=2", 7)
        shadowOf(host).nextStartedActivityForResult.let {
            assertEquals(7, it.requestCode)
            assertEquals(CommonWebActivity::class.java.name, it.intent.component!!.className)
            assertEquals("https://h5.example/poetry/letter?id=2", it.intent.getStringExtra("url"))
        }
    }

    @Test
    fun titleComesFromKeywordThenTitleQueryThenAppName() {
        // A known page name beats a title query; a title query is percent-decoded; with neither,
        // the app name is shown.
        mapOf(
            "https://h5.example/userAgreement.html?title=x" to "用户协议",
            "https://h5.example/mutualCancellation.html" to "注销协议",
            "https://h5.example/privacyPolicy.html" to "隐私政策",
            "https://h5.example/membershipAgreement.html" to "会员协议",
            "https://h5.example/page?id=1&title=%E6%B4%BB%E5%8A%A8" to "活动",
            "https://h5.example/page?id=1" to app.getString(R.string.app_name),
        ).forEach { (url, title) -> assertEquals(url, title, page(url).binding().title.text.toString()) }
    }

    @Test
    fun linksCloseThePageOpenAnOutsideAppOrLoadInPlace() {
        val activity = page("https://h5.example/start")
        val web = shadowOf(activity.webView())
        val started = shadowOf(activity)

        // An ordinary https link is loaded by the page itself, returns true and starts nothing.
        assertTrue(activity.tap("https://h5.example/go"))
        assertEquals("https://h5.example/go", web.lastLoadedUrl)
        assertNull(started.nextStartedActivity)

        // A custom scheme, a phone link and an .apk link each leave as a browsable ACTION_VIEW
        // intent, and the page keeps its last loaded URL.
        listOf("weixin://dl/chat", "tel:10086", "https://dl.example/app.apk?v=2").forEach { url ->
            assertTrue(activity.tap(url))
            val intent = started.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(url), intent.data)
            assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
            assertEquals("https://h5.example/go", web.lastLoadedUrl)
            // Exactly one intent is started per tap.
            assertNull(started.nextStartedActivity)
        }
        assertFalse(activity.isFinishing)

        // The close_page action finishes the activity and opens nothing.
        assertTrue(activity.tap("https://h5.example/x?action=close_page"))
        assertTrue(activity.isFinishing)
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun backKeyGoesBackInThePageWhileItCanThenCloses() {
        val activity = page("https://h5.example/a")
        val web = shadowOf(activity.webView())
        // Two history entries leave the WebView one step to go back.
        web.pushEntryToHistory("https://h5.example/a")
        web.pushEntryToHistory("https://h5.example/b")
        activity.pressBack()
        // The first back goes back within the page instead of closing it.
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.pressBack()
        // With no more history, the second back is not passed to the WebView and closes the page.
        assertEquals(1, web.goBackInvocations)
        assertTrue(activity.isFinishing)

        val other = page("https://h5.example/a")
        // The title bar's back button closes the page.
        other.binding().back.performClick()
        assertTrue(other.isFinishing)
    }
}
