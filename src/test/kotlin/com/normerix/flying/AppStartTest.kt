/*
 * Checks that the manifest's launcher intent opens FlyingActivity and that the opened screen shows
 * the current round loaded from the local server. It also checks that App.INSTANCE holds the same
 * application instance that Robolectric provides.
 */
package com.normerix.flying

import com.normerix.flying.activity.FlyingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun launcherFromManifestShowsTheCurrentRound() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.INSTANCE)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(FlyingActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FlyingActivity::class.java, intent).setup().get()
        // Loading is asynchronous, so the test waits for flyingBean before it reads the views.
        waitUntil { activity.flyingBean != null }
        assertEquals("花", activity.binding().flyName.text.toString())
        assertEquals("花落知多少", activity.binding().title.text.toString())
    }
}
