/*
 * Public entry point for recording events. trackEvent and trackScreen build an Event with the
 * current SessionManager session and hand it to this instance's EventBatcher; flush asks the
 * batcher to send asynchronously. The flush type is static, so it is shared by all instances and
 * guarded by lock, and in instant mode every tracked event is followed by a flush. The static
 * enable and disable methods forward to the ActivityTracker singleton.
 */
package ch.brivetro.digital.tracking;

import android.app.Application;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.BrivetroException;
import ch.brivetro.digital.tracking.configuration.BatchingConfiguration;
import ch.brivetro.digital.utils.LogUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.Set;

public class EventTracker {
    /**
     * Result codes 0 to 3, declared below as int constants.
     */
    @IntDef({FLUSH_RESULT_SUCCESS, FLUSH_RESULT_SERVER_ERROR, FLUSH_RESULT_NO_CONNECTIVITY, FLUSH_RESULT_UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlushResult { }

    /**
     * Events are sent automatically.
     */
    public static final int FLUSH_TYPE_AUTO = 0;

    /**
     * Events are sent only manually.
     */
    public static final int FLUSH_TYPE_MANUAL = 1;

    /**
    * Events are sent out instantly.
    */
    public static final int FLUSH_TYPE_INSTANT = 2;

    /**
     * Flush reasons use the values 0, 1 and 4. flush() always passes FLUSH_REASON_EXPLICIT.
     */
    @IntDef({FLUSH_REASON_EXPLICIT, FLUSH_REASON_TIMER, FLUSH_REASON_EVENT_THRESHOLD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlushReason { }

    @IntDef({FLUSH_TYPE_AUTO, FLUSH_TYPE_MANUAL, FLUSH_TYPE_INSTANT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlushType { }

    public static final int FLUSH_REASON_EXPLICIT = 0;
    public static final int FLUSH_REASON_TIMER = 1;
    public static final int FLUSH_REASON_EVENT_THRESHOLD = 4;

    public static final int FLUSH_RESULT_SUCCESS = 0;
    public static final int FLUSH_RESULT_SERVER_ERROR = 1;
    public static final int FLUSH_RESULT_NO_CONNECTIVITY = 2;
    public static final int FLUSH_RESULT_UNKNOWN = 3;

    /**
     * Static and shared across instances. It becomes true once any instance records an
     * "appActivated" event, and nothing in this class sets it back.
     */
    private static boolean appActivated = false;
    /**
     * Guards only flushType.
     */
    private static Object lock = new Object();
    private EventBatcher batcher;

    @FlushType
    private static int flushType;


    public static void disableActivityTracking(Application application) {
        TDA.sdkInitialized();
        ActivityTracker.getInstance().stopTracking(application);
    }

    public static void enableActivityTracking(Application application) {
        TDA.sdkInitialized();
        ActivityTracker.getInstance().startTracking(application);
    }

    @FlushType
    public static int getFlushType() {
        synchronized (lock) {
            return flushType;
        }
    }

    /**
     * this("default") must come first, so the batcher is built, using TDA.getContext(), before
     * TDA.sdkInitialized() runs here.
     */
    public EventTracker() {
        this("default");
        TDA.sdkInitialized();
    }

    private void recordEvent(Event event) {
        // The batcher receives every event before the activation flag is checked.
        batcher.track(event);
        if(!appActivated && "appActivated".equals(event.getTopic())){
            appActivated = true;
        }
    }

    private void trackEventInternal(@NonNull String eventName, Map<String, Object> parameters,
                                    @Nullable Set<String> requiredProperties,
                                    @Nullable SessionInfo sessionInfo) {

        // Errors from building or recording the event are logged and dropped; the caller never
        // sees them.
        try {
            recordEvent(Event.messageEvent(eventName, parameters, requiredProperties, sessionInfo));
        }catch (BrivetroException e){
            LogUtils.log("AppEvents", "Invalid app event: %s", e);
        }catch (Exception e){
            LogUtils.log("AppEvents", "Undhandled log app event exception: %s", e);
        }

        // This check runs even when the event failed, so instant mode may flush with nothing new
        // queued.
        if(getFlushType() == EventTracker.FLUSH_TYPE_INSTANT){
            flush();
        }
    }

    /**
     * Flushes events stored locally to be sent to backend.
     */
    public void flush() {
        // Returns before sending finishes; the batcher does the send.
        batcher.flushAsync(FLUSH_REASON_EXPLICIT);
    }

    /**
     * Sets the flush type.
     * @param flushType flush type to be used by event batcher to send events to backend.
     * @see #FLUSH_TYPE_AUTO
     * @see #FLUSH_TYPE_MANUAL
     * @see #FLUSH_TYPE_INSTANT
     */
    public void setFlushType(@FlushType int flushType) {
        synchronized (lock) {
            // Writes a static field, so the change applies to every EventTracker instance.
            EventTracker.flushType = flushType;
        }
    }

    public void trackEvent(@NonNull String eventName, @Nullable Map<String, Object> parameters) {
        // Reads the current session at each call and passes no required properties.
        trackEventInternal(eventName, parameters, null, SessionManager.getInstance().getCurrentSession());
    }

    public void trackScreen(@NonNull String eventName) {
        // The screen name becomes the event name, with no parameters.
        trackEvent(eventName, null);
    }

    /**
     * Tracks an event, adding the given optional properties to it.
     *
     * @param eventName name of the event
     * @param parameters event data
     * @param requiredProperties properties to add to the event
     */
    public void trackEvent(@NonNull String eventName, @Nullable Map<String, Object> parameters,
                           @Nullable Set<String> requiredProperties) {

        trackEventInternal(eventName, parameters, requiredProperties, SessionManager.getInstance().getCurrentSession());
    }

    /**
     * Each instance owns its own batcher and persister, both keyed by tag, while the batch
     * settings come from the shared BatchingConfiguration.
     */
    public EventTracker(String tag) {
        batcher = new EventBatcher(tag, BatchingConfiguration.getInstance().getBatchConfig(),
                new EventPersister(TDA.getContext()));
    }
}
