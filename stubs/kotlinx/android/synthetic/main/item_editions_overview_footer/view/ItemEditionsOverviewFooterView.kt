// Stands in for the kotlin-android-extensions generated accessors (compiler plugin not loaded here).
package kotlinx.android.synthetic.main.item_editions_overview_footer.view

import android.view.View
import com.valneZa.h24.epaper.R

val View.ieofArchiveButtonContainer: View get() = findViewById<View>(R.id.ieofArchiveButtonContainer)!!
val View.ieofContactsScreenButtonContainer: View get() = findViewById<View>(R.id.ieofContactsScreenButtonContainer)!!
