/*
 * Routes lifecycle events to an ApplciationLifecycleListener: ON_START calls onMoveToForeground,
 * ON_STOP calls onMoveToBackground, and every other event does nothing.
 */
package com.valneZa.epaper.ui.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ApplciationLifecycleListener_LifecycleAdapter implements GeneratedAdapter {
    final ApplciationLifecycleListener mReceiver;

    ApplciationLifecycleListener_LifecycleAdapter(ApplciationLifecycleListener receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny reach no method here and return at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger present, the method runs only when approveCall agrees for that name;
            // with a null logger it always runs.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.mReceiver.onMoveToForeground();
            }
        } else if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onMoveToBackground", 1))) {
            this.mReceiver.onMoveToBackground();
        }
    }
}
