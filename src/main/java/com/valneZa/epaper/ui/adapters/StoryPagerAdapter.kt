/*
 * Pages through the articles of a StoriesModel, giving each page an ArticleViewHolder built from
 * the model's thumbs and the given listener. Each page view comes from the base adapter, and its
 * holder is then told which position the model has selected and bound to its article.
 */
package com.valneZa.epaper.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.data.models.local.StoriesModel
import com.valneZa.epaper.ui.adapters.viewholders.ArticleViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.BasePagerViewHolder
import com.valneZa.h24.epaper.R

class StoryPagerAdapter(
    private val context: Context,
    private val storiesModel: StoriesModel,
    private val listener: ArticleViewHolder.ArticleViewHolderListener,
) : BasePagerAdapter<Article>() {

    private val articles: List<Article> = storiesModel.articles

    override fun getCount(): Int {
        return articles.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The identity check holds because instantiateItem returns the page view itself as its key
        // object.
        return view === `object`
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Position is zero-based, so the first page's title ends in 0.
        return context.getString(R.string.Page) + " " + position
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = super.instantiateItem(container, position) as View

        (getViewHolderByView(view) as ArticleViewHolder).let {
            // Set before onBind so the selected position is already in place while the article
            // binds.
            it.currentlySelectedInAdapterPage = storiesModel.selectedPosition
            it.onBind(position, articles[position])
        }

        return view
    }

    override fun provideViewHolderForPosition(position: Int): BasePagerViewHolder<Article> =
        ArticleViewHolder(context, R.layout.item_webpage, storiesModel.thumbs, listener)

    override fun getTypeForPosition(position: Int): Int {
        return 0
    }
}
