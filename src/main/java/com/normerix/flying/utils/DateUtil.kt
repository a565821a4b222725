/*
 * Converts server time strings to epoch milliseconds in the device's default time zone. A null
 * input also yields 0.
 */
package com.normerix.flying.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtil {
    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒时间戳，无法解析时为 0
     */
    fun getTimestamp(time: String?): Long {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time ?: "")?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
