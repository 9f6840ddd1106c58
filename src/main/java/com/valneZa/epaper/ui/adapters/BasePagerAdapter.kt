/*
 * A base ViewPager adapter that reuses page view holders by view type. instantiateItem takes a
 * pooled holder or asks the subclass for a new one. It records the holder by position and by its
 * root view, then returns that view as the page key. destroyItem reverses these steps and hands
 * the holder back to the pool. A flag is set by notifyDataSetChanged and cleared by the next
 * instantiateItem, and onDetach is skipped for pages torn down while it is set.
 */
package com.valneZa.epaper.ui.adapters

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valneZa.epaper.ui.adapters.viewholders.BasePagerViewHolder
import java.util.LinkedHashMap
import java.util.LinkedList

abstract class BasePagerAdapter<T> : PagerAdapter() {
    /**
     * These are the live holders, keyed by page position. SparseArray keeps its keys sorted, so
     * allViews lists them in ascending position.
     */
    private val views: SparseArray<BasePagerViewHolder<T>>
    val recycledViews: SparseArray<LinkedList<BasePagerViewHolder<T>>>
    /**
     * Maps each page's root view back to its holder, because ViewPager passes destroyItem only the
     * object that instantiateItem returned.
     */
    private val viewHoldersMap: MutableMap<View, BasePagerViewHolder<T>>
    private var dataSetChangedFlag = false
    var isRecyclingEnabled = true

    init {
        views = SparseArray()
        recycledViews = SparseArray()
        viewHoldersMap = LinkedHashMap()
    }

    abstract fun provideViewHolderForPosition(position: Int): BasePagerViewHolder<T>
    abstract fun getTypeForPosition(position: Int): Int

    private fun inflateOrRecycleView(position: Int): BasePagerViewHolder<T> {
        val viewType = getTypeForPosition(position)
        // Pools are LinkedLists filled with add and drained with poll, so reuse is first in, first
        // out: with A and then B pooled for type 1, A is reused first. A missing or empty pool
        // falls through to the subclass.
        return if (recycledViews.indexOfKey(viewType) >= 0 && !(recycledViews.get(viewType).isEmpty())) recycledViews.get(
            viewType
        ).poll() else provideViewHolderForPosition(
            position
        )
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        dataSetChangedFlag = false
        val viewHolder = inflateOrRecycleView(position)
        views.append(position, viewHolder)
        if (!viewHoldersMap.containsKey(viewHolder.itemView)) viewHoldersMap[viewHolder.itemView] =
            viewHolder
        container.addView(viewHolder.itemView, 0)
        return viewHolder.itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        val viewHolder =
            viewHoldersMap[view as View]
        viewHoldersMap.remove(view)
        if (!dataSetChangedFlag && viewHolder != null) {
            viewHolder.onDetach()
        }
        container.removeView(view)
        views.delete(position)
        // The holder is pooled under the type the subclass reports for this position now. When
        // recycling is off, the holder is simply dropped.
        if (viewHolder != null) putElementToRecycledViews(getTypeForPosition(position), viewHolder)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun notifyDataSetChanged() {
        dataSetChangedFlag = true
        super.notifyDataSetChanged()
    }

    fun getViewHolderAtPosition(position: Int): BasePagerViewHolder<T>? {
        return views[position]
    }

    fun getViewHolderByView(view: View): BasePagerViewHolder<T>? {
        return viewHoldersMap[view]
    }

    fun putElementToRecycledViews(type: Int, recycledViewHolder: BasePagerViewHolder<T>) {
        if (!isRecyclingEnabled) {
            return
        }

        if (recycledViews.indexOfKey(type) >= 0) recycledViews[type].add(recycledViewHolder) else {
            val list = LinkedList<BasePagerViewHolder<T>>()
            list.add(recycledViewHolder)
            recycledViews.append(type, list)
        }
    }

    val allViews: List<BasePagerViewHolder<T>>
        get() {
            val listIndex = (0 until views.size()).toList()
            return listIndex.map { views.keyAt(it) }
                .map { views.get(it) }
        }

    /**
     * Only holders still attached as pages get onDestroy; holders waiting in the recycle pools are
     * not visited.
     */
    fun destroyAllViews() {
        for (holder in allViews) {
            holder.onDestroy()
        }
    }
}
