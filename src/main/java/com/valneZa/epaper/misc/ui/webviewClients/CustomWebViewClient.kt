package com.valneZa.epaper.misc.ui.webviewClients

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Link navigation inside the page is not loaded in the view; the URL goes to the listener.
 */
class CustomWebViewClient(val listener: CustomWebViewClientListener) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        request.isForMainFrame && shouldOverrideUrlLoading(view, request.url.toString())

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        listener.onShouldOverrideUrl(url)
        return true
    }

    interface CustomWebViewClientListener {
        fun onShouldOverrideUrl(url: String)
    }
}
