/*
 * Holds one app session's id, count, start time and last-event time, backed by default shared
 * preferences. The constructor restores the saved values. SessionManager then changes them through
 * startNewSession or setLastEventTime and calls save, which writes all four values in one edit.
 */
package ch.brivetro.digital.tracking;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ch.brivetro.digital.TDA;

import java.util.UUID;

public class SessionInfo {

    private static final String PREF_SESSION_ID = "ch.brivetro.digital.tracking.SessionInfo.sessionID";
    private static final String PREF_SESSION_COUNT = "ch.brivetro.digital.tracking.SessionInfo.sessionCount";
    private static final String PREF_SESSION_START_TIME = "ch.brivetro.digital.tracking.SessionInfo.sessionStartTime";
    private static final String PREF_SESSION_LAST_EVENT_TIME = "ch.brivetro.digital.tracking.SessionInfo.sessionLastEventTime";

    /**
     * Both times are milliseconds from System.currentTimeMillis.
     */
    private UUID sessionId;
    private long sessionCount;
    private long sessionStartTime;
    private long lastEventTime;

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(TDA.getContext());
    }

    SessionInfo() {
        // restore session state from persistent storage
        SharedPreferences prefs = getPreferences();
        // With nothing stored, the count is 0, both times are now and the id is a fresh random
        // UUID; these defaults are written only when save is called. A stored id that is not a
        // valid UUID makes UUID.fromString throw from this constructor.
        long sessionCount = prefs.getLong(PREF_SESSION_COUNT, 0L);
        long currentTime = System.currentTimeMillis();
        long sessionStartTime = prefs.getLong(PREF_SESSION_START_TIME, currentTime);
        long sessionEventTime = prefs.getLong(PREF_SESSION_LAST_EVENT_TIME, currentTime);
        String sessionId = prefs.getString(PREF_SESSION_ID, UUID.randomUUID().toString());
        restore(sessionStartTime, sessionEventTime, sessionCount, UUID.fromString(sessionId));
    }

    private void restore(long sessionStartTime, long sessionEventTime, long sessionCount, UUID sessionId) {
        this.sessionStartTime = sessionStartTime;
        lastEventTime = sessionEventTime;
        this.sessionId = sessionId;
        this.sessionCount = sessionCount;
    }

    /* package */
    long getSessionCount() {
        return sessionCount;
    }

    /* package */
    long getLastEventTime() {
        return lastEventTime;
    }

    /**
     * Sets current time as session start time and last event time, creates new session id, and increases session count.
     */
    /* package */
    void startNewSession() {
        // Start time and last-event time get the same instant, so the new session begins with a
        // zero gap.
        lastEventTime = sessionStartTime = System.currentTimeMillis();
        this.sessionId = UUID.randomUUID();
        this.sessionCount++;
    }

    /**
     * Sets last event time. Does not save state to persistent storage.
     */
    /* package */
    void setLastEventTime(final long eventTime) {
        this.lastEventTime = eventTime;
    }

    /* package */
    void save() {
        // apply writes to disk in the background. All four keys go in one edit, so they are stored
        // together.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(PREF_SESSION_ID, sessionId.toString());
        editor.putLong(PREF_SESSION_COUNT, sessionCount);
        editor.putLong(PREF_SESSION_START_TIME, sessionStartTime);
        editor.putLong(PREF_SESSION_LAST_EVENT_TIME, lastEventTime);
        editor.apply();
    }

    public UUID getSessionId() {
        return sessionId;
    }
}
