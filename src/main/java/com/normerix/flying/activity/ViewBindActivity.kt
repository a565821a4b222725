/*
 * Base activity that asks its subclass for a ViewBinding in onCreate and makes the binding's root
 * the content view. It also offers helpers to free Lottie image bitmaps and to start frame
 * animations.
 */
package com.normerix.flying.activity

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.normerix.flying.base.BaseActivity
import com.normerix.flying.utils.LogUtil

/**
 * 带有binding 的Activity
 */
abstract class ViewBindActivity<VB : ViewBinding> : BaseActivity() {
    /**
     * lateinit, so binding and binding() throw if used before onCreate assigns it.
     */
    private lateinit var _binding: VB
    protected val binding:VB
        get() = _binding
    fun binding(): VB = _binding
    abstract fun releaseLottie()

    /**
     * Recycles assets image_0, image_1, and so on, stopping at the first missing index. With
     * image_0 to image_2 present, three bitmaps are recycled and image_3 ends the loop. Errors are
     * logged and not rethrown.
     */
    fun recycleLottieSource(view: LottieAnimationView) {
        try {
            view.cancelAnimation()
            val drawable = view.drawable
            if (drawable is LottieDrawable) {
                var i = 0
                var bitmap: Bitmap? = drawable.getImageAsset("image_" + i)
                while (bitmap != null) {
                    i++
                    if (bitmap.isRecycled().not()) {
                        bitmap.recycle()
                    }
                    bitmap = drawable.getImageAsset("image_" + i)
                }
                drawable.clearComposition()
                view.setImageDrawable(null)
            }
        }catch (e: Exception){
            LogUtil.e("recycleLottieSource", "msg=${e.message}")
            e.printStackTrace()
        }
    }
    override fun isLightStatusBar(): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so base setup is done before the view is created.
        _binding = getViewBinding()
        setContentView(_binding.root)
    }
    abstract fun getViewBinding():VB

    /**
     * Starts the animation only when the image holds an AnimationDrawable; otherwise it does
     * nothing.
     */
    fun startFrameAnim(image: ImageView){
        val drawable = image.drawable
        if(drawable is AnimationDrawable){
            drawable.start()
        }
    }
}
