/*
 * Walks through the flying-flower screens against the local server. It covers the home round with
 * its countdown and buttons, chat paging, sending and sharing, the rank list and the past-rounds
 * list. The helpers build each activity through Robolectric and wait until its first load
 * finishes. send() posts lines directly through FlyingRepository to seed chat data before a screen
 * opens. Activities launched by clicks are read back from the application shadow's started-intent
 * queue, and main-looper time is advanced to drive the countdowns.
 */
package com.normerix.flying

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.View
import app.base.AwardDialog
import app.base.HelpDialog
import com.normerix.flying.activity.FlyingActivity
import com.normerix.flying.activity.FlyingChatActivity
import com.normerix.flying.activity.FlyingCountdown
import com.normerix.flying.activity.PastActivity
import com.normerix.flying.activity.RankActivity
import com.normerix.flying.activity.RankForegroundColorSpan
import com.normerix.flying.databinding.DialogFlyingAwardBinding
import com.normerix.flying.global.SpManager
import com.normerix.flying.viewmodel.FlyingRepository
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlyingScreensTest {
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun home(id: Int? = null): FlyingActivity {
        val intent = Intent(app, FlyingActivity::class.java)
        // With no id extra, the screen is expected to load the current round.
        id?.let { intent.putExtra(FlyingActivity.KEY_ID, it) }
        val activity = Robolectric.buildActivity(FlyingActivity::class.java, intent).setup().get()
        waitUntil { activity.flyingBean != null }
        return activity
    }

    private fun chat(id: Int): FlyingChatActivity {
        val intent = Intent(app, FlyingChatActivity::class.java).putExtra(FlyingChatActivity.KEY_ID, id)
        val activity = Robolectric.buildActivity(FlyingChatActivity::class.java, intent).setup().get()
        // The chat screen shows loading during its first fetch, so waiting for that to clear means
        // the first page has arrived.
        waitUntil { !activity.isLoading() }
        return activity
    }

    private fun send(id: Int, vararg lines: String) = runBlocking {
        // The lines are posted one after another inside runBlocking, so all of them are stored
        // before the screen opens.
        lines.forEach { FlyingRepository().flyAddSentence(id, 10, null, it) }
    }

    /**
     * Pops the next intent started from the application, or null when none was started.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun homeCountsDownToTheCurrentRoundAndOpensItsChatOnceStarted() {
        val activity = home()
        val binding = activity.binding()
        assertEquals("花", binding.flyName.text.toString())
        // The text is passed as the failure message so that a failure shows the actual countdown.
        assertTrue(binding.distance.text.toString(), binding.distance.text.startsWith("距离活动开始：0天0小时1分"))
        binding.start.performClick()
        // Before the round starts, tapping start only shows a toast and launches nothing.
        assertEquals("活动还未开始", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // 62 seconds bring the countdown under one minute, where it switches to the seconds-only
        // format; another 61 seconds pass the start, and the countdown is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62))
        assertTrue(binding.distance.text.startsWith("即将开始："))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.GONE, binding.distance.visibility)
        binding.start.performClick()
        val chat = nextStarted()
        assertEquals(FlyingChatActivity::class.java.name, chat.component!!.className)
        // The chat screen is expected to open for round 3, the current round.
        assertEquals(3, chat.getIntExtra(FlyingChatActivity.KEY_ID, 0))
    }

    @Test
    fun homeButtonsOpenHelpPrizesRankAndPastRounds() {
        val activity = home(2)
        val binding = activity.binding()
        assertEquals("海上生明月", binding.title.text.toString())
        // Round 2 needs no countdown, so the distance line is hidden.
        assertEquals(View.GONE, binding.distance.visibility)

        binding.help.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is HelpDialog)
        binding.award.performClick()
        val award = ShadowDialog.getLatestDialog() as AwardDialog
        assertEquals("思·明月几时有", (award.binding() as DialogFlyingAwardBinding).firstName.text.toString())
        assertEquals("思·月下独酌", award.binding().thirdName.text.toString())

        binding.rank.performClick()
        nextStarted().let {
            assertEquals(RankActivity::class.java.name, it.component!!.className)
            assertEquals(2, it.getIntExtra(RankActivity.KEY_ID, 0))
        }
        binding.wangqi.performClick()
        assertEquals(PastActivity::class.java.name, nextStarted().component!!.className)
        binding.invite.performClick()
        // The invite button shows up only as a request to the share endpoint, as recorded by the
        // server.
        waitUntil { server.received.any { it.path == "/api/fly/CreateFlyShare" } }
        binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun countdownFormatsAndStopsOnceTheEndHasPassed() {
        val activity = home(1)
        val countdown = FlyingCountdown(1000, activity)
        // 59000 ms is under a minute, so only the seconds are shown: 59.
        countdown.onTick(59_000)
        assertEquals("即将开始：59", activity.binding().distance.text.toString())
        // 90061000 ms is 1 day (86400000) plus 1 hour (3600000) plus 1 minute (60000) plus 1
        // second, and the seconds are dropped.
        countdown.onTick(90_061_000)
        assertEquals("距离活动开始：1天1小时1分", activity.binding().distance.text.toString())
        // round 1 ended a week ago: finishing its countdown must not start another
        countdown.onFinish()
        // Five seconds of looper time would let any restarted countdown tick, so the text must
        // stay as it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("距离活动开始：1天1小时1分", activity.binding().distance.text.toString())
    }

    @Test
    fun chatPagesOlderLinesOnTopUntilAShortPage() {
        // The 25 lines get ids 1 to 25 in this round, and the first page shows the newest ten, ids
        // 16 to 25.
        send(2, *Array(25) { "明月几时有$it" })
        val activity = chat(2)
        val refresh = activity.binding().refresh
        assertEquals((16L..25L).toList(), activity.adapter.data.map { it.id })
        // A refresh loads the ten older lines, ids 6 to 15, and places them on top.
        assertTrue(refresh.autoRefresh())
        waitUntil { activity.adapter.itemCount == 20 && refresh.state == RefreshState.None }
        assertEquals(6L, activity.firstMsgId)
        // The next page holds only ids 1 to 5, a short page, which must stop any further
        // refreshes.
        assertTrue(refresh.autoRefresh())
        waitUntil { activity.adapter.itemCount == 25 && refresh.state == RefreshState.None }
        assertEquals((1L..25L).toList(), activity.adapter.data.map { it.id })
        // autoRefresh returning false shows that refresh was turned off after the short page.
        assertFalse(refresh.autoRefresh())

        send(2, "月落乌啼霜满天")
        // Load-more fetches the lines after lastMsgId, so the new line arrives with id 26.
        assertTrue(refresh.autoLoadMore())
        waitUntil { activity.adapter.itemCount == 26 && refresh.state == RefreshState.None }
        assertEquals(26L, activity.lastMsgId)
    }

    @Test
    fun chatSendsALineWithTheKeyWordAndRefusesOneWithout() {
        val activity = chat(2)
        val binding = activity.binding()
        // This line contains the round's key word, so it is expected to be accepted and the input
        // cleared.
        binding.edit.setText("举头望明月")
        binding.send.performClick()
        waitUntil { activity.adapter.itemCount == 1 }
        val line = activity.adapter.data[0]
        assertEquals("举头望明月", line.content)
        assertEquals("静夜思", line.poetry_name)
        assertTrue(line.is_self)
        assertEquals("", binding.edit.text.toString())

        // A line without the key word is refused, so the test waits for the addMsg log and then
        // expects no new item and the input text kept.
        binding.edit.setText("春眠不觉晓")
        binding.send.performClick()
        waitUntil { ShadowLog.getLogsForTag("FlyingChatActivity").any { it.msg.startsWith("addMsg") } }
        assertEquals(1, activity.adapter.itemCount)
        assertEquals("春眠不觉晓", binding.edit.text.toString())

        binding.share.performClick()
        waitUntil { server.received.any { it.path == "/api/fly/CreateFlyShare" } }
        // The share request carries the round id in the fly_id field as a string.
        assertEquals("2", server.received.last().data["fly_id"].asString)
    }

    @Test
    fun rankCountsTheLinesEachPlayerSent() {
        send(2, "床前明月光", "举头望明月")
        // Changing the uuid makes the next line come from a second player.
        SpManager.uuid = "another-device"
        send(2, "海上生明月")
        val activity = Robolectric.buildActivity(RankActivity::class.java, Intent(app, RankActivity::class.java).putExtra(RankActivity.KEY_ID, 2)).setup().get()
        val binding = activity.binding()
        waitUntil { binding.recycler.adapter!!.itemCount == 2 }
        // The current device sent one line, so it ranks second behind the device that sent two.
        assertEquals("第2名", binding.puzzleRank.text.toString())
        assertEquals("飞出 1 句", binding.puzzleNum.text.toString())
        // Measuring and laying out the recycler creates its view holders, so position 0 can be
        // read.
        binding.recycler.measure(0, 0)
        binding.recycler.layout(0, 0, 1000, 2000)
        val first = binding.recycler.findViewHolderForAdapterPosition(0) as RankActivity.RankAdapter.Holder
        assertEquals("飞出 2 句", first.binding.puzzleNum.text.toString())
        assertEquals("举头望明月", first.binding.describe.text.toString())
        // The count text must carry exactly one RankForegroundColorSpan within its first five
        // characters.
        val spans = (first.binding.puzzleNum.text as Spanned).getSpans(0, 5, RankForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
    }

    @Test
    fun pastRoundsOpenTheRoundTapped() {
        val activity = Robolectric.buildActivity(PastActivity::class.java).setup().get()
        val recycler = activity.binding().recycler
        waitUntil { recycler.adapter!!.itemCount == 3 }
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        val first = recycler.findViewHolderForAdapterPosition(0) as PastActivity.PastAdapter.Holder
        // Round 1 has ended, and tapping it must open the home screen with id 1.
        assertEquals("已结束", first.binding.state.text.toString())
        first.itemView.performClick()
        val intent = nextStarted()
        assertEquals(1, intent.getIntExtra(FlyingActivity.KEY_ID, 0))
        val round = Robolectric.buildActivity(FlyingActivity::class.java, intent).setup().get()
        waitUntil { round.flyingBean != null }
        assertEquals("春风又绿江南岸", round.binding().title.text.toString())
    }
}
