/*
 * Holds the SDK's remote settings: endpoint URLs, JSON-RPC method URLs and whitelisted property
 * names, parsed with Gson into a model. initSettings first applies the JSON cached in the default
 * shared preferences. It then fetches fresh JSON on a background thread, caches it, applies it and
 * calls every registered listener. The settings URL comes from the TDA base URL, or the dev base
 * URL when dev configuration is activated, plus the Android application id. After an HTTP 404 a
 * static flag switches URL building to a generic path without the id.
 */
package ch.brivetro.digital;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import ch.brivetro.digital.managers.TDAPreferenceManager;
import ch.brivetro.digital.models.ConnectSdkSettingsModel;
import ch.brivetro.digital.network.OkHttpProvider;
import ch.brivetro.digital.network.retry.Retry;
import ch.brivetro.digital.tracking.configuration.BatchingConfiguration;
import ch.brivetro.digital.tracking.configuration.LocationConfiguration;
import ch.brivetro.digital.utils.LogUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

public class TDASettings {
    /**
     * Static and shared by every settings URL built; setScheme replaces it.
     */
    private static String scheme = "https";
    // set when the application specific settings file was not found (HTTP 404)
    private static boolean configNotFound;

    private final Gson gson = new Gson();

    /**
     * Replaced as a whole by the background fetch while other threads read it, hence volatile. It
     * starts as an empty model, so lookups can return null before any settings arrive.
     */
    private volatile ConnectSdkSettingsModel settingsModel = new ConnectSdkSettingsModel();

    public interface OnSettingsFetchedListener {
        void onFetched();
    }

    /**
     * A copy-on-write set lets listeners be added or removed while the fetch thread iterates, and
     * ignores a listener added twice.
     */
    private Set<OnSettingsFetchedListener> settingsListeners = new CopyOnWriteArraySet<>();

