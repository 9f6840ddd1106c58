/*
 * Shows an OK-only alert in the current activity and tracks whether that alert is still on screen.
 * showAlertDialog builds the dialog from the alert's title and message, records the activity as
 * its owner and keeps it in alertDialog. isShowing reads that same field and clears it once the
 * owner is gone, finishing or destroyed, and the OK handler also clears it.
 */
package com.valneZa.epaper.domain.customAlert.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.valneZa.epaper.domain.customAlert.model.FirebaseKeyMessageAlert;
import com.valneZa.epaper.misc.helpers.Strings;
import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider;
import com.valneZa.h24.epaper.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FirebaseCustomAlertDialog {

    private ActivityContextProvider activityContextProvider;
    /**
     * The last dialog shown, or null; it is shared by showAlertDialog, the OK click handler and
     * isShowing.
     */
    private AlertDialog alertDialog;

    @Inject
    public FirebaseCustomAlertDialog(ActivityContextProvider activityContextProvider) {
        this.activityContextProvider = activityContextProvider;
    }

    /**
     * Returns false if no dialog was created yet, OK has cleared the reference, or the activity
     * that showed it is finishing or destroyed (the reference is then dropped).
     */
    public boolean isShowing() {
        if (alertDialog != null) {
            Activity owner = alertDialog.getOwnerActivity();
            if (owner == null || owner.isFinishing() || owner.isDestroyed()) {
                alertDialog = null;
            }
        }
        return alertDialog != null && alertDialog.isShowing();
    }

    public void showAlertDialog(FirebaseKeyMessageAlert alertMessage) {
        Activity currentActivity = activityContextProvider.getCurrentActivity();

        // If the alert, its message or the current activity is null, nothing is built and the
        // earlier alertDialog reference stays as it was.
        if (alertMessage != null &&
                alertMessage.firebaseConfigMessage != null && currentActivity != null) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(currentActivity);
            // Because setCancelable(false) stops back presses and outside touches from dismissing
            // it, the OK handler is the only place in this class that closes the dialog and clears
            // the field.
            alertBuilder.setTitle(Strings.checkNull(alertMessage.firebaseConfigMessage.title))
                        .setMessage(Strings.checkNull(alertMessage.firebaseConfigMessage.message))
                        .setCancelable(false)
                        .setPositiveButton(currentActivity.getString(R.string.OK), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                alertDialog = null;
                            }
                        });
            alertDialog = alertBuilder.create();
            // isShowing relies on this owner to spot a finishing or destroyed activity; without
            // it, getOwnerActivity would return null and isShowing would drop the reference at
            // once.
            alertDialog.setOwnerActivity(currentActivity);
            alertDialog.show();
        }
    }
}
