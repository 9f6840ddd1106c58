// Stands in for the kotlin-android-extensions generated accessors (compiler plugin not loaded here).
package kotlinx.android.synthetic.main.activity_demo

import android.app.Activity
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.valneZa.h24.epaper.R

val Activity.adRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.adRecyclerView)!!
val Activity.adProgressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.adProgressBar)!!
