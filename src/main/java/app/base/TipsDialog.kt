/*
 * Shows a prompt with a tip message, a submit button and an optional secondary button. Each button
 * closes the dialog and then runs its callback, if one is set. setText fills all three labels, and
 * hideDeputy removes the secondary button. Subclasses can override onSubmit or onCancel to change
 * what a button does.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.extensions.gone
import com.normerix.flying.databinding.DialogStudyTipsBinding

open class TipsDialog(context: Context, style: Int? = null) : BaseBindingDialog<DialogStudyTipsBinding>(context, style) {
    /**
     *  提交点击器
     */
    var onSubmitClicker: (() -> Unit)? = null

    /**
     * Runs after the secondary button closes the dialog. If it is null, the button only closes the
     * dialog.
     */
    var onDeputyClicker: (() -> Unit)? = null

    override fun getViewBinding(): DialogStudyTipsBinding {
        return DialogStudyTipsBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding().deputyLayout.setOnClickListener { onCancel() }
        binding().submit.setOnClickListener { onSubmit() }

        // Backdrop taps only dismiss the dialog and run neither callback. The empty listener on
        // the inner layout consumes its taps so they do not count as backdrop taps.
        binding().rootLayout.setOnClickListener { dismiss() }
        binding().constraintLayout.setOnClickListener {  }
    }

    /**
     * 取消时执行
     */
    open fun onCancel(){
        // Dismisses first, then calls the callback. An override that skips super loses both steps.
        dismiss()
        onDeputyClicker?.invoke()
    }

    /**
     * 提交时执行
     */
    open fun onSubmit(){
        // Same order as onCancel: dismiss, then the submit callback if one is set.
        dismiss()
        onSubmitClicker?.invoke()
    }

    /**
     * 设置文本
     * @param tips
     * @param submit
     * @param deputy
     */
    fun setText(tips: String, submit: String, deputy: String){
        binding().tips.text = tips
        binding().submit.text = submit
        binding().deputy.text = deputy
    }

    /**
     * 隐藏次要功能
     */
    fun hideDeputy(){
        // Applies to the whole secondary layout, so its tap target goes along with its label.
        binding().deputyLayout.gone()
    }
}
