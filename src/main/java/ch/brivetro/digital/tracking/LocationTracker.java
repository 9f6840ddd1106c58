/*
 * Turns device location updates into "location" events carrying lat, lon and accuracy, sent
 * through the event tracker and throttled by time and by change of position. One lazily built
 * instance listens for the process moving to the foreground or background; both moves push the
 * last known location through the same throttle. The on/off switch is kept in default shared
 * preferences, so an enabled state survives restarts and is re-applied when the instance is built.
 */
package ch.brivetro.digital.tracking;

import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.location.LocationManager;
import ch.brivetro.digital.models.LocationConfig;
import ch.brivetro.digital.tracking.configuration.LocationConfiguration;
import ch.brivetro.digital.utils.ApplicationStateUtils;
import ch.brivetro.digital.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class LocationTracker {

    /**
     * Preference key for the stored tracking switch; it reads as false when absent.
     */
    private static final String PREF_TRACKING_LOCATION = "ch.brivetro.digital.tracking.location.tracking";

    private final LocationConfig config;
    private final SharedPreferences preferences;
    private final LocationManager locationManager;
    private boolean trackingEnabled = false;
    /**
     * The last location actually sent and when it was sent. Both change only on a send, so skipped
     * locations never reset the throttle.
     */
    private Location lastLocation;
    private long lastSendTime = 0;

    private static class LocationTrackerHolder {
        private static final LocationTracker INSTANCE = new LocationTracker(LocationConfiguration.getInstance().getLocationConfig());
    }

    /**
     * Each transition re-sends the last known location, which still has to pass the interval and
     * position checks in handleLocation.
     */
    private final ApplicationStateUtils lifecycleObserver = new ApplicationStateUtils() {
        @Override
        public void onMoveToForeground() {
            sendLastKnownLocation();
        }

        @Override
        public void onMoveToBackground() {
            sendLastKnownLocation();
        }
    };

    private final LocationManager.OnLocationUpdateListener locationListener = new LocationManager.OnLocationUpdateListener() {
        @Override
        public void locationChanged(@NonNull Location location) {
            handleLocation(location);
        }
    };

    private void restoreTrackingState() {
        trackingEnabled = isLocationTrackingEnabled();
        if (trackingEnabled) {
            enableLocationTracking();
        }
    }

    private void sendLastKnownLocation() {
        Location knownLocation = locationManager.getLastKnownLocation();
        if (knownLocation != null) {
            handleLocation(knownLocation);
        }
    }

    private void handleLocation(@NonNull Location location) {
        // The interval is configured in seconds, so 300 gives 300000 ms. A location is sent only
        // when that much time has passed since the last send and its latitude or longitude differs
        // from the last sent one; a moved location reported 200 s after a send is skipped and
        // logged.
        long appSessionTimeout = config.getIntervalForSending() * 1000L;
        if ((System.currentTimeMillis() - lastSendTime) >= appSessionTimeout && (lastLocation == null || location.getLatitude() != lastLocation.getLatitude() || location.getLongitude() != lastLocation.getLongitude())) {
            // With tracking off, a location that passes both checks is dropped without a log line
            // and without touching the throttle state.
            if (trackingEnabled) {
                lastLocation = location;
                lastSendTime = System.currentTimeMillis();
                Map<String, Object> payload = new HashMap<>();
                payload.put("lat", location.getLatitude());
                payload.put("lon", location.getLongitude());
                payload.put("accuracy", location.getAccuracy());
                TDA.getEventTracker().trackEvent("location", payload);
            }
        } else {
            LogUtils.log(TDA.TAG, "Skip location tracking time or same location reason. Location = " + location.toString());
        }
    }

    public static LocationTracker getInstance() {
        return LocationTrackerHolder.INSTANCE;
    }

    public void disableLocationTracking() {
        trackingEnabled = false;
        preferences.edit().putBoolean(PREF_TRACKING_LOCATION, trackingEnabled).apply();
        locationManager.removeListener(locationListener);
        locationManager.disableLocationTracking();
    }

    /**
     * The in-memory flag is set before the listener is registered, so updates that arrive right
     * after registration already pass the trackingEnabled check.
     */
    public void enableLocationTracking() {
        trackingEnabled = true;
        preferences.edit().putBoolean(PREF_TRACKING_LOCATION, trackingEnabled).apply();
        locationManager.addListener(locationListener);
        locationManager.enableLocationTracking();
    }

    public boolean isLocationTrackingEnabled() {
        return preferences.getBoolean(PREF_TRACKING_LOCATION, false);
    }

    /**
     * Reached only through the holder on the first getInstance call. The preferences and location
     * manager must be assigned before restoreTrackingState, which reads the stored switch and may
     * re-enable tracking.
     */
    private LocationTracker(LocationConfig config) {
        this.config = config;
        preferences = PreferenceManager.getDefaultSharedPreferences(TDA.getContext());
        locationManager = LocationManager.getInstance();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        restoreTrackingState();
    }
}
