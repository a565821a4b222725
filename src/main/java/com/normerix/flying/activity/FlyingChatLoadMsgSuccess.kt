/*
 * Success callback for a message page: with next the page is appended at the bottom, otherwise it
 * is prepended as older history. Adapter data is changed first and then notified with the exact
 * inserted range, so both must stay in step. An empty page stops older-history paging but is
 * ignored for a next load.
 */
package com.normerix.flying.activity

import com.normerix.flying.bean.FlyingMsg

internal class FlyingChatLoadMsgSuccess(private val next: Boolean, private val activity: FlyingChatActivity): (List<FlyingMsg>) -> Unit {
    override fun invoke(list: List<FlyingMsg>) {
        if (list.isEmpty()) {
            if (!next) {
                activity.markNoMoreData()
            }
        } else {
            val size = list.size
            if (next) {
                val oldPosition = activity.adapter.itemCount
                activity.adapter.data.addAll(list)
                activity.adapter.notifyItemRangeInserted(oldPosition, size)
                // 第一次进来需要滚动到指定位置
                if (oldPosition == 0) {
                    // Jumps to the newest message of the first page, e.g. a first page of 20 lands
                    // on position 19.
                    activity.binding().recycler.scrollToPosition(size - 1)
                }
            } else {
                // Older messages go on top; a page under PAGE_SIZE means none are left.
                activity.adapter.data.addAll(0, list)
                activity.adapter.notifyItemRangeInserted(0, size)
                if (size < FlyingChatActivity.PAGE_SIZE) {
                    activity.markNoMoreData()
                }
            }
        }
    }
}
