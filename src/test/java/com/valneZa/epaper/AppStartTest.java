/*
 * Checks the cold start: the splash screen starts the main screen and finishes itself, and the
 * main screen, built from the intent the splash started, gets its data from the shared server and
 * lists the editions.
 */
package com.valneZa.epaper;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.activities.SplashActivity;
import com.valneZa.h24.epaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {

    @Test
    public void splashRoutesToMainWhichListsTheServersRegionsAndEditions() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        // The wait asks for more than two items, not just an adapter, so the text check below runs
        // on a filled list.
        waitFor("editions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        String shown = String.join("|", texts(list));
        assertTrue(shown, shown.contains("Stadtausgabe"));
        // The server logs each request as method and path, so this shows the list came from the
        // getData call.
        assertTrue(server.requests().contains("POST /4.5/getData"));
    }
}
