/*
 * Reports PDF page moves and zooms to the analytics helper. bind must run before any callback
 * fires, because the callbacks read the lateinit model and the page position.
 * setListenerToCustomPDFView installs a listener whose move callback drops small moves. For the
 * rest, it maps the visible area into original PDF coordinates, collects ids of the boxes inside
 * it, and sends the clamped corners with those ids.
 */
package com.valneZa.epaper.ui.adapters.viewholders.pdf

import android.content.Context

import com.valneZa.epaper.data.models.local.PDFDisplayModel
import com.valneZa.epaper.data.models.network.Box
import com.valneZa.epaper.domain.analytics.BrivetroAnalyticsHelper
import com.valneZa.epaper.misc.extensions.android.convertDpToPixels
import com.valneZa.epaper.misc.extensions.model.isBoxInsideOfTheBox
import com.valneZa.epaper.misc.extensions.model.x2
import com.valneZa.epaper.misc.extensions.model.y2
import com.valneZa.epaper.misc.ui.widgets.CustomPDFView

import javax.inject.Inject

import kotlin.math.roundToInt

class PDFAnalyticsHelper @Inject constructor(private val context: Context, private var brivetroAnalyticsHelper: BrivetroAnalyticsHelper) {

    lateinit var pdfDisplayModel: PDFDisplayModel

    var position: Int = 0

    /**
     * Last tracked offsets, each stored as the negated offset divided by zoom. They change only
     * when a move passes the threshold.
     */
    var lastOffsetX = 0f
    var lastOffsetY = 0f

    fun bind(pdfDisplayModel: PDFDisplayModel, position: Int) {
        this.pdfDisplayModel = pdfDisplayModel
        this.position = position
    }

    /**
     * Recomputes the visible box and keeps ids of model boxes inside it. Boxes with a null id are
     * skipped, and a null box list gives an empty result.
     */
    private fun getStoriesCoordinatesInZoomedBox(pdfView: CustomPDFView, offsetY: Float, offsetX: Float): List<String> {
        val list = mutableListOf<String>()
        val zoomedBox = getZoomedBox(pdfView, offsetY, offsetX)
        pdfDisplayModel.boxes?.forEach {
            if (it.isBoxInsideOfTheBox(zoomedBox)) {
                it.id?.let { id -> list.add(id) }
            }
        }
        return list
    }

    /**
     * Converts the view width, the view height and both negated offsets to original PDF
     * coordinates, using the model's page width.
     */
    private fun getZoomedBox(pdfView: CustomPDFView, offsetY: Float, offsetX: Float): Box {
        val rightValue = pdfView.toOriginalPDFCoordinates(pdfDisplayModel.pageWidth, pdfView.width.toFloat())
        val bottomValue = pdfView.toOriginalPDFCoordinates(pdfDisplayModel.pageWidth, pdfView.height.toFloat())
        val yOffsetValue = pdfView.toOriginalPDFCoordinates(pdfDisplayModel.pageWidth, -offsetY)
        val xOffsetValue = pdfView.toOriginalPDFCoordinates(pdfDisplayModel.pageWidth, -offsetX)

        return Box("", rightValue,
                bottomValue,
                yOffsetValue,
                xOffsetValue)
    }

    /**
     * A move counts as small when both normalised offsets differ from the stored ones by less than
     * the threshold in pixels. Small moves do not update the stored values, so they add up until
     * one passes. Example with a 35 px threshold: last x is 0 and offsetX is -40 at zoom 2, giving
     * 20, so if y is also close, the move is ignored.
     */
    private fun isSmallOffsetDifference(offsetX: Float, offsetY: Float, zoom: Float): Boolean {
        val threshold = context.convertDpToPixels(MOVE_TRACK_THRESHOLD_DP)
        val yOffset = offsetY / zoom
        val xOffset = -(offsetX / zoom)

        if (Math.abs(xOffset - lastOffsetX) < threshold && Math.abs(-yOffset - lastOffsetY) < threshold) {
            return true
        }
        lastOffsetX = xOffset
        lastOffsetY = -yOffset
        return false
    }

    fun setListenerToCustomPDFView(pdfView: CustomPDFView) {

        pdfView.customPdfViewListener = object : CustomPDFView.CustomPDFViewListener {
            override fun onMoveTo(zoom: Float, offsetX: Float, offsetY: Float, width: Int, height: Int) {
                // Small moves return before any box work or tracking.
                if (isSmallOffsetDifference(offsetX, offsetY, zoom)) return

                val zoomedBox = getZoomedBox(pdfView, offsetY, offsetX)
                val storiesList = getStoriesCoordinatesInZoomedBox(pdfView, offsetY, offsetX)

                // A NaN zoom stops here, after the offsets may already have been stored.
                if (zoom.isNaN()) {
                    return
                }

                // The page is sent 1-based and the zoom is rounded to an int. The corners are
                // clamped at zero, and the !! means a null box coordinate throws.
                brivetroAnalyticsHelper.trackMovedPdfPage(editionDate = pdfDisplayModel.pdfDate,
                        editorialSection = pdfDisplayModel.pageDepartment,
                        page = position + 1,
                        zoomLevel = zoom.roundToInt(),
                        topLeftCoordinates = "${ignoreNegativeValues(zoomedBox.x!!)}, ${ignoreNegativeValues(zoomedBox.y!!)}",
                        bottomRightCoordinates = "${ignoreNegativeValues(zoomedBox.x2()!!)}, ${ignoreNegativeValues(zoomedBox.y2()!!)}",
                        stories = storiesList)
            }

            override fun onZoomTo(zoom: Float) {
                if (zoom.isNaN()) {
                    return
                }

                brivetroAnalyticsHelper.trackZoomingPdfPage(pdfDisplayModel.pdfDate,
                        pdfDisplayModel.pageDepartment,
                        position + 1,
                        zoom.roundToInt())
            }
        }
    }

    /**
     * Clamps at zero: -12.5 and 0 both give 0, while 7.3 stays 7.3.
     */
    private fun ignoreNegativeValues(zoomedBox: Float): Float {
        if (zoomedBox <= 0f) return 0f
        return zoomedBox
    }

    companion object {
        private const val MOVE_TRACK_THRESHOLD_DP = 35
    }
}
