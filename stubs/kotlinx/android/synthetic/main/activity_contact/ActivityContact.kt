// Stands in for the kotlin-android-extensions generated accessors (compiler plugin not loaded here).
package kotlinx.android.synthetic.main.activity_contact

import android.app.Activity
import android.view.View
import android.widget.Button
import com.valneZa.h24.epaper.R

val Activity.acEmailButton: Button get() = findViewById<Button>(R.id.acEmailButton)!!
val Activity.acFAQButtonContainer: View get() = findViewById<View>(R.id.acFAQButtonContainer)!!
