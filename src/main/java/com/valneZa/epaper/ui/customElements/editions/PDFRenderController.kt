/*
 * Renders PDFView pages of a pager one at a time, in the order of a queue built from the current
 * page and its neighbours. bindView and unbindView track the views that exist. Each finished task
 * removes itself and calls render again to take the next queued page. renderedPositions remembers
 * finished pages so a rebound page can report being rendered at once. isRendering and
 * renderTaskPositions together keep a second task from starting while one runs.
 */
package com.valneZa.epaper.ui.customElements.editions

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.valneZa.epaper.misc.extensions.widget.getOnRenderListener
import com.valneZa.epaper.misc.helpers.L

import java.util.LinkedList

class PDFRenderController {
    private val renderArray = LinkedList<Int>()
    private var isRendering = false
    private var currentPage = -1
    /**
     * Holds only pages whose render finished without a cancel.
     */
    private var renderedPositions : MutableSet<Int> = linkedSetOf()
    private var expectingPosition = -1
    private val pdfViewsMap : MutableMap<Int, Pair<PDFView, PDFView.Configurator>> = linkedMapOf()
    /**
     * While this map is non-empty, tryRender starts nothing.
     */
    private var renderTaskPositions : MutableMap<Int, RenderTask> = linkedMapOf()

    // Queues the current page first, then its neighbours
    private fun buildRenderTask(position : Int) {
        renderArray.clear()
        renderArray.add(position)
        // Page 0 has no previous page, so two later pages are queued. Example: 5 gives [5, 4, 6]
        // and 0 gives [0, 1, 2].
        if (position == 0) {
            renderArray.add(position + 1)
            renderArray.add(position + 2)
        }
        else {
            renderArray.add(position - 1)
            renderArray.add(position + 1)
        }

        L.d("pdfviewer render array ${renderArray.toString()}")
    }

    private fun render() {
        if (renderArray.isEmpty()) {
            isRendering = false
            return
        }

        val position = renderArray.peek()
        // Finished pages are popped and skipped by recursing to the next entry.
        if (renderedPositions.contains(position)) {
            renderArray.pop()
            render()
            return
        }
        // An unbound head is not popped, so the walk stops here and resumes when bindView for it
        // calls tryRender.
        if (!pdfViewsMap.containsKey(position)) {
            isRendering = false
            return
        }

        isRendering = true
        renderArray.pop()
        L.d("pdfviewer render $position ${renderArray.toString()}")

        val renderTask = RenderTask(position, pdfViewsMap[position]!!, object : RenderTask.RenderTaskListener {
            private fun handle() {
                renderTaskPositions.remove(position)
                L.d("pdfv remove position $position")
                render()
            }
            
            // LOADED is ignored here. RENDERED and ERROR both end the task and move on, but a
            // cancelled render is not recorded as done.
            override fun onRenderTaskStateChange(state: Int, isTerminate: Boolean) {
                if (state == RenderTask.RENDERED) {
                    L.d("pdfv rendered $position $isTerminate")
                    if (!isTerminate) {
                        renderedPositions.add(position)
                    }
                    handle()
                }
                if (state == RenderTask.ERROR) {
                    handle()
                }
            }
        })
        renderTaskPositions[position] = renderTask
        renderTask.execute()
        renderTaskPositions.forEach {
            L.d("pdfv render currently ${it.key} ${renderTaskPositions.size}")
        }
    }

    private fun tryRender() {
        // Both flags are checked so a late bind cannot start a second task beside a running one.
        if (!isRendering && renderTaskPositions.isEmpty()) render()
    }

    fun bindView(position: Int, pdfView : PDFView, config: PDFView.Configurator) {
        pdfViewsMap.remove(position)
        pdfViewsMap[position] = Pair(pdfView, config)
        // For a page already finished, the configurator's render listener is called directly
        // instead of waiting for a new render.
        if (renderedPositions.contains(position)) {
            config.getOnRenderListener().onInitiallyRendered(0)
        }

        // The queue is only pushed when this page is the current one or the current page is not
        // yet done.
        if (position == currentPage || !renderedPositions.contains(currentPage)) {
            tryRender()
        }
    }

