/*
 * Checks how the application state controller notifies listeners when the single activity goes to
 * the background and comes back. Listeners added later are called first, on both resume and pause.
 * A listener that removes itself inside its own pause callback still receives that pause but gets
 * no later resume.
 */
package ch.tcs.android.misc.controllers;

import android.app.Activity;
import android.os.Looper;

import com.valneZa.epaper.AppTest;
import com.valneZa.epaper.EPApplication;
import com.valneZa.epaper.misc.controllers.ActivityStateListener;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStateControllerTest extends AppTest {

    @Test
    public void backgroundAndBackNotifiesEachListenerOnceLastAddedFirst() {
        ApplicationStateController controller = EPApplication.get().applicationStateController;
        List<String> calls = new ArrayList<>();
        controller.addActivityStateListener(new ActivityStateListener() {
            @Override public void onApplicationPause() {
                calls.add("A pause");
                // Listener A removes itself during pause dispatch, so the next resume reaches only
                // B.
                controller.removeActivityStateListener(this);
            }
            @Override public void onApplicationResume() { calls.add("A resume"); }
        });
        controller.addActivityStateListener(new ActivityStateListener() {
            @Override public void onApplicationPause() { calls.add("B pause"); }
            @Override public void onApplicationResume() { calls.add("B resume"); }
        });

        // setup() creates, starts and resumes the activity, which produces the first pair of
        // resume calls.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Arrays.asList("B resume", "A resume"), calls);
        activity.pause().stop();
        // Pause callbacks are checked only after the main looper has idled one second past stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("B resume", "A resume", "B pause", "A pause"), calls);
        // Clearing the list lets the last assertion see only the calls from coming back.
        calls.clear();
        activity.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("B resume"), calls);
    }
}
