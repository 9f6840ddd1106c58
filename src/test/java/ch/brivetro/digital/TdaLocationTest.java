/*
 * Checks that the SDK's location tracking, once enabled while an activity is in the foreground,
 * sends the device's fix to a local EPaperServer, and that in sensors-only location mode it makes
 * one high-accuracy request after a minute and keeps GPS listeners registered after that fix. Each
 * test starts the server with port 0 and its data folder, then calls locationOn to grant
 * permissions and switch location on. Next it calls startTrackingInTheForeground. The server is
 * stopped in a finally block, so it is released even when an assertion fails.
 */
package ch.brivetro.digital;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import ch.brivetro.digital.managers.TDAPreferenceManager;
import standin.server.EPaperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Location events. The SDK's location singletons bind to the device services of the app
 * that first initializes the SDK, so this test runs in a sandbox of its own (own
 * instrumented-packages setting, on a package whose code it leaves as is) where it is that app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "ch.brivetro.digital.misc")
public class TdaLocationTest {

    /**
     * Passes as soon as one uploaded location event carries the coordinates of the fix placed on
     * the device.
     */
    @Test
    public void enabledLocationTrackingSendsTheDevicesFix() throws IOException, InterruptedException {
        EPaperServer server = EPaperServer.start(0, new File("stubs/standin/server-data"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            LocationManager device = locationOn(app);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(47.3769);
            fix.setLongitude(8.5417);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            // The fix is set as last known location before tracking starts, so it is already there
            // when the SDK asks the LocationManager.
            shadowOf(device).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

            startTrackingInTheForeground(app, server);
            assertTrue(TDA.isLocationTrackingEnabled());

            // Polls for up to 20 seconds of wall-clock time; each round flushes the SDK, runs
            // queued main-looper work, then scans every "location" body received so far.
            long end = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < end) {
                TDA.flush();
                shadowOf(Looper.getMainLooper()).idle();
                for (String body : server.events("location")) {
                    // Each body is a JSON array of events whose messageData object holds lat and
                    // lon.
                    for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                        JsonObject data = e.getAsJsonObject().getAsJsonObject("messageData");
                        // The comparison is exact, so the SDK must send the values unrounded;
                        // returning here ends the test as passed.
                        if (data.get("lat").getAsDouble() == 47.3769 && data.get("lon").getAsDouble() == 8.5417) return;
                    }
                }
                Thread.sleep(100);
            }
            // Reached only when the deadline passes without a match; the received bodies go into
            // the failure message.
            fail("no location event with the fix: " + server.events("location"));
        } finally {
            server.stop();
        }
    }

    /** A phone-only user gets one high-accuracy fix after a minute, and location updates go on after it. */
    @Test
    @Config(instrumentedPackages = "ch.brivetro.digital.phoneonly")
    public void phoneOnlyHighAccuracyFixKeepsLocationUpdatesGoing() throws IOException {
        EPaperServer server = EPaperServer.start(0, new File("stubs/standin/server-data"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            LocationManager device = locationOn(app);
            // Sensors-only mode is the phone-only case this test covers.
            Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_SENSORS_ONLY);
            startTrackingInTheForeground(app, server);

            // Advancing the main looper's clock by 61 seconds lets work scheduled a minute ahead
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            // The preference manager's counter must read exactly 1 after that minute.
            assertEquals("high-accuracy requests", 1, TDAPreferenceManager.getInstance().getGpsRequestCount());
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setAccuracy(5);
            // The accuracy-5 fix goes to every listener currently registered on the GPS provider.
            shadowOf(device).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            // A non-empty GPS listener list after the fix shows that updates keep running.
            assertFalse("no location updates requested after the high-accuracy fix",
                    shadowOf(device).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        } finally {
            server.stop();
        }
    }

    /** Location on, with the app's permissions granted. */
    private static LocationManager locationOn(Application app) {
        // Both fine and coarse permissions are granted, and the location feature is declared,
        // before location is enabled; the manager is returned so tests can set or simulate fixes
        // on it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION, true);
        LocationManager device = app.getSystemService(LocationManager.class);
        shadowOf(device).setLocationEnabled(true);
        return device;
    }

    /** Starts the app in the foreground, where location is tracked, then the SDK and its tracking. */
    private static void startTrackingInTheForeground(Application app, EPaperServer server) {
        // Setting up this provider wires the process lifecycle, so the activity built next marks
        // the process as being in the foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.valneZa.h24.epaper.lifecycle-process");
        Robolectric.buildActivity(Activity.class).setup();
        // The scheme is set to http before initialize because the server's base URL is plain http.
        TDASettings.getInstance().setScheme("http");
        TDA.initialize(app, "epaper", server.baseUrl().substring("http://".length()));
        // Tracking is enabled only after initialize has bound the SDK to this app.
        TDA.enableLocationTracking();
    }
}
