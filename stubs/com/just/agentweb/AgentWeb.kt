/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only the chain that
 * WebActivity calls, over a real android.webkit.WebView added to the given parent.
 */
package com.just.agentweb

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView

class AgentWeb private constructor(activity: Activity, parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) {

    val webCreator = WebCreator(WebView(activity).also { parent.addView(it, layoutParams) })

    val webLifeCycle = WebLifeCycle(webCreator.webView)

    fun ready(): AgentWeb = this

    fun go(url: String?): AgentWeb {
        if (!url.isNullOrEmpty()) {
            webCreator.webView.loadUrl(url)
        }
        return this
    }

    class Builder(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): Builder {
            this.parent = parent
            this.layoutParams = layoutParams
            return this
        }

        /**
         * Adds no progress indicator in this stub, unlike AgentWeb, which shows its default
         * progress bar over the page while it loads.
         */
        fun useDefaultIndicator(): Builder = this

        fun createAgentWeb(): AgentWeb = AgentWeb(activity, parent!!, layoutParams!!)
    }

    class WebCreator(val webView: WebView)

    class WebLifeCycle(private val webView: WebView) {
        fun onPause() = webView.onPause()

        fun onResume() = webView.onResume()

        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }
}
