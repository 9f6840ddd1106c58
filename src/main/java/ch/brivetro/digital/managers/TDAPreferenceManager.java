/*
 * Reads and writes SDK settings in one private SharedPreferences file through a single instance
 * built lazily from TDA.getContext() on the first getInstance call. Fixed-key accessors cover GPS
 * request counting, the last GPS update time and two debug flags. Generic key accessors let other
 * code store booleans, longs and strings in the same file.
 */
package ch.brivetro.digital.managers;

import android.content.Context;
import android.content.SharedPreferences;

import ch.brivetro.digital.TDA;

public class TDAPreferenceManager {
    private final SharedPreferences preferences;

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getGpsRequestCount() {
        return preferences.getInt("TDA_SDK_KEY_GPS_REQUEST_COUNT", 0);
    }

    /**
     * Returns an empty string, not null, when no date has been stored yet.
     */
    public String getGpsRequestDate() {
        return preferences.getString("TDA_SDK_KEY_GPS_REQUEST_DATE", "");
    }

    public long getGpsUpdateLastTime() {
        // Defaults to zero, so before the first store the time since the last update
        // reads as very large, not as roughly zero.
        return preferences.getLong("TDA_SDK_KEY_GPS_LAST_UPDATE_TIME", 0L);
    }

    public long getLongValue(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * A missing key reads as an empty string, so callers cannot tell an absent key from a stored
     * empty value.
     */
    public String getStringValue(String key) {
        return preferences.getString(key, "");
    }

    public boolean isDebugSettingsActivated() {
        return preferences.getBoolean("TDA_SDK_KEY_IS_DEBUG_SETTINGS_ACTIVATED", false);
    }

    public boolean isDevConfigurationActivated() {
        return preferences.getBoolean("TDA_SDK_KEY_IS_DEV_CONFIGURATION_ACTIVATED", false);
    }

    /**
     * Each setter commits with apply(), which updates the in-memory values at once and writes to
     * disk in the background, so a read right after a set already sees the new value.
     */
    public void setBooleanValue(String key, boolean booleanValue) {
        preferences.edit().putBoolean(key, booleanValue).apply();
    }

    public void setGpsRequestDate(String date) {
        preferences.edit().putString("TDA_SDK_KEY_GPS_REQUEST_DATE", date).apply();
    }

    /**
     * Writes the counter under the same key that getGpsRequestCount reads.
     */
    public void setGpsReuqestCount(int count) {
        preferences.edit().putInt("TDA_SDK_KEY_GPS_REQUEST_COUNT", count).apply();
    }

    public void setGpsUpdateLastTime(long time) {
        preferences.edit().putLong("TDA_SDK_KEY_GPS_LAST_UPDATE_TIME", time).apply();
    }

    public void setIsDebugSettingsActivated(boolean isActivated) {
        preferences.edit().putBoolean("TDA_SDK_KEY_IS_DEBUG_SETTINGS_ACTIVATED", isActivated).apply();
    }

    public void setIsDevConfigurationActivated(boolean isActivated) {
        preferences.edit().putBoolean("TDA_SDK_KEY_IS_DEV_CONFIGURATION_ACTIVATED", isActivated).apply();
    }

    public void setLongValue(String key, long longValue) {
        preferences.edit().putLong(key, longValue).apply();
    }

    public void setStringValue(String key, String stringValue) {
        preferences.edit().putString(key, stringValue).apply();
    }

    private TDAPreferenceManager(Context context) {
        preferences = context.getSharedPreferences("TDA_SDK_preference", Context.MODE_PRIVATE);
    }

    private static class InstanceHolder {
        /**
         * TDA.getContext() must already return a usable context when getInstance is first called;
         * the context is captured once and never replaced.
         */
        private static final TDAPreferenceManager instance = new TDAPreferenceManager(TDA.getContext());
    }

    public static TDAPreferenceManager getInstance() {
        return InstanceHolder.instance;
    }
}
