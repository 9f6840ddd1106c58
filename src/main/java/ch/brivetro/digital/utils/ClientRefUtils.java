package ch.brivetro.digital.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ch.brivetro.digital.managers.TDAPreferenceManager;

import java.util.UUID;

public class ClientRefUtils {

    /**
     * MD5 of the pseudo id as 32 lowercase hex characters. The result stays the same as long as
     * the pseudo id does.
     */
    public static String getClientRef(Context context) {
        return HashUtils.md5hash(getUniquePsuedoID(context));
    }


    @NonNull
    protected static String getIdFromPreferences() {
        TDAPreferenceManager mPreferenceManager = TDAPreferenceManager.getInstance();
        String uniqueID = mPreferenceManager.getStringValue("TDA_client_ref_key");
        if (TextUtils.isEmpty(uniqueID)) {
            uniqueID = UUID.randomUUID().toString();
            mPreferenceManager.setStringValue("TDA_client_ref_key", uniqueID);
        }
        return uniqueID;
    }

    /**
     * returns the unique id of the device this App is running on
     *
     * @return a unique ID. It is not guaranteed to be GUID
     */
    public static String getUniquePsuedoID(Context context) {

        // Short id built from the lengths of the device's build properties
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);
        // Combine it with the serial when one is available
        try {
            // SERIAL is read by reflection. Any failure, such as a missing field, a null value or
            // a denied access, falls through to the installation id.
            String serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            // An empty or "unknown" serial counts as unavailable.
            if (!TextUtils.isEmpty(serial) && !"unknown".equals(serial)) {
                // Both 32-bit hash codes are widened to long, so the upper half of each UUID part
                // is sign extension of the hash.
                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            }
        } catch (Exception e) {
            // fall back to the installation id below
        }

        String deviceID = Installation.getDeviceId(context);
        // The installation id is null when its file could not be written or read; the
        // preference-stored id is used then.
        if (deviceID == null) {
            deviceID = getIdFromPreferences();
        }
        return deviceID;
    }
}
