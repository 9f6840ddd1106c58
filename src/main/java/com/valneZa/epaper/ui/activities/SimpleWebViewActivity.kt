/*
 * Hosts a web page, given as an intent extra, with a back, forward and refresh bar. A custom
 * WebViewClient shows a progress bar while a page loads. It also updates the back and forward
 * buttons from the web view's history each time a page starts or finishes. The activity closes
 * when a page's host matches certain paywall constants. mailto links are passed to the email
 * helper instead of being loaded.
 */
package com.valneZa.epaper.ui.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar

import com.valneZa.epaper.config.model.PaywallLoginConstants
import com.valneZa.epaper.misc.ui.widgets.HTML5WebView
import com.valneZa.epaper.misc.utils.EmailUtils
import com.valneZa.epaper.misc.utils.URLUtils
import com.valneZa.h24.epaper.R

import javax.inject.Inject

class SimpleWebViewActivity: BaseActivity() {

  companion object {
    /**
     * Callers put the URL to open under this extra key; if it is missing, setupWebView does
     * nothing.
     */
    const val WEB_VIEW_LINK_KEY = "WEB_VIEW_LINK_KEY"
  }

  @Inject
  lateinit var emailUtils: EmailUtils
  @Inject
  lateinit var utilsURLUtils: URLUtils

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_webview)

    setupWebView(intent.getStringExtra(SimpleWebViewActivity.WEB_VIEW_LINK_KEY))
  }

  private fun checkNavigationBarButtonsState() {
    // This returns early if the layout has no web view, so the later non-null lookups are only
    // reached when it exists.
    if (findViewById<HTML5WebView?>(R.id.awWebView) == null) {
      return
    }

    if (findViewById<HTML5WebView>(R.id.awWebView).canGoBack()) {
      enableImageView(findViewById<ImageButton>(R.id.awBrowserBack))
    } else {
      disableImageView(findViewById<ImageButton>(R.id.awBrowserBack))
    }

    if (findViewById<HTML5WebView>(R.id.awWebView).canGoForward()) {
      enableImageView(findViewById<ImageButton>(R.id.awBrowserForward))
    } else {
      disableImageView(findViewById<ImageButton>(R.id.awBrowserForward))
    }
  }

  private fun disableImageView(imageView: View?) {
    // The early return makes repeat calls no-ops. For example, disabling an enabled button sets
    // isEnabled to false and alpha to 0.5, and a second call changes nothing.
    if (imageView == null || !imageView.isEnabled)
      return

    imageView.isEnabled = false
    imageView.alpha = 0.5f
  }

  private fun enableImageView(imageView: View?) {
    // This mirrors disableImageView: only a disabled view is changed, back to enabled and fully
    // opaque.
    if (imageView == null || imageView.isEnabled)
      return

    imageView.isEnabled = true
    imageView.alpha = 1.0f
  }

  private fun initBottomNavigation() {
    // Back and forward start disabled because no history exists yet. The page callbacks enable
    // them later.
    disableImageView(findViewById<ImageButton>(R.id.awBrowserBack))
    findViewById<ImageButton>(R.id.awBrowserBack).setOnClickListener {
      // Each click looks up the web view again and checks the history, so a stale button state
      // does nothing.
      findViewById<HTML5WebView?>(R.id.awWebView)?.let {
        if (it.canGoBack()) {
          it.goBack()
        }
      }
    }

    disableImageView(findViewById<ImageButton>(R.id.awBrowserForward))
    findViewById<ImageButton>(R.id.awBrowserForward).setOnClickListener {
      findViewById<HTML5WebView?>(R.id.awWebView)?.let {
        if (it.canGoForward()) {
          it.goForward()
        }
      }
    }

    findViewById<ImageButton>(R.id.awBrowserRefresh).setOnClickListener {
      findViewById<HTML5WebView?>(R.id.awWebView)?.reload()
    }
  }

  private fun setupWebView(url: String?) {
    // With no URL, no client, buttons or page are set up, and the screen stays on the bare layout.
    if (url == null) return

    val webViewClient = object: WebViewClient() {
      override fun onPageFinished(view: WebView, url: String) {
        checkNavigationBarButtonsState()

        super.onPageFinished(findViewById<HTML5WebView>(R.id.awWebView), url)

        findViewById<ProgressBar>(R.id.awProgressBar).visibility = View.GONE
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        checkNavigationBarButtonsState()

        // The progress bar is shown here and hidden again in onPageFinished.
        findViewById<ProgressBar>(R.id.awProgressBar).visibility = View.VISIBLE

        val host = utilsURLUtils.getHostFromUrl(url)

        // Leaving through a page start covers hosts reached by redirects that never pass through
        // shouldOverrideUrlLoading.
        when (host) {
          PaywallLoginConstants.HOME -> finish()
          PaywallLoginConstants.LOGIN_SUCCESS, PaywallLoginConstants.REGISTRATION_SUCCESS, PaywallLoginConstants.ACTIVATE_DIGITAL_SUBSCRIBTION -> {
            finish()
          }
        }
      }

      // Returning true stops the web view from loading the URL itself. Returning false lets it
      // load normally.
      override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url == null) return false
        if (url.startsWith("mailto")) {
          emailUtils.handleMailToLink(url)
          return true
        } else {
          val host = utilsURLUtils.getHostFromUrl(url)

          // For these hosts, the activity closes instead of showing the page, and the load is
          // stopped.
          when (host) {
            PaywallLoginConstants.HOME -> {
              finish()
              return true
            }
            PaywallLoginConstants.INAPP_OFFERS, PaywallLoginConstants.INAPP_OFFERS_SECOND -> {
              finish()
              return true
            }
          }
        }
        return false
      }
    }

    // The client is set before loadUrl so that the first page's start and finish callbacks reach
    // it.
    findViewById<HTML5WebView>(R.id.awWebView).webViewClient = webViewClient

    initBottomNavigation()

    findViewById<HTML5WebView>(R.id.awWebView).loadUrl(url)
  }
}
