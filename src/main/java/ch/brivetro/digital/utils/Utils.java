/*
 * Holds the constant keys and topic names used in event messages, plus static helpers. The helpers
 * close streams quietly, convert dp to pixels, read the app name and version from the
 * PackageManager, and turn a URL into an event file name. Several helpers take their context from
 * TDA.getContext().
 */
package ch.brivetro.digital.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import ch.brivetro.digital.TDA;

import java.io.Closeable;
import java.io.IOException;

public class Utils {
  public final static String EVENT_TOPIC_ACTIVATED_APP = "appActivated";
  public final static String EVENT_TOPIC_DEACTIVATED_APP = "appDeactivated";
  public static final String EVENT_INIT_SDK = "initSdk";
  public static final String EVENT_SESSION_ID_KEY = "sessionId";
  public static final String EVENT_SESSION_COUNT_KEY = "sessionCount";
  public static final String EVENT_APP_ID = "appId";
  public static final String EVENT_TIMESTAMP_KEY = "ts";
  public static final String EVENT_UNIVERSAL_IDENTIFIER_KEY = "universalId";
  public static final String EVENT_MESSAGE_KEY = "messageType";
  public static final String EVENT_SDK_VERSION = "sdkVersion";
  public static final String EVENT_PLATFORM = "platform";
  public static final String EVENT_USER_AGENT = "userAgent";
  public static final String EVENT_CLIENT_REF_KEY = "clientRef";
  public static final String EVENT_LOGGED_IN = "loggedIn";
  public static final String EVENT_USER_ID_KEY = "userId";
  public static final String EVENT_PARAMS_KEY = "messageData";
  public static final String EVENT_SCREEN_ACTIVE_MESSAGE = "screenActive";
  public static final String EVENT_TIME_SPENT_SECONDS = "timeSpent";

  public static final String APP_ID_KEY = "appid";
  public static final String USER_ID_KEY = "userid";

  public static final String ID_BROADCAST_INTENT = "ch.brivetro.digital.intent.action.ID_BROADCAST";

  /**
   * A null argument does nothing, and an IOException from close is swallowed.
   */
  public static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException ioe) {
      // ignore
    }
  }

  public static int convertDpToPixels(int dp) {
    int densityDpi = TDA.getContext().getResources().getDisplayMetrics().densityDpi;
    // Scales by densityDpi / 160, and the cast truncates: 10 dp at 480 dpi gives 30, while 3 dp at
    // 200 dpi gives 3.75 and returns 3.
    return (int) (dp * ((float) densityDpi / DisplayMetrics.DENSITY_DEFAULT));
  }

  public static String getAppName(Context context) {
    PackageManager pm = context.getApplicationContext().getPackageManager();
    ApplicationInfo appInfo;
    try {
      appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
    } catch (Exception e) {
      appInfo = null;
    }

    String appTitle = "(unknown)";
    if (appInfo != null) {
      CharSequence name = pm.getApplicationLabel(appInfo);
      if (null != name) {
        // Concatenating with "" turns the CharSequence label into a String.
        appTitle = name + "";
      }
    }

    return appTitle;
  }

  /**
   * Returns this application's version name and version code, joined by a dot, as determined using the PackageManager.
   */
  public static String getAppVersion() {
    Context context = TDA.getContext();
    PackageManager packageManager = context.getPackageManager();
    String packageName = context.getPackageName();
    String version = "";
    int versionCode = 0;
    try {
      version = packageManager.getPackageInfo(packageName, 0).versionName;
      versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
    }

    // A package with no version name yields only the code, e.g. ".40"; if the package isn't found
    // at all the result is ".0".
    if (version == null) {
      version = "";
    }

    // Example: version name "2.1" and code 40 give "2.1.40".
    return version + "." + versionCode;
  }

  public static String normalizeUrl(String aUrl) {
    return aUrl.replaceAll("[^A-Za-z0-9]", "") + ".events";
  }

}
