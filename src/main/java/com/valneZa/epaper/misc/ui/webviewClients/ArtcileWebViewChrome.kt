/*
 * Turns a WebView request to open a new window into a callback carrying the URL under the last
 * touch, without creating the window.
 */
package com.valneZa.epaper.misc.ui.webviewClients

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

class ArtcileWebViewChrome(val listener: ArticleWebViewChromeListener) : WebChromeClient() {
    override fun onCreateWindow(view: WebView, dialog: Boolean, userGesture: Boolean, resultMsg: Message): Boolean {
        try {
            val result: WebView.HitTestResult = view.hitTestResult
            val data: String? = result.getExtra()
            if (!data.isNullOrEmpty()) {
                listener.onShouldOverrideUrl(data)
            }
        } catch (ignored: Throwable) {
        }
        // Returning false tells WebView that no window was created, and any failure while reading
        // the hit test is swallowed.
        return false
    }

    interface ArticleWebViewChromeListener {
        fun onShouldOverrideUrl(url: String)
    }
}
