/*
 * Stand-in for the Lokalise SDK (not served): keeps its settings; with no Lokalise server there are no
 * downloaded translations, so the app's own string resources stay in use.
 */
package co.lokalise.android.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

public class LokaliseSDK {
    private static final String TAG = "LokaliseSDK";
    private static Context context;
    private static boolean preRelease;
    private static Locale locale;

    private LokaliseSDK() {
    }

    public static void init(String sdkToken, String projectId, Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        Log.i(TAG, "init project " + projectId);
    }

    public static void setPreRelease(boolean enabled) {
        preRelease = enabled;
    }

    public static void setLocale(String language, String country) {
        locale = new Locale(language, country == null ? "" : country);
    }

    public static void updateTranslations() {
        if (context == null) throw new IllegalStateException("LokaliseSDK.init must be called first");
        Log.i(TAG, "no translation server; bundled strings in use (" + locale + (preRelease ? ", pre-release" : "") + ")");
    }
}
