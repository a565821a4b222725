/*
 * Base activity that adds shared screen helpers: a loading overlay, a network-error overlay,
 * system bar flags, and saving a bitmap behind a storage permission check. Each overlay is
 * inflated once, cached in a field, and attached either to the window's decor view or to a given
 * container. It counts as showing while it has a parent. Picture saving keeps the bitmap in
 * mBitmap so the permission result callback can write it later. A separate launcher-based request
 * reports its outcome through the onPermissionGranted and onPermissionDenied hooks.
 */
package com.normerix.flying.base

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.base.StoragePermissionDialog
import app.extensions.getGalleryDir
import app.extensions.showToast
import app.extensions.visible

import com.normerix.flying.R
import com.normerix.flying.utils.CommonUtils
import com.normerix.flying.utils.NetworkUtils
import java.io.File

open class BaseActivity : AppCompatActivity() {
    companion object {
        const val KEY_FROM = "_key_from"
        const val KEY_OBSERVED_PLAN = "_observed_plan"
        /**
         * Passed to requestPermissions in savePicture and matched in onRequestPermissionsResult,
         * so only that request triggers writePicture.
         */
        private const val PERMISSION_REQUEST_CODE = 257
    }

    /**
     * Both stay 0 until onCreate reads the display metrics.
     */
    protected var screenWidth = 0;
    protected var screenHeight = 0;

    private var loadView: View? = null
    private var netView: View? = null
    /**
     * Set by savePicture and read by writePicture; it is not cleared after writing.
     */
    private var mBitmap: Bitmap? = null

    private var sendPlayerState=false

    /**
     * Stops at the first denied permission; an empty array returns true.
     */
    protected fun hasPermissions(permissions: Array<String>): Boolean {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    open fun showLoading(){
        showLoading(null,null)
    }
    open fun showLoading(prompt:String?){
        showLoading(null,prompt)
    }

    open fun canOutsideDismiss():Boolean{
        return false
    }

    /**
     * The early return stops a second copy of the cached view being added while it still has a
     * parent. Inflating with attachToRoot false only borrows the container's layout params; the
     * view is added further down.
     */
    open fun showLoading(container: ViewGroup?,prompt:String?) {
        if (isLoading()) {
            return
        }
        if (loadView == null) {
            loadView =
                LayoutInflater.from(this).inflate(R.layout.layout_loading, container, false)
                    .apply {
                        this.setOnClickListener {
                            if (canOutsideDismiss()) {
                                hideLoading()
                            }
                        }
                    }
        }
        // hideLoading fades this child to alpha 0, so the reused view must be made opaque again or
        // it would stay invisible.
        loadView?.findViewById<View>(R.id.animLayout)
            ?.apply {
                alpha = 1f
            }
        // A null prompt keeps whatever text the cached view showed last.
        prompt?.apply {
            loadView?.findViewById<TextView>(R.id.loading)?.apply {
                setText(prompt)
            }
        }
        if (null == container) {
            (window.decorView as ViewGroup).addView(loadView)
        } else {
            container.addView(loadView)
        }
    }

    /**
     * The overlay is detached only when the 500 ms fade ends, so isLoading stays true during the
     * fade.
     */
    open fun hideLoading() {
        if (loadView != null && loadView?.parent != null) {
            loadView?.findViewById<View>(R.id.animLayout)?.apply {
                val alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
                alphaAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        removeView(loadView)
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                alphaAnim.duration = 500
                alphaAnim.start()
            }
        }
    }

    open fun isLoading(): Boolean {
        return loadView != null && loadView?.parent!=null
    }

    protected open fun needsStatusBarOffset():Boolean{
        return true
    }

    open fun showNetwork(){
        showNetwork(null)
    }

    /**
     * Has no effect until showNetwork has inflated netView.
     */
    fun showNetBack(){
        netView?.findViewById<View>(R.id.net_back)?.visible()
    }

    /**
     * Returns early while the cached overlay is attached. The listener on the root consumes taps
     * so they do not reach views beneath it.
     */
    open fun showNetwork(container: ViewGroup?) {
        if (netView != null && netView?.parent != null) {
            return
        }
        if (netView == null) {
            netView =
                LayoutInflater.from(this).inflate(R.layout.layout_net_error, container, false).apply {
                    findViewById<View>(R.id.retry_btn).setOnClickListener {
                        retryNetwork()
                    }
                    findViewById<View>(R.id.net_back).setOnClickListener {
                        finish()
                    }
                }.apply {
                    // Swallow touches on the error overlay
                    setOnClickListener {
                    }
                }
        }
        if(null==container){
            if(needsStatusBarOffset()){
                // The overlay starts below the status bar plus a 56 dp bar. For example, at
                // density 3 that is 168 px plus the status bar height. These params are set only
                // for the decor-view case.
                netView?.layoutParams=FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    topMargin=CommonUtils.dip2px(this@BaseActivity,56f)+ CommonUtils.getStatusBarHeight(this@BaseActivity)
                }
            }
            (window.decorView as ViewGroup).addView(netView)
        }else{
            container.addView(netView)
        }
    }

