/*
 * Bridges page JavaScript to the native article view. JavaScript calls arrive on a non-UI thread,
 * so each one is posted to the main looper before it touches the view or the listener. Both are
 * held weakly, so the bridge does not keep them alive, and calls made after they are collected do
 * nothing. The content height the page reports is converted to device pixels and applied to the
 * view. getBodyClass gives the page a class name built from the stored font size.
 */
package com.valneZa.epaper.misc.ui.webviewClients

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.valneZa.epaper.misc.extensions.webview.parseOffsetFromJs
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.ui.widgets.DetailsWebView
import java.lang.ref.WeakReference

class ArticleDetailsJSClient(detailsWebView: DetailsWebView, articleDetailsJSEventsListener: ArticleDetalsJSEventsListener, private val customPreferences: CustomPreferences) {
    @Volatile
    private var currentHeight: String? = null
    private val webViewRef: WeakReference<DetailsWebView> = WeakReference(detailsWebView)
    private val listenerRef: WeakReference<ArticleDetalsJSEventsListener> = WeakReference(articleDetailsJSEventsListener)

    private fun changeHeight(height: String) {
        val webViewWeak: DetailsWebView? = webViewRef.get()
        if (webViewWeak != null) {
            L.d("update height " + height)
            runOnMainThread {
                val contentHeight = parseOffsetFromJs(height)
                // A result of -1 from the parser means there is no usable value, so the view
                // height is left as it is.
                if (contentHeight == -1) {
                    return@runOnMainThread
                }
                // Scales page units by screen density; for example, 500 at density 2.0 becomes
                // 1000 pixels.
                val contentHeightPixels = (contentHeight * webViewWeak.context.resources.displayMetrics.density).toInt()
                webViewWeak.updateHeight(contentHeightPixels)
                currentHeight = null
            }
        }
    }

    private fun runOnMainThread(call: () -> Unit) {
        Handler(Looper.getMainLooper()).post { call() }
    }

    @Synchronized
    private fun updateWebViewHeight(height: String) {
        changeHeight(height)
    }

    @JavascriptInterface
    fun getBodyClass(): String {
        return "size" + customPreferences.getFontSize()
    }

    @JavascriptInterface
    fun onFullscreen() {
        runOnMainThread {
            listenerRef.get()?.onFullscreen()
        }
    }

    @JavascriptInterface
    fun onFullscreenClosed() {
        runOnMainThread {
            listenerRef.get()?.onFullscreenClosed()
        }
    }

    @JavascriptInterface
    fun onPageReady() {
        runOnMainThread {
            listenerRef.get()?.onPageReady()
        }
    }

    @JavascriptInterface
    fun setContentHeight(height: String) {
        updateWebViewHeight(height)
    }
}
