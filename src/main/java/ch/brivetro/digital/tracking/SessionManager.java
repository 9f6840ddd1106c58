/*
 * Keeps the app's single current session and decides on each update whether the time since the
 * last event starts a new session. Updates come from tracked interactions through
 * onInteractionOccur. They also come once from the first move to the foreground, on a private
 * single-thread executor, but only when activity tracking is off. updateSession and
 * getCurrentSession are synchronized, so the lazily created session is built once and updated by
 * one thread at a time.
 */
package ch.brivetro.digital.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import ch.brivetro.digital.utils.ApplicationStateUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class SessionManager {

    /**
     * Value in seconds, equal to 30 minutes.
     */
    public static final long DEFAULT_APP_SESSION_TIMEOUT_IN_SECONDS = 30 * 60;
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private long appSessionTimeout = DEFAULT_APP_SESSION_TIMEOUT_IN_SECONDS;
    @Nullable
    private SessionInfo currentSession;
    /**
     * Set to false by the first foreground event and never reset, so later foreground moves do not
     * touch the session here.
     */
    private boolean awaitingFirstForeground = true;

    private static class SessionManagerHolder {
        private static final SessionManager INSTANCE = new SessionManager();
    }

    private SessionManager() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appStateListener);
    }

    private final ApplicationStateUtils appStateListener = new ApplicationStateUtils() {
        @Override
        public void onMoveToForeground() {
            Runnable action = () -> {
                handleFirstForeground();
            };
            executor.execute(action);
        }

        // Only the first move to foreground updates the session, unless activities are tracked
        private void handleFirstForeground() {
            if (awaitingFirstForeground) {
                awaitingFirstForeground = false;
                boolean isTrackingActivities = ActivityTracker.getInstance().isTracking();
                if (!isTrackingActivities) {
                    updateSession();
                }
            }
        }
    };

    private synchronized void updateSession() {
        ensureSession();
        SessionInfo sessionInfo = currentSession;
        if (sessionInfo == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds. With the default of 1800, a gap of 1800 s
        // starts a new session, while a gap of 1799.9 s counts as 1799 and only refreshes
        // lastEventTime.
        long diffTime = (currentTime - sessionInfo.getLastEventTime()) / 1000;
        if (diffTime >= appSessionTimeout) {
            sessionInfo.startNewSession();
        } else {
            sessionInfo.setLastEventTime(currentTime);
        }
        // Saved on both paths, so a new id or a refreshed last-event time survives a restart.
        sessionInfo.save();
    }

    private void ensureSession() {
        if (currentSession == null) {
            currentSession = new SessionInfo();
        }
    }

    public static SessionManager getInstance() {
        return SessionManagerHolder.INSTANCE;
    }

    public long getAppSessionTimeout() {
        return appSessionTimeout;
    }

    @NonNull
    public synchronized SessionInfo getCurrentSession() {
        ensureSession();
        return currentSession;
    }

    public void onInteractionOccur() {
        updateSession();
    }

    public void setAppSessionTimeout(long appSessionTimeout) {
        // Zero and negative values are rejected. The value is in seconds, like the default.
        if (appSessionTimeout <= 0) {
            throw new IllegalArgumentException("appSessionTimeout must be > 0");
        }
        this.appSessionTimeout = appSessionTimeout;
    }
}
