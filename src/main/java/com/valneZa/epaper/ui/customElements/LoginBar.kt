/*
 * A collapsible login bar that animates between a compact height, which shows only a login button,
 * and its full measured height, which shows the login form and collapse controls. Its dependencies
 * are injected from the hosting MainActivity while it is being built. After inflation it wires its
 * click listeners and computes both heights. It listens to AuthManager only while attached to a
 * window, and it collapses when the user is no longer logged in. The fields isExpanded,
 * collapsedHeight and expandedHeight are shared by the toggle, the animation and the visibility
 * updates.
 */
package com.valneZa.epaper.ui.customElements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.domain.account.error.WrongLoginDataError
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager
import com.valneZa.epaper.misc.extensions.toVisibility
import com.valneZa.epaper.misc.extensions.widget.updateViewHeight
import com.valneZa.epaper.misc.utils.ColorUtils
import com.valneZa.epaper.misc.utils.DialogUtils
import com.valneZa.epaper.misc.utils.KeyboardUtils
import com.valneZa.epaper.misc.utils.ScreenUtils
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.navigators.MenuNavigator
import com.valneZa.h24.epaper.R
import javax.inject.Inject

class LoginBar : ConstraintLayout {

    companion object {
        private const val ANIMATION_DURATION_MS: Long = 200
    }

    private val userStatusChangeListener = UserStatusListener()

    /**
     * Full content height measured in updateLoginBarHeight; it is 0 until that runs.
     */
    private var expandedHeight = 0
    internal var collapsedHeight = 0

    internal var isExpanded = false

    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var navigator: MenuNavigator
    @Inject
    lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var colorUtils: ColorUtils
    @Inject
    lateinit var firebaseStatisticsManager: FirebaseStatisticsManager
    @Inject
    lateinit var screenUtils: ScreenUtils
    @Inject
    lateinit var keyboardUtils: KeyboardUtils

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * The cast throws if the view is created with any other context. Injection must finish before
     * onFinishInflate uses authManager and colorUtils.
     */
    private fun init() {
        (context as MainActivity).loginBarInjector.injectMembers(this)
    }

    fun expandView() {
        // The guard stops a repeated screen-view event and an animation that starts from the wrong
        // height.
        if (isExpanded) return

        firebaseStatisticsManager.screenView("login")


        updateViewHeight(collapsedHeight, expandedHeight, ANIMATION_DURATION_MS)
        // isExpanded is set before updateViewState, so the visibilities follow the new state.
        isExpanded = true
        updateViewState()
    }

    private fun collapseView() {
        if (!isExpanded) return

        updateViewHeight(expandedHeight, collapsedHeight, ANIMATION_DURATION_MS)
        isExpanded = false
        updateViewState()
    }

    /**
     * Assigning layoutParams back makes the new height take effect. This needs the view to already
     * have layout params from its parent.
     */
    internal fun setViewHeight(height: Int) {
        val params = layoutParams
        params.height = height
        layoutParams = params
    }

