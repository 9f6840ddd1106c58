/* Stand-in for Firebase Analytics (not served): events and user data are written to the log and kept in memory for a run to read. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    private static final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> userProperties = Collections.synchronizedMap(new HashMap<>());
    private volatile String userId;

    public static class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Names and parameters are not checked: Firebase drops events with invalid or reserved names,
     * while here every call is stored and logged.
     */
    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        events.add(new LoggedEvent(name, copy));
        Log.i(TAG, "event " + name + " " + copy);
    }

    public void setUserProperty(String name, String value) {
        if (value == null) userProperties.remove(name); else userProperties.put(name, value);
        Log.i(TAG, "user property " + name + "=" + value);
    }

    public void setUserId(String id) {
        userId = id;
        Log.i(TAG, "user id " + id);
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, String> getUserProperties() {
        return new HashMap<>(userProperties);
    }

    /** The events logged so far in this process, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
