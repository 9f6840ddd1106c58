/*
 * Stand-in for Google Play services location
 * (com.google.android.gms.location.FusedLocationProviderClient), which Maven does not serve. Fixes
 * come from the device's android.location.LocationManager (all providers but "passive").
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>(locationManager.getAllProviders());
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    /** The newest fix any provider knows, or null. */
    public Task<Location> getLastLocation() {
        // The task is already complete when it is returned, whereas Play services may complete it
        // later.
        try {
            Location best = null;
            for (String provider : providers()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            return Task.forResult(best);
        } catch (RuntimeException e) {
            return Task.forException(e);
        }
    }

    /** Updates go to the callback on the given looper, or on the main looper when it is null. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        try {
            removeUpdates(callback);
            LocationListener listener = new LocationListener() {
                private int count;

                @Override
                public void onLocationChanged(Location location) {
                    synchronized (listeners) {
                        if (listeners.get(callback) != this) return;
                        if (++count >= request.getNumUpdates()) removeUpdates(callback);
                    }
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            synchronized (listeners) {
                listeners.put(callback, listener);
            }
            // The request's priority and fastest interval are not used: every non-passive provider
            // is asked at the request's interval, so fixes from several providers can all arrive,
            // unlike the Play services fused provider.
            for (String provider : providers()) {
                locationManager.requestLocationUpdates(provider, request.getInterval(),
                        request.getSmallestDisplacement(), listener, looper != null ? looper : Looper.getMainLooper());
            }
            return Task.forResult(null);
        } catch (RuntimeException e) {
            removeUpdates(callback);
            return Task.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeUpdates(callback);
        return Task.forResult(null);
    }

    private void removeUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) locationManager.removeUpdates(listener);
    }
}
