/*
 * Completion callback for a message load: it ends the load-more or refresh spinner according to
 * next, hides loading, then stores the first and last item ids.
 */
package com.normerix.flying.activity

internal class FlyingChatLoadMsgDone(private val next: Boolean, private val activity: FlyingChatActivity): () -> Unit {
    override fun invoke() {
        val binding = activity.binding()
        if (next) {
            binding.refresh.finishLoadMore()
        } else {
            binding.refresh.finishRefresh()
        }
        activity.hideLoading()
        // 记录最新和最早消息的ID
        val lastIndex = activity.adapter.itemCount - 1
        // Skipped when the adapter is empty, so both ids keep their earlier values.
        if (lastIndex >= 0) {
            activity.firstMsgId = activity.adapter.data[0].id
            activity.lastMsgId = activity.adapter.data[lastIndex].id
        }
    }

}
