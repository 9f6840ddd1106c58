/*
 * Checks that screen views and app-open events reach Firebase Analytics, and that the app's TDA
 * events reach the server inherited from AppTest once the SDK's dev configuration points at it.
 * FirebaseAnalytics.getLoggedEvents keeps growing across activity runs, so the first test records
 * the list size first and reads only later entries through logged. The second test waits for the
 * SDK to initialize, switches the dev configuration on and reloads settings. A finally block then
 * switches the dev configuration off and restores the https scheme.
 */
package com.valneZa.epaper;

import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valneZa.epaper.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.TDASettings;
import ch.brivetro.digital.managers.TDAPreferenceManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Firebase statistics (screen views, app open) and the app's TDA events. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends AppTest {

    /** "name:value" of the events logged since index from, value being the param named key. */
    private static List<String> logged(int from, String key) {
        // Each entry uses the key parameter when present, otherwise event_action; for example an
        // app_open event with event_action "app_resume_background" yields
        // "app_open:app_resume_background".
        List<String> out = new ArrayList<>();
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getLoggedEvents();
        for (FirebaseAnalytics.LoggedEvent e : events.subList(from, events.size())) {
            Bundle p = e.params;
            out.add(e.name + ":" + (p.containsKey(key) ? p.getString(key) : p.getString("event_action")));
        }
        return out;
    }

    @Test
    public void screenViewsAndAppOpenReachFirebaseAnalytics() {
        // Only events logged from this index on are checked, which leaves out earlier ones.
        int from = FirebaseAnalytics.getLoggedEvents().size();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> events = logged(from, "ga_screen_view");
        assertTrue(events.toString(), events.contains("ga_screen_view:home"));
        assertTrue(events.toString(), events.contains("app_open:app_start_normal"));

        from = FirebaseAnalytics.getLoggedEvents().size();
        // Five idle seconds in the background before restart make the return count as a resume
        // from background rather than a normal start.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        events = logged(from, "ga_screen_view");
        assertTrue(events.toString(), events.contains("app_open:app_resume_background"));
        assertTrue(events.toString(), !events.contains("app_open:app_start_normal"));
        // The activity is destroyed and the looper idled within this test, so its pending work
        // runs here and not in a later test.
        main.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theAppsTdaEventsReachTheServerThroughTheSdksDevConfiguration() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // waitFor comes from AppTest and blocks until the SDK reports it is initialized.
        waitFor("TDA initialized", TDA::isInitialized);
        URI base = URI.create(server.baseUrl());
        try {
            // The SDK's dev configuration (its debug settings' switch) pointed at the local server.
            TDA.setSdkDevBaseUrl(base.getHost() + ":" + base.getPort());
            TDASettings.getInstance().setScheme("http");
            TDAPreferenceManager.getInstance().setIsDevConfigurationActivated(true);
            // Reloading settings with the dev flag on sends the settings request and the
            // activation event to the local server.
            TDASettings.getInstance().initSettings();
            waitFor("activation event", () -> !server.events("activated").isEmpty());
            String body = server.events("activated").get(0);
            assertTrue(body, body.contains("activated"));
            assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /mobile/settings/")));
        } finally {
            // Restoring the flag and the https scheme keeps the SDK's global settings from leaking
            // into later tests.
            TDAPreferenceManager.getInstance().setIsDevConfigurationActivated(false);
            TDASettings.getInstance().setScheme("https");
        }
    }
}
