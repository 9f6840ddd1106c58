/*
 * Stand-in for Firebase Remote Config (not served). The values come from a local settings file named
 * by the system property "epaper.remoteconfig": a JSON object or a properties file of key -> value.
 * The values the file holds when the app starts are the active ones (the values a device keeps
 * from its last activation); fetch reads it again (fails if it is unreadable; no property: no
 * values), activateFetched makes the fetched values the active ones, getString returns "" for an unknown key, as Firebase does.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {
    public static final String SETTINGS_FILE_PROPERTY = "epaper.remoteconfig";
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private String fetchedPath;
    private long fetchedStamp;
    private long fetchTimeMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
            String path = System.getProperty(SETTINGS_FILE_PROPERTY);
            try {
                if (path != null) instance.active = read(new File(path));
            } catch (Exception e) {
                // unreadable: no values until a fetch succeeds
            }
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings, fetchTimeMillis);
    }

    /** Values fetched less than cacheExpirationSeconds ago from the same, unchanged file are kept. */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        String path = System.getProperty(SETTINGS_FILE_PROPERTY);
        long stamp = path == null ? 0 : new File(path).lastModified();
        long now = System.currentTimeMillis();
        if (fetched != null && Objects.equals(path, fetchedPath) && stamp == fetchedStamp
                && now - fetchTimeMillis < cacheExpirationSeconds * 1000) {
            return Task.forResult(null);
        }
        try {
            fetched = path == null ? new HashMap<>() : read(new File(path));
        } catch (Exception e) {
            return Task.forException(new IOException("Remote config file unreadable: " + path, e));
        }
        fetchedPath = path;
        fetchedStamp = stamp;
        fetchTimeMillis = now;
        return Task.forResult(null);
    }

    /** True when fetched values were waiting and became active. */
    public synchronized boolean activateFetched() {
        if (fetched == null || fetched.equals(active)) return false;
        active = new HashMap<>(fetched);
        return true;
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : active.keySet()) {
            if (prefix == null || key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, String> read(File file) throws Exception {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        Map<String, String> values = new HashMap<>();
        if (text.trim().startsWith("{")) {
            JSONObject json = new JSONObject(text);
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                values.put(key, String.valueOf(json.get(key)));
            }
        } else {
            Properties properties = new Properties();
            properties.load(new StringReader(text));
            for (String key : properties.stringPropertyNames()) values.put(key, properties.getProperty(key));
        }
        return values;
    }
}
