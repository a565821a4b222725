/*
 * Groups display helpers that forward to Context extensions: dp-to-pixel conversion, status bar
 * height and the resources' display metrics.
 */
package com.normerix.flying.utils

import android.content.Context
import android.util.DisplayMetrics
import app.extensions.dip
import app.extensions.statusBarHeight

object CommonUtils {
    fun dip2px(context: Context, dp: Float): Int = context.dip(dp)

    fun getStatusBarHeight(context: Context): Int = context.statusBarHeight

    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics
}