    fun onCurrentPageChange(position: Int) {
        if (currentPage != position) {
            currentPage = position
            // A new queue replaces pending entries. A running task continues and, when done, takes
            // from the new queue.
            buildRenderTask(position)
            if (renderTaskPositions.isEmpty()) {
                // Resets isRendering, which can still be true from a walk that stopped, so
                // tryRender here depends only on no task running.
                isRendering = false
                tryRender()
            }
        }
    }

    fun onExpectedPositionChanged(position: Int) {
        if (expectingPosition == position) return
        L.d("pdfviewer expecting position $position $isRendering $renderArray")
    }

    fun unbindView(position: Int) {
        val viewPair = pdfViewsMap.remove(position)
        val renderTask = renderTaskPositions[position]
        // A view in use by the running task is cancelled, which lets the task recycle it once
        // loaded. Otherwise the view is recycled at once.
        if (renderTask?.activePdfView() == viewPair?.first) renderTask?.cancel()
        else viewPair?.first?.recycle()
        renderedPositions.remove(position)
        // Removing the task entry lets tryRender start again even if the cancelled task has not
        // called back yet.
        renderTaskPositions.remove(position)
        L.d("pdfviewer unbind position $position")
    }

    /**
     * Wraps one PDFView load: it hooks the configurator's callbacks, starts the load and reports
     * each state change.
     */
    class RenderTask(val position: Int,
                     val data : Pair<PDFView, PDFView.Configurator>,
                     var outListener : RenderTaskListener) {
        companion object {
            /**
             * tryCancel relies on this order: every state from LOADED up counts as loading being
             * over.
             */
            const val IDLE = 0
            const val LOADED = 1
            const val RENDERED = 2
            const val ERROR = 3
        }

        var state = IDLE

        var isCancelled = false

        interface RenderTaskListener {
            fun onRenderTaskStateChange(state : Int, isTerminate : Boolean)
        }

        interface CustomOnDrawListener : OnRenderListener {
            var originalListener : OnRenderListener?
        }

        /**
         * Recycling runs before the outer listener hears of the state, so a cancelled view is
         * released before the queue moves on.
         */
        var listener: RenderTaskListener = object: RenderTaskListener {
            override fun onRenderTaskStateChange(state: Int, isTerminate: Boolean) {
                tryCancel(state)
                outListener.onRenderTaskStateChange(state, isTerminate)
            }
        }

        /**
         * Chains to the render listener that was already set, so the caller's callback still fires
         * after the state is reported.
         */
        val onDrawListener: CustomOnDrawListener = object: CustomOnDrawListener {
            override var originalListener: OnRenderListener? = null

            override fun onInitiallyRendered(nbPages: Int) {
                state = RENDERED
                listener.onRenderTaskStateChange(state, isCancelled)
                originalListener?.onInitiallyRendered(nbPages)
            }
        }

        private fun prepare() {
            val configurator = data.second
            val originalOnRenderListener = configurator.getOnRenderListener()
            onDrawListener.originalListener = originalOnRenderListener
            configurator.onRender(onDrawListener)
            configurator.onLoad {
                state = LOADED
                listener.onRenderTaskStateChange(state, isCancelled)
            }

            configurator.onError {
                state = ERROR
                listener.onRenderTaskStateChange(state, isCancelled)
            }

            configurator.onPageError { _, _ ->
                state = ERROR
                listener.onRenderTaskStateChange(state, isCancelled)
            }
        }

        // A cancelled task recycles its view once loading has finished
        private fun tryCancel(state : Int) {
            if (isCancelled && state >= LOADED) data.first.recycle()
        }

        fun activePdfView() = data.first

        fun cancel() {
            // If loading has already ended, the view is recycled now. Otherwise it is recycled on
            // the next state callback.
            isCancelled = true
            tryCancel(state)
        }

        fun execute() {
            // prepare must come first so the callbacks are in place before load starts.
            prepare()
            data.second.load()
        }
    }
}
