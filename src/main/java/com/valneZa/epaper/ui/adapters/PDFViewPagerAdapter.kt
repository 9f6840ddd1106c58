/*
 * Drives a ViewPager of PDF pages, each shown by a PDFiumViewHolder bound to one PDFDisplayModel.
 * Every holder is handed the pdfRenderController current at its creation, and page changes
 * arriving through currentPage, instantiateItem and expectedPositionChanged are forwarded to that
 * controller. Two holders are made at construction and parked in the recycled pool for the base
 * adapter to reuse when pages are instantiated.
 */
package com.valneZa.epaper.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valneZa.epaper.data.models.local.PDFDisplayModel
import com.valneZa.epaper.domain.editions.details.DetailsOpenController
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.ui.adapters.viewholders.BasePagerViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFArticleClickListener
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFiumViewHolder
import com.valneZa.epaper.ui.customElements.editions.PDFRenderController
import com.valneZa.h24.epaper.R

class PDFViewPagerAdapter(
    private val context: Context,
    private var appList: List<PDFDisplayModel>,
    private val detailsOpenController: DetailsOpenController,
    private var clickItemListener: PDFArticleClickListener
) : BasePagerAdapter<PDFDisplayModel>() {

    /**
     * Declared above the init block so it is already set when initDetailsView creates holders;
     * property initializers and init blocks run in declaration order.
     */
    var pdfRenderController = PDFRenderController()

    var currentPage: Int = 0
        set(value) {
            pdfRenderController.onCurrentPageChange(value)
            field = value
        }

    init {
        initDetailsView()
    }

    override fun getCount(): Int {
        return appList.size
    }

    fun initDetailsView() {
        repeat(INIT_VIEW_COUNT) {
            putElementToRecycledViews(ITEM_TYPE, createViewHolder())
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        L.d("pdfViewer instantiateItem $position ${(container as ViewPager).currentItem}")
        val retValue = super.instantiateItem(container, position)
        val view = retValue as View
        // Passes the pager's current item rather than the position being created, so the
        // controller gets the visible page even while a neighbouring page is instantiated.
        pdfRenderController.onCurrentPageChange((container as ViewPager).currentItem)
        getViewHolderByView(view)?.onBind(position, appList[position])

        return retValue
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the ViewPager drop and re-instantiate every page on
        // notifyDataSetChanged, so each page is bound again from appList.
        return PagerAdapter.POSITION_NONE
    }

    override fun provideViewHolderForPosition(position: Int): BasePagerViewHolder<PDFDisplayModel> {
        return createViewHolder()
    }

    private fun createViewHolder(): BasePagerViewHolder<PDFDisplayModel> {
        return PDFiumViewHolder(
            context,
            R.layout.item_pdfium_element,
            detailsOpenController,
            clickItemListener,
            pdfRenderController
        )
    }

    override fun getTypeForPosition(position: Int): Int {
        return ITEM_TYPE
    }

    companion object {
        const val ITEM_TYPE = 0
        const val INIT_VIEW_COUNT = 2
    }

    /**
     * A replaceable callback; by default it forwards the position to the shared render controller.
     */
    var expectedPositionChanged: (position: Int) -> Unit = {
        pdfRenderController.onExpectedPositionChanged(it)
    }
}
