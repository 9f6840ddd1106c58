package ch.brivetro.digital;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import ch.brivetro.digital.managers.TDAPreferenceManager;
import ch.brivetro.digital.settings.SettingsActivity;
import ch.brivetro.digital.tracking.BroadcastReceiver;
import ch.brivetro.digital.tracking.DeviceInfo;
import ch.brivetro.digital.tracking.EventTracker;
import ch.brivetro.digital.tracking.GsonConverterFactory;
import ch.brivetro.digital.tracking.JsonConverter;
import ch.brivetro.digital.tracking.LocationTracker;
import ch.brivetro.digital.tracking.SessionManager;
import ch.brivetro.digital.utils.ApplicationStateUtils;
import ch.brivetro.digital.utils.ClientRefUtils;
import ch.brivetro.digital.utils.DeviceInfoUtil;
import ch.brivetro.digital.utils.IUniversalIdUtils;
import ch.brivetro.digital.utils.LogUtils;
import ch.brivetro.digital.utils.UniversalIdUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Provides static access to the TDA Android SDK.
 */
public class TDA {

    /**
     * Shared log tag; it is not final, so assigning it changes the tag for every later log call.
     */
    public static String TAG = "TDA";
    public static final String TDA_SDK_DEFAULT_ENDPOINT = "default";

    /**
     * Stays empty until initialize() replaces it with the stored client reference.
     */
    @Nullable
    private static String clientRef = "";

    private static volatile String applicationId;

    private static volatile String sdkBaseUrl, sdkDevBaseUrl;

    private static boolean enabled = true;
    /**
     * Three states. Null means never set, and isLoggingEnabled() reports true. initialize() turns
     * null into false, so logging is on before initialization and off after it unless
     * enableLogging(true) was called.
     */
    private static Boolean loggingEnabled;
    /**
     * Set to true early in initialize(), before the steps that call sdkInitialized() through the
     * getters.
     */
    private static boolean initialized;

    private static Context context;

    private static volatile TDASettings settings;

    @Nullable
    private static String loggedInUserId;

    private static LocationTracker locationTracker;
    /**
     * One tracker per endpoint name, created lazily by getEventTracker(String).
     */
    private static Map<String, EventTracker> eventTrackers = new HashMap<>();

    private static JsonConverter.Factory jsonConverterFactory = new GsonConverterFactory();

    /**
     * Fires once. It unregisters itself on the first completed fetch and then tracks the initSdk
     * event.
     */
    private static final IUniversalIdUtils.OnFetchCompletedListener universalIdListener =
            new IUniversalIdUtils.OnFetchCompletedListener() {
                @Override
                public void onFetchCompleted(String universalId) {
                    UniversalIdUtils.getInstance().removeListener(this);
                    logInitSdk();
                }
            };

    /**
     * Registered on the process lifecycle in initialize(), so all trackers are flushed whenever
     * the whole app goes to the background.
     */
    private static final ApplicationStateUtils applicationStateListener = new ApplicationStateUtils() {

        @Override
        public void onMoveToBackground() {
            super.onMoveToBackground();
            flush();
        }
    };

    /**
     * Flag that enables/disables event tracking.
     *
     * @param enable If the property, allowTracking should be set to true or false
     */
    public static void allowTracking(boolean enable) {
        enabled = enable;
    }

    /**
     * Disables location tracking.
     */
    public static void disableLocationTracking() {
        sdkInitialized();
        locationTracker.disableLocationTracking();
    }

    /**
     * Enables location tracking if it's configured in the settings.
     */
    public static void enableLocationTracking() {
        sdkInitialized();
        locationTracker.enableLocationTracking();
    }

    /**
     * Turns on/off the flag that enables logging in the SDK.
     *
     * @param enable If the property, enable should be set to true or false
     */
    public static void enableLogging(boolean enable) {
        loggingEnabled = enable;
    }

    /**
     * Sends all events immediately for all event trackers.
     */
    public static void flush() {
        sdkInitialized();
        // Entries are looked up again by key, and a null entry is skipped rather than
        // dereferenced.
        Map<String, EventTracker> trackers;
        synchronized (TDA.class) {
            trackers = new HashMap<>(eventTrackers);
        }
        for (String eventName : trackers.keySet()) {
            EventTracker eventTracker = trackers.get(eventName);
            if (eventTracker != null)
                eventTracker.flush();
        }
    }

    /**
     * Gets the timeout limit (in seconds) of app session configured in SDK.
     *
     * @return Return the session timeout of the app
     */
    public static long getAppSessionTimeout() {
        return SessionManager.getInstance().getAppSessionTimeout();
    }

