/*
 * Renders one article page inside a pager. onBind stores the model and position, shows a loading
 * state, and fills in the category, page number, thumbnail strip and previous/next buttons. It
 * then reads the article's HTML file on a background executor, processes it, and loads the result
 * into the web view on the handler's thread. The web view is wired once in init with two
 * JavaScript bridges and two clients. The events listener given to the "Android" bridge ends the
 * loading state and, in fullscreen mode, hides the surrounding controls and resizes the web view,
 * keeping the old height so it can be restored.
 */
package com.valneZa.epaper.ui.adapters.viewholders

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.extensions.android.convertPxToDP
import com.valneZa.epaper.misc.extensions.android.getScreenContentHeight
import com.valneZa.epaper.misc.extensions.getSourceAsString
import com.valneZa.epaper.misc.extensions.widget.setPageCategoryText
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.ui.webviewClients.ArtcileWebViewChrome
import com.valneZa.epaper.misc.ui.webviewClients.ArticleDetailsJSClient
import com.valneZa.epaper.misc.ui.webviewClients.ArticleDetalsJSEventsListener
import com.valneZa.epaper.misc.ui.webviewClients.CustomWebViewClient
import com.valneZa.epaper.misc.ui.webviewClients.JSLibraryJavaScriptInterface
import com.valneZa.epaper.misc.ui.widgets.DetailsWebView
import com.valneZa.epaper.misc.ui.widgets.ObservableScrollView
import com.valneZa.epaper.misc.utils.ArticleUtils
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils
import com.valneZa.epaper.misc.utils.CustomTabFallback
import com.valneZa.epaper.misc.utils.ElementPathsUtils
import com.valneZa.epaper.misc.utils.StoryHtmlUtils
import com.valneZa.epaper.ui.activities.WebPageDetailsActivity
import com.valneZa.epaper.ui.navigators.BaseNavigator
import com.valneZa.epaper.ui.view.ThumbsElementsContainer
import com.valneZa.h24.epaper.R

import java.io.File

import javax.inject.Inject

/**
 * The context must be a WebPageDetailsActivity, because init casts it to get the injector; any
 * other context throws ClassCastException. The same thumbsModel list is handed to the thumbnail
 * strip on every bind.
 */