    /**
     * The overlay is removed only when a network is available; otherwise a toast is shown and it
     * stays up.
     */
    protected open fun retryNetwork(){
        if(NetworkUtils.isNetworkAvailable(this)){
            hideNetwork()
        }else{
            "请开启网络".showToast(applicationContext)
        }
    }

    open fun hideNetwork(){
        removeView(netView)
    }

    /**
     * Does nothing for a null view or one without a ViewGroup parent, so it is safe to call when
     * nothing is showing.
     */
    fun removeView(view: View?) {
        view?.let {
            if (it.parent is ViewGroup) {
                val parent = it.parent as ViewGroup
                parent.removeView(it)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.getSerializableExtra(KEY_OBSERVED_PLAN)
        val metrics= CommonUtils.getDisplayMetrics(this)
        screenWidth=metrics.widthPixels
        screenHeight=metrics.heightPixels
        updateSystemUi()
    }
    /**
     * Immersive mode takes precedence; the light status bar choice applies only when it is off.
     */
    protected open fun updateSystemUi() {
        if (isImmersive()) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (supportsLightStatusBar()) {
            setLightStatusBar(isLightStatusBar())
        }
    }

    protected open fun supportsLightStatusBar():Boolean{
        return true
    }

    protected open fun isLightStatusBar():Boolean{
        return false
    }

    override fun isImmersive():Boolean{
        return false
    }
    protected fun setLightStatusBar(light: Boolean) {
        // LAYOUT_FULLSCREEN lets content draw under the status bar, which is why the network
        // overlay's margin adds the status bar height.
        var systemUi = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (light) {
            systemUi = systemUi or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = systemUi
    }
    protected open fun setStatusBarColor(@ColorInt color: Int) {
        window.statusBarColor = color
    }
    protected open fun setNavigationBarColor(@ColorInt color: Int) {
        window.navigationBarColor = color
    }
    /**
     * A null bitmap returns before mBitmap is touched, so an earlier bitmap stays kept.
     */
    fun savePicture(bitmap: Bitmap?) {
        if(null==bitmap){
            return
        }
        // The bitmap is kept so that a request granted later can still write it.
        mBitmap = bitmap
        if (checkStoragePermission()) {
            writePicture()
        } else {
            StoragePermissionDialog(this).apply {
                setOnSubmitClicker {
                    // The result comes back in onRequestPermissionsResult under
                    // PERMISSION_REQUEST_CODE, not through mPermissionLauncher.
                    this@BaseActivity.requestPermissions(
                        arrayOf(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        PERMISSION_REQUEST_CODE
                    )
                }
                show()
                setText("保存图片需要存储权限！", "确定", "取消")
            }
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is cancelled, or any single denial skips the
        // write.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            writePicture()
        }
    }

    /** Writes the kept bitmap as a new PNG file in the gallery folder. */
    private fun writePicture() {
        val bitmap = mBitmap ?: return
        // createTempFile adds a random part to the name, such as IMG_123.png, so saves never
        // overwrite each other. The use block closes the stream even if compress throws.
        File.createTempFile("IMG_", ".png", getGalleryDir()).outputStream().use {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    protected open fun onPermissionGranted(){
    }

    protected open fun onPermissionDenied(){

    }

    fun checkStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) ==PackageManager.PERMISSION_GRANTED&& ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started. The result map holds one entry per permission; any false value sends
     * control to onPermissionDenied.
     */
    private val mPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val denied = result.filterValues { !it }.keys
        if (denied.isEmpty()) onPermissionGranted() else onPermissionDenied()
    }

    /**
     * Its result goes to the overridable hooks, unlike the storage request in savePicture.
     */
    protected fun launchPermissionRequest(permissions: Array<String>) {
        mPermissionLauncher.launch(permissions)
    }

    override fun finish() {
        super.finish()
    }

}
