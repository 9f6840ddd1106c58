// Stands in for the kotlin-android-extensions generated accessors (compiler plugin not loaded here).
package kotlinx.android.synthetic.main.activity_custom_pdf_viewer

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.valneZa.epaper.ui.view.ThumbsElementsContainer
import com.valneZa.epaper.ui.view.ThumbsView
import com.valneZa.h24.epaper.R

val Activity.pdfViewPager: ViewPager get() = findViewById<ViewPager>(R.id.pdfViewPager)!!
val Activity.bbsOverviewImageView: ImageView get() = findViewById<ImageView>(R.id.bbsOverviewImageView)!!
val Activity.bbsOverviewTextView: TextView get() = findViewById<TextView>(R.id.bbsOverviewTextView)!!
val Activity.thumbView: ThumbsView get() = findViewById<ThumbsView>(R.id.thumbView)!!
val Activity.tvThumbContainer: ThumbsElementsContainer get() = findViewById<ThumbsElementsContainer>(R.id.tvThumbContainer)!!
val Activity.acpvOnBoardingContainer: FrameLayout get() = findViewById<FrameLayout>(R.id.acpvOnBoardingContainer)!!
val Activity.onBoardingPressContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.onBoardingPressContainer)!!
