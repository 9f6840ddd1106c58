/*
 * Reads the location tracking values (accuracy tolerance, smallest displacement, sending interval)
 * from the location map in the settings model and returns them as a LocationConfig. The parsed map
 * is cached until the refresh flag is set. Each getter loads the cached config and keeps a value
 * only when it is above 0, otherwise using 2000, 0 or 60. getLocationConfig combines the three
 * getters into a new LocationConfig.
 */
package ch.brivetro.digital.tracking.configuration;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.TDASettings;
import ch.brivetro.digital.models.LocationConfig;
import ch.brivetro.digital.tracking.NumberUtils;
import ch.brivetro.digital.utils.LogUtils;

import java.util.Map;

public class LocationConfiguration {
    private static final long DEFAULT_ACCURACY_TOLERANCE = 2000;
    private static final long DEFAULT_SMALLEST_DISPLACEMENT = 0;
    private static final long DEFAULT_INTERVAL_FOR_SENDING = 60;

    private LocationConfig cachedLocationConfig = null;
    /**
     * While true, the cache is skipped and the settings map is parsed again on every load.
     */
    private boolean refreshLocationConfig = false;

    private LocationConfig loadLocationConfig() {
        if (cachedLocationConfig == null || refreshLocationConfig) {
            Map<String, Object> locationConfig = TDASettings.getInstance().getSettingsModel().getLocationConfig();
            // Returns without updating the cache, so the getters fall back to their defaults.
            if (locationConfig == null)
                return null;
            // A failed parse stores null, so the next load parses again even without refresh.
            cachedLocationConfig = parseLocationConfig(locationConfig);
        }
        return cachedLocationConfig;
    }

    private LocationConfig parseLocationConfig(Object settings) {
        try {
            if (settings instanceof Map) {
                Map<String, Object> settingsMap = (Map<String, Object>) settings;
                // Accuracy tolerance is read as a long; the other two values are read as ints and
                // widened to long.
                long accuracyTolerance = NumberUtils.getSafeLongValueFromMap(settingsMap, "accuracyTolerance");
                long smallestDisplacement = NumberUtils.getSafeIntValueFromMap(settingsMap, "smallestDisplacement");
                long intervalForSending = NumberUtils.getSafeIntValueFromMap(settingsMap, "intervalForSending");
                return new LocationConfig(accuracyTolerance, smallestDisplacement, intervalForSending);
            }
        } catch (Exception e) {
            LogUtils.log(TDA.TAG, "could not parse batch config");
        }
        return null;
    }

    /**
     * Accuracy tolerance from the settings, or the default
     *
     * @return accuracy tolerance
     */
    private long getAccuracyTolerance() {
        LocationConfig mLocationConfig = loadLocationConfig();
        // Only positive values are kept, so 0, -1 or -5 all give 2000.
        return mLocationConfig != null
                ? mLocationConfig.getAccuracyTolerance() != -1 && mLocationConfig.getAccuracyTolerance() > 0
                ? mLocationConfig.getAccuracyTolerance()
                : DEFAULT_ACCURACY_TOLERANCE
                : DEFAULT_ACCURACY_TOLERANCE;
    }

    /**
     * interval for sending the location to the server
     *
     * @return intervalfor sending
     */
    private long getIntervalForSending() {
        LocationConfig mLocationConfig = loadLocationConfig();
        return mLocationConfig != null
                ? mLocationConfig.getIntervalForSending() != -1 && mLocationConfig.getIntervalForSending() > 0
                ? mLocationConfig.getIntervalForSending()
                : DEFAULT_INTERVAL_FOR_SENDING
                : DEFAULT_INTERVAL_FOR_SENDING;
    }

    /**
     * smallest displacement from the settings, or the default
     *
     * @return smallest displacement
     */
    private long getSmallestDisplacement() {
        LocationConfig mLocationConfig = loadLocationConfig();
        // With a default of 0, any value of 0 or below ends up as 0, so this check only changes
        // negative values.
        return mLocationConfig != null
                ? mLocationConfig.getSmallestDisplacement() != -1 && mLocationConfig.getSmallestDisplacement() > 0
                ? mLocationConfig.getSmallestDisplacement()
                : DEFAULT_SMALLEST_DISPLACEMENT
                : DEFAULT_SMALLEST_DISPLACEMENT;
    }

    public static LocationConfiguration getInstance() {
        return LocationConfiguration.InstanceHolder.instance;
    }

    /**
     * Arguments follow the same order as in parseLocationConfig: accuracy tolerance, smallest
     * displacement, sending interval.
     */
    public LocationConfig getLocationConfig() {
        return new LocationConfig(getAccuracyTolerance(),
                getSmallestDisplacement(),
                getIntervalForSending());
    }

    /**
     * When set to true, the config is read again from the settings on each access
     * @param refreshLocationConfig boolean
     */
    public void setRefreshLocationConfig(boolean refreshLocationConfig) {
        this.refreshLocationConfig = refreshLocationConfig;
    }

    /**
     * The single instance is created when getInstance first loads this holder.
     */
    private static class InstanceHolder {
        private static final LocationConfiguration instance = new LocationConfiguration();
    }
}
