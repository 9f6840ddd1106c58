/*
 * Reads the system location settings to decide whether the device should use the phone-only
 * tracking path.
 */
package ch.brivetro.digital.location;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class LocationRequestTypeProvider {

    private Context context;

    LocationRequestTypeProvider(Context context) {
        this.context = context;
    }

    /**
     * From API 19, location counts as enabled only in battery-saving or high-accuracy mode, so
     * sensors-only, off and an unreadable setting all give false. Earlier versions need the
     * network provider in the allowed list.
     */
    private boolean isLocationEnabled() {
        int locationMode = 0;
        String locationProviders;

        if (android.os.Build.VERSION.SDK_INT >= 19) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING || locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        } else {
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            if(TextUtils.isEmpty(locationProviders) ||
                    !locationProviders.contains(android.location.LocationManager.NETWORK_PROVIDER)){
                return false;
            }
            return true;
        }
    }

    /**
     * True when that check fails on Android N or later. Example: a device on API 26 in
     * sensors-only mode is a phone-only user.
     */
    public boolean isPhoneOnlyUser() {
        return !isLocationEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

}
