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

val Activity.mainContentView: LinearLayout get() = findViewById<LinearLayout>(R.id.mainContentView)!!
val Activity.toolbarMenuText: TextView get() = findViewById<TextView>(R.id.toolbarMenuText)!!
val Activity.toolbarRightButton: ImageButton get() = findViewById<ImageButton>(R.id.toolbarRightButton)!!
val Activity.loginbar: LoginBar get() = findViewById<LoginBar>(R.id.loginbar)!!
val Activity.amRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.amRecyclerView)!!
val Activity.progressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.progressBar)!!
val Activity.menuView: MenuView get() = findViewById<MenuView>(R.id.menuView)!!
