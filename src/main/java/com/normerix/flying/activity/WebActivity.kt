/*
 * Shows a web page in an AgentWeb view placed in the binding's container. Subclasses supply the
 * address, receive the page title and decide which links to intercept. onCreate builds the view
 * through initWebView and installs a WebViewClient that drives the loading indicator and routes
 * link loads to urlIntercepted. Lifecycle callbacks are passed to AgentWeb, and releasing the back
 * key steps back through the page history before closing.
 */
package com.normerix.flying.activity

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.just.agentweb.AgentWeb
import com.normerix.flying.databinding.ActivityWebBinding

abstract class WebActivity: ViewBindActivity<ActivityWebBinding>() {

    companion object {

        private const val TAG = "WebActivity"

    }

    private var webView: WebView? = null

    private var agentWeb: AgentWeb? = null

    /**
     * Stays true until the first page start, so the loading indicator is shown only once.
     * hideLoading still runs after every finish or error.
     */
    private var isInit = true

    /** 网页地址 */
    abstract fun getHtmlAddress(): String?

    /** 获取网页Title */
    abstract fun getWebTitle(title: String?)

    /** 处理Url */
    abstract fun urlIntercepted(view: WebView?, url: String?): Boolean

    /** 网页可后退时后退，否则关闭页面 */
    private fun handleBack() {
        // If AgentWeb or its creator is null, nothing happens and the activity stays open.
        if (agentWeb != null && agentWeb!!.webCreator != null) {
            if (agentWeb!!.webCreator.webView != null && agentWeb!!.webCreator.webView.canGoBack()) {
                agentWeb!!.webCreator.webView.goBack()
                return
            }
            finish()
        }
    }

    private fun initWebView() {
        binding.back.setOnClickListener { finish() }
        // getHtmlAddress is read only once, here, during onCreate.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getHtmlAddress())
        webView = agentWeb?.webCreator?.webView
        if (webView != null) {
            webView!!.webViewClient = object: WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The title is null when view is null.
                    getWebTitle(view?.title)
                    super.onPageFinished(view, url)
                    hideLoading()
                }
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (isInit) {
                        showLoading()
                        isInit = false
                    }
                }
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    hideLoading()
                }
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Returning true stops the WebView from loading the URL. The platform calls
                    // this string overload only below API 24 (N), where SDK > M is false, so
                    // urlIntercepted decides.
                    return Build.VERSION.SDK_INT > Build.VERSION_CODES.M || urlIntercepted(view, url)
                }
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    hideLoading()
                }
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // The platform calls this overload from N upward, where SDK < N is false. For
                    // example, on API 30 the result is urlIntercepted(view, url).
                    return Build.VERSION.SDK_INT < Build.VERSION_CODES.N || urlIntercepted(view, request?.url.toString())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWebView()
    }

    override fun onDestroy() {
        // AgentWeb is notified before the superclass runs, and onPause and onResume keep the same
        // order.
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(LayoutInflater.from(this))
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // This line throws if event is null. Every back-key release is consumed, even when
        // handleBack does nothing because AgentWeb is null.
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
            handleBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
