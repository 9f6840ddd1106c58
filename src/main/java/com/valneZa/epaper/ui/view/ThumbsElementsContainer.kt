/*
 * Shows a publication's pages as two horizontal strips, one of page thumbnails and one of section
 * titles, that scroll together and follow the page being read. setPDFItems splits a mixed list
 * into the two strips, builds their adapters and maps each thumbnail index to its title. It must
 * run before onPositionChanged, scrollToCurrentPosition or updateAdapter, because those read its
 * lateinit fields. On a page change the models' selection flags are updated, the adapters are
 * refreshed, and both strips scroll so that the current thumbnail sits in the middle with its
 * title lined up above it.
 */
package com.valneZa.epaper.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneZa.epaper.data.models.local.ThumbTitleModel
import com.valneZa.epaper.data.models.local.ThumbsModel
import com.valneZa.epaper.ui.adapters.PDFThumbsAdapter
import com.valneZa.epaper.ui.adapters.dividers.VerticalSpaceItemDecoration
import com.valneZa.h24.epaper.R

class ThumbsElementsContainer : LinearLayout {
    /**
     * The list as given to setPDFItems, with titles and thumbnails mixed in reading order.
     */
    private lateinit var mutableList : List<Any>
    private lateinit var thumbTitleModels: MutableList<ThumbTitleModel>
    /**
     * Keys are indexes into the thumbnail strip only, so titles are not counted, and thumbnails
     * before the first title have no key.
     */
    private lateinit var positionRelatedToTitle: MutableMap<Int, ThumbTitleModel>
    private lateinit var pdfThumbsAdapter: PDFThumbsAdapter
    private lateinit var pdfThumbsTitleAdapter: PDFThumbsAdapter
    private var currentPosition = 0
    /**
     * This is read once, in setPDFItems, and handed to both adapters, so it has to be set before
     * that call; assigning it later does not reach adapters that are already built.
     */
    var onItemClickListener: ((Int) -> Unit)? = null



    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    /**
     * Both strips get the same horizontal layout and spacing decoration; with no item animator,
     * the notifyDataSetChanged calls in onPositionChanged redraw rows without change animations.
     */
    private fun setRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        recyclerView.itemAnimator = null
        val resources = context.resources
        val bigSpacing = resources.getDimensionPixelSize(R.dimen.thumb_big_spacing)
        val smallSpacing = resources.getDimensionPixelSize(R.dimen.thumb_small_spacing)
        recyclerView.addItemDecoration(VerticalSpaceItemDecoration( bigSpacing, smallSpacing))
    }

    private fun setScrollPosition(scrollPosition: Int) {
        val resources = context.resources
        // Two small spacings, used as the gap between neighbouring title pages when the title
        // strip is shifted.
        val halfWidthPadding = resources.getDimension(R.dimen.thumb_small_spacing) * 2
        // Posted so that the width is read after layout, since before that it may still be zero.
        findViewById<RecyclerView>(R.id.trRecyclerView).post {
            val recyclerView = findViewById<RecyclerView>(R.id.trRecyclerView)
            val width = recyclerView.width
            // Offset that centres the thumbnail: with a 1080 px strip, 200 px items and 10 px
            // spacing it is 540 - 100 - 10 = 430.
            val halfWidth = (width / 2 - resources.getDimension(R.dimen.thumb_item_width) / 2 -
                    resources.getDimension( R.dimen.thumb_small_spacing)).toInt()
            val counterRecyclerView = findViewById<RecyclerView>(R.id.trRecyclerView)
            (counterRecyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(scrollPosition, halfWidth)
            // This is null for a thumbnail with no preceding title, and then only the thumbnail
            // strip moves.
            val positionSide = positionRelatedToTitle.get(scrollPosition)

            if (positionSide != null) {
                val relatedObject = thumbTitleModels.indexOf(positionSide)
                // Index of this page among the title's pages: with side 2, itemWidth 200 and
                // spacing 10 the title offset is 430 - 2 × 220 = -10, so the title starts left of
                // the centred thumbnail.
                val side = positionSide.relatedPositions.indexOf(scrollPosition)
                val titleRecyclerView = findViewById<RecyclerView>(R.id.trTitleRecyclerView)
                // Shift the title left by the pages of this title that come before the current one
                (titleRecyclerView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(relatedObject, (halfWidth.toFloat() - side * (positionSide.itemWidth + halfWidthPadding)).toInt())
            }
        }
    }

    /**
     * Writes the page into every ThumbsModel and marks as selected each title whose
     * relatedPositions contain it, so the next bind shows the current page.
     */
    private fun setSelectedPositionInDataObjects(currentPosition: Int) {
        mutableList.forEach {
            if (it is ThumbsModel)
                it.currentPageNumber  = currentPosition
        }

        thumbTitleModels.forEach {
            it.isSelected = it.relatedPositions.contains(currentPosition)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setRecyclerView(findViewById(R.id.trRecyclerView))
        setRecyclerView(findViewById(R.id.trTitleRecyclerView))
        // Both lists scroll together; the other list's listener is detached while forwarding to avoid feedback
        val scrollListeners = arrayOfNulls<RecyclerView.OnScrollListener>(2)
        scrollListeners[0] = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                findViewById<RecyclerView>(R.id.trTitleRecyclerView).removeOnScrollListener(scrollListeners[1]!!)
                findViewById<RecyclerView>(R.id.trTitleRecyclerView).scrollBy(dx, dy)
                findViewById<RecyclerView>(R.id.trTitleRecyclerView).addOnScrollListener(scrollListeners[1]!!)
            }
        }
        scrollListeners[1] = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                findViewById<RecyclerView>(R.id.trRecyclerView).removeOnScrollListener(scrollListeners[0]!!)
                findViewById<RecyclerView>(R.id.trRecyclerView).scrollBy(dx, dy)
                findViewById<RecyclerView>(R.id.trRecyclerView).addOnScrollListener(scrollListeners[0]!!)
            }
        }
        findViewById<RecyclerView>(R.id.trRecyclerView).addOnScrollListener(scrollListeners[0]!!)
        findViewById<RecyclerView>(R.id.trTitleRecyclerView).addOnScrollListener(scrollListeners[1]!!)
    }

    /**
     * When the view is visible, the adapter refresh and the scroll are deferred to the next frame.
     * When it is hidden, only the scroll is queued and the adapters are not notified here,
     * although the models are already updated.
     */
    fun onPositionChanged(currentPosition: Int) {
        setSelectedPositionInDataObjects(currentPosition)
        this.currentPosition = currentPosition
        if (visibility == VISIBLE) {
            findViewById<RecyclerView>(R.id.trRecyclerView).post {
                pdfThumbsAdapter.notifyDataSetChanged()
                pdfThumbsTitleAdapter.notifyDataSetChanged()
                setScrollPosition(currentPosition)
            }
        } else {
            setScrollPosition(currentPosition)
        }
    }

    fun scrollToCurrentPosition() {
        setScrollPosition(currentPosition)
    }

    fun setPDFItems(pagesModel: List<Any>, currentPosition: Int) {
        mutableList = pagesModel
        thumbTitleModels = ArrayList()
        // Runs while thumbTitleModels is still empty, so at this point it only sets the page on
        // the thumbnails.
        setSelectedPositionInDataObjects(currentPosition)
        val thumbsModels = ArrayList<Any>()
        mutableList.forEach {
            if(it is ThumbsModel)
                thumbsModels.add(it)
            else if(it is ThumbTitleModel)
                thumbTitleModels.add(it)
        }


        pdfThumbsAdapter  = PDFThumbsAdapter(context, thumbsModels, onItemClickListener)
        pdfThumbsTitleAdapter = PDFThumbsAdapter(context, thumbTitleModels, onItemClickListener)
        pdfThumbsAdapter.setHasStableIds(true)
        pdfThumbsTitleAdapter.setHasStableIds(true)
        this.currentPosition = currentPosition
        findViewById<RecyclerView>(R.id.trRecyclerView).adapter = pdfThumbsAdapter
        findViewById<RecyclerView>(R.id.trTitleRecyclerView).adapter = pdfThumbsTitleAdapter
        setThumbsPositionsRelatedToCategory()
    }

    /**
     * Walks the list in order, tracking the last title seen and counting only thumbnails, so keys
     * match thumbnail adapter positions: [T1, P, P, T2, P] gives {0: T1, 1: T1, 2: T2}.
     */
    fun setThumbsPositionsRelatedToCategory() {
        var currentCategory: ThumbTitleModel? = null
        positionRelatedToTitle = LinkedHashMap()
        var itemPosition = 0
        mutableList.forEach {
            if (it is ThumbTitleModel)
                currentCategory = it
            else if (it is ThumbsModel) {
                if (currentCategory != null)
                    positionRelatedToTitle.put(itemPosition, currentCategory!!)
                itemPosition++
            }
        }
    }

    /**
     * page is a thumbnail adapter position, and the title strip is not notified.
     */
    fun updateAdapter(page: Int) {
        pdfThumbsAdapter.notifyItemChanged(page)
    }
}
