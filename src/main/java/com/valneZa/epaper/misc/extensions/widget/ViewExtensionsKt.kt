/*
 * View helpers for one-shot tree-observer callbacks, for finding the hosting Activity and for
 * animating height. The pre-draw and global-layout listeners remove themselves on their first
 * call, so each action runs once.
 */
package com.valneZa.epaper.misc.extensions.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

fun View.doOnPreDraw(action: (view: View) -> Unit) {
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action(this@doOnPreDraw)
            // An observer that is no longer alive must not be used, so removal then goes through
            // the view's current observer.
            if (vto.isAlive) {
                vto.removeOnPreDrawListener(this)
            } else {
                this@doOnPreDraw.viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    })
}

fun View.getViewActivity(): Activity? {
    var context = context
    // Unwraps ContextWrapper layers until an Activity is found; it returns null once a context
    // that isn't a wrapper is reached.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View?.onGlobalLayoutChanged(action: () -> Unit) {
    val view = this ?: return
    view.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            when {
                // The listener is removed before the action runs, so a layout pass caused by the
                // action doesn't trigger it again.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN -> view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                else -> view.viewTreeObserver?.removeGlobalOnLayoutListener(this)
            }
            action.invoke()
        }
    })
}

fun View.updateViewHeight(startValue: Int, endValue: Int, durationMS: Long) {
    val animator = ValueAnimator.ofInt(startValue, endValue).apply {
        addUpdateListener { valueAnimator ->
            val height = valueAnimator.animatedValue as Int
            // Reassigning layoutParams on each frame requests a new layout at the animated height;
            // for example, 0 to 200 over 300 ms grows the view step by step.
            layoutParams = layoutParams.apply {
                this.height = height
            }
        }
    }
    animator.duration = durationMS
    animator.start()
}
