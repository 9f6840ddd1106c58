/*
 * Singleton lifecycle observer, created on the first getInstance call, whose handlers are bound to
 * ON_START (foreground) and ON_STOP (background). Both handler bodies shown are empty, so these
 * events cause no action.
 */
package ch.brivetro.digital.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ApplicationStateUtils implements LifecycleObserver {

    public static ApplicationStateUtils getInstance() {
        return InstanceHolder.instance;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
    }

    private static class InstanceHolder {
        private static final ApplicationStateUtils instance = new ApplicationStateUtils();
    }


}
