/*
 * Shows the leaderboard of one round. The id from the intent goes to flyRankList. showRank then
 * fills the header with the user's own entry and replaces the list with the ranking rows.
 * countText builds the count label used by both the header and each row.
 */
package com.normerix.flying.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normerix.flying.bean.FlyFlowerRankBean
import com.normerix.flying.databinding.ActivityFlyFlowerRankBinding
import com.normerix.flying.databinding.ItemFlyingFlowerRankBinding
import com.normerix.flying.utils.ImageLoader
import com.normerix.flying.viewmodel.FlyFlowerViewModel

/**
 * 飞花榜：自己的排名在上，下面是按飞出诗句数的排行
 */
class RankActivity : ViewBindActivity<ActivityFlyFlowerRankBinding>() {

    companion object {
        const val KEY_ID = "id"

        fun start(context: Context, id: Int) {
            context.startActivity(Intent(context, RankActivity::class.java).putExtra(KEY_ID, id))
        }

        /**
         * "飞出 N 句"，句数着色
         */
        fun countText(num: Int): SpannableString {
            val count = num.toString()
            // The prefix 飞出 plus a space is three characters, so the span starts at index 3 and
            // covers only the digits. For num 25 the text is 飞出 25 句, and the span covers indices
            // 3 to 5.
            return SpannableString("飞出 $count 句").apply {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at
                // either edge.
                setSpan(RankForegroundColorSpan(Color.parseColor("#C0392B")), 3, 3 + count.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private val viewModel by ViewModelLazy(FlyFlowerViewModel::class, RankActivityViewModelStore(this), RankActivityViewModelFactory(this))

    private val adapter = RankAdapter()

    override fun getViewBinding(): ActivityFlyFlowerRankBinding = ActivityFlyFlowerRankBinding.inflate(LayoutInflater.from(this))

    override fun releaseLottie() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener { finish() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // A missing extra sends id 0.
        viewModel.flyRankList(intent.getIntExtra(KEY_ID, 0), onResult = { showRank(it) })
    }

    private fun showRank(bean: FlyFlowerRankBean) {
        // With no mine entry, the header views keep whatever they already show.
        bean.mine?.let {
            binding.userName.text = it.name
            ImageLoader.load(binding.userHeader, it.header)
            binding.puzzleNum.text = countText(it.num)
            // A rank of 0 or below shows as unranked; rank 3 shows 第3名.
            binding.puzzleRank.text = if (it.rank > 0) "第${it.rank}名" else "未上榜"
        }
        // Rows are replaced in full and redrawn on each result.
        adapter.data.clear()
        adapter.data.addAll(bean.list.orEmpty())
        adapter.notifyDataSetChanged()
    }

    class RankAdapter : RecyclerView.Adapter<RankAdapter.Holder>() {
        val data = mutableListOf<FlyFlowerRankBean.Rank>()

        class Holder(val binding: ItemFlyingFlowerRankBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemFlyingFlowerRankBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = data[position]
            // The rank shown comes from the server data, not from the row position.
            holder.binding.rank.text = item.rank.toString()
            ImageLoader.load(holder.binding.userHeader, item.header)
            holder.binding.userName.text = item.name
            holder.binding.puzzleNum.text = countText(item.num)
            holder.binding.describe.text = item.describe
        }

        override fun getItemCount(): Int = data.size
    }
}
