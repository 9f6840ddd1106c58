/*
 * Shows one locally stored PDF page in a pager, using the barteksc PDFView, with a thumbnail shown
 * until the first draw and a progress bar while the file is missing or fails to load. onBind
 * stores the model and position, then either hands a configured loader to PDFRenderController or
 * shows the progress bar; onDetach and onDestroy unbind that same position. Taps are mapped into
 * page coordinates and tested against the model's boxes. A hit draws a translucent overlay through
 * the draw callback, and 50 ms later the article is reported. onBind must run before any tap,
 * reBind or availability check, because they all read the lateinit model.
 */
package com.valneZa.epaper.ui.adapters.viewholders.pdf

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.github.barteksc.pdfviewer.listener.OnDrawListener
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.util.Constants
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.valneZa.epaper.data.models.local.PDFDisplayModel
import com.valneZa.epaper.data.models.network.Box
import com.valneZa.epaper.domain.editions.details.DetailsOpenController
import com.valneZa.epaper.misc.extensions.toIntSafe
import com.valneZa.epaper.misc.extensions.model.isPositionInsideOfTheBox
import com.valneZa.epaper.misc.extensions.widget.loadLocalImage
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.ui.widgets.CustomPDFView
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.activities.PDFViewActivity
import com.valneZa.epaper.ui.adapters.viewholders.BasePagerViewHolder
import com.valneZa.epaper.ui.customElements.editions.PDFRenderController
import com.valneZa.h24.epaper.R
import com.valneZa.h24.epaper.misc.utils.NetworkUtils
import java.io.File
import javax.inject.Inject
import kotlin.math.min

