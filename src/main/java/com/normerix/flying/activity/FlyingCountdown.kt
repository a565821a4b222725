/*
 * Per-second countdown shown in the activity's distance text before an event starts: seconds alone
 * under one minute, otherwise days, hours and minutes. On finish it tells the activity and, if a
 * flying bean exists, starts a new countdown to that bean's end time.
 */
package com.normerix.flying.activity

import android.os.CountDownTimer
import com.normerix.flying.utils.DateUtil
import java.util.Locale

internal class FlyingCountdown(private val millis: Long, private val activity: FlyingActivity): CountDownTimer(millis, 1000) {
    override fun onFinish() {
        activity.onFlyFinished()
        activity.flyingBean?.apply {
            activity.startCountdown(DateUtil.getTimestamp(this.end_time) - System.currentTimeMillis())
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000
        if (millisUntilFinished < 60 * 1000) {
            activity.binding().distance.text = String.format(Locale.getDefault(),
                "即将开始：%d", totalSeconds)
        } else {
            // 86400000 ms = one day, 3600000 ms = one hour
            val day = if (millisUntilFinished > 86400000L) millisUntilFinished / 86400000 else 0L
            val minute = ((totalSeconds / 60) % 60).toInt()
            // E.g. 90061000 ms gives day 1, hour 3661000 / 3600000 = 1 and minute 90061 / 60 % 60
            // = 1.
            val hour = (millisUntilFinished % 86400000 / 3600000).toInt()
            activity.binding().distance.text = String.format(Locale.getDefault(),
                "距离活动开始：%d天%d小时%d分", day, hour, minute)
        }
    }
}
