/*
 * Tests the Alvi logger together with its on-screen overlay. Logged lines appear in an overlay
 * TextView that shows the last six lines, and are also written to a log file as a date header
 * followed by timestamped lines. A shake from the accelerometer clears the overlay and disable
 * removes the window. The log can be sent through a chooser wrapping a mailto intent with a
 * content URI. The second test drives MainActivity's logger menu toggle through the
 * overlay-permission request and its results. The overlay helper finds the overlay window through
 * the window manager.
 */
package com.melrefen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.valneZa.epaper.AppTest;
import com.valneZa.epaper.EPApplication;
import com.valneZa.epaper.misc.ui.logger.UILoggerStatusController;
import com.valneZa.epaper.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlviTest extends AppTest {
    /**
     * Matches a "dd-dd-dddd dd:dd:dd.ddd: " prefix that starts each logged line in the file.
     */
    private static final String STAMP = "\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d\\.\\d{3}: ";

    @Test
    public void enabledLogShowsInOverlayAndFileShakeClearsDisableRemovesOverlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // External storage is reported as mounted before the file logger is switched on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is registered before init, so the logger can find it when listening
        // for shakes.
        shadowOf(sensors).addSensor(accelerometer);
        Alvi alvi = Alvi.getInstance();
        alvi.init(app, true);
        alvi.enableFileLogger(true);
        // This line is logged before enable, so it reaches the file (index 1) but not the overlay.
        alvi.log("before enable");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Overlay drawing is allowed before enable, so enable can add the overlay window.
        ShadowSettings.setCanDrawOverlays(true);
        alvi.enable(activity);
        TextView overlay = overlay(app);
        assertNotNull(overlay);
        for (int i = 1; i <= 7; i++) alvi.log("line " + i);
        assertEquals("line 2\nline 3\nline 4\nline 5\nline 6\nline 7", overlay.getText().toString());

        // Eight readings of 20 on every axis, 50 ms apart (i * 50,000,000 ns), act as a shake that
        // empties the overlay.
        for (int i = 0; i < 8; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[] {20, 20, 20}).setTimestamp(i * 50_000_000L).build());
        }
        assertEquals("", overlay.getText().toString());

        // After disable the window is gone, and later logs no longer reach the old TextView.
        alvi.disable();
        assertNull(overlay(app));
        alvi.log("after disable");
        assertEquals("", overlay.getText().toString());

        List<String> file = Files.readAllLines(new File(alvi.getPathToLogFile()).toPath());
        // Removing these lines first keeps the indices below counting only the logger's own lines.
        file.removeIf(line -> line.contains("EventName:")); // the app's own analytics lines
        assertTrue(file.get(0), file.get(0).matches("\\d\\d-\\d\\d-\\d{4}"));
        assertTrue(file.toString(), file.get(1).matches(STAMP + "before enable"));
        assertTrue(file.toString(), file.get(8).matches(STAMP + "line 7"));
        assertTrue(file.toString(), file.get(9).matches(STAMP + "after disable"));

        // The chooser wraps an ACTION_SENDTO mailto intent whose body is URL-encoded (the space
        // becomes %20). The intent carries the subject and a stream URI under the app's
        // fileprovider authority, plus the read-grant flag.
        alvi.sendLoggerFileViaEmail(activity, "Log", "see log", "Send log");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:?body=see%20log", mail.getDataString());
        assertEquals("Log", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri log = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + app.getPackageName() + ".alvi.fileprovider/alvi_logs/events.log", log.toString());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void menuLoggerToggleAsksOverlayPermissionAndShowsOverlayOnItsResult() {
        Application app = RuntimeEnvironment.getApplication();
        Alvi.getInstance().init(app, true);
        // The file logger keeps the first test's cache folder; only the other test writes it.
        Alvi.getInstance().enableFileLogger(false);
        // Overlay drawing is denied, so switching the logger on must request the permission.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UILoggerStatusController logger = main.getUiLoggerStatusController();
        assertEquals("Enable UI logger", logger.getAlviMenuText());

        // Toggling stores activation in the custom preferences and flips the menu text, even
        // before the permission is granted.
        logger.onAlviMenuSelected(main);
        assertTrue(EPApplication.get().appComponent.getCustomPreferences().isUILoggerActivated());
        assertEquals("Disable UI logger", logger.getAlviMenuText());
        // Other intents started for a result are skipped until the overlay-permission one appears;
        // its data names the app's package.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        while (!Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(request.intent.getAction())) {
            request = shadowOf(main).getNextStartedActivityForResult();
        }
        assertEquals("package:" + app.getPackageName(), request.intent.getDataString());
        assertNull(overlay(app));

        // A canceled result leaves no overlay.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(overlay(app));
        ShadowSettings.setCanDrawOverlays(true);
        // Even with the permission granted, a result under request code 458 that does not go
        // through the recorded request shows no overlay.
        shadowOf(main).callOnActivityResult(458, Activity.RESULT_OK, null);
        assertNull(overlay(app));
        // Only an OK result for the recorded request adds the overlay window.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertNotNull(overlay(app));

        // A second toggle deactivates the logger, restores the menu text and removes the overlay.
        logger.onAlviMenuSelected(main);
        assertFalse(EPApplication.get().appComponent.getCustomPreferences().isUILoggerActivated());
        assertEquals("Enable UI logger", logger.getAlviMenuText());
        assertNull(overlay(app));
    }

    /** The overlay's TextView among the windows the WindowManager holds, or null. */
    private static TextView overlay(Context context) {
        ShadowWindowManagerImpl wm = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        // The first TextView found is returned, so the overlay must be the only TextView window
        // present.
        for (View view : wm.getViews()) {
            if (view instanceof TextView) return (TextView) view;
        }
        return null;
    }
}
