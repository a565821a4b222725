/*
 * Shows a full-screen help dialog with no data to fill. It supplies its own view binding to the
 * base dialog and closes only when the area outside the content is tapped, because taps on the
 * content are consumed.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.normerix.flying.databinding.DialogFlyingHelpBinding

class HelpDialog(context: Context, style: Int? = null) : BaseBindingDialog<DialogFlyingHelpBinding>(context, style) {

    override fun isImmerse(): Boolean {
        return true
    }

    override fun getViewBinding(): DialogFlyingHelpBinding {
        return DialogFlyingHelpBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 拦截内容区域的点击，避免关闭弹窗
        binding().content.setOnClickListener {}
        binding().root.setOnClickListener { dismiss() }
    }

}
