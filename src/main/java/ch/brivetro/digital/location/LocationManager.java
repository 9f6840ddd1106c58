/*
 * Process-wide singleton that gathers device locations from the fused provider, passes each
 * accepted fix to registered listeners and keeps the latest one. Tracking runs only while callers
 * have enabled it and the app is in the foreground: the lifecycle observer stops it on background
 * and restarts it on foreground. A start first asks for the last known location and forwards it if
 * it is recent and accurate enough. It then requests continuous updates, either through the plain
 * fused request or, for phone-only users, through PhoneOnlyLocationTracker. Fixes from both paths
 * meet in dispatchLocation, which alone updates lastKnownLocation.
 */
package ch.brivetro.digital.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.models.LocationConfig;
import ch.brivetro.digital.tracking.configuration.LocationConfiguration;
import ch.brivetro.digital.utils.ApplicationStateUtils;
import ch.brivetro.digital.utils.LogUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.LinkedHashSet;
import java.util.Set;

public class LocationManager {
    /**
     * Insertion-ordered set, so listeners are notified in the order they were added and adding the
     * same listener twice has no effect.
     */
    private final Set<OnLocationUpdateListener> listeners = new LinkedHashSet<>();
    private Location lastKnownLocation = null;

    /**
     * Set by callers through enableLocationTracking and disableLocationTracking.
     */
    private boolean trackingEnabled = false;
    /**
     * Marks that a start got as far as the last-location request, so repeated starts do nothing
     * until stopLocationTracking clears it.
     */
    private boolean trackingStarted = false;
    /**
     * Stays false when the device lacks the location feature or the constructor check throws;
     * fusedLocationClient and phoneOnlyTracker are then left null.
     */
    private boolean deviceLocationSupported = false;
    /**
     * Follows the process lifecycle; startLocationTracking and onLastLocation both return early
     * while it is true.
     */
    private boolean inBackground = false;

    /**
     * Ties tracking to app visibility. On foreground the flag is cleared before starting, because
     * startLocationTracking returns early while inBackground is true.
     */
    private final ApplicationStateUtils appStateListener = new ApplicationStateUtils() {
        @Override
        public void onMoveToBackground() {
            stopLocationTracking();
            inBackground = true;
        }

        @Override
        public void onMoveToForeground() {
            inBackground = false;
            startLocationTracking();
        }
    };

