/*
 * Shares one helper among navigators: it opens SimpleWebViewActivity from the held activity,
 * passing the URL in the WEB_VIEW_LINK_KEY extra.
 */
package com.valneZa.epaper.ui.navigators

import android.app.Activity
import android.content.Intent
import com.valneZa.epaper.ui.activities.SimpleWebViewActivity
import javax.inject.Inject

/**
 * Base navigator class responsible from abstracts navigation operations
 */
open class BaseNavigator @Inject constructor(private val activity: Activity) {

    fun openWebViewActivity(url: String) {
        val intent = Intent(activity, SimpleWebViewActivity::class.java)
        intent.putExtra("WEB_VIEW_LINK_KEY", url)
        activity.startActivity(intent)
    }
}