    /**
     * Gets the application ID.
     *
     * @return Application ID is returned.
     */
    public static String getApplicationId() {
        sdkInitialized();
        return applicationId;
    }

    /**
     * Gets the application ID for android based on the application specific settings.
     *
     * @return The application ID with the suffix "-android" is returned.
     */
    public static String getApplicationIdAndroid() {
        // An application ID of "abc" gives "abc-android". It throws if the SDK is not initialized.
        return String.format("%s-android", getApplicationId());
    }

    /**
     * Gets the clientRef based on the application specific settings.
     *
     * @return The user specific clientRef.
     */
    @Nullable
    public static String getClientRef() {
        sdkInitialized();
        return clientRef;
    }

    /**
     * Gets the Context of the application.
     *
     * @return The application context is returned.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Gets the endpoint URL for a logical endpoint depending on the send topic and based on
     * the application specific settings.
     *
     * @param name Name of endpoint, e.g. events.
     * @param topic Topic for the endpoint, e.g. news.
     *
     * @return The endpoint URL is returned depending on the endpoint name and topic.
     */
    public static String getEndpointUrl(@NonNull String name, String topic) {
        // settings is assigned only in initialize(), so this needs initialize() to have run first.
        return settings.getEndpointUrl(name, topic);
    }

    /**
     * Gets the endpoint URL for a logical endpoint based on the application specific settings.
     *
     * @param name Name of endpoint, e.g. events.
     *
     * @return The endpoint URL is returned, or null if not found.
     */
    public static String getEndpointUrl(@NonNull String name) {
        return settings.getEndpointUrl(name);
    }

    /**
     * Gets the tracker for the default destination with which the events can be logged.
     *
     * @return The EventTracker instance is returned.
     */
    public static EventTracker getEventTracker() {
        return getEventTracker(TDA_SDK_DEFAULT_ENDPOINT);
    }

    /**
     * Gets the tracker for the destination with given name depending on the application
     * specific settings.
     *
     * @param endpointName The name of the endpoint for which the EventTracker instance is demanded
     * @return Tracker instance for the given endpointName
     */
    public synchronized static EventTracker getEventTracker(@NonNull String endpointName) {
        // Synchronized so that concurrent callers asking for the same name share one tracker
        // instead of each creating one.
        sdkInitialized();

        EventTracker eventTracker = eventTrackers.get(endpointName);
        if (null == eventTracker) {
            eventTracker = new EventTracker(endpointName);
            eventTrackers.put(endpointName, eventTracker);
        }
        return eventTracker;
    }

    /**
     * Gets the JSON converter factory to use for converting Java objects to JSON strings
     * and vice-versa.
     *
     * @return JSON converter
     */
    public static JsonConverter.Factory getJsonConverterFactory() {
        return jsonConverterFactory;
    }

    /**
     * Gets the logged in User Id.
     *
     * @return The user specific user Id. Null is returned if not yet set.
     */
    @Nullable
    public static String getLoggedInUserId() {
        return loggedInUserId;
    }

    /**
     * Gets the endpoint URL for a logical JSON-RPC endpoint based on the application specific settings.
     *
     * @param name Name of the JSON-RPC endpoint, e.g. capabilities.
     *
     * @return The endpoint URL is returned, or null if not found.
     */
    public static String getRpcsEndpointUrl(String name) {
        return settings.getRpcEndpointUrl(name);
    }

    /**
     * Gets the SDK base URL based on the application specific settings.
     *
     * @return The SDK base URL is returned.
     */
    public static String getSdkBaseUrl() {
        return sdkBaseUrl;
    }

    /**
     * Gets the Development SDK base URL based on the application specific settings.
     *
     * @return The Development SDK base URL is returned.
     */
    public static String getSdkDevBaseUrl() {
        return sdkDevBaseUrl;
    }

    /**
     * Gets the cached universalId and notifies listener when the Id is set.
     *
     * @param listener {@link IUniversalIdUtils.OnFetchCompletedListener} to add
     */
    public static void getUniversalId(@NonNull final IUniversalIdUtils.OnFetchCompletedListener listener) {
        sdkInitialized();
        // Wraps the caller's listener so it is notified once and then unregistered.
        UniversalIdUtils.getInstance().addListener(new IUniversalIdUtils.OnFetchCompletedListener() {
            @Override
            public void onFetchCompleted(String universalId) {
                listener.onFetchCompleted(universalId);
                UniversalIdUtils.getInstance().removeListener(this);
            }
        });
    }

