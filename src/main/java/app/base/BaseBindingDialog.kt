/*
 * Builds a dialog whose content view comes from a view binding that the subclass supplies. If the
 * subclass asks for it, the dialog also stretches its window over the whole screen with
 * transparent system bars. onCreate must run before binding is read, because that is where the
 * lateinit field is assigned from getViewBinding.
 */
package app.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.normerix.flying.base.BaseDialog

/**
 * Subclasses supply the binding; style is passed through unchanged to BaseDialog.
 */
abstract class BaseBindingDialog<VB : ViewBinding>
constructor(
    context: Context,
    style: Int? = null,
) : BaseDialog(context, style) {

    /**
     * Assigned only in onCreate, so reading it or calling binding() before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB

    fun binding(): VB = binding

    /**
     * Called once in each onCreate, and its root becomes the dialog's content view.
     */
    abstract fun getViewBinding(): VB

    // if use immersive mode
    open fun isImmerse(): Boolean {
        return false
    }

    /**
     * Read only when isImmerse returns true, and then applied as the window's navigation bar
     * color.
     */
    open fun navBarColor(): Int {
        return Color.TRANSPARENT
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before setContentView reads binding.root.
        binding = getViewBinding()
        setContentView(binding.root)
        if (isImmerse()) {
            window?.apply {
                //使用沉浸式效果
                decorView.systemUiVisibility = getImmersiveUiFlags()
                //此flag允许绘制系统栏背景
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                //状态栏透明
                statusBarColor = Color.TRANSPARENT
                // Assigning attributes back pushes the changed layout params to the window, and
                // MATCH_PARENT in both directions lets the dialog cover the full screen.
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    //虚拟导航键背景
                    navigationBarColor = navBarColor()
                    // 使用刘海屏的短边进行展示。
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                }
            }
        }
    }

    /**
     * Lets content draw under the status bar while the layout insets stay stable when bars show or
     * hide.
     */
    protected fun getImmersiveUiFlags(): Int {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Does nothing when the drawable is not an AnimationDrawable, for example a plain bitmap or
     * null.
     */
    fun startFrameAnim(image: ImageView) {
        val anim = image.drawable
        if (anim is AnimationDrawable) {
            anim.start()
        }
    }
}
