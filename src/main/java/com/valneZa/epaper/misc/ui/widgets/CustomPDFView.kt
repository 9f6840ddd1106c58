/*
 * Extends the PDF viewer to report each move and zoom to an optional listener, and to answer
 * horizontal-scroll queries from the current offset and the widest page. That width is read
 * through reflection: the private pdfFile field is pulled from PDFView and its getMaxPageWidth is
 * invoked, with any failure yielding 0. toOriginalPDFCoordinates uses that width and the zoom to
 * scale a view value back to page units.
 */
package com.valneZa.epaper.misc.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.github.barteksc.pdfviewer.PDFView
import com.valneZa.epaper.misc.helpers.L
import java.lang.reflect.Field

class CustomPDFView : PDFView {
    var customPdfViewListener: CustomPDFViewListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    interface CustomPDFViewListener {
        fun onMoveTo(zoom: Float, offsetX: Float, offsetY: Float, width: Int, height: Int)
        fun onZoomTo(zoom: Float)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        if (direction < 0 && currentXOffset < 0) {
            return true
        }else if(direction > 0 &&
            currentXOffset + toCurrentScale(maxPdfWidth) - 1 > width){
            return true
        }
        return false
    }

    override fun moveTo(offsetX: Float, offsetY: Float, moveHandle: Boolean) {
        super.moveTo(offsetX, offsetY, moveHandle)
        // The listener is called after super, so it receives the state after the move.
        customPdfViewListener?.onMoveTo(zoom, offsetX, offsetY, width, height)
    }

    override fun zoomTo(zoom: Float) {
        super.zoomTo(zoom)
        customPdfViewListener?.onZoomTo(zoom)
    }

    val maxPdfWidth: Float
        get() = getMaxPageWidth()


    fun toOriginalPDFCoordinates(pageWidth: Float, value: Float): Float {
        // Example: pageWidth 600, max width 1200, zoom 2, value 400 gives 100. Like maxPdfWidth,
        // this reads the width again on every call.
        return pageWidth * 1.0f / getMaxPageWidth() / zoom * value
    }

    fun getPDFFile(page: PDFView): Any? {
        return try {
            val field: Field = with(PDFView::class.java) {
                getDeclaredField("pdfFile").also { it.setAccessible(true) }
            }
            field.get(page)
        } catch (e: Throwable) {
            null
        }
    }

    fun getMaxPageWidth(): Float {
        return try {
            val cls = Class.forName("com.github.barteksc.pdfviewer.PdfFile")
            val method = cls.getDeclaredMethod("getMaxPageWidth")

            (method.invoke(getPDFFile(this)) as Float).also {
                L.d("reflection page X $it")
            }

        } catch (e: Throwable) {
            0f
        }
    }

}
