// Stands in for the kotlin-android-extensions generated accessors (compiler plugin not loaded here).
package kotlinx.android.synthetic.main.item_edition_header.view

import android.view.View
import android.widget.TextView
import com.valneZa.h24.epaper.R

val View.iehTextView: TextView get() = findViewById<TextView>(R.id.iehTextView)!!
