/*
 * Turns process foreground/background changes and activity pause/resume callbacks into
 * "appActivated", "appDeactivated" and "screenActive" events. Activity callbacks record the resume
 * time and, on pause, queue the seconds spent on that screen. Process lifecycle hooks queue
 * activation and deactivation work on the same single-thread executor, so all of this work runs
 * one task at a time in submission order. A stored boolean records whether the last activation was
 * closed by a deactivation; on the first foreground of this instance, an unclosed activation gets
 * an appDeactivated before the new appActivated. startTracking and stopTracking add and remove
 * both listeners together, guarded by the tracking flag.
 */
package ch.brivetro.digital.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.managers.TDAPreferenceManager;
import ch.brivetro.digital.misc.SimpleActivityLifeCycleCallback;
import ch.brivetro.digital.utils.ApplicationStateUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ActivityTracker {

	/**
	 * Calls TDA.sdkInitialized() on every lookup, then returns the one shared instance.
	 */
	public static ActivityTracker getInstance() {
		TDA.sdkInitialized();
		return  SingletonHolder.INSTANCE;
	}

	/**
	 * The JVM runs this holder's initializer once, on first access from getInstance, so the
	 * instance is created lazily without explicit locking.
	 */
	private static class SingletonHolder {
		private static final ActivityTracker INSTANCE =
				new ActivityTracker();
	}

	private ActivityTracker() {}

	private boolean tracking = false;
	/**
	 * A single worker runs queued tasks one after another in submission order. For example, a
	 * background's appDeactivated is always sent before the next foreground's appActivated.
	 */
	private ScheduledExecutorService executor =
			Executors.newSingleThreadScheduledExecutor();
	/**
	 * Becomes true on the first foreground handled by this instance and is never cleared, so the
	 * session interaction call and the recovery check below run only once.
	 */
	private boolean interactionOccurred = false;
	/**
	 * Wall-clock milliseconds of the latest activity resume. It stays 0 until the first resume,
	 * and reportScreenDuration treats 0 as "no duration".
	 */
	private long resumeTimeMillis;

	private final TDAPreferenceManager preferences = TDAPreferenceManager.getInstance();

	private final SimpleActivityLifeCycleCallback activityCallbacks =
			new SimpleActivityLifeCycleCallback() {

				@Override
				public void onActivityPaused(Activity activity) {
					trackActivityPaused(activity);
				}

				@Override
				public void onActivityResumed(Activity activity) {
					// Only the timestamp is taken here, on the callback thread. The event is built
					// later, when the activity pauses.
					resumeTimeMillis = System.currentTimeMillis();
				}
			};

	private final ApplicationStateUtils lifecycleObserver =
			new ApplicationStateUtils() {
				@Override
				public void onMoveToBackground() {
					Runnable runnable = () -> handleBackground();
					// The handler runs on the executor, not on the thread that delivered the
					// lifecycle change.
					executor.execute(runnable);
				}

				@Override
				public void onMoveToForeground() {
					Runnable runnable = () -> handleForeground();
					executor.execute(runnable);
				}

				private void handleBackground() {
					trackAppDeactivated();
				}

				private void handleForeground() {
					if (!interactionOccurred) {
						SessionManager.getInstance().onInteractionOccur();
						interactionOccurred = true;

						// If the previous appActivated was never followed by an appDeactivated,
						// send the missing appDeactivated first
						if (!preferences.getBooleanValue("TDA_SDK_KEY_APP_ACTIVATE_DEACTIVATE_COMPLETE", true)){
							trackAppDeactivated();
						}
					}
					// Runs on every foreground, not only the first, and marks the
					// activate/deactivate pair as open again.
					trackAppActivated();
				}
			};

	private void trackActivityPaused(Activity activity) {
		// The pause time is read before the work is queued, so any delay on the executor does not
		// lengthen the measured duration.
		long activityPausedTimeMillis = System.currentTimeMillis();
		final String name = getActivityName(activity);
		reportScreenDuration(activityPausedTimeMillis, name);
	}

	/**
	 * A null activity gives "unknown_activity". Otherwise only the simple class name is used, so
	 * same-named classes in different packages report the same screen.
	 */
	private String getActivityName(Context activity) {
		if(activity == null){
			return "unknown_activity";
		}

		return activity.getClass().getSimpleName();
	}

	private void reportScreenDuration(final long endTimeMillis, final String screenName) {
		// The Screen time for interval
		long secondsPassed = this.resumeTimeMillis > 0 ? (endTimeMillis - this.resumeTimeMillis) / 1000 : 0;
		// Example: resume at 10000 ms and pause at 25500 ms give (25500-10000)/1000 = 15 seconds,
		// truncated by integer division. Under one second, or with no resume seen, the value is 0.
		executor.execute(() -> trackScreenActive(screenName, secondsPassed));
	}

	private void trackAppActivated() {
		// The stored time is what trackAppDeactivated later subtracts from. The false flag lets
		// the next first foreground detect an activation that was never closed.
		preferences.setLongValue("TDA_SDK_KEY_APP_ACTIVATE_TIME", System.currentTimeMillis());
		preferences.setBooleanValue("TDA_SDK_KEY_APP_ACTIVATE_DEACTIVATE_COMPLETE", false);
		TDA.getEventTracker().trackEvent("appActivated", null);
	}

	private void trackScreenActive(final String screenName, final long secondPassed) {
		// Zero-second stays are dropped, so no screenActive event is sent for them.
		if (secondPassed > 0) {
			Map<String, Object> params = new HashMap<>();
			params.put("timeSpent", secondPassed);
			params.put("screenActive", screenName);
			TDA.getEventTracker().trackEvent("screenActive", params);
		}
	}

	private void trackAppDeactivated() {

		final long currentTimeMillis = System.currentTimeMillis();
		// With no stored activation time, the default is the current time, giving timeSpent 0.
		// Example: activated at 1000000 ms and now 1090000 ms gives timeSpent 90.
		final long appActivateTime = preferences.getLongValue("TDA_SDK_KEY_APP_ACTIVATE_TIME", currentTimeMillis);
		final long durationMillis = currentTimeMillis - appActivateTime;

		Map<String, Object> params = new HashMap<>();
		params.put("timeSpent", durationMillis / 1000);
		TDA.getEventTracker().trackEvent("appDeactivated", params);
		TDA.getEventTracker().flush();
		// The pair is marked complete only after the event is tracked and a flush is requested;
		// until this line runs, the flag stays false.
		preferences.setBooleanValue("TDA_SDK_KEY_APP_ACTIVATE_DEACTIVATE_COMPLETE", true);
	}

	/**
	 * get the tracking status
	 * @return true if lifecycle tracking is active
	 */
	public boolean isTracking() {
		return this.tracking;
	}

	/**
	 * start the lifecycle tracking.
	 */
	synchronized void startTracking(Application application) {
		// If we are already tracking, do nothing
		if (this.tracking) {
			// Returning early keeps the listeners from being registered twice, which would emit
			// each event twice.
			return;
		}
		// set the tracking to true
		this.tracking = true;

		// register the listener
		ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
		// Both the process observer and the activity callbacks are registered together;
		// stopTracking removes the same two objects.
		application.registerActivityLifecycleCallbacks(activityCallbacks);
	}

	/**
	 * stop the lifecycle tracking
	 */
	public synchronized void stopTracking(Application application) {
		// If we are not tracking, we do nothing
		if (!this.tracking) {
			return;
		}

		// mark that the tracking is disabled
		this.tracking = false;

		// remove the listener
		ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
		// Unregisters the same callback instance that startTracking registered.
		application.unregisterActivityLifecycleCallbacks(activityCallbacks);
	}
}
