/*
 * Exercises the overlays and dialogs shared by the base screens, using a PastActivity built fresh
 * for each test. overlays() finds the views attached to the decor view by an id they contain, so
 * tests can count how many copies of an overlay are attached. The tests cover the loading overlay
 * and its fade-out, the network overlay's retry and back buttons, the storage permission request
 * made before saving to the gallery, the tips, help and award dialogs, and the foreground flag
 * kept by UserManager. Main-looper time is advanced by hand with idle() so animations can finish.
 */
package com.normerix.flying

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.AwardDialog
import app.base.HelpDialog
import app.base.StoragePermissionDialog
import app.base.TipsDialog
import app.extensions.getGalleryDir
import com.normerix.flying.activity.PastActivity
import com.normerix.flying.bean.FlyingBean
import com.normerix.flying.global.UserManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseOverlaysTest {
    private lateinit var server: StandInServer
    private lateinit var page: ActivityController<PastActivity>
    private val activity get() = page.get()

    @Before
    fun setUp() {
        server = startServer()
        page = Robolectric.buildActivity(PastActivity::class.java).setup()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Keeps the decor view's direct children that contain the id anywhere in their subtree, so
     * each attached overlay counts once.
     */
    private fun overlays(id: Int) = activity.window.decorView.let { decor ->
        (0 until (decor as ViewGroup).childCount).map { decor.getChildAt(it) }.filter { it.findViewById<View>(id) != null }
    }

    private fun View.find(id: Int): View = findViewById(id)!!

    /**
     * Advances the main looper clock so that delayed work and animations scheduled on it run.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Fakes the active network as Wi-Fi, either connected or disconnected, through the
     * ConnectivityManager shadow.
     */
    private fun network(up: Boolean) {
        val state = if (up) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (up) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        val info = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state)
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
    }

    @Test
    fun loadingOverlayShowsOnceWithItsPromptAndFadesAway() {
        activity.showLoading("正在保存")
        // A second call without a prompt must neither add another copy nor replace the text
        // already shown.
        activity.showLoading()
        val shown = overlays(R.id.loading)
        assertEquals(1, shown.size)
        assertEquals("正在保存", (shown[0].find(R.id.loading) as TextView).text.toString())

        activity.hideLoading()
        // hideLoading starts a fade, and isLoading is expected to stay true until the fade ends
        // and the view is detached.
        assertTrue("still fading", activity.isLoading())
        idle(600)
        assertFalse(activity.isLoading())
        assertNull(shown[0].parent)

        activity.showLoading()
        // Showing the overlay again must reattach the same view and reset its alpha to fully
        // opaque.
        assertEquals(listOf(shown[0]), overlays(R.id.loading))
        assertEquals(1f, shown[0].find(R.id.animLayout).alpha)
    }

    @Test
    fun networkOverlayRetriesOnlyOnceOnlineAndItsBackCloses() {
        activity.showNetwork()
        // Even after a duplicate call, only a single network overlay may be attached.
        activity.showNetwork()
        val net = overlays(R.id.retry_btn).single()
        assertEquals(View.GONE, net.find(R.id.net_back).visibility)
        activity.showNetBack()
        assertEquals(View.VISIBLE, net.find(R.id.net_back).visibility)

        // Retrying while offline must show a toast and leave the same overlay in place.
        network(up = false)
        net.find(R.id.retry_btn).performClick()
        assertEquals("请开启网络", ShadowToast.getTextOfLatestToast())
        assertSame(net, overlays(R.id.retry_btn).single())

        network(up = true)
        net.find(R.id.retry_btn).performClick()
        assertTrue(overlays(R.id.retry_btn).isEmpty())

        activity.showNetwork()
        // This clicks the view kept from the first show, so showNetwork is expected to reattach
        // that same overlay, and its back button must finish the activity.
        net.find(R.id.net_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savePictureAsksForBothStoragePermissionsAndWritesToTheGalleryOnceGranted() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val gallery = activity.getGalleryDir()
        // Only the read permission is granted at first, so the dialog must still appear and then
        // request both permissions.
        shadowOf(activity.application).grantPermissions(READ_EXTERNAL_STORAGE)
        activity.savePicture(bitmap)
        val dialog = ShadowDialog.getLatestDialog() as StoragePermissionDialog
        assertTrue(dialog.isShowing)
        assertEquals("保存图片需要存储权限！", dialog.binding().tips.text.toString())
        dialog.binding().submit.performClick()
        assertFalse(dialog.isShowing)
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), request.requestedPermissions)
        // Nothing is written until the permission results arrive.
        assertEquals(0, gallery.list()!!.size)

        val denied = PackageManager.PERMISSION_DENIED
        // 0 is PERMISSION_GRANTED, so denying the write permission alone must still skip the save.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, denied))
        assertEquals(0, gallery.list()!!.size)

        // The shadow grant together with an all-granted result lets the pending save go through,
        // which writes one file.
        shadowOf(activity.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, 0))
        assertEquals(1, gallery.list()!!.size)
        // With both permissions held, the next save writes directly and opens no new dialog, so
        // the latest dialog is still the old one.
        activity.savePicture(bitmap)
        assertSame(dialog, ShadowDialog.getLatestDialog())
        val files = gallery.listFiles()!!
        assertEquals(2, files.size)
        // Each saved file must decode back to the 4-pixel-wide source bitmap.
        files.forEach { assertEquals(4, BitmapFactory.decodeFile(it.path).width) }
    }

    @Test
    fun tipsDialogButtonsDismissAndCallTheirClickers() {
        val clicks = mutableListOf<String>()
        val dialog = TipsDialog(activity).apply {
            onSubmitClicker = { clicks += "submit" }
            onDeputyClicker = { clicks += "deputy" }
            show()
            // The text is set after show(), and the assertion below reads the three labels in
            // tips, submit, deputy order.
            setText("确认退出？", "退出", "留下")
        }
        val b = dialog.binding()
        assertEquals(listOf("确认退出？", "退出", "留下"), listOf(b.tips, b.submit, b.deputy).map { it.text.toString() })
        b.submit.performClick()
        assertFalse(dialog.isShowing)
        dialog.show()
        // Clicking the deputy's layout, rather than its text, must dismiss the dialog and call the
        // deputy clicker.
        b.deputyLayout.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("submit", "deputy"), clicks)

        dialog.show()
        dialog.hideDeputy()
        assertEquals(View.GONE, b.deputyLayout.visibility)
        // A tap on the inner layout must not dismiss the dialog; only a tap on the outer root
        // does.
        b.constraintLayout.performClick()
        assertTrue(dialog.isShowing)
        b.rootLayout.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun helpDialogClosesOnATapOutsideItsContentOnly() {
        val dialog = HelpDialog(activity).apply { show() }
        dialog.binding().content.performClick()
        assertTrue(dialog.isShowing)
        dialog.binding().root.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun awardDialogFillsOnlyTheSlotsOfRanksOneToThree() {
        val dialog = AwardDialog(activity).apply { show() }
        // Ranks 4 and 0 fall outside 1 to 3 and are ignored, and no prize has rank 2, so the
        // second slot keeps its placeholder label.
        dialog.setData(listOf(FlyingBean.Prize("春晓", 1), FlyingBean.Prize("秋思", 3), FlyingBean.Prize("夏夜", 4), FlyingBean.Prize("冬雪", 0)))
        val b = dialog.binding()
        // Each filled slot shows the poem title prefixed with 思·.
        assertEquals(listOf("思·春晓", "二等奖", "思·秋思"), listOf(b.firstName, b.secondName, b.thirdName).map { it.text.toString() })
    }

    @Test
    fun appIsForegroundWhileAnyActivityIsStarted() {
        // The page built in setUp is started, so the app already counts as foreground.
        assertTrue(UserManager.foreground)
        val second = Robolectric.buildActivity(PastActivity::class.java).create().start()
        // Stopping one page keeps the foreground flag while the second page is still started; the
        // flag turns false only once no activity is started.
        page.pause().stop()
        assertTrue(UserManager.foreground)
        second.stop()
        assertFalse(UserManager.foreground)
        second.start()
        assertTrue(UserManager.foreground)
    }
}
