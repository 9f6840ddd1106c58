/*
 * Receives command strings from page JavaScript and maps known ones to callbacks on the main
 * thread. Only "#preventClientTouchEvent" is recognized, and it triggers onGalleryTouch.
 */
package com.valneZa.epaper.misc.ui.webviewClients

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.valneZa.epaper.misc.helpers.L

class JSLibraryJavaScriptInterface(private var webView: WebView, private var listener: JSLibraryCallbacks) {

    @JavascriptInterface
    fun proceedURLCall(command: String) {
        handleCommand(command)
    }

    private fun handleCommand(command: String) {
        // JavascriptInterface calls arrive off the UI thread, so the command is handled on the
        // main looper.
        Handler(Looper.getMainLooper()).post {
            L.d("command " + command)
            when (command) {
                "#preventClientTouchEvent" -> listener.onGalleryTouch()
            }
        }
    }

    interface JSLibraryCallbacks {
        fun onGalleryTouch()
    }
}
