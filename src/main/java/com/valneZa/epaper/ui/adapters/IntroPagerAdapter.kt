/*
 * Shows one full-screen intro page for each drawable resource ID, inflated fresh on every
 * instantiateItem and removed on destroyItem. Taps on the skip button and on the image are
 * forwarded to pageItemClickListener, and nothing happens while it is null.
 */
package com.valneZa.epaper.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.viewpager.widget.PagerAdapter
import com.valneZa.epaper.misc.extensions.android.getColorCompat
import com.valneZa.epaper.ui.activities.IntroActivity
import com.valneZa.h24.epaper.R

class IntroPagerAdapter(private val context: Context,
                        private val itemResIDs: List<Int>,) : PagerAdapter() {

    var pageItemClickListener: ((Int) -> Unit)? = null

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any
    ) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun getCount(): Int {
        return itemResIDs.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with no parent discards the layout's own root layout params, so full-size
        // params are set by hand below.
        val introView: View = layoutInflater.inflate(R.layout.intro_view, null)

        @ColorInt val color: Int = context.getColorCompat(R.color.colorPrimary)
        introView.setBackgroundColor(color)
        introView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The position indexes itemResIDs directly, so it must lie within 0 until getCount().
        val resId: Int = itemResIDs[position]
        (introView.findViewById(R.id.ivIntroImageView) as ImageView).setImageResource(resId)

        introView.findViewById<View>(R.id.ivSkipButtonView).setOnClickListener {
            // The callback gets ACTION_ID_SKIP for the skip button and ACTION_ID_NEXT_PAGE for a
            // tap on the image.
            pageItemClickListener?.invoke(IntroActivity.ACTION_ID_SKIP)
        }

        (introView.findViewById(R.id.ivIntroImageView) as ImageView).setOnClickListener {
            pageItemClickListener?.invoke(IntroActivity.ACTION_ID_NEXT_PAGE)
        }

        // The returned view is also the key that isViewFromObject compares by equality.
        container.addView(introView)
        return introView

    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * POSITION_NONE makes ViewPager treat every page as gone after notifyDataSetChanged, so all
     * pages are destroyed and rebuilt from the current list.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

}
