/*
 * Shows one round of the game and opens its chat once the round has started. onCreate asks the
 * view model for the round details, and showFly fills in the name, title and author picture. It
 * then counts down to the start time or, if that has passed, to the end time. The started flag is
 * set only by onFlyFinished, and openChat checks it together with flyingBean. The award, rank and
 * invite buttons do nothing until showFly has stored the round. There is a single countdown timer:
 * it is replaced on each start and cancelled in onDestroy.
 */
package com.normerix.flying.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import app.base.AwardDialog
import app.base.HelpDialog
import app.extensions.gone
import app.extensions.showToast
import app.extensions.visible
import com.normerix.flying.bean.FlyingBean
import com.normerix.flying.databinding.ActivityFlyingFlowerBinding
import com.normerix.flying.utils.DateUtil
import com.normerix.flying.utils.ImageLoader
import com.normerix.flying.viewmodel.FlyFlowerViewModel

/**
 * 飞花令首页：本轮（或指定一轮）的令字、标题、倒计时
 */
class FlyingActivity : ViewBindActivity<ActivityFlyingFlowerBinding>() {

    companion object {
        const val KEY_ID = "id"

        fun start(context: Context, id: Int) {
            context.startActivity(Intent(context, FlyingActivity::class.java).putExtra(KEY_ID, id))
        }
    }

    private val viewModel by ViewModelLazy(FlyFlowerViewModel::class, FlyingActivityViewModelStore(this), FlyingActivityViewModelFactory(this))

    var flyingBean: FlyingBean? = null

    private var countdown: CountDownTimer? = null

    private var started = false

    override fun getViewBinding(): ActivityFlyingFlowerBinding = ActivityFlyingFlowerBinding.inflate(LayoutInflater.from(this))

    override fun releaseLottie() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener { finish() }
        binding.help.setOnClickListener { HelpDialog(this).show() }
        binding.award.setOnClickListener {
            flyingBean?.let { bean -> AwardDialog(this).apply { show() }.setData(bean.prizes.orEmpty()) }
        }
        binding.rank.setOnClickListener { flyingBean?.let { RankActivity.start(this, it.id) } }
        binding.wangqi.setOnClickListener { startActivity(Intent(this, PastActivity::class.java)) }
        binding.invite.setOnClickListener { flyingBean?.let { viewModel.flyShareId(it.id, it.title) } }
        binding.start.setOnClickListener { openChat() }
        binding.startText.setOnClickListener { openChat() }
        // When the intent carries no extra, flyDetail receives null rather than 0.
        val id = if (intent.hasExtra(KEY_ID)) intent.getIntExtra(KEY_ID, 0) else null
        viewModel.flyDetail(id, onResult = { showFly(it) }, onError = FlyingLoadFlyError)
    }

    private fun showFly(bean: FlyingBean) {
        flyingBean = bean
        binding.flyName.text = bean.name
        binding.title.text = bean.title
        ImageLoader.load(binding.ivAuthorPic, bean.author_pic)
        // If start_time is 90 seconds ahead, millis is 90000 and a countdown starts. An unparsable
        // start_time gives timestamp 0, so millis is negative and the round is treated as started.
        val millis = DateUtil.getTimestamp(bean.start_time) - System.currentTimeMillis()
        if (millis > 0) {
            startCountdown(millis)
        } else {
            onFlyFinished()
            startCountdown(DateUtil.getTimestamp(bean.end_time) - System.currentTimeMillis())
        }
    }

    /**
     * 倒计时到 millis 之后；时间已过时不再计时
     */
    fun startCountdown(millis: Long) {
        // Cancelling first keeps at most one timer running. Millis of zero or less leaves no timer
        // at all.
        countdown?.cancel()
        countdown = if (millis > 0) FlyingCountdown(millis, this).start() else null
    }

    /**
     * 活动已开始：隐藏倒计时，可以进入飞花
     */
    fun onFlyFinished() {
        started = true
        binding.distance.gone()
        binding.startText.visible()
    }

    private fun openChat() {
        val bean = flyingBean
        // The user needs both a loaded round and the started flag to enter; otherwise only a toast
        // shows.
        if (bean == null || !started) {
            "活动还未开始".showToast(this)
            return
        }
        FlyingChatActivity.start(this, bean)
    }

    override fun onDestroy() {
        countdown?.cancel()
        super.onDestroy()
    }
}
