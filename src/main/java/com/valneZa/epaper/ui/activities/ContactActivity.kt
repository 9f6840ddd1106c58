/*
 * Shows the contact screen. The support button either sends an email or opens a web view,
 * depending on whether a support URL is configured, and a second entry opens the FAQ page. Each
 * tap is logged as a contact event with its type ("support" or "faq").
 */
package com.valneZa.epaper.ui.activities

import android.os.Bundle
import android.widget.TextView
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.misc.extensions.widget.setAboText
import com.valneZa.epaper.misc.utils.EmailUtils
import com.valneZa.epaper.ui.navigators.MenuNavigator
import com.valneZa.h24.epaper.R
import kotlinx.android.synthetic.main.activity_contact.*
import javax.inject.Inject

class ContactActivity : BaseActivity() {

    @Inject
    lateinit var emailUtils: EmailUtils
    @Inject
    lateinit var menuNavigator: MenuNavigator
    @Inject
    lateinit var targetConstants: TargetConstants

    override var screenName = "contact"

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity injects the fields marked @Inject in super.onCreate, so the
        // layout setup must come after this call.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        setLayoutItems()
    }

    private fun setLayoutItems() {
        // The URL is read once, and the same value decides both the button label and the click
        // action.
        val target = targetConstants.supportURL
        // A null or empty URL falls back to email, so the label shows the support address itself.
        if(target.isNullOrEmpty()) {
            acEmailButton.text = targetConstants.contactEmailAddress.supportEmail
        } else {
            acEmailButton.text = getString(R.string.ContactButton)
        }
        acEmailButton.setOnClickListener {
            if(target.isNullOrEmpty()) {
                emailUtils.sendSupportEmail()
            } else {
                menuNavigator.openWebViewActivity(target)
            }
            // This is logged for both branches, whether email or web.
            firebaseStatisticsManager.trackContact("support")
        }
        acFAQButtonContainer.setOnClickListener {
            menuNavigator.openFAQWebPage()
            firebaseStatisticsManager.trackContact("faq")
        }
        acFAQButtonContainer.findViewById<TextView>(R.id.bbsTextView).setAboText()
    }
}
