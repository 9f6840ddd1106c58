/*
 * Moves a ProgressBar from `from` to `to` by setting its integer progress on each frame. It keeps
 * the last value applied and a running flag, which its own listener updates.
 */
package com.valneZa.epaper.misc.ui.animation

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation (
    private val progressBar: ProgressBar,
    private val from: Float,
    private val to: Float
) : Animation() {

    var value = 100f
    var isActive = false

    init {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                isActive = false
            }

            override fun onAnimationStart(animation: Animation?) {
                isActive = true
            }
        })
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // For example, from 0, to 80 and interpolatedTime 0.25 give 20f, and toInt truncates any
        // fraction.
        val value = from + (to - from) * interpolatedTime

        this.value = value

        progressBar.progress = value.toInt()
    }

    override fun cancel() {
        // Leaves the bar at the last applied value. Because value starts at 100f, cancelling
        // before the first frame sets progress to 100.
        progressBar.progress = value.toInt()
        isActive = false
        super.cancel()
    }
}
