/*
 * Keeps a string-to-string map that is stored as a single JSON string under one fixed module name
 * and key. read loads and parses it, and falls back to an empty map when the text is missing or
 * unreadable. write serializes the whole map and only logs failures. BroadcastReceiver reads the
 * map, adds an entry and writes it back, and DeviceInfo reads it to attach as "tdIds".
 */
package ch.brivetro.digital.tracking;

import android.content.Context;
import android.text.TextUtils;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.provider.PreferencesStorageModule;
import ch.brivetro.digital.utils.LogUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppIdMap implements Serializable {
    private static final String TAG = AppIdMap.class.getCanonicalName();

    private static final String PREFERENCES_MODULE = "ch.brivetro.digital.tracking.preferencesmodule";
    private static final String PREFERENCES_KEY = "ch.brivetro.digital.tracking.persistedappid";

    private final Map<String, String> map = new HashMap<String, String>();

    private AppIdMap() {
    }

    /**
     * A null object gives an empty map. A non-string value throws ClassCastException, which ends
     * the loop; entries read before that are kept and later ones are lost.
     */
    static AppIdMap fromJSONObject(JSONObject obj) throws JSONException {
        AppIdMap appIdMap = new AppIdMap();
        if (obj != null) {
            try {
                Iterator<String> iterator = obj.keys();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = (String) obj.get(key);
                    appIdMap.map.put(key, value);
                }
            } catch (Exception e) {
                // Do nothing.  Just return the entries read so far
            }
        }
        return appIdMap;
    }

    /**
     * Uses TDA.getContext(), so it is only valid after TDA.sdkInitialized() has passed.
     */
    static AppIdMap read(){
        TDA.sdkInitialized();
        return read(TDA.getContext());
    }

    static JSONObject toJSONObject(AppIdMap appIdMap) throws JSONException {
        // Builds the JSON object from the live backing map.
        return new JSONObject(appIdMap.map);
    }

    static void write(Context ctx, AppIdMap appIdMap) {
        try {
            PreferencesStorageModule storage = new PreferencesStorageModule(ctx, PREFERENCES_MODULE);
            // Each write replaces the entire stored string, so the last write wins.
            storage.put(PREFERENCES_KEY, toJSONObject(appIdMap).toString());
        } catch (Exception ex) {
            LogUtils.log(TAG, "Got unexpected exception while persisting app id list: ", ex);
        }
    }

    public void add(String key, String value) {
        map.put(key, value);
    }

    public Map<String, String> getMap() {
        // Returns the backing map itself, so changes made by a caller change this object.
        return map;
    }

    boolean isEmpty() {
        return map.isEmpty();
    }

    static AppIdMap read(Context ctx) {
        try {
            PreferencesStorageModule storage = new PreferencesStorageModule(ctx, AppIdMap.PREFERENCES_MODULE);
            // An empty default makes a missing key fall through to a new empty map.
            String mapJson = storage.getString(PREFERENCES_KEY, "");

            if (!TextUtils.isEmpty(mapJson)) {
                LogUtils.log(TAG, "################### Reading existing AppIdMap " + mapJson);

                try {
                    // A parse failure is logged and also ends with an empty map, so read never
                    // returns null.
                    return AppIdMap.fromJSONObject(new JSONObject(mapJson));
                } catch (JSONException e) {
                    LogUtils.log(TAG, "reading app id map", e);
                }
            }
        } catch (Exception ex) {
            LogUtils.log(TAG, "reading app id map", ex);
        }

        return new AppIdMap();
    }
}
