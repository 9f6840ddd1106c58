// Stands in for the kotlin-android-extensions generated accessors (compiler plugin not loaded here).
package kotlinx.android.synthetic.main.item_region.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valneZa.h24.epaper.R

val View.irName: TextView get() = findViewById<TextView>(R.id.irName)!!
val View.irSelectedImageView: ImageView get() = findViewById<ImageView>(R.id.irSelectedImageView)!!
