/*
 * Binds chat messages to one of two row layouts, chosen per message by is_self. View type 1 uses
 * the right-hand layout and view type 0 uses the left. Both layouts expose the same four views, so
 * one Holder type serves them and onBindViewHolder needs no branch.
 */
package com.normerix.flying.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normerix.flying.bean.FlyingMsg
import com.normerix.flying.databinding.ItemFlyingChatLeftRecyclerBinding
import com.normerix.flying.databinding.ItemFlyingChatRightRecyclerBinding
import com.normerix.flying.utils.ImageLoader

/**
 * 别人的诗句在左，自己的在右
 */
class FlyingChatAdapter : RecyclerView.Adapter<FlyingChatAdapter.Holder>() {

    /**
     * Callers edit this list directly and must notify the adapter afterwards.
     */
    val data = mutableListOf<FlyingMsg>()

    class Holder(root: View, val name: TextView, val header: ImageView, val content: TextView, val poetryName: TextView) : RecyclerView.ViewHolder(root)

    /**
     * The value returned here is the viewType later passed to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (data[position].is_self) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            ItemFlyingChatRightRecyclerBinding.inflate(inflater, parent, false).run { Holder(root, name, header, content, poetryName) }
        } else {
            ItemFlyingChatLeftRecyclerBinding.inflate(inflater, parent, false).run { Holder(root, name, header, content, poetryName) }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val msg = data[position]
        holder.name.text = msg.name
        ImageLoader.load(holder.header, msg.header)
        holder.content.text = msg.content
        holder.poetryName.text = msg.poetry_name
    }

    override fun getItemCount(): Int = data.size
}
