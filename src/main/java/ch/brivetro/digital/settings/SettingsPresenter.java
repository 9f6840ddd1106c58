/*
 * Supplies the debug settings screen. attachView hands the view a list of rows built from SDK
 * state and registers a fetch listener on the TDASettings singleton, which detachView removes. The
 * one switch row toggles the dev configuration: onCheckedChanged validates it, persists the
 * choice, calls initSettings and pushes a rebuilt list. shareInfo composes the same diagnostics as
 * plain text. The view field is null outside attach and detach, so calls that use it belong only
 * in between.
 */
package ch.brivetro.digital.settings;

import android.os.Build;
import android.text.TextUtils;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.TDASettings;
import ch.brivetro.digital.managers.TDAPreferenceManager;
import ch.brivetro.digital.tracking.ActivityTracker;
import ch.brivetro.digital.tracking.SessionManager;
import ch.brivetro.digital.utils.UniversalIdUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenter {

    /**
     * Values for SettingsModel.getType; these are separate from the adapter's view-type numbers.
     */
    public static final int TYPE_NOT_SELECTABLE = 0;
    public static final int TYPE_SWITCH_SERVER_CONFIGURATION = 1;

    private SettingsView view;
    private final TDAPreferenceManager preferenceManager = TDAPreferenceManager.getInstance();
    private final TDASettings settings = TDASettings.getInstance();

    private String getConfigUrl() {
        return TDASettings.getConfigurationUrl();
    }

    private String getDevConfigUrl() {
        // TextUtils.isEmpty covers both null and empty, so a missing dev base URL yields null
        // here, and the config row then reads "SDK config: null" while dev configuration is on.
        return TextUtils.isEmpty(TDA.getSdkDevBaseUrl()) ? null : TDASettings.getDevConfigurationUrl();
    }

    private String getSessionId() {
        return SessionManager.getInstance().getCurrentSession().getSessionId().toString();
    }

    private String getUserId() {
        // Empty string when no user is logged in, so the rows show a blank id rather than null.
        return TDA.getLoggedInUserId() == null ? "" : TDA.getLoggedInUserId();
    }

    private List<SettingsModel> buildSettingsList() {
        // The order here is the display order; the switch comes first and reflects the stored
        // dev-configuration flag at build time.
        List<SettingsModel> items = new ArrayList<>();
        items.add(new SwitchSettingsModel(TYPE_SWITCH_SERVER_CONFIGURATION, "Dev configuration", preferenceManager.isDevConfigurationActivated()));

        String configUrl = getConfigUrl();
        String currentUrl = preferenceManager.isDevConfigurationActivated() ? getDevConfigUrl() : configUrl;
        items.add(new SettingsModel(TYPE_NOT_SELECTABLE, "SDK config: " + currentUrl));
        String clientRef = TDA.getClientRef();
        StringBuilder clientRefBuilder = new StringBuilder();
        clientRefBuilder.append("ClientRef: ");
        if (clientRef == null) {
            clientRefBuilder.append("null");
        } else {
            clientRefBuilder.append(clientRef);
        }

        items.add(new SettingsModel(TYPE_NOT_SELECTABLE, clientRefBuilder.toString()));
        items.add(new SettingsModel(TYPE_NOT_SELECTABLE, "Sdk version: 1.2.1"));
        items.add(new SettingsModel(TYPE_NOT_SELECTABLE, "App id: " + TDA.getApplicationIdAndroid()));
        String universalId = UniversalIdUtils.getInstance().getUniversalId();
        items.add(new SettingsModel(TYPE_NOT_SELECTABLE, "AAID/IDFA: " + universalId));

        items.add(new SettingsModel(TYPE_NOT_SELECTABLE, "BID (userId): " + getUserId()));
        items.add(new SettingsModel(TYPE_NOT_SELECTABLE, "Session ID: " + getSessionId()));

        items.add(new SettingsModel(TYPE_NOT_SELECTABLE, "AAID/IDFA: disabled by user = " + UniversalIdUtils.getInstance().isLimitAdTrackingEnabled()));
        return items;
    }

    public void attachView(SettingsView settingsView) {
        // The view is assigned before init is called, and the fetch listener is registered only
        // after the first list is shown.
        this.view = settingsView;
        view.init(buildSettingsList());
        settings.addListener(fetchedListener);
    }

    public void detachView() {
        settings.removeListener(fetchedListener);
        view = null;
    }

    public boolean onCheckedChanged(SwitchSettingsModel model) {
        // The model already holds the new state, set by the row before this call. Returning false
        // makes the row revert, while a model of any other type is accepted without effect.
        boolean isChecked = model.isEnabled();
        if (model.getType() == TYPE_SWITCH_SERVER_CONFIGURATION) {
            // Only enabling is blocked when no dev URL is configured; turning it off always
            // succeeds.
            if (TextUtils.isEmpty(getDevConfigUrl()) && isChecked) {
                view.showError("Please setup dev configuration URL first. This endpoint is provided by Examplecorp and contains the configuration of the TDA Sdk\n" +
                        "Configure it in the manifest with the key \"ch.brivetro.digital.app.devSdkConfigurationUrl\"\n" +
                        "        example: <meta-data android:name=\"ch.brivetro.digital.app.devSdkConfigurationUrl\" android:value=\"https://sdk-endpoint.dev.example/v1/mobile/settings/sdk.json\" />\n");
                return false;
            } else {
                // Persisted first so the rebuilt list reads the new flag; the config row then
                // switches between the normal and dev URLs.
                preferenceManager.setIsDevConfigurationActivated(isChecked);
                TDASettings.getInstance().initSettings();
                view.init(buildSettingsList());
            }
        }
        return true;
    }

    /**
     * Chooses the config URL the same way as buildSettingsList and adds device, OS, language,
     * logging, enabled and tracking state, one "Label: value" pair per line.
     */
    public void shareInfo(String name, String appVersion, String language) {
        String clientRef = TDA.getClientRef();
        String universalId = UniversalIdUtils.getInstance().getUniversalId();
        String bodyText = "";
        StringBuilder info = new StringBuilder(bodyText);
        String configUrl = getConfigUrl();
        String currentUrl = preferenceManager.isDevConfigurationActivated() ? getDevConfigUrl() : configUrl;
        info.append("App Name: ").append(name).append("\n")
                .append("App Version Number: ").append(appVersion).append("\n")
                .append("Device: ").append(Build.MANUFACTURER + " " + Build.DEVICE).append("\n")
                .append("Android: ").append(Build.VERSION.RELEASE).append("\n")
                .append("Language: ").append(language).append("\n")
                .append("ClientRef: ").append(clientRef == null ? "null" : clientRef).append("\n")
                .append("AdId (AAID/IDFA): ").append(universalId).append("\n")
                .append("AdId (AAID/IDFA): disabled by user = ").append(UniversalIdUtils.getInstance().isLimitAdTrackingEnabled()).append("\n")
                .append("BID (userId): ").append(getUserId()).append("\n")
                .append("Session ID: ").append(getSessionId()).append("\n")
                .append("SDK Config: ").append(currentUrl).append("\n")
                .append("SDK Version: ").append("1.2.1").append("\n")
                .append("App Id: ").append(TDA.getApplicationIdAndroid()).append("\n")
                .append("Is Logs Enabled: ").append(TDA.isLoggingEnabled()).append("\n")
                .append("Is SDK Enabled: ").append(TDA.isEnabled()).append("\n")
                .append("Is Activity tracking enabled: ").append(ActivityTracker.getInstance().isTracking()).append("\n");

        view.showShareInfoDialog(info.toString());
    }

    /**
     * Registered only while a view is attached; on each settings fetch it calls TDA.logInitSdk.
     */
    private final TDASettings.OnSettingsFetchedListener fetchedListener = new TDASettings.OnSettingsFetchedListener() {
        @Override
        public void onFetched() {
            TDA.logInitSdk();
        }
    };
}
