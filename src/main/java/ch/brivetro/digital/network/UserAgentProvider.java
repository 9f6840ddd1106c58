/*
 * Builds and caches a user-agent string made of the app name, an optional version, an optional
 * build number and then the JVM's http.agent property. The single instance takes TDA.getContext()
 * when first requested, and the string is computed on the first getUserAgent call and reused
 * afterward.
 */
package ch.brivetro.digital.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.utils.Utils;

public class UserAgentProvider {
    private final Context context;
    private String userAgent;

    private UserAgentProvider(Context context) {
        this.context = context;
    }

    private static class InstanceHolder {
        private static final UserAgentProvider instance = new UserAgentProvider(TDA.getContext());

        private InstanceHolder() {
        }
    }

    public static UserAgentProvider getInstance() {
        return InstanceHolder.instance;
    }

    public String getUserAgent() {
        String httpAgent;
        // Rebuilt only while the cached value is null or empty, so later calls skip the package
        // lookups.
        if (TextUtils.isEmpty(this.userAgent)) {
            PackageManager packageManager = this.context.getPackageManager();
            String packageName = this.context.getPackageName();
            String appVersion = "";
            int appBuild = 0;
            // If the package lookup fails, the version stays empty and the build stays 0, so both
            // suffixes are left out.
            try {
                appVersion = packageManager.getPackageInfo(packageName, 0).versionName;
                appBuild = packageManager.getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            String appName = Utils.getAppName(this.context);
            if (!TextUtils.isEmpty(appVersion)) {
                appName = appName + " " + appVersion;
            }
            if (appBuild != 0) {
                appName = appName + " build " + appBuild;
            }
            try {
                httpAgent = System.getProperty("http.agent");
            } catch (Exception e2) {
                httpAgent = "";
            }
            // Example: app "Shop", version 2.1, build 45 gives "Shop 2.1 build 45; " followed by
            // the http.agent value; a null property is appended as the text null.
            this.userAgent = appName + "; " + httpAgent;
        }
        return this.userAgent;
    }
}
