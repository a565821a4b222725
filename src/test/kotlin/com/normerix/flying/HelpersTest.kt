/*
 * Checks the app.extensions helpers on an xxhdpi screen of 360 by 640 dp. It covers Glide image
 * loading, activity availability, bitmap sample sizing, the big-image and web-address checks, dp
 * and sp conversion, the app version and temp directory, JSON writing and toasts. The image tests
 * never fetch anything: glided() reads the pending Glide request off the view by reflection and
 * returns its model and override size.
 */
package com.normerix.flying

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Environment
import android.widget.ImageView
import android.widget.Toast
import app.extensions.appVersionCode
import app.extensions.appVersionName
import app.extensions.calculateInSampleSize
import app.extensions.dip
import app.extensions.getTempDir
import app.extensions.isBigImage
import app.extensions.isNetImage
import app.extensions.isUnavailable
import app.extensions.loadImage
import app.extensions.loadImageForAvatar
import app.extensions.loadImageForGrid
import app.extensions.loadImageWithThumb
import app.extensions.px2dip
import app.extensions.showLongToast
import app.extensions.showToast
import app.extensions.sp
import app.extensions.toJson
import com.bumptech.glide.request.SingleRequest
import com.bumptech.glide.request.ThumbnailRequestCoordinator
import com.normerix.flying.utils.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A 1080 x 1920 px screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class HelpersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The tests read only the request Glide queues for this address, never its result.
     */
    private val url = "http://127.0.0.1:9/poet.png"

    /**
     * Reads a declared field by reflection, private ones included, from the receiver's own class.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).run { isAccessible = true; get(this@field) }

    /** The model and override size of the request Glide keeps on the view. */
    private fun ImageView.glided(): List<Any?>? {
        // Glide keeps its request under this view tag, so no tag means no load was started.
        var request = getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) ?: return null
        // With a thumbnail, a coordinator wraps two requests, and this unwraps the full-size one.
        if (request is ThumbnailRequestCoordinator) request = request.field("full")!!
        return (request as SingleRequest<*>).run { listOf(field("model"), field("overrideWidth"), field("overrideHeight")) }
    }

    private fun load(block: ImageView.() -> Unit) = ImageView(app).apply(block).glided()

    @Test
    fun imagesReachGlideWithTheirAddressAndSize() {
        // -1 means no override size was set.
        assertEquals(listOf(url, -1, -1), load { ImageLoader.load(this, url) })
        // 234 px equals 78 dp at this 3x density. The avatar model gets a _2x suffix unless _2x is
        // false, while empty or null URLs pass through unchanged.
        assertEquals(listOf("${url}_2x", 234, 234), load { loadImageForAvatar(url) })
        assertEquals(listOf(url, 234, 234), load { loadImageForAvatar(url, _2x = false) })
        assertEquals(listOf("", 234, 234), load { loadImageForAvatar("") })
        assertEquals(listOf(null, 234, 234), load { loadImageForAvatar(null) })
        // Grid images request 360 by 360 px, and thumbnail loads request the full 1080 by 1920
        // screen.
        assertEquals(listOf(url, 360, 360), load { loadImageForGrid(url) })
        assertEquals(listOf(url, 1080, 1920), load { loadImageWithThumb(url) })
    }

    @Test
    fun finishedOrDestroyedActivitiesAreUnavailableAndLoadNothing() {
        val finished = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A running activity counts as available until finish() is called.
        assertFalse(finished.isUnavailable())
        finished.finish()
        assertTrue(finished.isUnavailable())
        // Loading into a view of an unavailable activity starts no Glide request.
        assertNull(ImageView(finished).apply { loadImage(url) }.glided())
        val destroyed = Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy().get()
        // An activity destroyed without finishing still counts as unavailable, while the
        // application context does not.
        assertFalse(destroyed.isFinishing)
        assertTrue(destroyed.isUnavailable())
        assertFalse(app.isUnavailable())
    }

    @Test
    fun sampleSizeDoublesWhileBothHalvesStayAtLeastTheRequest() {
        fun sample(w: Int, h: Int, reqW: Int, reqH: Int) =
            BitmapFactory.Options().apply { outWidth = w; outHeight = h }.calculateInSampleSize(reqW, reqH)
        // For 4000x3000 with a 1000x750 request, the halves 2000x1500 divided by 2 still meet the
        // request, so the result is 4. With 751 the height 750 falls one short after the first
        // doubling, so the result is 2.
        assertEquals(4, sample(4000, 3000, 1000, 750))
        assertEquals(2, sample(4000, 3000, 1000, 751))
        // With 4000x1000 the half height of 500 is below 1000, so there is no doubling, and a
        // source smaller than the request also stays at 1.
        assertEquals(1, sample(4000, 1000, 1000, 1000))
        assertEquals(1, sample(500, 500, 1000, 1000))
    }

    @Test
    fun aBigImageHasMoreThanTwiceTheScreensPixels() {
        fun png(w: Int, h: Int) = File(app.cacheDir, "${w}x$h.png").apply {
            ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY), "png", this)
        }.path
        // Twice the screen is 2 × 1080 × 1920 = 4147200 px. 1080 × 3840 equals that exactly and is
        // not big, while 3841 rows go over. A missing file reads as not big.
        assertTrue(png(1080, 3841).isBigImage())
        assertFalse(png(1080, 3840).isBigImage())
        assertFalse(File(app.cacheDir, "missing.png").path.isBigImage())
    }

    @Test
    fun netImageIsAWholeWebAddress() {
        assertTrue(url.isNetImage())
        // No scheme is required, but the address must fill the whole string, so surrounding text
        // or a file path fails.
        assertTrue("www.example.com/a.jpg".isNetImage())
        assertFalse("see $url".isNetImage())
        assertFalse("/sdcard/poet.png".isNetImage())
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun dipAndSpRoundToTheNearestPixelAndPx2dipKeepsTheFraction() {
        // hdpi is 1.5 px per dp, rounded to the nearest pixel: 1 becomes 1.5 becomes 2, 3 becomes
        // 4.5 becomes 5, 1.2 becomes 1.8 becomes 2 and 1.7 becomes 2.55 becomes 3. px2dip gives 4
        // / 1.5 = 2.6667. With font scale 2, sp gives 1 × 3 = 3 and 2.5 × 3 = 7.5, rounded to 8.
        assertEquals(listOf(2, 5, 15), listOf(app.dip(1), app.dip(3), app.dip(10)))
        assertEquals(listOf(2, 3), listOf(app.dip(1.2f), app.dip(1.7f)))
        assertEquals(2.6667f, app.px2dip(4), 0.0001f)
        RuntimeEnvironment.setFontScale(2f)
        assertEquals(listOf(3, 8), listOf(app.sp(1), app.sp(2.5f)))
    }

    @Test
    fun versionComesFromTheManifestAndTheTempDirIsCreatedOnTheMountedStorage() {
        assertEquals("1.0.0", app.appVersionName)
        assertEquals(1, app.appVersionCode)
        // While external storage is unmounted, the temp dir sits under filesDir; once storage is
        // mounted it moves to the external files dir, and it is created in both cases.
        File(app.filesDir, "Temp").let { assertEquals(it, app.getTempDir()); assertTrue(it.isDirectory) }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        File(app.getExternalFilesDir(null), "Temp").let { assertEquals(it, app.getTempDir()); assertTrue(it.isDirectory) }
    }

    @Test
    fun toJsonWritesMapsAndLeavesOutNulls() {
        val body = mapOf("id" to 7L, "name" to "李白", "tags" to listOf("诗", 1.5), "none" to null)
        // Longs stay integers, nested lists are written out, and the null entry is dropped.
        assertEquals("""{"id":7,"name":"李白","tags":["诗",1.5]}""", body.toJson())
    }

    @Test
    fun toastsShowTheTextForTheirDuration() {
        "活动还未开始".showToast(app)
        assertEquals("活动还未开始", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        "请开启网络".showToast(app, Toast.LENGTH_LONG)
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        "已保存".showLongToast(app)
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        // Each call shows its own toast, three in all.
        assertEquals(3, ShadowToast.shownToastCount())
    }
}
