// Stands in for the kotlin-android-extensions generated accessors (compiler plugin not loaded here).
package kotlinx.android.synthetic.main.item_edtion.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.valneZa.h24.epaper.R

val View.ieEditionImageView: ImageView get() = findViewById<ImageView>(R.id.ieEditionImageView)!!
val View.ieCancelDownloadButtonContainer: FrameLayout get() = findViewById<FrameLayout>(R.id.ieCancelDownloadButtonContainer)!!
val View.ieActionButton: View get() = findViewById<View>(R.id.ieActionButton)!!
val View.ieOpenButtonContainer: FrameLayout get() = findViewById<FrameLayout>(R.id.ieOpenButtonContainer)!!
