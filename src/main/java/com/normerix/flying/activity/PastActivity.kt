/*
 * Lists past rounds. onCreate asks the view model for the list once and replaces the adapter data
 * with it in full. Each row shows an image and a state label. A tap opens FlyingActivity with that
 * row's id, so the round page loads by that id.
 */
package com.normerix.flying.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normerix.flying.bean.FlowerListBean
import com.normerix.flying.databinding.ActivityFlyingFlowerPastBinding
import com.normerix.flying.databinding.ItemFlyingFlowerPastBinding
import com.normerix.flying.utils.ImageLoader
import com.normerix.flying.viewmodel.FlyFlowerViewModel

/**
 * 往期飞花令，点一期打开那一期的首页
 */
class PastActivity : ViewBindActivity<ActivityFlyingFlowerPastBinding>() {

    private val viewModel by ViewModelLazy(FlyFlowerViewModel::class, PastActivityViewModelStore(this), PastActivityViewModelFactory(this))

    private val adapter = PastAdapter()

    override fun getViewBinding(): ActivityFlyingFlowerPastBinding = ActivityFlyingFlowerPastBinding.inflate(LayoutInflater.from(this))

    override fun releaseLottie() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener { finish() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // The whole list is replaced and redrawn, so repeated results never duplicate rows.
        viewModel.flyFlowerList(onResult = {
            adapter.data.clear()
            adapter.data.addAll(it)
            adapter.notifyDataSetChanged()
        })
    }

    class PastAdapter : RecyclerView.Adapter<PastAdapter.Holder>() {
        val data = mutableListOf<FlowerListBean>()

        class Holder(val binding: ItemFlyingFlowerPastBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemFlyingFlowerPastBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = data[position]
            ImageLoader.load(holder.binding.image, item.image)
            // Any state other than 0 or 1 shows as ended, including 2 and unexpected values.
            holder.binding.state.text = when (item.state) {
                0 -> "未开始"
                1 -> "进行中"
                else -> "已结束"
            }
            // The listener is set again on each bind, so a recycled row opens the item it now
            // shows.
            holder.binding.root.setOnClickListener { FlyingActivity.start(it.context, item.id) }
        }

        override fun getItemCount(): Int = data.size
    }
}
