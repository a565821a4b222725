/*
 * Gives object-style access to the app version code from a Context.
 */
package com.normerix.flying.utils

import android.content.Context
import app.extensions.appVersionCode

object AppUtil {
    fun getVersionCode(context: Context): Int = context.appVersionCode
}
