package com.valneZa.epaper.misc.utils

import android.app.Activity
import android.net.Uri

/**
 * Opens a link when no Custom Tabs browser is available.
 */
interface CustomTabFallback {
    fun openUri(activity: Activity, uri: Uri)
}
