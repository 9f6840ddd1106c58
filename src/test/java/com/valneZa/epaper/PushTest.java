/*
 * Robolectric tests of push notifications. They cover token registration on start, the settings
 * switch subscribing to and unsubscribing from "breakingnews", re-registration when a new back end
 * does not know the token, the switch returning after failed status requests, the system-settings
 * dialog when notifications are blocked, and how EPaperFirebaseMessagingService turns a message
 * into a notification. Server state is read through the test server's pushSubscriptions and
 * requests. startUpPushesDone waits until push requests stop arriving, so late start-up calls do
 * not race the assertions that follow.
 */
package com.valneZa.epaper;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.valneZa.epaper.domain.firebase.EPaperFirebaseMessagingService;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.activities.SettingsActivity;
import com.valneZa.h24.epaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.LongSupplier;

import standin.server.EPaperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push switch, token registration and push messages. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {
    /**
     * The application context provides the notification service and the package name the settings
     * intent must carry.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void tokenIsRegisteredOnStartAndTheSettingsSwitchTogglesBreakingNews() throws Exception {
        // The token is fetched up front because the server's subscriptions are looked up by it.
        String token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // The app coming to the foreground registers the token and subscribes once on first start.
        try {
            waitFor("registration", () -> server.pushSubscriptions(token) != null
                    && server.pushSubscriptions(token).contains("breakingnews"));
        } catch (AssertionError e) { // whether the token came at all, and what the server was asked last
            List<String> requests = server.requests();
            throw new AssertionError(e.getMessage() + "; token " + token + ", now " + FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM")
                    + "; groups " + server.pushSubscriptions(token)
                    + "; last requests " + requests.subList(Math.max(0, requests.size() - 12), requests.size()), e);
        }
        startUpPushesDone();

        // Pause and resume make the settings screen load the push status again.
        SettingsActivity settings = controller.pause().resume().get();
        SwitchCompat switcher = settings.findViewById(R.id.asPushSwitcher);
        // The switch is visible and checked only once the status has loaded and shows a
        // subscription.
        waitFor("status", () -> switcher.getVisibility() == View.VISIBLE && switcher.isChecked());

        switcher.performClick();
        waitFor("unsubscribed", () -> switcher.getVisibility() == View.VISIBLE && !switcher.isChecked());
        // An empty set rather than null: after unsubscribing, the server still knows the token but
        // it has no groups.
        assertEquals(Collections.emptySet(), server.pushSubscriptions(token));

        // Tapping the container subscribes again, just as tapping the switch does.
        settings.findViewById(R.id.asPushSettingContainer).performClick();
        waitFor("subscribed", () -> switcher.getVisibility() == View.VISIBLE && switcher.isChecked());
        assertEquals(Set.of("breakingnews"), server.pushSubscriptions(token));
        controller.pause().stop().destroy();
        // The screen is destroyed and one second of looper time passes so that its pending work
        // runs before the next test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Config load, resume and token refresh may each register and subscribe: waits until all of them landed. */
    private static void startUpPushesDone() {
        // Counts the requests whose line starts with GET /push.
        LongSupplier pushes = () -> server.requests().stream().filter(r -> r.startsWith("GET /push")).count();
        // last[0] holds the last count seen and last[1] the time it last changed; an array lets
        // the lambda update both.
        long[] last = {pushes.getAsLong(), System.currentTimeMillis()};
        // True only once the count has not changed for more than 500 ms; each change resets the
        // timer. Example: the count goes from 3 to 4, so the timer restarts; it then stays at 4
        // for 600 ms, so the wait ends.
        waitFor("start-up push requests done", () -> {
            if (pushes.getAsLong() != last[0]) last[0] = pushes.getAsLong();
            else return System.currentTimeMillis() - last[1] > 500;
            last[1] = System.currentTimeMillis();
            return false;
        });
    }

    /** A back end that does not know the token answers 102: the app registers it again and renews the subscription. */
    @Test
    public void aTokenTheServerDoesNotKnowIsRegisteredAgainAndResubscribed() throws Exception {
        String token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        waitFor("registration", () -> server.pushSubscriptions(token) != null);
        startUpPushesDone();

        // Port 0 lets the new server take any free port; it starts from the same data folder and
        // has none of the earlier registrations.
        EPaperServer fresh = EPaperServer.start(0, new File("stubs/standin/server-data"));
        try {
            useConfig(fresh);
            controller.pause().resume(); // the settings screen asks the new back end for the status
            // Success means the new server holds exactly the breakingnews group for this token.
            waitFor("registered again and resubscribed", () -> Set.of("breakingnews").equals(fresh.pushSubscriptions(token)));
        } finally {
            // Stopped in finally so the extra server does not outlive a failing test.
            fresh.stop();
        }
    }

    /** A push back end that fails every status request: the switch comes back, so the user can still toggle. */
    @Test
    public void aFailedStatusRequestBringsTheSwitchBack() throws Exception {
        // The push manager URL points at a path the server does not serve, so every status request
        // fails.
        useConfig(server, "pushParameters", "{\"androidAPNSReceiverManagerURL\":\"" + server.baseUrl() + "/missing/\"}");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat switcher = settings.findViewById(R.id.asPushSwitcher);
        waitFor("the switch back after the retries", () -> switcher.getVisibility() == View.VISIBLE);
        // The progress bar is hidden and the switch is enabled again.
        assertEquals(View.GONE, settings.findViewById(R.id.asPushProgressBar).getVisibility());
        assertTrue(switcher.isEnabled());
    }

    @Test
    public void blockedNotificationsOfferTheSystemSettings() {
        notifications().setNotificationsEnabled(false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat switcher = settings.findViewById(R.id.asPushSwitcher);
        // With notifications blocked the switch starts unchecked, and tapping it opens a dialog
        // instead of subscribing.
        assertFalse(switcher.isChecked());

        switcher.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // The positive button opens the app's notification settings page for this package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next.getAction());
        assertEquals(app.getPackageName(), next.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void aPushMessageShowsANotificationWhoseTapOpensMain() {
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("from", "sender").putExtra("alert", "Breaking: test news");
        // startCommand hands the intent to the service, which shows the notification.
        Robolectric.buildService(EPaperFirebaseMessagingService.class, message).create().startCommand(0, 1);
        List<Notification> shown = notifications().getAllNotifications();
        // Exactly one notification, carrying the alert text and opening MainActivity when tapped.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Breaking: test news", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent is an activity PendingIntent.
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());

        // A message without an alert shows nothing.
        Robolectric.buildService(EPaperFirebaseMessagingService.class,
                new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("title", "x")).create().startCommand(0, 2);
        // The count is still one, so the second message added no notification.
        assertEquals(1, notifications().getAllNotifications().size());
    }
}
