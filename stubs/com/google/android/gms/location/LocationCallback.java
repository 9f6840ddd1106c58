/*
 * Stand-in for Google Play services location (com.google.android.gms.location.LocationCallback),
 * which Maven does not serve.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
