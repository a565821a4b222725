/*
 * Shows a web page whose address comes from the "url" intent extra, and picks the toolbar title
 * from keywords in that address. Each navigation request goes through urlIntercepted. A query
 * action of close_page finishes the screen, http(s) links load in the same WebView unless they
 * mention .apk, and anything else goes to an outside app through ACTION_VIEW. Companion helpers
 * build the launching intent.
 */
package com.normerix.flying.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import com.normerix.flying.R
import com.normerix.flying.utils.LogUtil
import kotlin.jvm.JvmStatic

open class CommonWebActivity : WebActivity() {

    /**
     * Does nothing with titles passed to it, so in this class only onCreate sets binding.title.
     */
    override fun getWebTitle(title: String?) {

    }

    override fun releaseLottie() {
    }

    /**
     * Returns null when the extra is absent; onCreate then leaves the title unchanged.
     */
    override fun getHtmlAddress(): String? {
        return intent.getStringExtra("url")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = getHtmlAddress()
        if(null != url){
            // Checked in order and the first match wins; for example, a url containing both
            // "privacyPolicy" and "title=" gets the privacy title. A url containing "subtitle=x"
            // matches "title=", but getQueryParameter("title") returns null for it.
            val title = if (url.contains("userAgreement")) {
                "用户协议"
            } else if (url.contains("mutualCancellation")) {
                "注销协议"
            } else if (url.contains("privacyPolicy")) {
                "隐私政策"
            } else if (url.contains("membershipAgreement")) {
                "会员协议"
            } else {
                val appName = applicationContext.getString(R.string.app_name)
                if (url.contains("title=")) {
                    val uri = Uri.parse(url)
                    uri.getQueryParameter("title")
                } else appName
            }
            binding.title.text = title
        }
    }

    /**
     * 拦截页面跳转URL <br></br>
     * @param url 即将跳转的 URL
     * @return 是否拦截
     */
    override fun urlIntercepted(view: WebView?, url: String?): Boolean {
        // An opaque URL such as "tel:10086" has no query, so it has no action.
        val action = Uri.parse(url).takeIf { it.isHierarchical }?.getQueryParameter("action")
        // Returning true reports the URL as intercepted.
        return if (action == "close_page") {
            finish()
            true
        } else {
            routeUrl(view,url)
        }
    }



    /**
     * Web内部跳转
     *
     * @param url
     */
    fun routeUrl(view: WebView?,url: String?): Boolean {
        if (!TextUtils.isEmpty(url)) {
            if (url!!.startsWith("http")) {
                if (url.contains(".apk")) {
                    openExternalUrl(url)
                    return true
                }
                return loadPage(view,url)
            }
        }
        openExternalUrl(url)
        return true
    }

    /**
     * Open for subclasses. It always returns true, so the request counts as handled, and the page
     * is loaded explicitly through loadUrl.
     */
    open fun loadPage(view: WebView?, url: String?): Boolean {
        LogUtil.e(TAG,"url =$url")
        if(url!=null)
            view?.loadUrl(url)
        return true
    }

    /**
     * 打开第三方app
     *
     * @param url
     */
    fun openExternalUrl(url: String?): Boolean {
        // Clearing component and selector leaves action, category and data to resolve the target;
        // BROWSABLE limits it to activities that accept browsable links. NEW_TASK plus CLEAR_TASK
        // starts the target in a fresh task. A parse failure or a missing handler is caught, and
        // false is returned in every case. routeUrl ignores this result and returns true itself.
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Throwable) {
            return false
        }
        return false
    }


    companion object {
        const val TAG = "CommonWebActivity"
        /**
         * 打开浏览器加载url
         */
        @JvmStatic
        fun starts(context: Context, url: String) {
            // URLs beginning with this fixed prefix are silently not opened. NEW_TASK is added for
            // non-Activity contexts, because starting an activity from them requires it.
            if(!(url.startsWith("https://h5.example/poetry/letter"))){
                val intent = Intent(context, CommonWebActivity::class.java)
                intent.putExtra("url", url)
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }

        /**
         * 打开浏览器加载url
         */
        fun start(context: Context, url: String) {
            // Same behaviour as starts, but without @JvmStatic, so Java callers must reach it
            // through Companion.
            if(!(url.startsWith("https://h5.example/poetry/letter"))){
                val intent = Intent(context, CommonWebActivity::class.java)
                intent.putExtra("url", url)
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }

        /**
         * The result comes back to the caller's onActivityResult with requestCode. No URL prefix
         * filter applies here.
         */
        fun startResult(context: Activity, url: String, requestCode: Int) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
