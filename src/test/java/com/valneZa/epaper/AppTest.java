package com.valneZa.epaper;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.EPaperServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's job tests: starts the e-paper stand-in server once and points the app at it
 * through the settings the stand-ins read (remote config file, paywall users file), before
 * Robolectric starts the app from its manifest.
 */
public abstract class AppTest {
    protected static EPaperServer server;
    /** The remote-config settings file of the shared server; each test ends with it again. */
    private static String sharedConfig;

    @BeforeClass
    public static void startServer() throws IOException {
        if (System.getProperty("epaper.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        if (server != null) return;
        server = EPaperServer.start(0, new File("stubs/standin/server-data"));
        File config = File.createTempFile("remoteconfig", ".json");
        config.deleteOnExit();
        server.writeRemoteConfig(config);
        sharedConfig = config.getAbsolutePath();
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, sharedConfig);
        System.setProperty("epaper.paywall.users", new File("src/test/resources/paywall-users.properties").getAbsolutePath());
    }

    /**
     * Android creates the manifest's content providers before any activity; Robolectric does not,
     * so the lifecycle-process provider is started here as the host would.
     */
    @Before
    public void runManifestProviders() throws ReflectiveOperationException {
        // Its dispatcher registers itself once per process; here each test is a new app.
        java.lang.reflect.Field initialized = Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
        initialized.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) initialized.get(null)).set(false);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.valneZa.h24.epaper.lifecycle-process");
    }

    /**
     * The process lifecycle is one per JVM: give the next app a new one, stopped, with no activity
     * counted and none of this app's observers.
     */
    @After
    public void leaveProcessStopped() throws ReflectiveOperationException, InterruptedException {
        // Replies still on their way post to the main looper: they land while this app is alive, not in the next test.
        for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < 300; Thread.sleep(20)) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) continue;
            shadowOf(Looper.getMainLooper()).idle();
            quiet = System.currentTimeMillis();
        }
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent", "mRegistry"}) {
            java.lang.reflect.Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            if (field.getType() == int.class) field.setInt(owner, 0);
            else if (field.getType() == boolean.class) field.setBoolean(owner, true);
            else field.set(owner, new LifecycleRegistry(owner));
        }
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, sharedConfig);
        // What a new process starts without: the stand-ins' singletons and the screens' open flags.
        String[][] statics = {{"com.google.firebase.FirebaseApp", "instance"},
                {"com.google.firebase.remoteconfig.FirebaseRemoteConfig", "instance"},
                {"com.google.firebase.iid.FirebaseInstanceId", "instance"},
                {"com.google.firebase.dynamiclinks.FirebaseDynamicLinks", "instance"},
                {"com.google.firebase.analytics.FirebaseAnalytics", "instance"},
                {"com.google.android.gms.analytics.GoogleAnalytics", "instance"},
                {"com.valneZa.epaper.ui.activities.PDFViewActivity", "isPDFViewActivityOpened"},
                {"com.valneZa.epaper.ui.activities.WebPageDetailsActivity", "isDetailsActivityOpened"}};
        for (String[] entry : statics) {
            java.lang.reflect.Field field = Class.forName(entry[0]).getDeclaredField(entry[1]);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
    }

    /**
     * Runs the main looper until the condition holds, letting the server's replies arrive; its
     * clock moves on with the wait, so delayed tasks (frames, timers) run too.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Makes the values the remote-config settings file now holds the app's active ones. */
    protected static void activateConfig() {
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activateFetched();
    }

    /** Writes the server's settings with the given key/value pairs (a null value removes the key) to the file. */
    protected static void writeConfig(EPaperServer from, File file, String... pairs) throws IOException {
        from.writeRemoteConfig(file);
        JsonObject config = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] == null) config.remove(pairs[i]);
            else config.addProperty(pairs[i], pairs[i + 1]);
        }
        Files.writeString(file.toPath(), config.toString());
    }

    /** Makes the file the remote-config settings and activates its values (for the rest of this test). */
    protected static void useConfig(File file) {
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, file.getAbsolutePath());
        activateConfig();
    }

    /** The server's settings with the given key/value pairs, in a file of their own, made the app's active ones. */
    protected static void useConfig(EPaperServer from, String... pairs) throws IOException {
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        writeConfig(from, file, pairs);
        useConfig(file);
    }

    /** The texts of the visible TextViews below the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
