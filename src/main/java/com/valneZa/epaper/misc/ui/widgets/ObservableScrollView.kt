/*
 * ScrollView whose onScrollChanged forwards the same four offsets to an optional Kotlin lambda,
 * which is set or cleared through a property.
 */
package com.valneZa.epaper.misc.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports scroll changes to an optional listener.
 */
class ObservableScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    var onScrollChangedListener: ((x: Int, y: Int, oldX: Int, oldY: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // super runs first, so the view's own scroll handling is finished before the listener sees
        // the new offsets.
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedListener?.invoke(l, t, oldl, oldt)
    }
}
