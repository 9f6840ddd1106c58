/*
 * Display width in pixels from system Resources, read anew on each access; it is not an activity
 * window's width.
 */
package com.valneZa.epaper.misc.utils

import android.content.res.Resources
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScreenUtils @Inject constructor() {
    val screenWidthInPx: Int
        get() = Resources.getSystem().displayMetrics.widthPixels
}
