/*
 * A WebView built on HTML5WebView that keeps its content pinned at the origin unless it has been
 * flagged as having horizontally scrollable content, and that lets callers set its layout height.
 * Every constructor runs init, except the attribute-only one in the layout editor. init enables
 * multiple-window support, stores the scroll threshold in pixels and computes the edge strip width
 * from the current orientation. That width is recomputed only when onOrientationChanged is called.
 */
package com.valneZa.epaper.misc.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.valneZa.epaper.misc.extensions.android.convertDpToPixels
import com.valneZa.epaper.misc.extensions.android.getScreenHeight
import com.valneZa.epaper.misc.extensions.android.getScreenWidth
import com.valneZa.epaper.misc.helpers.L

@SuppressLint("SetJavaScriptEnabled")
class DetailsWebView : HTML5WebView {

    private var scrollDownListener: OnScrollListener? = null
    private var yScollDown: Double = 0.toDouble()

    interface OnScrollListener {
        fun onScrollDown()
        fun onScroll(scrollX: Int, scrollY: Int)
    }
    /**
     * Set through setIsHaveScrollableContent; while false, onScrollChanged snaps any vertical
     * scroll back to the origin.
     */
    private var isHaveHrzScrollableContent: Boolean = false
    /**
     * Width in pixels of the strip along the left and right edges, recalculated by setBezelValue
     * from the dp constants below.
     */
    private var bezelSwipeInPx: Int = 0
    private var lastKnownYPosition: Float = 0f
    private var sectionColor: String? = null

    var arrayListRectFs: ArrayList<RectF> = ArrayList()
    var inAnyDirectionsRects: ArrayList<RectF> = ArrayList()

    companion object {

        private val THRESHOLD_TO_START_SCROLL_Y_IN_DP = 10
        private val BEZEL_SWIPE_IN_LANDSCAPE = 36
        private val BEZEL_SWIPE_IN_PORTRAIT = 72

        // Shared by every instance and overwritten by each init, so it holds the pixel value for
        // the most recently initialised view's context.
        var threholdToStartScroll = 0
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The layout editor preview skips init, which leaves the bezel width at zero and the
        // shared threshold unchanged.
        if (!isInEditMode) {
            init(context)
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun blogMotionEvent(ev: MotionEvent): Boolean {
        if (isHaveHrzScrollableContent) {

            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {

                    if (ev.x < bezelSwipeInPx || ev.x > width - bezelSwipeInPx) {
                        requestDisallowInterceptTouchEvent(false)

                    } else {
                        requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> requestDisallowInterceptTouchEvent(true)
            }

            return true
        }

        return false
    }

    private fun checkScrollDown(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                run {
                    yScollDown = ev.y.toDouble()
                    yScollDown = ev.y.toDouble()
                }
                val y = ev.y

                if (yScollDown - y > 0 && scrollDownListener != null) {
                    scrollDownListener!!.onScrollDown()
                }

                yScollDown = y.toDouble()
            }

            MotionEvent.ACTION_MOVE -> {
                val y = ev.y

                if (yScollDown - y > 0 && scrollDownListener != null) {
                    scrollDownListener!!.onScrollDown()
                }

                yScollDown = y.toDouble()
            }

            MotionEvent.ACTION_UP -> {
                yScollDown = ev.y.toDouble()
                val y1 = ev.y

                if (yScollDown - y1 > 0 && scrollDownListener != null) {
                    scrollDownListener!!.onScrollDown()
                }

                yScollDown = y1.toDouble()
            }
        }
    }

    @SuppressLint("NewApi")
    private fun init(context: Context) {

        // The settings calls below and the bezel computation only run here, so a view built
        // without init keeps the defaults.
        settings.setSupportMultipleWindows(true)
        threholdToStartScroll = context.convertDpToPixels(THRESHOLD_TO_START_SCROLL_Y_IN_DP)

        setBezelValue()
    }

    private fun setBezelValue() {
        // A square screen counts as portrait and gets the wider 72dp strip; landscape gets 36dp.
        val isLandscape = context.getScreenWidth() > context.getScreenHeight()
        bezelSwipeInPx = if (isLandscape) {
            context.convertDpToPixels(BEZEL_SWIPE_IN_LANDSCAPE)
        } else {
            context.convertDpToPixels(BEZEL_SWIPE_IN_PORTRAIT)
        }
    }

    @SuppressLint("Recycle")
    private fun workaroundOfEvent(event: MotionEvent, eventType: Int): Boolean {
        val duplicateEvent = MotionEvent.obtain(event)
        duplicateEvent.setLocation(event.x, lastKnownYPosition)
        duplicateEvent.action = eventType
        // call the super implementation using the copied event
        return super.onTouchEvent(duplicateEvent)
    }

    /**
     * Must be called by the owner after rotation, because the bezel width is otherwise fixed at
     * construction time.
     */
    fun onOrientationChanged() {
        setBezelValue()
    }


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        try {
            super.onScrollChanged(l, t, oldl, oldt)

            // scrollTo(0, 0) also resets the horizontal offset, so unflagged content returns fully
            // to the origin whenever its vertical offset leaves zero.
            if (!isHaveHrzScrollableContent && t != 0) {
                scrollTo(0, 0)
            }

            if (scrollDownListener != null) {
                scrollDownListener!!.onScroll(l, t)
            }
        } catch (ignore: Exception) {

        }

    }

    fun setIsHaveScrollableContent(isBlog: Boolean) {
        this.isHaveHrzScrollableContent = isBlog
    }
    fun setSectionColor(color: String) {
        sectionColor = color
    }

    /**
     * Changes only the height when layout params already exist, keeping width and other settings;
     * with none, creates RelativeLayout params, so updateHeight(500) on a fresh view gives
     * MATCH_PARENT by 500.
     */
    fun updateHeight(newHeigh: Int) {
        L.d("update height value $newHeigh")
        var params: ViewGroup.LayoutParams? = layoutParams
        if (params == null) {
            params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, newHeigh)
        } else {
            params.height = newHeigh
        }
        // Reassigning layoutParams is what makes the view request a new layout; changing the
        // height field alone would not.
        layoutParams = params

    }
}
