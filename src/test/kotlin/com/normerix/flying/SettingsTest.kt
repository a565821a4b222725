/*
 * Checks stored settings and caches under Robolectric. For SpManager it covers defaults, saving,
 * null handling, the two keyword lists, and the daily reset that isToday performs on a new date.
 * It also checks CacheUtil's file cache and ChannelUtil's channel lookup from manifest metadata or
 * the installed APK's zip comment. ChannelUtil keeps its result in a static field, so
 * forgetChannel clears it by reflection around every test and within the channel test. Cache
 * entries are read back through cached with a Gson type token.
 */
package com.normerix.flying

import android.content.ContextWrapper
import com.google.gson.reflect.TypeToken
import com.normerix.flying.bean.Config
import com.normerix.flying.global.SpManager
import com.normerix.flying.utils.CacheUtil
import com.normerix.flying.utils.ChannelUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * An anonymous TypeToken subclass keeps the generic argument, so Gson builds a List<String>
     * despite erasure.
     */
    private val strings = object : TypeToken<List<String>>() {}.type

    private fun cached(name: String) = CacheUtil.readCache<List<String>>(name, strings)

    /** ChannelUtil keeps its channel in a static field for the whole process (and Robolectric sandbox). */
    @Before
    @After
    fun forgetChannel() = ChannelUtil::class.java.getDeclaredField("CHANNEL").run {
        isAccessible = true
        set(null, null)
    }

    @Test
    fun settingsReadTheirDefaultsUntilSavedAndANullStringFallsBackToTheDefault() {
        // These defaults hold only while nothing has been saved in this test.
        assertTrue(SpManager.openPush && SpManager.openSound && SpManager.openMusic)
        assertFalse(SpManager.backgroundPlay)
        assertEquals(-1, SpManager.widgetLetterheadIndex)
        assertEquals("", SpManager.uuid)
        assertEquals("山椤古筝", SpManager.bgmName)

        SpManager.openPush = false
        SpManager.widgetLetterheadIndex = 0
        // A value beyond Int range, so a truncating store would fail the read-back.
        SpManager.showUploadTime = 1_700_000_000_000
        SpManager.bgmName = "渔舟唱晚"
        assertFalse(SpManager.openPush)
        assertTrue(SpManager.openSound)
        assertEquals(0, SpManager.widgetLetterheadIndex)
        assertEquals(1_700_000_000_000, SpManager.showUploadTime)
        assertEquals("渔舟唱晚", SpManager.bgmName)
        // Saving null is expected to bring back the default rather than store null.
        SpManager.bgmName = null
        assertEquals("山椤古筝", SpManager.bgmName)
    }

    @Test
    fun nullConfigurePlaybackAndFontAreIgnoredAndUnreadableConfigureFallsBack() {
        // With nothing saved, getConfigure still returns an object.
        assertNotNull(SpManager.getConfigure())
        SpManager.setConfigure(Config())
        // The null is ignored, so the stored JSON stays that of the empty Config, {}.
        SpManager.setConfigure(null)
        assertEquals("{}", SpManager.getString("key_global_conf", ""))
        // A JSON array cannot be read as a Config; getConfigure must still return a non-null
        // fallback instead of failing.
        SpManager.saveString("key_global_conf", "[1,2]")
        assertNotNull(SpManager.getConfigure())

        assertEquals("", SpManager.getPlaybackId())
        SpManager.setPlaybackId("v42")
        // As with configure, null leaves the saved v42 in place; setJF(null) below likewise keeps
        // true.
        SpManager.setPlaybackId(null)
        assertEquals("v42", SpManager.getPlaybackId())
        SpManager.setJF(true)
        SpManager.setJF(null)
        assertTrue(SpManager.getJF())
    }

    @Test
    fun keywordListsRoundTripApartAndReadNullWhenEmptyOrUnreadable() {
        // The two lists are stored apart, so setting one must not change the other.
        SpManager.setSearchKeywords(arrayListOf("明月", "春风"))
        SpManager.setMusicSearchKeywords(arrayListOf("古筝"))
        assertEquals(listOf("明月", "春风"), SpManager.getSearchKeywords())
        assertEquals(listOf("古筝"), SpManager.getMusicSearchKeywords())

        // An empty list and null both read back as null, not as an empty list.
        SpManager.setSearchKeywords(arrayListOf())
        SpManager.setMusicSearchKeywords(null)
        assertNull(SpManager.getSearchKeywords())
        assertNull(SpManager.getMusicSearchKeywords())
        // Text that is not a JSON list must read as null instead of throwing.
        SpManager.saveString("music_search_history", "not a list")
        assertNull(SpManager.getMusicSearchKeywords())
    }

    @Test
    fun aNewDayResetsTheDailyTipsAndPopupsAndDropsTheDailyCaches() {
        // Five cache names; only the first two are expected to be deleted on a new day.
        val all = listOf(CacheUtil.RECOMMEND, CacheUtil.LETTERHEAD, CacheUtil.ANCIENT, CacheUtil.CLASSIFY, CacheUtil.AUTHORS)
        all.forEach { CacheUtil.writeCache(it, listOf(it)) }
        // An old saved date makes the next isToday call see a new day.
        SpManager.saveString("cof_save_date", "2000-01-01")
        SpManager.studyOverdueTip = true
        SpManager.studyCompleteTip = true
        SpManager.studyTestComTip = true
        SpManager.studyAllCompleteTip = true
        SpManager.setPandaAMPopup(true)
        SpManager.setPandaPMPopup(true)

        // isToday both answers and, on a new day, clears the flags and caches below, so it must
        // run before they are checked.
        assertFalse(SpManager.isToday())
        assertEquals(List(6) { false }, listOf(SpManager.studyOverdueTip, SpManager.studyCompleteTip, SpManager.studyTestComTip,
            SpManager.studyAllCompleteTip, SpManager.pandaAMPopup(), SpManager.pandaPMPopup()))
        val dir = File(app.externalCacheDir, "PoetryCacheFiles")
        // The test polls instead of checking once, so the deletion may finish after isToday
        // returns.
        waitUntil { !File(dir, CacheUtil.RECOMMEND).exists() && !File(dir, CacheUtil.LETTERHEAD).exists() }
        // ANCIENT, CLASSIFY and AUTHORS must survive the reset.
        all.drop(2).forEach { assertEquals(listOf(it), cached(it)) }

        // the same day again: nothing is reset
        SpManager.setPandaAMPopup(true)
        SpManager.studyOverdueTip = true
        // The first call saved today's date, so this call finds the same day and leaves the flags
        // set.
        assertTrue(SpManager.isToday())
        assertTrue(SpManager.pandaAMPopup() && SpManager.studyOverdueTip)
    }

    @Test
    fun cacheWriteReplacesTheEntryAndAMissingEntryReadsNull() {
        assertNull(cached(CacheUtil.ANCIENT))
        CacheUtil.writeCache(CacheUtil.ANCIENT, listOf("诗经", "楚辞", "乐府诗集"))
        // The second write replaces the first list instead of adding to it.
        CacheUtil.writeCache(CacheUtil.ANCIENT, listOf("论语"))
        assertEquals(listOf("论语"), cached(CacheUtil.ANCIENT))
    }

    @Test
    fun channelComesFromTheManifestAndTdAsksTheInstalledApk() {
        // Robolectric's mutable package info lets the test change manifest metadata while running.
        val meta = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
        assertEquals("official", ChannelUtil.getChannel(app))
        meta.putString("YUANLUE_CHANNEL", "td")
        // Still official: the first answer is held in CHANNEL, so the metadata change has no
        // effect until it is cleared.
        assertEquals("official", ChannelUtil.getChannel(app))

        // Each context reports as its code path a new temporary APK, a zip with one entry and the
        // given comment.
        fun installedWith(comment: String?) = object : ContextWrapper(app) {
            val apk = File.createTempFile("app", ".apk", app.cacheDir).also { f ->
                ZipOutputStream(f.outputStream()).use { it.setComment(comment); it.putNextEntry(ZipEntry("classes.dex")); it.closeEntry() }
            }
            override fun getPackageCodePath() = apk.path
        }
        forgetChannel()
        // With td in the metadata and no zip comment, the channel stays td.
        assertEquals("td", ChannelUtil.getChannel(installedWith(null)))
        forgetChannel()
        // With td in the metadata, the APK's zip comment replaces it.
        assertEquals("huawei", ChannelUtil.getChannel(installedWith("huawei")))
        // The app's own context also gets huawei, from the value held in CHANNEL.
        assertEquals("huawei", ChannelUtil.getChannel(app))

        forgetChannel()
        meta.putString("YUANLUE_CHANNEL", "")
        // An empty metadata value gives unknown.
        assertEquals("unknown", ChannelUtil.getChannel(app))
        meta.putString("YUANLUE_CHANNEL", "vivo")
        assertEquals("vivo", ChannelUtil.getChannel(app))
        // Puts back the manifest value that the other tests expect.
        meta.putString("YUANLUE_CHANNEL", "official")
    }
}
