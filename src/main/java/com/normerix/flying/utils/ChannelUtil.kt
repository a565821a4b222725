/*
 * Reads the app's distribution channel from the manifest meta-data entry named by CHANNEL_KEY and
 * keeps it in CHANNEL, so later calls skip the package lookup. A "td" value is swapped for
 * ChannelProvider's result when that is non-empty.
 */
package com.normerix.flying.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import channel.ChannelProvider

object ChannelUtil {

    private var CHANNEL: String? = null

    private const val CHANNEL_KEY = "YUANLUE_CHANNEL"

    fun getChannel(context: Context): String {
        if (!TextUtils.isEmpty(CHANNEL)) {
            return CHANNEL!!
        }
        try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            CHANNEL = appInfo.metaData.getString(CHANNEL_KEY)
            // An empty value is not cached, so each later call repeats the lookup.
            if (TextUtils.isEmpty(CHANNEL)) {
                return "unknown"
            }
            // "td" 渠道改用 ChannelProvider 读取的渠道号
            if (CHANNEL == "td") {
                val channelTd = ChannelProvider.getChannel(context)
                if (!TextUtils.isEmpty(channelTd)) {
                    CHANNEL = channelTd
                    return channelTd
                }
            }
            // Returns "td" itself when ChannelProvider gives an empty result.
            return CHANNEL!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return "unknown"
        }

    }


}
