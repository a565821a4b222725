/*
 * Object wrappers that expose screen size and a context availability check.
 */
package app.extensions

import android.content.Context

object ScreenUtils {
    fun getScreenWidth(): Int = screenWidth

    fun getScreenHeight(): Int = screenHeight

    fun isUnavailable(context: Context): Boolean = context.isUnavailable()
}
