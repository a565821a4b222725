/*
 * Exposes the inherited submit callback to Java callers under the name setSubmitClicker.
 */
package app.base

import android.content.Context

/**
 * 存储权限提示弹窗
 */
class StoragePermissionDialog(context: Context) : TipsDialog(context) {

    @JvmName("setSubmitClicker")
    fun setOnSubmitClicker(clicker: () -> Unit) {
        onSubmitClicker = clicker
    }
}