class PDFiumViewHolder(context: Context, layoutId: Int,
                       private var detailsOpenController: DetailsOpenController,
                       private var clickItemListener: PDFArticleClickListener? = null,
                       private var pdfRenderController: PDFRenderController)
    : BasePagerViewHolder<PDFDisplayModel>(context, layoutId)
{
    private var currentPDFPosition = -1
    private var pdfView: CustomPDFView
    private var imageView: ImageView
    private val onTouchListener: OnTapListener
    private val paint: Paint
    private lateinit var pdfDisplayModel: PDFDisplayModel

    var overlayRect: Rect? = null

    init
    {
        // THUMBNAIL_RATIO is a static in the PDF library, so this assignment applies to every
        // PDFView in the process, not only this holder.
        Constants.THUMBNAIL_RATIO = 1f
        if (context is PDFViewActivity)
        {
            // Only a PDFViewActivity context fills the @Inject fields declared below, and onBind
            // and checkStoryAvailability read them, so this holder depends on that host.
            context.viewHoldersInjectors.inject(this)
        }
        currentPDFPosition = -1
        pdfView = itemView.findViewById(R.id.ipePDFView)
        imageView = itemView.findViewById<ImageView>(R.id.ipeImageView)
        // Subtracting the current scroll offsets, which are negative once scrolled, turns a view
        // tap into a position on the whole page before conversion; a tap at x=100 with
        // currentXOffset=-300 becomes 400. The first box that contains the point wins, and the
        // listener returns false either way.
        onTouchListener = OnTapListener {
            val maxPageWidth = pdfView.toOriginalPDFCoordinates(pdfDisplayModel.pageWidth, pdfView.width.toFloat())
            val maxPageHeight = pdfView.toOriginalPDFCoordinates(pdfDisplayModel.pageWidth, pdfView.height.toFloat())
            val x = pdfView.toOriginalPDFCoordinates(pdfDisplayModel.pageWidth, (it.x + (-pdfView.currentXOffset)))
            val y = pdfView.toOriginalPDFCoordinates(pdfDisplayModel.pageWidth, (it.y + (-pdfView.currentYOffset)))
            pdfDisplayModel.boxes?.forEach { box ->
                if (box.isPositionInsideOfTheBox(x, y)) {
                    handleArticleClick(box)
                    return@OnTapListener false
                }
            }
            false
        }

        // An alpha of 50 out of 255 makes the tap overlay a faint fill of roughly 20% opacity.
        paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.base_color)
            alpha = 50
            style = Paint.Style.FILL
        }
    }

    @Inject
    lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var pdfAnalyticsHelper: PDFAnalyticsHelper
    @Inject
    lateinit var networkUtils: NetworkUtils
    /**
     * Resets the progress bar to hidden with no tag on every bind, so a bar left over from an
     * earlier model does not stay on screen once the file exists.
     */
    private fun displayPDFForPosition(pdfDisplayModel: PDFDisplayModel, position: Int)
    {
        val isPDFViewOpen = isPDFCouldBeOpened()
        itemView.findViewById<ProgressBar>(R.id.ipeProgressBar).visibility = View.GONE
        itemView.findViewById<ProgressBar>(R.id.ipeProgressBar).tag = null
        if (isPDFViewOpen)
        {
            showPDF(pdfDisplayModel, position)
        } else
        {
            displayProgressBar()
        }
    }

    /**
     * Posted to the view's queue so it can be called from the loader's error callback as well as
     * during bind. Tag 1 records the waiting state that checkStoryAvailability reads later.
     */
    private fun displayProgressBar()
    {
        itemView.post({
            itemView.findViewById<ProgressBar>(R.id.ipeProgressBar).visibility = View.VISIBLE
            itemView.findViewById<ProgressBar>(R.id.ipeProgressBar).tag = 1
        })
    }

    /**
     * Scales a box from page units into view pixels by zoom divided by the
     * pageWidth-to-maxPdfWidth ratio. With pageWidth 2000, maxPdfWidth 1000 and zoom 1.5, the
     * scale is 0.75, so a box at x=400 gets left=300.
     */
    private fun getBoxRect(box: Box): Rect
    {
        val ratio = 1f * pdfDisplayModel.pageWidth / pdfView.maxPdfWidth
        val realPdfRatio = pdfView.zoom / ratio


        val left = (box.x?.times(realPdfRatio)).toIntSafe()
        val top = (box.y?.times(realPdfRatio)).toIntSafe()

        val right = left + (box.width?.times(realPdfRatio)).toIntSafe()
        val bottom = top + (box.height?.times(realPdfRatio)).toIntSafe()

        return Rect(left, top, right, bottom)
    }

    /**
     * Draws the overlay at once, then, on the same thread's looper, reports the box id and clears
     * the overlay after 50 ms so the highlight is briefly visible. Boxes without an id still flash
     * but report nothing.
     */
    private fun handleArticleClick(box: Box)
    {
        if (!detailsOpenController.isDetailsCouldBeOpened()) return

        overlayRect = getBoxRect(box)
        pdfView.invalidate()

        Handler().postDelayed(
                {
                    box.id?.let { clickItemListener?.onArticleClick(currentPDFPosition, it) }
                    overlayRect = null
                    pdfView.invalidate()
                }, 50)
    }

    /**
     * Only checks that the file exists, not that it is a readable PDF; read failures reach the
     * onError callback in showPDF instead.
     */
    private fun isPDFCouldBeOpened(): Boolean
    {
        val fileUri = File(pdfDisplayModel.pdfPath)

        return fileUri.exists()
    }

    /**
     * The captured time2 acts as a once-only flag, so the thumbnail is hidden and the timing is
     * logged on the first draw only. Every later draw repaints overlayRect when it is set.
     */
    private fun showPDF(pdfDisplayModel: PDFDisplayModel, position: Int)
    {
        val time1 = System.currentTimeMillis()
        var time2 = 0L
        imageView.visibility = View.VISIBLE
        imageView.loadLocalImage(pdfDisplayModel.pdfThumb)

        val configurator = pdfView.fromFile(File(pdfDisplayModel.pdfPath))
                        .defaultPage(0)
                        .pageFitPolicy(FitPolicy.BOTH)
                        .onTap(onTouchListener)
                        .onDraw(OnDrawListener { canvas, _, _, _ ->
                            if (time2 == 0L) {
                                imageView.visibility = View.GONE
                                time2 = System.currentTimeMillis()
                                L.d("pdfviewer first draw time " + (time2 - time1) + " " + currentPDFPosition)
                            }
                            overlayRect?.let { canvas.drawRect(it, paint) }
                        })
                        .onRender(object : OnRenderListener {
                            override fun onInitiallyRendered(nbPages: Int) {
                                L.d("pdfviewer first render time")
                                imageView.visibility = View.GONE
                            }
                        })
                        .onError(object : OnErrorListener {
                            override fun onError(t: Throwable) {
                                L.d("loading error")
                                displayProgressBar()
                            }
                        }).enableAnnotationRendering(false)
                        .enableAntialiasing(true)
        // The configurator is not loaded here; what happens to it is up to pdfRenderController for
        // this position.
        pdfRenderController.bindView(position, pdfView, configurator)
    }

    /**
     * While the network or the file is available, the bar is re-shown only if displayProgressBar
     * tagged it. Otherwise the bar is hidden and a dialog reports the story as unavailable.
     */
    fun checkStoryAvailability()
    {
        val isPDFViewOpen = isPDFCouldBeOpened()
        if (networkUtils.isNetworkAvailable() || isPDFViewOpen)
        {
            if (itemView.findViewById<ProgressBar>(R.id.ipeProgressBar).tag != null)
            {
                itemView.findViewById<ProgressBar>(R.id.ipeProgressBar).visibility = View.VISIBLE
            }
        } else
        {
            itemView.findViewById<ProgressBar>(R.id.ipeProgressBar).visibility = View.GONE
            val message = context.getString(R.string.StoryUnavailable)
            dialogUtils.showDialogWithOkButton(null, message)
        }
    }

    /**
     * Fits page 0 inside the view by the smaller axis ratio. A 1080x1920 view with a 540x1200 page
     * gives min(2.0, 1.6)=1.6. The zoom and the jump to page 0 are posted to run after pending
     * view work.
     */
    fun currentPositionChanged() {
        val zoom = min(pdfView.width.toFloat() / pdfView.getPageSize(0).width, pdfView.height.toFloat() / pdfView.getPageSize(0).height)
        pdfView.post({
            pdfView.zoomTo(zoom)
            pdfView.jumpTo(0)
        })
    }
    fun currentPositionSelected() {
        checkStoryAvailability()
    }

    override fun onDestroy() {
        onDetach()
    }

    /**
     * Unbinds by the stored position, which is still -1 if onBind never ran.
     */
    override fun onDetach() {
        pdfRenderController.unbindView(currentPDFPosition)
    }

    /**
     * Requires an earlier onBind, since it reuses the stored model and position.
     */
    fun reBind() {
        onBind(currentPDFPosition, pdfDisplayModel)
    }

    /**
     * The model and position must be stored before displayPDFForPosition, because the file check
     * and the tap handler read these fields.
     */
    override fun onBind(position: Int, pdfDisplayModel: PDFDisplayModel)
    {
        this.pdfDisplayModel = pdfDisplayModel
        currentPDFPosition = position

        displayPDFForPosition(pdfDisplayModel, position)
        pdfAnalyticsHelper.bind(pdfDisplayModel, position)
        pdfAnalyticsHelper.setListenerToCustomPDFView(pdfView)
    }
}
