/*
 * Forwards lifecycle events to the ApplicationStateUtils receiver given at construction. ON_START
 * calls onMoveToForeground, ON_STOP calls onMoveToBackground, and any other event is ignored.
 */
package ch.brivetro.digital.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ApplicationStateUtils_LifecycleAdapter implements GeneratedAdapter {
    final ApplicationStateUtils mReceiver;

    ApplicationStateUtils_LifecycleAdapter(ApplicationStateUtils receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass (onAny true) invokes nothing, since the receiver has no handler bound to
        // every event.
        if(!onAny) {
            if(event == Lifecycle.Event.ON_START) {
                // With a logger present, each handler runs only when the logger approves a call
                // under that method name; without a logger it always runs.
                if(!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                    this.mReceiver.onMoveToForeground();
                }

            } else if(event == Lifecycle.Event.ON_STOP) {
                if(!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                    this.mReceiver.onMoveToBackground();
                }

            }
        }
    }
}
