/*
 * Chooses the first real screen at launch, then closes the splash screen. A demo build always goes
 * to the demo activity. Otherwise, the intro screen opens on the first start if the build shows
 * it, and the main screen opens in every other case.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.config.EPConstants
import com.valneZa.h24.epaper.R

class SplashActivity: AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash)

    val customPreferences = EPApplication.get().appComponent.customPreferences
    // The value is read before setFirstAppStarted, so the branches below still see this launch as
    // the first one.
    val isFirstAppStart = customPreferences.isFirstAppStart()
    if (isFirstAppStart) {
      customPreferences.setFirstAppStarted()
    }

    if (EPConstants.isDemo()) {
      startActivity(Intent(this, DemoActivity::class.java))
    } else if (EPConstants.isIntroScreenVisible() && isFirstAppStart) {
      val intent = Intent(Intent(this, IntroActivity::class.java))
      intent.putExtra("is_first_app_start", isFirstAppStart)
      startActivity(intent)
      customPreferences.setFirstAppStarted()
    } else {
      val intent = Intent(this, MainActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      startActivity(intent)
    }


    // Finishing the splash screen keeps it off the back stack, so pressing back never returns to
    // it.
    finish()
  }
}
