/*
 * Resolves the app's launcher activity through the package manager, then builds each activity in
 * turn from the intent the one before it started. Each activity gets 3 seconds of real time to
 * settle, and its texts are printed when it is not finishing. The last such activity is drawn to
 * target/screenshot.png. NATIVE graphics mode makes the drawing produce real pixels, and the
 * shared server is stopped once after the class.
 */
package com.valneZa.epaper.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.valneZa.epaper.AppTest;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): boots the app in its host, Robolectric, from the manifest
 * against the e-paper stand-in server, starts the launcher activity, follows each activity it
 * starts, prints what each screen shows and writes a screenshot of the last one. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("e-paper stand-in server: " + server.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first matching activity and throws IndexOutOfBoundsException if none
        // declares the launcher category.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Intent next = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity shown = null;
        while (next != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Idling every 50 ms for 3 seconds of wall-clock time lets background work, such as
            // server requests, post its results to the main thread before the screen is read.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("== " + type.getSimpleName());
            // An activity that is already finishing, such as one that only forwards to the next,
            // is printed by name only.
            if (!activity.isFinishing()) {
                for (String text : texts(activity.getWindow().getDecorView())) System.out.println("   " + text);
                shown = activity;
            }
            // Null when the activity started nothing, which ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (shown != null) screenshot(shown.getWindow().getDecorView(), new File("target/screenshot.png"));
    }

    private static void screenshot(View view, File file) throws IOException {
        // The Math.max floor of 1 keeps createBitmap from throwing when the view has zero width or
        // height, for example when it was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates the target folder, relative to the working directory, if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Runs once after the class and stops the static server from AppTest.
     */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
