/*
 * Writes error-level logs under either the caller's tag or a fixed default tag.
 */
package com.normerix.flying.utils

import android.util.Log

object LogUtil {
    private const val TAG = "PoetryFlying"

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
