package com.normerix.flying.base

import android.app.Dialog
import android.content.Context
import com.normerix.flying.R

/**
 * 弹窗基类，未指定样式时使用 BaseDialogTheme
 */
open class BaseDialog(context: Context, style: Int? = null) : Dialog(context, style ?: R.style.BaseDialogTheme)