class ArticleViewHolder(context: Context,
                        layoutId: Int,
                        private val thumbsModel: List<Any>,
                        var listener: ArticleViewHolderListener? = null) : BasePagerViewHolder<Article>(context, layoutId) {

    @Inject
    lateinit var elementsPathsUtils: ElementPathsUtils

    @Inject
    lateinit var chromeCustomTabsUtils: ChromeCustomTabsUtils

    @Inject
    lateinit var navigator: BaseNavigator

    @Inject
    lateinit var articleUtils: ArticleUtils

    @Inject
    lateinit var storyHtmlUtils: StoryHtmlUtils

    @Inject
    lateinit var customPreferences: CustomPreferences

    @Inject
    lateinit var baseHandlerUtils: BaseHandlerUtils

    @Inject
    lateinit var asyncManager: AsyncManager

    /**
     * Set first thing in onBind; refreshPageContent and updatedCurrentThumbPosition read it, so
     * they must not run before the first bind.
     */
    lateinit var currentModel: Article

    /**
     * Saved in onFullscreen and restored in onFullscreenClosed; it stays 0 until fullscreen has
     * opened once.
     */
    var lastKnownWebViewHeight = 0

    var currentlySelectedInAdapterPage = -1 // used for force rewinding webview top on view update

    /**
     * This holder's adapter position, recorded by onBind and reused by refreshPageContent and
     * onCurrentPageChanged.
     */
    private var currentPosition = 0

    private val articleDetailsJSEventsListener = object : ArticleDetalsJSEventsListener {
        override fun onFullscreen() {
            L.d("Fullscreen active")
            itemView.findViewById<LinearLayout>(R.id.iwBottomButtonsContainer).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.iwArticlePageNumber).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.iwArticleDepartment).visibility = View.GONE

            val webView = itemView.findViewById<DetailsWebView>(R.id.vwWebview)
            lastKnownWebViewHeight = webView.height
            // Fullscreen height is the screen content height minus the bottom bar, e.g. 1800 px -
            // 150 px = 1650 px.
            val newHeight = context.getScreenContentHeight() - webView.resources.getDimensionPixelSize(R.dimen.bottom_bar_height)
            L.d("get content height $newHeight ${webView.resources.getDimensionPixelSize(R.dimen.bottom_bar_height)}")
            webView.updateHeight(newHeight)
            // The page script receives the same height converted to dp, so its mask matches the
            // resized view.
            webView.loadUrl("javascript:setFupMaskedHeight(${context.convertPxToDP(newHeight)});")
        }

        override fun onFullscreenClosed() {
            L.d("Fullscreen inactive")
            itemView.findViewById<LinearLayout>(R.id.iwBottomButtonsContainer).visibility = View.VISIBLE
            itemView.findViewById<DetailsWebView>(R.id.vwWebview).apply {
                // Restores the height saved when fullscreen opened; without a prior onFullscreen
                // this would be 0.
                updateHeight(lastKnownWebViewHeight)
            }
            itemView.findViewById<TextView>(R.id.iwArticlePageNumber).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.iwArticleDepartment).visibility = View.VISIBLE
        }

        override fun onPageReady() {
            // The page signals it has rendered, which hides the progress bar, shows the buttons
            // and syncs the thumbnail position.
            setScreenState(false)
        }
    }

    /**
     * Injection must come before setupWebView, because building the "Android" bridge reads
     * customPreferences.
     */
    init {
        (context as WebPageDetailsActivity).articlesInjector.injectMembers(this)

        // Thumbnail taps are forwarded to the listener; with a null listener they are ignored.
        // setThumbsContainer sets the same handler again on each bind.
        itemView.findViewById<ThumbsElementsContainer>(R.id.thumbsContainer).onItemClickListener = { page ->
            listener?.onThumbPageChanged(page)
        }

        setupWebView()
    }

    /**
     * A null neighbour hides its button. Otherwise the page is shown one-based, e.g. pageNumber 4
     * fills the format with 5.
     */
    private fun displayPrevNextButton(containerView: View, pageTextView: TextView, format: String, article: Article?) {
        if(article == null) {
            containerView.visibility = View.GONE
            return
        }

        containerView.visibility = View.VISIBLE
        pageTextView.text = String.format(format, article.pageNumber + 1) //add 1 since pageNumber starts with 0
    }

    private fun getCustomJSInterface(): ArticleDetailsJSClient {
        // Builds a new bridge on each call; setupWebView is its only caller.
        return ArticleDetailsJSClient(itemView.findViewById<DetailsWebView>(R.id.vwWebview), articleDetailsJSEventsListener, customPreferences)
    }

    private fun getJSLibraryInterface(): JSLibraryJavaScriptInterface {
        // Gallery touches in the page are passed on so the listener can disable pager scrolling.
        return JSLibraryJavaScriptInterface(itemView.findViewById<DetailsWebView>(R.id.vwWebview), object : JSLibraryJavaScriptInterface.JSLibraryCallbacks {
            override fun onGalleryTouch() {
                listener?.disableViewPagerScrollEvent()
            }
        })
    }

    /**
     * The file read and HTML processing run on asyncManager, and the result is posted through
     * baseHandlerUtils before the callback touches any views.
     */
    private fun prepareDataForWebView(filePath: String, callback: (processedString: String) -> Unit) {
        asyncManager.execute {
            var data = File(filePath).getSourceAsString()
            data = storyHtmlUtils.prepareHtmlContent(data, filePath)
            baseHandlerUtils.post {
                callback.invoke(data)
            }
        }
    }

    private fun setPrevAndNextButtons(model: Article) {
        // Titles arrive through callbacks, while the page numbers below come from direct lookups,
        // so the titles may be filled in after the buttons are shown. The previous title goes into
        // psbNextArticleTitle.
        articleUtils.getArticleWithTitleById(model.prevArticleId) {
            setTitle(itemView.findViewById(R.id.psbNextArticleTitle), it)
        }
        articleUtils.getArticleWithTitleById(model.nextArticleId) {
            setTitle(itemView.findViewById(R.id.nsbNextArticleTitle), it)
        }

        val prevArticle = articleUtils.getArticleForId(model.prevArticleId)
        val nextArticle = articleUtils.getArticleForId(model.nextArticleId)
        itemView.apply {
            displayPrevNextButton(findViewById<ConstraintLayout>(R.id.psbContainer), findViewById<TextView>(R.id.psbNextArticlePage), context.getString(R.string.PreviousStoryPage), prevArticle)
            displayPrevNextButton(findViewById<ConstraintLayout>(R.id.nsbContainer), findViewById<TextView>(R.id.nsbNextArticlePage), context.getString(R.string.NextStoryPage), nextArticle)
        }
    }

    /**
     * true shows the progress bar and hides the bottom buttons; false does the reverse and moves
     * the thumbnail strip to currentModel.pageNumber.
     */
    private fun setScreenState(isLoading: Boolean) {
        val progressBarVisibility = if (isLoading) View.VISIBLE else View.GONE
        val containersVisibility = if (isLoading) View.GONE else View.VISIBLE
        itemView.findViewById<ProgressBar>(R.id.iwProgressBar).visibility = progressBarVisibility
        itemView.findViewById<LinearLayout>(R.id.iwBottomButtonsContainer).visibility = containersVisibility
        if (!isLoading)
            updatedCurrentThumbPosition()
    }

    private fun setThumbsContainer(thumbsModel: List<Any>, currentlySelectedPage: Int) {
        // Reloads the strip from the constructor's list with the bound page selected.
        itemView.findViewById<ThumbsElementsContainer>(R.id.thumbsContainer).setPDFItems(thumbsModel, currentlySelectedPage)
        itemView.findViewById<ThumbsElementsContainer>(R.id.thumbsContainer).onItemClickListener = { page ->
            listener?.onThumbPageChanged(page)
        }
    }

    internal fun setTitle(textView: TextView, model: Article?) {
        // A null or empty title falls back to categoryName. Any other title is parsed as
        // HTML.
        if (model == null) {
            // A missing neighbour article clears the title.
            textView.text = ""
        } else if (model.title.isNullOrEmpty()) {
            textView.text = model.categoryName
        } else {
            textView.text = Html.fromHtml(model.title)
        }
    }

    private fun setupWebView() {
        itemView.findViewById<DetailsWebView>(R.id.vwWebview).apply {
            // "Android" and "nativeStore" are the global names the loaded page's script uses to
            // call these objects; renaming either breaks those calls.
            addJavascriptInterface(getCustomJSInterface(), "Android")
            addJavascriptInterface(getJSLibraryInterface(), "nativeStore")

            // The chrome client and the web view client both send overridden URLs to
            // handleOpenLinks.
            webChromeClient = ArtcileWebViewChrome(object : ArtcileWebViewChrome.ArticleWebViewChromeListener {
                override fun onShouldOverrideUrl(url: String) {
                    handleOpenLinks(url)
                }
            })
             webViewClient = CustomWebViewClient(object : CustomWebViewClient.CustomWebViewClientListener {
                override fun onShouldOverrideUrl(url: String) {
                    handleOpenLinks(url)
                }
            })
        }
    }

    private fun updatedCurrentThumbPosition() {
        itemView.findViewById<ThumbsElementsContainer>(R.id.thumbsContainer).onPositionChanged(currentModel.pageNumber)
    }

    fun handleOpenLinks(url: String) {
        // Tries a custom tab first. The fallback ignores the given activity and uri and opens the
        // original url in the app's web view screen.
        chromeCustomTabsUtils.openCustomTab(url, object : CustomTabFallback {
            override fun openUri(activity: Activity, uri: Uri) {
                navigator.openWebViewActivity(url)
            }
        })
    }

    fun onCurrentPageChanged(pageNumber: Int) {
        // Scrolls this page to the top when the page that was selected until now is this holder's
        // own position. For example, a holder at position 3 with 3 selected scrolls up when the
        // selection moves to 4, so it starts at the top when revisited.
        if (currentlySelectedInAdapterPage == currentPosition)
            itemView.findViewById<ObservableScrollView>(R.id.iwScrollView).fullScroll(View.FOCUS_UP)

        currentlySelectedInAdapterPage = pageNumber
    }

    override fun onDestroy() {
        onDetach()
    }

    fun refreshPageContent() {
        // Re-runs the full bind with the stored position and model, including a fresh file read.
        onBind(currentPosition, currentModel)
    }

    override fun onBind(position: Int, model: Article) {
        currentModel = model
        currentPosition = position

        setThumbsContainer(thumbsModel, model.pageNumber)

        itemView.apply {
            // Loading stays visible until the page reports ready through onPageReady.
            setScreenState(true)
            findViewById<ConstraintLayout>(R.id.nsbContainer).setOnClickListener {
                listener?.onNextPageClick()
            }

            findViewById<ConstraintLayout>(R.id.psbContainer).setOnClickListener {
                listener?.onPrevPageClick()
            }

            // A null categoryName yields null text, which TextView shows as empty.
            findViewById<TextView>(R.id.iwArticleDepartment).text = model.categoryName?.trim()

            val article = findViewById<TextView>(R.id.iwArticlePageNumber)
            article.setPageCategoryText(model.pageNumber)

            setPrevAndNextButtons(model)

            // The HTML file location is derived from the edition, page number and article id.
            val filePath = elementsPathsUtils.getWebFilePath(model.editionId, model.pageNumber, model.id)
            prepareDataForWebView(filePath) {
                // Loads the processed HTML as UTF-8 text/html with an empty base URL and
                // "about:blank" as the history URL.
                findViewById<DetailsWebView>(R.id.vwWebview).loadDataWithBaseURL("", it, "text/html", "utf-8", "about:blank")
            }
        }
    }

    override fun onDetach() {

    }

    /**
     * Implemented by the pager's owner; every call site uses a safe call, so a null listener makes
     * them no-ops.
     */
    interface ArticleViewHolderListener {
        fun onThumbPageChanged(pageNumber: Int)
        fun onNextPageClick()
        fun onPrevPageClick()
        fun disableViewPagerScrollEvent()
    }
}
