/*
 * Shows the chain of sentences for one round and lets the user add to it. Messages are paged
 * through the view model, PAGE_SIZE at a time. Pulling down asks for entries before firstMsgId,
 * and loading more asks for entries after lastMsgId. Both requests go to the shared success, error
 * and done handlers along with their direction flag. Sending reuses the same success and done
 * handlers as a forward page, so new sentences are handled like newer messages.
 */
package com.normerix.flying.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.HelpDialog
import com.normerix.flying.bean.FlyingBean
import com.normerix.flying.databinding.ActivityFlyingChatBinding
import com.normerix.flying.viewmodel.FlyFlowerViewModel

/**
 * 飞花：大家接龙的诗句，下拉加载更早的，上拉加载更新的
 */
class FlyingChatActivity : ViewBindActivity<ActivityFlyingChatBinding>() {

    companion object {
        const val KEY_ID = "id"
        const val KEY_NAME = "name"
        const val PAGE_SIZE = 10

        fun start(context: Context, bean: FlyingBean) {
            context.startActivity(Intent(context, FlyingChatActivity::class.java).putExtra(KEY_ID, bean.id).putExtra(KEY_NAME, bean.name))
        }
    }

    private val viewModel by ViewModelLazy(FlyFlowerViewModel::class, FlyingChatActivityViewModelStore(this), FlyingChatActivityViewModelFactory(this))

    val adapter = FlyingChatAdapter()

    var firstMsgId: Long? = null

    var lastMsgId: Long? = null

    private var flyId = 0

    override fun getViewBinding(): ActivityFlyingChatBinding = ActivityFlyingChatBinding.inflate(LayoutInflater.from(this))

    override fun releaseLottie() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves flyId at 0.
        flyId = intent.getIntExtra(KEY_ID, 0)
        binding.flyName.text = intent.getStringExtra(KEY_NAME)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // Here next is false, so this request reads backwards from firstMsgId.
        binding.refresh.setOnRefreshListener { loadMsg(firstMsgId, false) }
        binding.refresh.setOnLoadMoreListener { loadMsg(lastMsgId, true) }
        binding.send.setOnClickListener { send() }
        binding.share.setOnClickListener {
            viewModel.flyShareId(flyId, binding.flyName.text.toString(), onResult = FlyingChatShareIdSuccess, onError = FlyingChatShareIdError)
        }
        binding.help.setOnClickListener { HelpDialog(this).show() }
        binding.back.setOnClickListener { finish() }
        showLoading()
        // The first load has no anchor and reads forwards.
        loadMsg(null, true)
    }

    private fun loadMsg(msgId: Long?, next: Boolean) {
        viewModel.flyMsgList(flyId, PAGE_SIZE, msgId, next,
            onResult = FlyingChatLoadMsgSuccess(next, this),
            onError = FlyingChatLoadMsgError(next, this),
            onComplete = FlyingChatLoadMsgDone(next, this))
    }

    private fun send() {
        // Blank or whitespace-only input is dropped before any request is made.
        val sentence = binding.edit.text?.toString()?.trim().orEmpty()
        if (sentence.isEmpty()) return
        // lastMsgId is sent as the anchor. The edit box is cleared only on success, so a failed
        // send keeps the typed text.
        viewModel.flyAddSentence(flyId, PAGE_SIZE, lastMsgId, sentence,
            onResult = {
                FlyingChatLoadMsgSuccess(true, this).invoke(it.list.orEmpty())
                binding.edit.setText("")
            },
            onError = FlyingChatAddMsgError,
            onComplete = FlyingChatLoadMsgDone(true, this))
    }

    /**
     * 没有更早的消息了，停止下拉加载
     */
    fun markNoMoreData() {
        // Only pull-down refresh is disabled; load-more stays active for newer messages.
        binding.refresh.setEnableRefresh(false)
    }
}
