/*
 * Shows a registration prompt with two choices. The register button opens the web view screen on a
 * registration URL built from the paywall tracking id. The "later" text just closes the prompt.
 * Both paths finish this activity, so it does not stay on the back stack.
 */
package com.valneZa.epaper.ui.activities

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager
import com.valneZa.epaper.ui.navigators.BaseNavigator
import com.valneZa.h24.epaper.R

import javax.inject.Inject

class RegisterActivity: BaseActivity() {
  @Inject lateinit var baseNavigator: BaseNavigator
  @Inject lateinit var paywallSDKManager: PaywallSDKManager
  @Inject lateinit var targetConstants: TargetConstants

  override fun onCreate(savedInstanceState: Bundle?){
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_register)

    setLayoutItems()
  }

  private fun openRegisterAccountScreen() {
    baseNavigator.openWebViewActivity(targetConstants.getRegisterURL(paywallSDKManager.trackingId))
    finish()
  }

  private fun setLayoutItems() {
    // This runs from onCreate after setContentView, because findViewById needs the inflated
    // layout.
    findViewById<Button>(R.id.arRegisterButton).setOnClickListener {openRegisterAccountScreen()}
    findViewById<TextView>(R.id.arRegisterLaterTextView).setOnClickListener {finish()}
  }
}
