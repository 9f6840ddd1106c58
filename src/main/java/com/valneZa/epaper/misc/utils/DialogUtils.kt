/*
 * Builds and shows alert and progress dialogs for the injected activity. Every alert helper goes
 * through dialogBuilderTwoButtons, which returns null when the activity cannot display UI, so the
 * show methods return null in that case. One ProgressDialog is created with the class and reused.
 * showProgressDialog reconfigures and shows it; hideProgressDialog and cancelProgressDialog close
 * it, and cancel also fires the cancel listener.
 */
package com.valneZa.epaper.misc.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.misc.extensions.android.isValidContextForDisplayingUI
import com.valneZa.h24.epaper.R
import javax.inject.Inject

@ActivityScope
class DialogUtils @Inject constructor(val activity: Activity) {

    /**
     * Created eagerly and shared by all progress calls. A listener set in one showProgressDialog
     * call stays attached for later calls, because passing null does not clear it.
     */
    private var progressDialog: ProgressDialog = ProgressDialog(activity)

    fun cancelProgressDialog() {
        progressDialog.cancel()
    }

    fun dialogBuilderTwoButtons(title: String?,
                                message: String,
                                cancelable: Boolean = true,
                                successCallback: (() -> Unit)? = null,
                                withNegativeButton: Boolean = false,
                                okButtonId: Int = R.string.OK,
                                negativeButtonId: Int = R.string.Cancel,
                                negativeCallBack: (() -> Unit)? = null): AlertDialog.Builder? {
        // Checked before building, so no dialog is created for an activity that cannot show UI;
        // callers must handle the null.
        if (!activity.isValidContextForDisplayingUI())
            return null

        val builder = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okButtonId) { dialog, which ->
                    successCallback?.invoke()
                    dialog.dismiss()
                }

        // The negative button is added only when requested; negativeButtonId and negativeCallBack
        // are ignored otherwise.
        if (withNegativeButton) {
            builder.setNegativeButton(negativeButtonId) { _, _ ->
                negativeCallBack?.invoke()
            }
        }

        return builder
    }

    fun hideProgressDialog() {
        progressDialog.dismiss()
    }

    fun isProgressDialogVisible() = progressDialog.isShowing

    fun showDialogWithOkButton(title: String?, message: String,
                               clickListener: (() -> Unit)? = null, cancelable: Boolean = true): AlertDialog? {
        // The ?. means that when the builder is null nothing is shown and null is returned.
        return dialogBuilderTwoButtons(title, message, cancelable, successCallback = clickListener, withNegativeButton = false)?.show()
    }

    fun showNoConnectionDialog(clickListener: (() -> Unit)? = null): AlertDialog? {
        val title: String = activity.getString(R.string.NoConnectionTitle)
        val message: String = activity.getString(R.string.NoConnection)
        // Not cancelable, so back or outside taps do not close it; the user has to press OK.
        return showDialogWithOkButton(title, message, clickListener, cancelable = false)
    }

    fun showProgressDialog(cancelable: Boolean = true, onCancelListener: DialogInterface.OnCancelListener? = null) {
        progressDialog.apply {
            // The message is reset on every show to the Download string followed by three dots.
            setMessage(context.getString(R.string.Download) + "...")
            setCancelable(cancelable)

            onCancelListener?.let {
                setOnCancelListener(onCancelListener)
            }

            show()
        }
    }

    fun showWrongLoginDataDialog(clickListener: (() -> Unit)? = null): AlertDialog? {
        val message: String = activity.getString(R.string.WrongUsernameOrPassword)
        // Shown with no title and with the default cancelable setting of true.
        return showDialogWithOkButton(null, message, clickListener)
    }

}
