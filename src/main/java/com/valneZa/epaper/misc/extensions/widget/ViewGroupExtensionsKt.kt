/*
 * Returns a ViewGroup's direct children in index order, rebuilt on each call.
 */
package com.valneZa.epaper.misc.extensions.widget

import android.view.View
import android.view.ViewGroup

fun ViewGroup.getSubViews(): List<View> {
    return (0 until childCount).map { getChildAt(it) }
}

@get:JvmName("subViewsOf")
val ViewGroup.subViews: List<View>
    get() = getSubViews()