    /**
     * Initialize the TDA Connect singleton.
     *
     * @param context A Context (usually the application's)
     * @param token   The application id
     * @param baseUrl Enter the base URL of the TDA Connect services
     */
    public static synchronized void initialize(
            @NonNull Context context,
            @NonNull String token,
            @NonNull String baseUrl) {
        // Runs before anything is set or started, so a failed check leaves the SDK as it was.
        if (TextUtils.isEmpty(token)) {
            throw new BrivetroException("Application id is null or empty: please set it on in the initialize call.\n");
        }

        // Fix the default only if enableLogging() was not called before initialization.
        if (loggingEnabled == null) loggingEnabled = false;

        // Must come first. The getters used below, such as getClientRef() and the settings URL
        // built from getApplicationIdAndroid(), call sdkInitialized() and would throw otherwise.
        initialized = true;

        // Context, ID and base URL are stored before initSettings(), which reads the context and
        // builds its URL from the base URL and the application ID.
        TDA.context = context;
        applicationId = token;
        sdkBaseUrl = baseUrl;

        // Adds the observer that flushes all trackers when the app moves to the background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(applicationStateListener);

        clientRef = ClientRefUtils.getClientRef(context);

        // Loads any cached settings synchronously and starts the network refresh in the
        // background.
        settings = TDASettings.getInstance();
        settings.initSettings();

        // The listener is added before the fetch starts, so it tracks initSdk once the ID is
        // available even when the fetch completes at once.
        UniversalIdUtils.getInstance().addListener(universalIdListener);
        UniversalIdUtils.getInstance().fetchUniversalId();

        // load the loggedInUserId from the shared preferences
        loggedInUserId = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("ch.brivetro.digital.tracking.loggedInUserId", null);

        // Replaces the stored context with the application context. The cast requires
        // getApplicationContext() to return an Application.
        startActivityTracking((Application) context.getApplicationContext());

        locationTracker = LocationTracker.getInstance();

        // Announces the client reference read above to broadcast receivers.
        BroadcastReceiver.sendClientRefBroadcast(TDA.getClientRef());
    }

    /**
     * Returns if developer specific debug settings should be accessible in the debugging UI.
     *
     * @return True is returned if SDK DEBUG Settings group are activated.
     */
    public static boolean isDebugSettingsActivated() {
        sdkInitialized();
        return TDAPreferenceManager.getInstance().isDebugSettingsActivated();
    }

    /**
     * Shows the status of tracking of events.
     *
     * @return True is returned if events are tracked and send to TDA Connect SDK.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Shows the status of the TDA Connect SDK initialization.
     *
     * @return True is returned if TDA Connect SDK is initialized.
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Shows the status of location tracking.
     *
     * @return True is returned if the location tracking is enabled.
     */
    public static boolean isLocationTrackingEnabled() {
        sdkInitialized();
        return locationTracker.isLocationTrackingEnabled();
    }

    public static boolean isLoggingEnabled() {
        // True while unset, and true after enableLogging(true).
        return (loggingEnabled == null) || loggingEnabled;
    }

    /**
     * Shows if the given property is present in the list of whitelisted properties of the
     * application specific settings.
     *
     * @param propName Name of the property that should be checked for
     *
     * @return True is returned if propName is present in the settings.
     */
    public static boolean isWhitelisted(String propName) {
        return settings.isWhitelisted(propName);
    }

