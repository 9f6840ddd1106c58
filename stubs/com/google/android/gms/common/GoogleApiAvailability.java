/*
 * Stand-in for Google Play services base (com.google.android.gms.common.GoogleApiAvailability),
 * which Maven does not serve. The other Play services stand-ins run on the device's own services,
 * so they are always available.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** 0 is SUCCESS. */
    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
