/*
 * Shows either a logo and title or the signed-in user's name, plus a help button that can open the
 * intro screen, based on login and paywall state from an injected AuthManager. The layout is set
 * once after inflation and again on each user status change reported while the view is attached to
 * a window.
 */
package com.valneZa.epaper.ui.customElements

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.config.EPConstants
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.misc.extensions.domain.getUserName
import com.valneZa.epaper.misc.extensions.widget.getViewActivity
import com.valneZa.epaper.ui.activities.IntroActivity
import com.valneZa.h24.epaper.R
import javax.inject.Inject

class Toolbar : ConstraintLayout {

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Filled by init() during construction, so it is set before onFinishInflate and
     * onAttachedToWindow use it.
     */
    @Inject
    lateinit var authManager : AuthManager

    private val userStatusChangeListener = object : UserStatusChangeListener{
        override fun onUserStateChanged(newStatus: UserStatus) {
            updateLayoutItems()
        }
    }

    /**
     * Requires the view's context to be an AppCompatActivity whose application is an
     * EPApplication; otherwise the casts throw during construction.
     */
    private fun init() {
        ((context as AppCompatActivity).application as EPApplication).appComponent.inject(this)

    }

    private fun setLeftButton() {

        // The help button is shown only when the intro screen is enabled and nobody is logged in;
        // otherwise it is hidden and no click listener is attached.
        if (!EPConstants.isIntroScreenVisible() || authManager.isUserLoggedIn()) {
            findViewById<LinearLayout>(R.id.toolbarHelpLinearLayout).visibility = View.GONE
            return
        }

        findViewById<LinearLayout>(R.id.toolbarHelpLinearLayout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.toolbarHelpLinearLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Resolves the hosting activity at click time; if none is found, the click does
                // nothing.
                val viewActivity = this@Toolbar.getViewActivity()
                viewActivity?.let {
                    it.startActivity(Intent(it, IntroActivity::class.java))
                }
            }
        })
    }

    internal fun updateLayoutItems() {
        // Logo and title are shown for anonymous users and whenever the paywall is disabled, even
        // if someone is logged in; only a logged-in user with the paywall enabled sees the user
        // name container.
        if (!authManager.isUserLoggedIn() || authManager.isPaywallDisabled() ) {
            findViewById<ImageView>(R.id.toolbarLogo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toolbarTitleTextView).visibility = View.VISIBLE
            findViewById<View>(R.id.toolbarLoginContainer).visibility = View.GONE
            setLeftButton()
        } else {
            findViewById<ImageView>(R.id.toolbarLogo).visibility = View.GONE
            findViewById<TextView>(R.id.toolbarTitleTextView).visibility = View.GONE
            findViewById<View>(R.id.toolbarLoginContainer).visibility = View.VISIBLE

            findViewById<View>(R.id.toolbarLoginContainer).findViewById<TextView>(R.id.ulvUserNameTextView).text = authManager.getUserName()
            setLeftButton()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removal in onDetachedFromWindow, so status changes reach only an attached
        // toolbar.
        authManager.addLoginStateChangeListener(userStatusChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        authManager.removeLoginStateListeners(userStatusChangeListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after the children exist, because updateLayoutItems looks them up with
        // findViewById.
        updateLayoutItems()
    }
}
