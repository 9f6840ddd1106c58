/*
 * A ViewPager whose swiping can be switched off. While paging is enabled it behaves normally;
 * while disabled, every touch goes only to the touch listener set on it, so page swipes never
 * start.
 */
package com.valneZa.epaper.misc.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class ArticleDetailsViewPager : ViewPager {
    private var pagingEnabled = true
    private var onTouchListener: View.OnTouchListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else onTouchListener != null && onTouchListener!!.onTouch(this, event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else onTouchListener != null && onTouchListener!!.onTouch(this, event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: View.OnTouchListener) {
        super.setOnTouchListener(l)
        // Kept so that the disabled path can call the listener directly.
        onTouchListener = l
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled
    }
}
