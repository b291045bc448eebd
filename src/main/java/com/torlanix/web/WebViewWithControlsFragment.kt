/*
 * Hosts a WebView that loads the URL from its arguments, walks back through page history before
 * letting back leave the screen, and reloads on the menu action; subclasses supply their own
 * client through createWebViewClient.
 */
package com.torlanix.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import webhelper.BackPressHandler
import webui.MenuActionHandler

open class WebViewWithControlsFragment : Fragment(), BackPressHandler, MenuActionHandler {
    var pageUrl: String? = null
    var webView: WebView? = null

    /**
     * Called for each new view, so an override applies to every WebView this fragment makes.
     */
    open fun createWebViewClient(): WebViewClient = ControlsWebViewClient()

    open inner class ControlsWebViewClient : WebViewClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate; with no ARG_URL in the arguments, no page loads.
        pageUrl = arguments?.getString(ARG_URL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.webViewClient = createWebViewClient()
        pageUrl?.let { webView.loadUrl(it) }
        this.webView = webView
        return webView
    }

    override fun handleBackPressed(): Boolean {
        // The == true test turns a missing WebView into false, which tells the caller to handle
        // back itself.
        val canGoBack = webView?.canGoBack() == true
        if (canGoBack) webView?.goBack()
        return canGoBack
    }

    override fun onMenuAction() {
        webView?.reload()
    }

    companion object {
        const val ARG_URL = "com.torlanix.extra.url"
    }
}