    @SuppressLint("MissingPermission")
    private void onLastLocation(Location location) {
        // The last-location result can arrive after the app has gone to the background or tracking
        // was disabled. Continuing here would request updates that stopLocationTracking has
        // already removed.
        if (inBackground || !trackingEnabled) {
            return;
        }

        LogUtils.log(TDA.TAG, "last location " + (location == null ? "null" : location.toString()));
        // Example: a fix taken 40 minutes ago (older than 1,800,000 ms), or one whose accuracy
        // radius exceeds the configured tolerance, is treated as if there were no last location;
        // updates are still requested below.
        if (location != null && (location.getAccuracy() > config.getAccuracyTolerance() || location.getTime() < System.currentTimeMillis() - 30 * 60 * 1000)) {
            // Discard old or not accurate location
            LogUtils.log(TDA.TAG, "skipped invalid location");
            location = null;
        }
        if (location != null)
            dispatchLocation(location);
        // A null or discarded last location also reaches this point, so continuous updates start
        // either way. The phone-only choice is made again on every start from the current location
        // settings.
        LogUtils.log(TDA.TAG, "request api location update");
        if (requestTypeProvider.isPhoneOnlyUser() && phoneOnlyTracker != null) {
            phoneOnlyTracker.startPhoneOnlyTracking();
        } else {
            LocationRequest locationRequest =  createLocationRequest(config);
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    /**
     * Builds the continuous request shared with PhoneOnlyLocationTracker. Interval and fastest
     * interval are both the sending interval, so updates come no faster than that. Example: a
     * sending interval of 300 seconds gives 300,000 ms for both.
     */
    static LocationRequest createLocationRequest(@NonNull LocationConfig config) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(getIntervalMillis(config));
        locationRequest.setFastestInterval(getIntervalMillis(config));
        locationRequest.setSmallestDisplacement(config.getSmallestDisplacement());
        return locationRequest;
    }

    /**
     * Holder idiom: the instance is built on the first call, and JVM class initialization runs
     * that construction only once, even with concurrent callers.
     */
    public static LocationManager getInstance() {
        return InstanceHolder.instance;
    }

    private static long getIntervalMillis(@NonNull LocationConfig config) {
        return config.getIntervalForSending() * 1000L;
    }

    private PhoneOnlyLocationTracker phoneOnlyTracker;

    /**
     * Receives every fix from PhoneOnlyLocationTracker. An inaccurate fix restarts the phone-only
     * cycle (default updates plus a delayed GPS attempt) instead of being dispatched.
     */
    @SuppressLint("MissingPermission")
    private void onPhoneOnlyLocation(Location location) {
        if (location == null)
            return;
        if (isAccuracyBad(location)) {
            phoneOnlyTracker.startPhoneOnlyTracking();
        } else {
            dispatchLocation(location);
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(TDA.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A result of 0 counts as Play services being usable; any other code, or any throwable such as
     * a missing library, counts as unavailable.
     */
    private boolean isGooglePlayServicesAvailable(Context context) {
        boolean deviceServiceAvailable = true;
        try {
            int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            deviceServiceAvailable = result == 0;
        } catch (Throwable t) {
            t.printStackTrace();
            deviceServiceAvailable = false;
        }
        return deviceServiceAvailable;
    }

    /**
     * From API 19, location counts as off only in LOCATION_MODE_OFF or when the setting cannot be
     * read. Earlier versions treat any non-empty allowed-providers list as enabled.
     */
    private static boolean isLocationEnabled(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    private boolean isAccuracyBad(Location location) {
        if (location.getAccuracy() > config.getAccuracyTolerance()) {
            LogUtils.log(TDA.TAG, "location with bad accuracy");
            return true;
        } else {
            return false;
        }
    }

    /**
     * A failure to read the last location takes the same path as a null result, so continuous
     * updates are still requested.
     */
    private void onLocationError(Exception exception) {
        // if error, use unknown location
        onLastLocation(null);
    }

    private void dispatchLocation(Location location) {
        if (location == null)
            return;

        lastKnownLocation = location;
        // Iterates over a copy so a listener may add or remove listeners inside locationChanged
        // without breaking the loop.
        for (OnLocationUpdateListener listener : new LinkedHashSet<>(listeners)) {
            listener.locationChanged(location);
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocationTracking() {
        if (!trackingEnabled || trackingStarted || inBackground) {
            return;
        }
        if (!hasLocationPermission()) {
            LogUtils.log(TDA.TAG, "ACCESS_FINE_LOCATION permission denied");
            return;
        }

        Context context = TDA.getContext();
        // Any missing prerequisite skips the start without setting trackingStarted, including a
        // client or tracker left null by the constructor, so a later enable or foreground move
        // tries again.
        if (!deviceLocationSupported || !isGooglePlayServicesAvailable(context) || fusedLocationClient == null || phoneOnlyTracker == null || !isLocationEnabled(context)) {
            LogUtils.log(TDA.TAG, "startTrackLocation skipped " +
                    "isDeviceLocationSupported = " + deviceLocationSupported +
                    "isGooglePlayServicesAvailable = " + isGooglePlayServicesAvailable(context) +
                    "isLocationEnabled = " + isLocationEnabled(context));
            return;
        }
        try {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this::onLastLocation)
                    .addOnFailureListener(this::onLocationError);

            // Set only after both listeners are attached; if getLastLocation throws, the flag
            // stays false.
            trackingStarted = true;
        } catch (Throwable t) {
            LogUtils.log(TDA.TAG, "error start tracking location");
        }
    }

    private void stopLocationTracking() {
        // Cleared before the support check so a later start stays possible. Both the plain fused
        // updates and the phone-only updates are removed, because the start path may have used
        // either one.
        trackingStarted = false;
        if (!deviceLocationSupported) {
            return;
        }
        try {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            phoneOnlyTracker.stopLocationUpdates();
        } catch (Throwable e) {
            LogUtils.log(TDA.TAG, "Error during stop location updates", e);
        }
    }

    /**
     * Receives the plain fused updates requested in onLastLocation. Empty results and fixes above
     * the accuracy tolerance are dropped without touching lastKnownLocation.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            LogUtils.log(TDA.TAG, "onLocationResult");
            if (locationResult == null || locationResult.getLastLocation() == null)
                return;
            Location location = locationResult.getLastLocation();

            if (isAccuracyBad(location))
                return;

            dispatchLocation(location);
        }
    };

    public void addListener(OnLocationUpdateListener listener) {
        listeners.add(listener);
    }

    public void disableLocationTracking() {
        trackingEnabled = false;
        stopLocationTracking();
    }

    public void enableLocationTracking() {
        trackingEnabled = true;
        startLocationTracking();
    }

    /**
     * Null until the first fix is dispatched; it keeps the last value after tracking stops.
     */
    @Nullable
    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void removeListener(OnLocationUpdateListener listener) {
        listeners.remove(listener);
    }

    public interface OnLocationUpdateListener {
        void locationChanged(@NonNull Location location);
    }

    /**
     * Field initializers, including config, locationCallback and appStateListener, run before this
     * body, so config is already set when the tracker is built. Below STARTED the process has no
     * started activity, so the manager begins in background mode.
     */
    private LocationManager() {
        inBackground = !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appStateListener);
        Context context = TDA.getContext();
        requestTypeProvider = new LocationRequestTypeProvider(context);

        try {
            deviceLocationSupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
            // Without the location feature, the client and the tracker stay null.
            if (!deviceLocationSupported) {
                return;
            }
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            phoneOnlyTracker = new PhoneOnlyLocationTracker(fusedLocationClient, config, this::onPhoneOnlyLocation);
        } catch (Throwable t) {
            LogUtils.log(TDA.TAG, "error check is device location supported and phone only location tracker initialization", t);
        }
    }

    private FusedLocationProviderClient fusedLocationClient;
    private final LocationConfig config = LocationConfiguration.getInstance().getLocationConfig();
    private LocationRequestTypeProvider requestTypeProvider;

    private static class InstanceHolder {
        private static final LocationManager instance = new LocationManager();
    }
}
