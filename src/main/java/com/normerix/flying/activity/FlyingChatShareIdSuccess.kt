/*
 * Success callback for the share id request, taking the returned FlyShare.
 */
package com.normerix.flying.activity

import com.normerix.flying.bean.FlyShare

internal object FlyingChatShareIdSuccess: (FlyShare) -> Unit {
    override fun invoke(share: FlyShare) {
    }

}
