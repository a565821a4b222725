/*
 * Error callback for loading messages: it always logs, and when an older-page load (next false)
 * fails with code 200 it marks that no more data remains.
 */
package com.normerix.flying.activity

import com.normerix.flying.utils.LogUtil

internal class FlyingChatLoadMsgError(private val next: Boolean, private val activity: FlyingChatActivity): (Exception, Int?) -> Unit {
    override fun invoke(e: Exception, code: Int?) {
        if (!next && code == 200) {
            activity.markNoMoreData()
        }
        LogUtil.e("FlyingChatActivity", "loadMsg ${e.message} | $code")
    }

}
