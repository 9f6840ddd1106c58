// Stands in for the kotlin-android-extensions generated accessors (compiler plugin not loaded here).
package kotlinx.android.synthetic.main.activity_view_pager

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.valneZa.epaper.misc.ui.widgets.ArticleDetailsViewPager
import com.valneZa.h24.epaper.R

val Activity.avpViewPager: ArticleDetailsViewPager get() = findViewById<ArticleDetailsViewPager>(R.id.avpViewPager)!!
val Activity.bbsdFontSizeImageView: ImageView get() = findViewById<ImageView>(R.id.bbsdFontSizeImageView)!!
val Activity.bbsdFontSizeTextView: TextView get() = findViewById<TextView>(R.id.bbsdFontSizeTextView)!!
val Activity.bbsdShareImageView: ImageView get() = findViewById<ImageView>(R.id.bbsdShareImageView)!!
val Activity.bbsdShareTextView: TextView get() = findViewById<TextView>(R.id.bbsdShareTextView)!!
