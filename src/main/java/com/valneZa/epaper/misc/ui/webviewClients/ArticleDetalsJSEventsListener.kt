package com.valneZa.epaper.misc.ui.webviewClients

/**
 * Page events reported through ArticleDetailsJSClient, called on the main thread.
 */
interface ArticleDetalsJSEventsListener {
    fun onFullscreen()
    fun onFullscreenClosed()
    fun onPageReady()
}
