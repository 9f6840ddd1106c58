/*
 * Drives location updates for phone-only users. It keeps a default request running and, after a
 * minute, may swap it for a single high-accuracy fix, limited through values stored in
 * preferences. Timed steps run on a main-thread Handler, and every new schedule first clears the
 * pending ones, so at most one step waits at a time. Each fix from either request cancels the
 * pending step and switches back to default updates if it answered the GPS request. The fix is
 * then forwarded to the listener.
 */
package ch.brivetro.digital.location;

import android.Manifest;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.managers.TDAPreferenceManager;
import ch.brivetro.digital.models.LocationConfig;
import ch.brivetro.digital.utils.LogUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class PhoneOnlyLocationTracker {
    private FusedLocationProviderClient fusedLocationClient;
    private final LocationConfig config;
    private final TDAPreferenceManager preferenceManager;
    private OnLocationChanged listener;
    private final SimpleDateFormat dateFormat;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from asking for the single high-accuracy fix until its result, its timeout or a stop;
     * it tells the callback to restore default updates.
     */
    private boolean singleGpsRequestActive = false;

    public interface OnLocationChanged {
        void onLocationChanged(Location location);
    }

    PhoneOnlyLocationTracker(FusedLocationProviderClient fusedLocationProviderClient,
                             @NonNull LocationConfig config,
                             OnLocationChanged listener) {
        this.fusedLocationClient = fusedLocationProviderClient;
        this.config = config;
        this.listener = listener;
        this.preferenceManager = TDAPreferenceManager.getInstance();
        this.dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    }

    private boolean shouldRequestGpsUpdate() {
        LogUtils.log(TDA.TAG, "step 2");
        // Allows a GPS fix only if more than 45 minutes (2,700,000 ms) have passed since the last
        // one and fewer than two were made today. Example: a count of 2 stored for today gives
        // false; on a new day the count resets to 0 and is stored as 1. Stored values change only
        // when true is returned.
        if (System.currentTimeMillis() - preferenceManager.getGpsUpdateLastTime() > 45 * 60 * 1000) {
            LogUtils.log(TDA.TAG, "step 2.1");
            String currentDate = dateFormat.format(new Date());
            String requestDate = preferenceManager.getGpsRequestDate();
            int requestCount = preferenceManager.getGpsRequestCount();
            if (!currentDate.equals(requestDate))
                requestCount = 0;
            if (requestCount < 2) {
                preferenceManager.setGpsRequestDate(currentDate);
                preferenceManager.setGpsReuqestCount(1 + requestCount);
                preferenceManager.setGpsUpdateLastTime(System.currentTimeMillis());
                return true;
            }
        }
        LogUtils.log(TDA.TAG, "step 2.2");
        return false;
    }

    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void startPhoneOnlyTracking() {
        LogUtils.log(TDA.TAG, "step 1");
        requestDefaultLocationUpdates();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::requestGpsUpdateIfAllowed, 60000L);
    }

    /**
     * Also clears the handler queue and the single-request flag, so a pending timeout or GPS check
     * cannot restart updates after a stop.
     */
    void stopLocationUpdates() {
        LogUtils.log(TDA.TAG, "stop updates");
        fusedLocationClient.removeLocationUpdates(locationCallback);
        handler.removeCallbacksAndMessages(null);
        singleGpsRequestActive = false;
    }

    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    private void requestSingleGpsUpdate() {
        LogUtils.log(TDA.TAG, "step 3");
        LocationRequest locationRequest = createSingleUpdateRequest(LocationRequest.PRIORITY_HIGH_ACCURACY);
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        singleGpsRequestActive = true;
        handler.postDelayed(this::fallbackToDefaultUpdates, 45000L);
    }

    private LocationRequest createSingleUpdateRequest(int priority) {
        LocationRequest request = new LocationRequest();
        request.setNumUpdates(1);
        request.setPriority(priority);
        return request;
    }

    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    private void requestDefaultLocationUpdates() {
        LogUtils.log(TDA.TAG, "startDefaultLocationUpdates");
        LocationRequest request = LocationManager.createLocationRequest(config);
        fusedLocationClient.requestLocationUpdates(request, locationCallback, null);
    }

    private void requestGpsUpdateIfAllowed() {
        // Default updates are removed first, so only the single high-accuracy request feeds the
        // callback.
        if (shouldRequestGpsUpdate()) {
            stopLocationUpdates();
            requestSingleGpsUpdate();
        }
    }

    /**
     * Timeout path for the GPS request: it removes the request, clears the flag and resumes
     * default updates.
     */
    private void fallbackToDefaultUpdates() {
        LogUtils.log(TDA.TAG, "step 4");
        stopLocationUpdates();
        requestDefaultLocationUpdates();
    }

    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null || locationResult.getLastLocation() == null){
                return;
            }
            // Cancels the pending timeout or GPS check. A default fix that arrives within the
            // first minute also cancels the scheduled GPS check, so that check runs only once
            // startPhoneOnlyTracking schedules it again.
            handler.removeCallbacksAndMessages(null);
            if (singleGpsRequestActive) {
                singleGpsRequestActive = false;
                requestDefaultLocationUpdates();
            }
            if (listener != null)
                listener.onLocationChanged(locationResult.getLastLocation());
        }
    };

}
