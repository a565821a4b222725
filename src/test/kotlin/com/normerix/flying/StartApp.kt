package com.normerix.flying

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.normerix.flying.activity.FlyingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start command (README), not a test: it does the host's part under Robolectric. Robolectric
 * creates App from the manifest; this starts the stand-in server, points the app at it, starts the
 * launcher activity and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = startServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(FlyingActivity::class.java, intent).setup().get()
            waitUntil { activity.flyingBean != null }
            println("stand-in server: ${server.url}")
            printTexts(activity.window.decorView)
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
