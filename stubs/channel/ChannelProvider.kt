/*
 * Stand-in for the channel reader that ChannelUtil asks for the "td" channel: the channel is the
 * comment of the installed APK file, "" when there is none or the file can't be read.
 */
package channel

import android.content.Context
import java.util.zip.ZipFile

object ChannelProvider {
    fun getChannel(context: Context): String = try {
        ZipFile(context.packageCodePath).use { it.comment.orEmpty() }
    } catch (e: Exception) {
        ""
    }
}