    /**
     * The holder class creates the single instance on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static class SettingsHolder {
        private static final TDASettings instance = new TDASettings();
    }

    private String currentSettingsUrl() {
        if (TDAPreferenceManager.getInstance().isDevConfigurationActivated()) {
            return getDevConfigurationUrl();
        } else {
            return getConfigurationUrl();
        }
    }

    private String fetchSettingsJson() throws Exception {
        URL url;
        try {
            // The URL is built once, outside Retry, so a malformed URL fails at once and every
            // attempt reuses the same address.
            url = new URL(currentSettingsUrl());
        } catch (Exception e) {
            throw new BrivetroException("could not construct URL for request", e);
        }

        try {
            return new Retry<String>().execute(new Retry.DoWorkListener<String>() {
                @Override
                public String doWork(int retryAttempt) throws Exception {

                    LogUtils.log("TDASettings", "do network call retryAttempt = " + retryAttempt);

                    Request request = new Request.Builder()
                            .url(url)
                            .get()
                            .build();

                    Response response = FirebasePerfOkHttpClient.execute(OkHttpProvider.getInstance().getOkHttpClient()
                            .newCall(request));

                    // Only a successful response returns its body; any other status closes the
                    // response and throws so Retry treats it as a failed attempt.
                    if (response.isSuccessful()) {
                        return response.body().string();
                    } else {
                        // The flag has no effect on later attempts of this call because the URL is
                        // already built; it only changes the next loadSettingsJson call.
                        if (response.code() == 404) {
                            configNotFound = true;
                        }
                        response.close();
                        throw new BrivetroException("response does not successful");

                    }
                }
            });
        } catch (Exception e) {
            throw e;
        }
    }

    private String loadSettingsJson() {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TDA.getContext());

            // Only JSON that was actually fetched is cached; on failure null is returned and the
            // previous cache is kept.
            String json = fetchSettingsJson();
            if (json != null) {
                sp.edit().putString("ch.brivetro.digital.TDASettings", json).apply();
            }
            return json;
        } catch (Exception e) {
            Log.e("TDASettings", "Refreshing the SDK settings file failed", e);
        }
        return null;
    }

    private void applySettingsJson(String settingsJson) {
        if (settingsJson == null) {
            LogUtils.log("TDASettings", "settingsJson from server == null");
            return;
        }
        try {
            // On a parse error the exception is caught and the previous model stays in place; the
            // refresh flags are set only after a successful parse.
            settingsModel = gson.fromJson(settingsJson, ConnectSdkSettingsModel.class);
            BatchingConfiguration.getInstance().setRefreshBatchConfig(true);
            LocationConfiguration.getInstance().setRefreshLocationConfig(true);
        } catch (Exception e) {
            Log.e("TDASettings", "Something happened parsing the settings", e);
        }
    }

    public void addListener(OnSettingsFetchedListener listener) {
        settingsListeners.add(listener);
    }

    public static String getConfigurationUrl() {
        String sdkBaseUrl = TDA.getSdkBaseUrl();
        return buildSettingsUrl(sdkBaseUrl);
    }

    public static String getDevConfigurationUrl() {
        String sdkDevBaseUrl = TDA.getSdkDevBaseUrl();
        return buildSettingsUrl(sdkDevBaseUrl);
    }

    public String getEndpointUrl(String endpointName, String sendTopic) {
        String endpointUrl = getEndpointUrl(endpointName);
        // The topic is checked before the endpoint lookup, so an invalid topic throws even for an
        // unknown endpoint, while an empty topic passes the pattern.
        if (!sendTopic.matches("^[a-zA-Z0-9.]*$")) {
            final String msg = "Topic '" + sendTopic + "' does not match ^[a-zA-Z0-9.]*$";
            Log.e("TDASettings", msg);
            throw new BrivetroException(msg);
        }
        if (endpointUrl == null) {
            return null;
        }
        // Every "{topic}" is replaced; for example, ".../events/{topic}" with topic "news" becomes
        // ".../events/news".
        endpointUrl = endpointUrl.replace("{topic}", sendTopic);
        return endpointUrl;
    }

    public static TDASettings getInstance() {
        return SettingsHolder.instance;
    }

    public String getEndpointUrl(String endpointName) {
        Map<String, String> endpoints = settingsModel.getEndpoints();
        if (endpoints != null) {
            return endpoints.get(endpointName);
        }
        return null;
    }

    public String getRpcEndpointUrl(String rpcEndpoint) {
        Map<String, String> endpoints = settingsModel.getRpcMethods();
        if (endpoints != null) {
            return endpoints.get(rpcEndpoint);
        }
        return null;
    }

    public ConnectSdkSettingsModel getSettingsModel() {
        return this.settingsModel;
    }

    boolean isWhitelisted(String propName) {
        List<String> whitelistedProps = settingsModel.getWhitelistedProps();
        // A missing or empty whitelist means no property is whitelisted.
        if (whitelistedProps == null || whitelistedProps.size() == 0) {
            return false;
        } else {
            return whitelistedProps.contains(propName);
        }
    }

    public void initSettings() {
        // Resetting the flag makes each initialization try the application-specific URL first.
        configNotFound = false;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TDA.getContext());
        String settingsJson = sp.getString("ch.brivetro.digital.TDASettings", null);

        // Applying the cached copy gives usable endpoints before the network answers; a missing or
        // empty cache is skipped.
        if (!TextUtils.isEmpty(settingsJson)) {
            applySettingsJson(settingsJson);
        }

        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {

                // For example, a 404 sets configNotFound and returns null, so the second call
                // fetches ".../mobile/settings/sdk.json"; if both fail, applySettingsJson(null)
                // only logs and the cached model stays.
                String settingsNetworkJson = loadSettingsJson();
                // retry with the generic settings URL if the application specific one was not found
                if (settingsNetworkJson == null && configNotFound) {
                    settingsNetworkJson = loadSettingsJson();
                }
                applySettingsJson(settingsNetworkJson);
                // Listeners are called even when the fetch failed, on the background thread.
                for (Iterator<OnSettingsFetchedListener> iterator = settingsListeners.iterator(); iterator.hasNext();) {
                    OnSettingsFetchedListener listener = iterator.next();
                    listener.onFetched();
                }
            }
        });

    }

    public void removeListener(OnSettingsFetchedListener listener) {
        settingsListeners.remove(listener);
    }

    @VisibleForTesting
    public void setScheme(String scheme) {
        TDASettings.scheme = scheme;
    }

    private TDASettings() {
    }

    private static String buildSettingsUrl(String sdkBaseUrl) {
        return configNotFound ? String.format("%s://%s/mobile/settings/sdk.json", scheme, sdkBaseUrl)
                : String.format("%s://%s/mobile/settings/%s/sdk.json", scheme, sdkBaseUrl, TDA.getApplicationIdAndroid());
    }
}
