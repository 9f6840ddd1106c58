/*
 * Turns edition progress updates into progress bar animations on the main looper. Each update is a
 * pair of start and end percentages. While the edition is loading, updates that arrive during a
 * running animation are queued and later merged into one animation from the earliest start to the
 * latest end. A delayed cleanup cancels a still-running animation after 800 ms and replays the
 * queue. In other states the bar is set directly.
 */
package com.valneZa.epaper.ui.customElements.editions

import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import com.valneZa.epaper.config.model.RefinedEditionStatus
import com.valneZa.epaper.data.models.interfaces.ValueChangeListener
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.ui.animation.ProgressBarAnimation

class EditionItemAnmationHandler(var edition: RefinedLightEdition):ValueChangeListener<Pair<Int, Int>> {

    var progressBar: ProgressBar? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Pending (start, end) pairs collected while an animation runs; emptied when merged into a new
     * animation or on cancel.
     */
    private val animationValues = ArrayList<Pair<Int, Int>>()

    private var anim:ProgressBarAnimation? = null
    /**
     * Non-null while a cleanup is pending, which keeps fireHandlerToCleanAnimation from posting a
     * second one.
     */
    private var handlerLocal:Handler? = null

    private fun fireHandlerToCleanAnimation() {
        if (handlerLocal != null) {
            return
        }
        L.d("set handler")
        handlerLocal = Handler()
        handlerLocal?.postDelayed(object : Runnable {
            override fun run() {
                L.d("cancel animation anim")
                handlerLocal = null
                anim?.cancel()
                if (animationValues.isNotEmpty()) {
                    // The last pair is removed and then re-added by handleValueChanged, so the
                    // queue is unchanged and the merged range still begins at the earliest queued
                    // start.
                    val pending = animationValues.removeAt(animationValues.size - 1)
                    anim = null
                    progressBar?.let {
                        handleValueChanged(pending, it)
                    }
                }
            }
        }, 800)
    }

    private fun getValidPair() : Pair<Int, Int> {
        // Merges queued updates; for example, (10, 20) and (20, 35) give (10, 35), which
        // convertProgress maps to 900 and 650.
        val firstPair = animationValues.first<Pair<Int, Int>>()
        val lastPair = animationValues.last<Pair<Int, Int>>()
        return Pair(firstPair.first, lastPair.second)
    }

    private fun handleValueChanged(values: Pair<Int, Int>, progressBar: ProgressBar) {
        var newProgress = convertProgress(values.second)
        if (edition.editionStatus == RefinedEditionStatus.LOADING || edition.editionStatus == RefinedEditionStatus.LOADING_POSSIBLE_TO_OPEN) {
            animationValues.add(values)
            // Returning here keeps the value queued until the running animation ends and another
            // update or the cleanup arrives.
            if (isAnimationActive()) {
                return
            }
            val pair = getValidPair()
            animationValues.clear()
            newProgress = convertProgress(pair.second)
            val startProgress = convertProgress(pair.first)

            var fromValue = startProgress.toFloat()
            var toValue = newProgress.toFloat()
            if (fromValue < toValue) {
                fromValue = toValue
            }

            anim = ProgressBarAnimation(progressBar, fromValue, toValue)
            anim?.setDuration(FILL_UP_ANIMATION_DURATION)
            L.d("change from $startProgress $newProgress")
            progressBar.startAnimation(anim)

        } else {
            anim = null
            progressBar.progress = newProgress
        }
    }

    private fun isAnimationActive(): Boolean {
        L.d("check animation ${anim?.hashCode()}")
        if (anim != null && anim!!.isActive) {
            L.d("anim active")
            fireHandlerToCleanAnimation()
            return true
        }
        // No animation is running, so any pending cleanup is dropped.
        handlerLocal?.removeCallbacksAndMessages(null)
        handlerLocal = null
        return false
    }

    fun cancelAnimation() {
        handler.removeCallbacksAndMessages(null)
        progressBar?.clearAnimation()
        anim?.cancel()
        animationValues.clear()
        anim = null
    }

    override fun onValueChanged(value: Pair<Int, Int>) {
        // Posting to the main looper means the bar is touched only there; an update that finds no
        // bound progress bar is dropped.
        handler.post(object : Runnable {
            override fun run() {
                progressBar?.let {
                    handleValueChanged(value, it)
                }
            }
        })
    }

    // Inverts the percentage onto the progress bar's 0..1000 scale
    fun convertProgress(progress: Int) = (DEFAULT_PROGRESS_VALUE - (progress * 10)).toInt()

    companion object {
        const val DEFAULT_PROGRESS_VALUE = 1000F
        const val FILL_UP_ANIMATION_DURATION = 500L
    }
}
