/*
 * Error callback for adding a chat message; it only logs the exception message and optional code.
 */
package com.normerix.flying.activity

import com.normerix.flying.utils.LogUtil

internal object FlyingChatAddMsgError: (Exception, Int?) -> Unit {
    override fun invoke(e: Exception, code: Int?) {
        LogUtil.e("FlyingChatActivity", "addMsg ${e.message} | $code")
    }

}
