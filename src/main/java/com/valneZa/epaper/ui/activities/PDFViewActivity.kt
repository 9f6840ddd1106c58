/*
 * Shows one edition's pages in a ViewPager, with a thumbnail strip and a one-time onboarding
 * overlay, and opens a tapped article in WebPageDetailsActivity. onCreate must keep its order: the
 * bottom bar sets thumbsContainer, the bundle sets pageModel, and only then can the edition status
 * controller be initialised and the adapter built. The controller's callbacks rebind pages,
 * refresh thumbs and notify the loading dialog as content arrives. Page swipes flow through
 * onPageSelected into handleItemSelection, which updates thumbs, analytics and the view holders.
 * Static flags on this class and on WebPageDetailsActivity track which screens are open.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.valneZa.epaper.data.models.local.EditionTrackingData
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.domain.analytics.BrivetroAnalyticsHelper
import com.valneZa.epaper.domain.editions.EditionLoadingStatus
import com.valneZa.epaper.domain.editions.details.DetailsOpenController
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver
import com.valneZa.epaper.misc.extensions.model.getDepartmentForPage
import com.valneZa.epaper.misc.extensions.model.getEdition
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.ui.activities.controllers.PDFDetailsEditionStatusController
import com.valneZa.epaper.ui.activities.controllers.PDFDetailsLoadingDialogController
import com.valneZa.epaper.ui.activities.injectors.ViewHoldersInjectors
import com.valneZa.epaper.ui.adapters.PDFViewPagerAdapter
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFArticleClickListener
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFiumViewHolder
import com.valneZa.epaper.ui.view.ThumbsElementsContainer
import com.valneZa.h24.epaper.R
import kotlinx.android.synthetic.main.activity_custom_pdf_viewer.*
import javax.inject.Inject

class PDFViewActivity : BaseActivity() {

    companion object {
        /**
         * Set true in onCreate and false in onDestroy; being in the companion object, it is shared
         * by every instance of the activity.
         */
        var isPDFViewActivityOpened = false
        const val OPEN_PAGE = "OPEN_PAGE_DETAIL"
        const val OPEN_ARTICLE_ID = "OPEN_ARTICLE_ID"
        const val IS_SUPPLEMENT = "IS_SUPLEMENT"
        /**
         * Request code used when starting the details screen; onActivityResult checks it before
         * reading LAST_PAGE_NUMBER.
         */
        const val WEB_PAGE_DETAILS_REQUEST = 99
        /**
         * Key for the serialized PagesModel, read from intent extras or saved state and written
         * back in onSaveInstanceState.
         */
        const val PAGE_MODEL = "PAGE_MODEL"
    }

    lateinit var pdfAdapter: PDFViewPagerAdapter
    private lateinit var pageModel: PagesModel
    @Inject
    lateinit var customPreferences: CustomPreferences
    private var supplementName: String? = null
    @Inject
    lateinit var detailsOpenController: DetailsOpenController
    @Inject
    lateinit var pdfDetailsLoadingDialogController: PDFDetailsLoadingDialogController
    @Inject
    lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var pdfDetailsEditionController: PDFDetailsEditionStatusController
    @Inject
    lateinit var networkReceiver: NetworkChangeReceiver
    @Inject
    lateinit var viewHoldersInjectors: ViewHoldersInjectors

    @Inject
    lateinit var brivetroAnalyticsHelper: BrivetroAnalyticsHelper

    lateinit var thumbsContainer: ThumbsElementsContainer

    /**
     * Network listener registered in onCreate and removed in onDestroy; it ignores the Boolean and
     * asks the holder of the page now shown to recheck story availability.
     */
    var listener: (Boolean) -> Unit = {
        val viewHolder = pdfAdapter.getViewHolderAtPosition(pdfViewPager.currentItem)
        if (viewHolder is PDFiumViewHolder) {
            viewHolder.checkStoryAvailability()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPDFViewActivityOpened = true
        setContentView(R.layout.activity_custom_pdf_viewer)
        networkReceiver.addNetworkStateListener(listener)
        checkOnBoarding()
        setBottomBarView()
        // Saved state wins over the intent, so a restored activity keeps its model; pageModel must
        // be set here before the controller init below reads it.
        getDataFromBundle(savedInstanceState ?: intent.extras)
        // Page index callbacks: a loaded page PDF rebinds that page's holder, a loaded thumb
        // refreshes that thumb, and finished web content tells the loading dialog.
        pdfDetailsEditionController.init(pageModel, object : EditionLoadingStatus.EditionLoadingStatusListener {
            override fun onPDFPageLoaded(editionId: String, page: Int) {
                L.d("on pdf page Loaded " + page)
                (pdfAdapter.getViewHolderAtPosition(page) as? PDFiumViewHolder)?.reBind()
            }

            override fun onThumbLoaded(editionId: String, page: Int) {
                thumbsContainer.updateAdapter(page)
            }

            override fun onWebLoadingFinished(editionId: String, page: Int) {
                pdfDetailsLoadingDialogController.onPageLoadingFinished(page)
            }
        })
        // Runs after init so the controller already holds pageModel when the thumb URLs are built.
        thumbsContainer.setPDFItems(pdfDetailsEditionController.provideThumbUrls(0), 0)
        setViewPager()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun checkOnBoarding() {
        // The overlay appears only until the user taps it once; the tap hides it and stores
        // completion in preferences.
        if (!customPreferences.isOnBoardingComplete()) {
            changeOnBoardingLayout(resources.configuration)
            acpvOnBoardingContainer.visibility = View.VISIBLE
            acpvOnBoardingContainer.setOnClickListener {
                acpvOnBoardingContainer.visibility = View.GONE
                customPreferences.setOnBoardingComplete(true)
            }
        }
    }

    private val currentPage: Int
        get() = pdfViewPager.currentItem

    private fun setViewPager() {
        setupAdapter()
        pdfViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Previous selection, starting at 0 to match the first page shown; handleItemSelection
            // gets it as lastPosition.
            var lastPosition = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Only the first 30% of a drag gives a hint. From current 5 dragging forward,
                // position is 5 and the hint is 7; dragging back, position is 4 and the hint is 3,
                // so either way it is two pages past the current one.
                if (positionOffset > 0.3) return
                val scrollDirectlyToPosition = if (position == pdfViewPager.currentItem) position + 2 else position - 1
                // The bounds check drops hints that fall before page 0 or past the last page.
                if (scrollDirectlyToPosition >= 0 && scrollDirectlyToPosition < pdfAdapter.count)
                    pdfAdapter.expectedPositionChanged(scrollDirectlyToPosition)
            }

            override fun onPageSelected(position: Int) {
                handleItemSelection(position, lastPosition)
                lastPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Keeps two pages built on each side of the visible one.
        pdfViewPager.offscreenPageLimit = 2
        // The first page gets its thumb highlight and screen view event here, since no swipe has
        // selected it yet.
        onCurrentPageChanged(0)
    }

    private fun setupAdapter() {
        val list = pdfDetailsEditionController.providePDFDisplayingModels()
        // Article taps on any page go through openWebDetailsPage, the same gate the deep link
        // uses.
        val articleClickListener = object : PDFArticleClickListener {
            override fun onArticleClick(pageNumber: Int, selectedArticle: String) {
                openWebDetailsPage(pageNumber, selectedArticle)
            }
        }
        pdfAdapter = PDFViewPagerAdapter(this, list, detailsOpenController, articleClickListener)
        pdfViewPager.adapter = pdfAdapter
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeOnBoardingLayout(newConfig)
    }

    /**
     * Landscape puts the hint at bottom right and portrait at bottom; any other orientation value
     * leaves the gravity unchanged.
     */
    private fun changeOnBoardingLayout(config: Configuration) {
        val params = onBoardingPressContainer.layoutParams as FrameLayout.LayoutParams
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.gravity = Gravity.BOTTOM or Gravity.RIGHT
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.gravity = Gravity.BOTTOM
        }
        onBoardingPressContainer.layoutParams = params
    }

    fun onCurrentPageChanged(currentPageNumberToDisplay: Int) {
        thumbsContainer.onPositionChanged(currentPageNumberToDisplay)
        sendScreenViewEvent(currentPageNumberToDisplay)
    }

    /**
     * Page 3 (zero-based) is tracked as page 4, while the department lookup uses the zero-based
     * index; a missing department becomes an empty string, and a null or empty supplementName
     * counts as an edition page.
     */
    private fun sendScreenViewEvent(currentPageNumberToDisplay: Int) {
        val edition = pageModel.getEdition()
        val departmentInfo = pageModel.getDepartmentForPage(currentPageNumberToDisplay)
        val screenViewData = EditionTrackingData(departmentInfo ?: "",
                edition?.publicationDate,
                currentPageNumberToDisplay + 1,
                if (supplementName.isNullOrEmpty()) "edition page" else "supplement page", supplementName)
        firebaseStatisticsManager.screenView(screenViewData.screenViewName(), screenViewData.toTrackingMap())
    }

    private fun setBottomBarView() {
        thumbsContainer = tvThumbContainer
        // Either overview control shows the thumbnail view and highlights the current page in it.
        val clickListener = View.OnClickListener {
            kotlin.with(thumbView) {
                visibility = View.VISIBLE
            }
            thumbsContainer.onPositionChanged(currentPage)
        }
        bbsOverviewTextView.setOnClickListener(clickListener)
        bbsOverviewImageView.setOnClickListener(clickListener)
        // A tapped thumbnail jumps straight to its page without animation.
        thumbsContainer.onItemClickListener = {
            updatedCurrentPage(it)
        }
    }

    private fun getDataFromBundle(bundle: Bundle?) {
        // With no bundle, pageModel stays unset.
        if (bundle == null) return
        pageModel = bundle.getSerializable(PAGE_MODEL) as PagesModel
        supplementName = bundle.getString(IS_SUPPLEMENT)
        // Deep link to an article: both OPEN_PAGE and OPEN_ARTICLE_ID must be present, and the
        // post runs only after onCreate has returned, by which time setupAdapter has built the
        // adapter.
        if (bundle.containsKey(OPEN_PAGE)) {
            val delayHandler = Handler(Looper.getMainLooper())
            delayHandler.postDelayed({
                bundle.getString(OPEN_PAGE)?.let {
                    bundle.getString(OPEN_ARTICLE_ID)?.let { id ->
                        val articlePage = Integer.parseInt(it)
                        trackOpenEditionEvent(articlePage)
                        openWebDetailsPage(articlePage, id)
                    }
                }
            }, 200)
        } else {
           trackOpenEditionEvent()
        }
        // Runs at once, before the delayed open, so the controller has the supplement and edition
        // before isDetailsCouldBeOpened is asked.
        detailsOpenController.setDetailsOpenControllerParams(supplementName,pageModel.getEdition())
    }

    /**
     * The default 1 means the first page, whose department sits at index 0; any non-null
     * supplementName, even an empty one, is tracked as a supplement.
     */
    private fun trackOpenEditionEvent(pageNumber: Int = 1) {
        val eventType = if(supplementName == null){
            "edition"
        }else {
            "supplement"
        }
        brivetroAnalyticsHelper.trackOpenEdition(pageModel.getEdition()?.publicationDate,
                pageModel.getDepartmentForPage(pageNumber-1), eventType, pageNumber)
    }

    /**
     * Thumbs and the screen view come first, then swipe tracking, which also fires when the
     * position did not change; the old holder is told it lost focus and the adapter learns the new
     * page, and the new holder is told last that it is selected.
     */
    private fun handleItemSelection(currentPosition: Int, lastPosition: Int) {
        onCurrentPageChanged(currentPosition)
        brivetroAnalyticsHelper.trackSwipePage(pageModel.getEdition()?.publicationDate,
                pageModel.getDepartmentForPage(currentPosition), lastPosition, currentPosition)
        if (lastPosition != currentPosition) {
            val lastViewHolder = pdfAdapter.getViewHolderAtPosition(lastPosition)
            if (lastViewHolder is PDFiumViewHolder) {
                lastViewHolder.currentPositionChanged()
            }
            pdfAdapter.currentPage = currentPosition
        }
        val currentViewHolder = pdfAdapter.getViewHolderAtPosition(currentPosition)
        if (currentViewHolder is PDFiumViewHolder) {
            currentViewHolder.currentPositionSelected()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the details request that carry data are used; the page number then
        // comes from LAST_PAGE_NUMBER.
        if (requestCode == WEB_PAGE_DETAILS_REQUEST && data != null) {
            if (data.hasExtra("LAST_PAGE_NUMBER"))
                updatedCurrentPage(data.getIntExtra("LAST_PAGE_NUMBER", pdfAdapter.currentPage))
        }
    }

    /**
     * The adapter's current page is set before the jump; setCurrentItem then fires onPageSelected
     * when the item actually changes.
     */
    private fun updatedCurrentPage(pageNumber: Int) {
        pdfAdapter.currentPage = pageNumber
        pdfViewPager.setCurrentItem(pageNumber, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the page views and the controller, clears the open flag and unregisters the
        // network listener.
        pdfAdapter.destroyAllViews()
        pdfDetailsEditionController.onDestroy()
        isPDFViewActivityOpened = false
        networkReceiver.removeNetworkStateListener(listener)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // OPEN_PAGE is not saved, so a restored activity does not reopen the article.
        outState.putSerializable(PAGE_MODEL, pageModel)
        outState.putString(IS_SUPPLEMENT, supplementName)
    }

    /**
     * Three checks in order: the details controller must allow opening, the page's web content
     * must be ready, and no details screen may be open already.
     */
    fun openWebDetailsPage(pageNumber: Int, selectedArticleId: String) {
        if (!detailsOpenController.isDetailsCouldBeOpened()) {
            return
        }

        if (!pdfDetailsEditionController.isWebPageCouldBeOpened(pageNumber)) {
            // If the page is not ready, the dialog is given a callback that repeats this same
            // call.
            pdfDetailsLoadingDialogController.showDialog(pageNumber, {
                openWebDetailsPage(pageNumber, selectedArticleId)
            })
            return
        }

        if (WebPageDetailsActivity.isDetailsActivityOpened) return
        L.d("open story event " + pageNumber + " " + supplementName)
        val intent = Intent(this, WebPageDetailsActivity::class.java)
        // The flag is set before launching, so a second tap before the details screen starts is
        // rejected by the check above.
        WebPageDetailsActivity.isDetailsActivityOpened = true

        intent.putExtra("STORY_DETAILS",
                pdfDetailsEditionController.prepareStoryDetailsModel(selectedArticleId, supplementName))
        startActivityForResult(intent, WEB_PAGE_DETAILS_REQUEST)
    }

}