    /**
     * Track an SDK initialization event.
     */
    public static void logInitSdk() {
        // Runs on the shared AsyncTask pool so the caller never blocks on tracking or network.
        // Every failure, including an uninitialized SDK, is only logged.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    EventTracker eventTracker = getEventTracker(TDA_SDK_DEFAULT_ENDPOINT);
                    eventTracker.trackEvent("initSdk", DeviceInfo.getDeviceInfoParams(DeviceInfoUtil.getDeviceInfo(getContext()), null));
                    eventTracker.flush();
                } catch (Exception e) {
                    LogUtils.log(TAG, "Error log initSdk event");
                }
                return null;
            }
        }));
    }

    /**
     * Removes the loggedInUserId of the current user.
     */
    public static void logout() {
        // save via SharedPreferences
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit()
                .remove("ch.brivetro.digital.tracking.loggedInUserId")
                .apply();
        // apply() writes to disk asynchronously; the in-memory value is cleared at once.
        loggedInUserId = null;
    }

    public static void sdkInitialized() {
        if (!initialized) {
            // Thrown by every public method that starts with this check when initialize() has not
            // been called.
            throw new BrivetroException("The SDK has not been initialized, make sure to call TDA.initialize() first.");
        }
    }

    /**
     * Sets new timeout limit (in seconds) of app session configured in SDK.
     *
     * @param timeInSeconds Timeout limit
     */
    public static void setAppSessionTimeout(long timeInSeconds) {
        SessionManager.getInstance().setAppSessionTimeout(timeInSeconds);
    }

    /**
     * Sets the clientRef based on the application specific settings.
     *
     * @param clientRef New value of the clientRef
     */
    public static void setClientRef(@NonNull String clientRef) {
        sdkInitialized();
        TDA.clientRef = clientRef;
    }

    /**
     * Sets the JSON converter factory to use for converting Java objects to JSON strings
     * and vice-versa.
     *
     * @param jsonConverterFactory An implementation of JSON converter factory
     */
    public static void setJsonConverterFactory(JsonConverter.Factory jsonConverterFactory) {
        TDA.jsonConverterFactory = jsonConverterFactory;
    }

    /**
     * Sets the loggedInUserId based on the application specific settings.
     *
     * @param loggedInUserId New value of the loggedInUserId.
     * @param sendEvent      Set to true if you want to track a loggedIn event after updating
     *                       the loggedInUserId.
     */
    public static void setLoggedInUserId(@NonNull String loggedInUserId, boolean sendEvent) {
        // Kept in memory and persisted under the same key that initialize() reads back on the next
        // start.
        TDA.loggedInUserId = loggedInUserId;

        // save via SharedPreferences
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit()
                .putString("ch.brivetro.digital.tracking.loggedInUserId", loggedInUserId)
                .apply();

        if (sendEvent) {
            // The set holds only "userId" and is passed as the third argument of trackEvent for
            // the loggedIn event.
            Set<String> ids = new LinkedHashSet<>();
            ids.add("userId");
            getEventTracker().trackEvent("loggedIn", null, ids);
        }
    }

    /**
     * Sets the Development SDK base URL based on the application specific settings.
     *
     * @param sdkDevBaseUrl The new Development SDK base URL
     */
    public static void setSdkDevBaseUrl(String sdkDevBaseUrl) {
        TDA.sdkDevBaseUrl = sdkDevBaseUrl;
    }

    /**
     * Sets the universalId to be used for logging and notifies listeners when the universalId is set.
     *
     * @param universalId The new universalId
     */
    public static void setUniversalId(String universalId) {
        sdkInitialized();
        UniversalIdUtils.getInstance().setUniversalId(universalId);
    }

    /**
     * Shows if the given property should be added to the events or not.
     * A property can be added to the events if:
     * <ul>
     * <li>The property name exists in the whitelisted properties of application specific
     * settings.</li>
     * <li>The property name is contained in the given set of properties.</li>
     * </ul>
     *
     * @param propName Name of the property that should be checked for
     *
     * @return True is returned if propName is present in the whitelisted properties
     * or in the given set of properties.
     */
    public static boolean shouldParameterBeAdded(String propName, @Nullable Set<String> whitelistProps) {
        // True when either the settings whitelist or the given set contains propName. With a null
        // set, only the settings whitelist counts. For example, if the settings list ["a"] and the
        // set is {"b"}, then "a" and "b" are true and "c" is false.
        boolean result = false;
        // If the property is whitelisted, it should be added independent from whether
        // in internal whitelist exists.
        if (isWhitelisted(propName)) {
            result = true;
        } else if (!isWhitelisted(propName)
                && whitelistProps != null && whitelistProps.contains(propName))
                result = true;
        return result;
    }

    /**
     * Show the TDA Connect SDK debugging UI.
     *
     * @param context current Context requesting it, usually the Activity.
     */
    public static void showDebugUi(@NonNull Context context) {
        sdkInitialized();
        Intent tdaSdkSettings = new Intent(context, SettingsActivity.class);
        context.startActivity(tdaSdkSettings);
    }

    /**
     * Stores the application as context and enables activity tracking for it.
     *
     * @param app The application
     */
    public static void startActivityTracking(Application app) {
        // The given application also becomes the SDK's context, replacing any earlier value.
        context = app;
        EventTracker.enableActivityTracking(app);
    }

    /**
     * Stores the application as context and disables activity tracking for it.
     *
     * @param app The application
     */
    public static void stopActivityTracking(Application app) {
        // Overwrites the SDK context just like startActivityTracking.
        context = app;
        EventTracker.disableActivityTracking(app);
    }
}
