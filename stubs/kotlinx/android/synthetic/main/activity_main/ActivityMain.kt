// Stands in for the kotlin-android-extensions generated accessors (compiler plugin not loaded here).
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valneZa.epaper.ui.customElements.LoginBar
import com.valneZa.epaper.ui.view.MenuView
import com.valneZa.h24.epaper.R

val Activity.mainContentView: LinearLayout get() = findViewById(R.id.mainContentView)
val Activity.toolbarMenuText: TextView get() = findViewById(R.id.toolbarMenuText)
val Activity.toolbarRightButton: ImageButton get() = findViewById(R.id.toolbarRightButton)
val Activity.loginbar: LoginBar get() = findViewById(R.id.loginbar)
val Activity.amRecyclerView: RecyclerView get() = findViewById(R.id.amRecyclerView)
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
val Activity.menuView: MenuView get() = findViewById(R.id.menuView)