    internal fun updateViewState() {
        // Collapsed shows the login button; expanded swaps it for the collapse icon and text.
        // INVISIBLE keeps their space in the layout.
        if (!isExpanded) {
            findViewById<Button>(R.id.loginbarLoginButton).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.loginbarCollapseImageView).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.loginbarCollapseTextView).visibility = View.INVISIBLE
        } else {
            findViewById<Button>(R.id.loginbarLoginButton).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.loginbarCollapseImageView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.loginbarCollapseTextView).visibility = View.VISIBLE
        }

        setRegisterLinkVisibility()
    }

    /**
     * Called from onFinishInflate; it always sets up the not-subscribed bar.
     */
    fun setLoginBarBaseOnUserStatus() {
        authManager.currentUserStatus

        setNotSubscribedLoginBar()
    }

    private fun setNotSubscribedLoginBar() {
        // One listener, shared by the whole bar and the login button, toggles between the two
        // states.
        val expandOrCollapseClickListener = OnClickListener {
            if (isExpanded) {
                collapseView()
            } else {
                expandView()
            }
        }
        setOnClickListener(expandOrCollapseClickListener)
        findViewById<Button>(R.id.loginbarLoginButton).setOnClickListener(expandOrCollapseClickListener)
        findViewById<TextView>(R.id.loginbarForgotPasswordTextView).setOnClickListener { navigator.openForgotPassword() }
        findViewById<TextView>(R.id.loginbarActivateAccountTextView).setOnClickListener { navigator.openActivateAccountWebPage() }
        findViewById<TextView>(R.id.loginbarRegisterTextView).setOnClickListener { navigator.openRegisterWebPage() }
        findViewById<Button>(R.id.loginbarBigLoginButton).setOnClickListener { loginUser() }

        setLoginValues()
        // Strips the arrow character from both link labels.
        findViewById<TextView>(R.id.loginbarActivateAccountTextView).text =
                removeArrowFromHyperlink(findViewById<TextView>(R.id.loginbarActivateAccountTextView).text.toString())
        findViewById<TextView>(R.id.loginbarRegisterTextView).text =
                removeArrowFromHyperlink(findViewById<TextView>(R.id.loginbarRegisterTextView).text.toString())
        setRegisterLinkVisibility()
        // Runs last, so the measured height includes the texts and visibilities set above.
        updateLoginBarHeight()
    }

    private fun setRegisterLinkVisibility() {
        val userStatus = authManager.currentUserStatus

        // The register link's visibility comes from whether the user is subscribed or has any
        // product.
        findViewById<TextView>(R.id.loginbarRegisterTextView).visibility = (userStatus.isUserSubscribed || userStatus.productList.isNotEmpty()).toVisibility()
    }

    private fun removeArrowFromHyperlink(link: String): String {
        return link.replace("\u2197", "")
    }

    private fun loginUser() {
        // Only the username is trimmed, so spaces in a password are sent as typed.
        val username = findViewById<EditText>(R.id.loginbarUserNameEditText).text.toString().trim()
        val password = findViewById<EditText>(R.id.loginbarUserPasswordEditText).text.toString()

        dialogUtils.showProgressDialog()
        authManager.loginUser(username, password) {
            // Hidden for every result before the result is checked.
            dialogUtils.hideProgressDialog()

            // A null result means success and clears both fields. A WrongLoginDataError shows a
            // dialog. Any other error only closes the progress dialog.
            when (it) {
                null -> resetTextFields()
                is WrongLoginDataError -> {
                    dialogUtils.showWrongLoginDataDialog()
                }
            }
        }
        // Runs as soon as authManager.loginUser returns, not from the callback.
        keyboardUtils.hideKeyboard(findViewById<Button>(R.id.loginbarBigLoginButton))
    }

    private fun resetTextFields() {
        findViewById<EditText>(R.id.loginbarUserNameEditText).setText("")
        findViewById<EditText>(R.id.loginbarUserPasswordEditText).setText("")
    }

    private fun setLoginValues() {
        findViewById<EditText>(R.id.loginbarUserNameEditText).setText("")
        findViewById<EditText>(R.id.loginbarUserPasswordEditText).setText("")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered only while attached, so a detached bar gets no status updates;
        // onDetachedFromWindow removes it.
        authManager.addLoginStateChangeListener(userStatusChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        authManager.removeLoginStateListeners(userStatusChangeListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Setup happens here because the child views found by id exist only after inflation.
        setLoginBarBaseOnUserStatus()
        setBackgroundColor(colorUtils.getLoginBarBackgroundColor())
    }

    fun updateLoginBarHeight() {
        val margin = context.resources.getDimension(R.dimen.loginbar_margin).toInt()
        // For example, a margin of 8 px and a button height of 40 px give 8 * 2 + 40 = 56 px.
        collapsedHeight = 2 * margin + context.resources.getDimension(R.dimen.loginbar_login_button_height).toInt()

        // Exact screen width and unspecified height let measuredHeight report the full height of
        // all the content.
        measure(View.MeasureSpec.makeMeasureSpec(screenUtils.screenWidthInPx, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        expandedHeight = measuredHeight

        // The bar always starts collapsed after the heights are computed.
        setViewHeight(collapsedHeight)
    }

    private inner class UserStatusListener: UserStatusChangeListener {
        override fun onUserStateChanged(newStatus: UserStatus) {
            // On logout the bar snaps to the collapsed height without animation and resets its
            // controls.
            if(!newStatus.isUserLoggedIn) {
                setViewHeight(collapsedHeight)
                isExpanded = false
                updateViewState()
            }
        }

    }
}
