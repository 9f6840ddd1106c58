package com.valneZa.epaper;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;

import java.io.File;
import java.io.IOException;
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

    @BeforeClass
    public static void startServer() throws IOException {
        if (System.getProperty("epaper.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        if (server != null) return;
        server = EPaperServer.start(0, new File("stubs/standin/server-data"));
        File config = File.createTempFile("remoteconfig", ".json");
        config.deleteOnExit();
        server.writeRemoteConfig(config);
        System.setProperty("epaper.remoteconfig", config.getAbsolutePath());
        System.setProperty("epaper.paywall.users", new File("src/test/resources/paywall-users.properties").getAbsolutePath());
    }

    /** Runs the main looper until the condition holds, letting the server's replies arrive. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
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
