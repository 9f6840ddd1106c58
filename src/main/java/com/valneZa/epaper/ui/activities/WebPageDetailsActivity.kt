/*
 * Shows the articles of a StoriesModel in a swipeable pager and, when the user leaves, returns to
 * the caller the page number of the story being shown. onCreate must read the model first, because
 * articleUtils.init, adapter creation and pager setup all read storiesModel, and the pager needs
 * the adapter. Each page change stores the position, sends screen-view statistics built by
 * prepareEditionTrackingNumber, and notifies every view holder. The font-size and share buttons
 * act on the adapter's views. ArticleViewHolder callbacks step between pages, pause swiping until
 * the next touch release, and close the screen on a thumbnail jump.
 */
package com.valneZa.epaper.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.valneZa.epaper.data.models.local.EditionTrackingData
import com.valneZa.epaper.data.models.local.StoriesModel
import com.valneZa.epaper.data.models.local.StoryCoordinates
import com.valneZa.epaper.domain.analytics.BrivetroAnalyticsHelper
import com.valneZa.epaper.misc.extensions.domain.checkNullOrEmptyString
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.extensions.model.x2
import com.valneZa.epaper.misc.extensions.model.y2
import com.valneZa.epaper.misc.utils.ArticleUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.misc.utils.ShareUtils
import com.valneZa.epaper.ui.adapters.StoryPagerAdapter
import com.valneZa.epaper.ui.adapters.viewholders.ArticleViewHolder
import com.valneZa.epaper.ui.fragments.ListViewDialogFragment
import com.valneZa.h24.epaper.R
import dagger.MembersInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_view_pager.*
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WebPageDetailsActivity : BaseActivity() {

	@Inject
	lateinit var articlesInjector: MembersInjector<ArticleViewHolder>
	@Inject
	lateinit var dialogUtils: DialogUtils
	@Inject
	lateinit var shareUtils: ShareUtils
	@Inject
	lateinit var brivetroAnalyticsHelper: BrivetroAnalyticsHelper
	@Inject
	lateinit var articleUtils: ArticleUtils
	private lateinit var adapter: StoryPagerAdapter


	private lateinit var storiesModel: StoriesModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_view_pager)
		// Saved state wins over intent extras, so a recreated activity resumes with the
		// selectedPosition that onSaveInstanceState wrote back under STORY_DETAILS.
		getDataFromBundle(savedInstanceState ?: intent.extras)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		articleUtils.init(
			storiesModel.articles,
			storiesModel.editionId
		)
		createAdapter()
		setViewPager()
		setFontSizeClickListener()
		setShareClickListener()
	}

	private fun createAdapter() {
		val listener = object : ArticleViewHolder.ArticleViewHolderListener {
			override fun onPrevPageClick() {
				val currentPosition = avpViewPager.currentItem
				// Does nothing on the first page; passing false jumps without a scroll animation.
				if (currentPosition != 0) {
					avpViewPager.setCurrentItem(currentPosition - 1, false)
				}
			}

			override fun onNextPageClick() {
				val currentPosition = avpViewPager.currentItem
				// Compares the last index with the current item, so with 5 pages and item 4
				// nothing moves.
				if (adapter.count - 1 != avpViewPager.currentItem) {
					avpViewPager.setCurrentItem(currentPosition + 1, false)
				}
			}

			// Swiping comes back on in the touch listener set in setViewPager, on ACTION_UP or
			// ACTION_CANCEL.
			override fun disableViewPagerScrollEvent() {
				avpViewPager.setPagingEnabled(false)
			}

			override fun onThumbPageChanged(pageNumber: Int) {
				// Maps a page number to a pager position and finishes with that position's page;
				// an unmapped page number does nothing.
				storiesModel.pagePositionsMap[pageNumber]?.let { handleBackPressed(it) }
			}
		}
		adapter = StoryPagerAdapter(this, storiesModel, listener)
	}

	/**
	 * A null bundle returns at once and leaves storiesModel unset.
	 */
	private fun getDataFromBundle(bundle: Bundle?) {
		bundle?.apply {
			storiesModel = getSerializable(STORY_DETAILS) as StoriesModel
		} ?: return
	}

	override fun onBackPressed() {
		dialogUtils.apply {
			// While a progress dialog shows, back only cancels the dialog and the activity stays
			// open.
			if (dialogUtils.isProgressDialogVisible()) {
				cancelProgressDialog()
				return@onBackPressed
			}
		}
		handleBackPressed()
	}

	/**
	 * The default is read at call time, so it is the pager's current item. The result carries a
	 * page number, not a pager position.
	 */
	private fun handleBackPressed(currentPosition: Int = avpViewPager.currentItem) {
		val intent = Intent()
		intent.putExtra(LAST_PAGE_NUMBER, storiesModel.getPageNumberForPosition(currentPosition))
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	/**
	 * firstTime is true only in the call from setViewPager, so trackOpenStory fires once for the
	 * first story shown, not on later swipes.
	 */
	private fun sendStatistics(currentPosition: Int, firstTime: Boolean = false) {
		launchSilent {
			val trackingData = prepareEditionTrackingNumber(currentPosition)
			firebaseStatisticsManager.screenView(
				trackingData.screenViewName(),
				trackingData.toTrackingMap()
			)
			if (firstTime) {
				brivetroAnalyticsHelper.trackOpenStory(storiesModel.editionPubDate, trackingData)
			}
		}
	}

	private fun setFontSizeClickListener() {
		val categoryListener = object : ListViewDialogFragment.OnTextCategoryClickListener {
			override fun onTextCategoryClick(categoryPosition: Int) {
				// categoryPosition is zero-based and is reported one-based, so position 0 is sent
				// as 1.
				firebaseStatisticsManager.changeTextSize(categoryPosition + 1)
				// Each view in allViews is cast to ArticleViewHolder and redrawn with the new text
				// size.
				adapter.allViews.forEach {
					(it as ArticleViewHolder).refreshPageContent()
				}
			}
		}

		bbsdFontSizeImageView.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				ListViewDialogFragment.show(this@WebPageDetailsActivity, categoryListener)
			}
		})

		bbsdFontSizeTextView.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				ListViewDialogFragment.show(this@WebPageDetailsActivity, categoryListener)
			}
		})
	}

	private fun setShareClickListener() {
		val listener = View.OnClickListener {
			// Runs on the main dispatcher; if no holder exists for the current item, nothing is
			// shared.
			launchSilent(Dispatchers.Main) {
				val baseViewHolder =
					(adapter.getViewHolderAtPosition(avpViewPager.currentItem)) as ArticleViewHolder? ?: return@launchSilent

				shareUtils.shareStory(
					baseViewHolder.currentModel,
					storiesModel.editionDocId,
					storiesModel.editionPubDate,
					prepareEditionTrackingNumber(avpViewPager.currentItem)
				)
			}
		}
		bbsdShareImageView.setOnClickListener(listener)
		bbsdShareTextView.setOnClickListener(listener)
	}

	/**
	 * Turns the callback of getArticleWithTitleById into a suspend call that resumes when the
	 * callback runs. The page number sent is one-based, the model's number plus one. Coordinates
	 * are truncated integers formatted as "x, y" and "x2, y2"; a null box yields "null, null".
	 */
	private suspend fun prepareEditionTrackingNumber(currentPosition: Int): EditionTrackingData =
		suspendCoroutine {
			val article = storiesModel.articles[currentPosition]
			articleUtils.getArticleWithTitleById(
				article.id
			) { articleWithTitle ->
				it.resume(
					EditionTrackingData(
						article.categoryName,
						storiesModel.editionPubDate,
						storiesModel.getPageNumberForPosition(currentPosition) + 1,
						"story detail",

						article.supplementName,
						articleWithTitle?.title.checkNullOrEmptyString(),
						articleWithTitle?.id,
						articleWithTitle?.description.checkNullOrEmptyString(),
						StoryCoordinates(
							"${article.box?.x?.toInt()}, ${article.box?.y?.toInt()}",
							"${article.box?.x2()
								?.toInt()}, ${article.box?.y2()?.toInt()}"
						)
					)
				)
			}
		}

	private fun setViewPager() {
		avpViewPager.adapter = adapter
		// Set before the page listener exists, so the first page does not fire onPageSelected and
		// is tracked by the explicit call below instead.
		avpViewPager.currentItem = storiesModel.selectedPosition

		sendStatistics(storiesModel.selectedPosition, true)

		avpViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) {}

			override fun onPageScrolled(
				position: Int,
				positionOffset: Float,
				positionOffsetPixels: Int
			) {}

			override fun onPageSelected(position: Int) {
				// Keeps the model current so onSaveInstanceState saves the visible page.
				storiesModel.selectedPosition = position
				sendStatistics(position)
				adapter.allViews.forEach {
					(it as ArticleViewHolder).onCurrentPageChanged(position)
				}
			}
		})
		avpViewPager.setOnTouchListener(object : View.OnTouchListener {
			override fun onTouch(v: View?, event: MotionEvent?): Boolean {
				if (event?.actionMasked == MotionEvent.ACTION_UP || event?.actionMasked == MotionEvent.ACTION_CANCEL) {
					avpViewPager.setPagingEnabled(true)
				}
				// Returning false lets the pager still handle the touch itself.
				return false
			}
		})
	}

	override fun onOptionsItemSelected(item: MenuItem?): Boolean {
		return when (item?.itemId) {
			android.R.id.home -> {
				handleBackPressed()
				// Returns true from the function directly instead of yielding a value to when.
				return true
			}
			else -> super.onOptionsItemSelected(item)
		}

	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable(STORY_DETAILS, storiesModel)
	}

	companion object {
		/**
		 * Shared across instances and reset to false in onDestroy.
		 */
		var isDetailsActivityOpened = false
		/**
		 * Bundle key under which the StoriesModel is read and saved.
		 */
		const val STORY_DETAILS = "STORY_DETAILS"
		/**
		 * Result extra key holding the page number returned to the caller.
		 */
		const val LAST_PAGE_NUMBER = "LAST_PAGE_NUMBER"
	}

	override fun onDestroy() {
		super.onDestroy()
		isDetailsActivityOpened = false
	}
}
