package com.valneZa.epaper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.activities.SettingsActivity;
import com.valneZa.h24.epaper.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsStorageTest extends AppTest {
    private static String oldConfig;

    /** The remote config the app reads, with the paywall switched off so editions download. */
    @BeforeClass
    public static void paywallDisabled() throws IOException {
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        server.writeRemoteConfig(file);
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        config.addProperty("PaywallDisabled", "1");
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        oldConfig = System.setProperty("epaper.remoteconfig", file.getAbsolutePath());
    }

    @AfterClass
    public static void restoreConfig() {
        System.setProperty("epaper.remoteconfig", oldConfig);
    }

    @Test
    public void showsUsedStorageDeletesAllAndChangesTheMaxCount() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        String downloaded = main.getString(R.string.Downloaded);
        waitFor("download button", () -> list.findViewById(R.id.ieActionButton) != null);
        list.findViewById(R.id.ieActionButton).performClick();
        waitFor("download", () -> texts(list.findViewById(R.id.ieActionButton)).contains(downloaded));

        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = screen.get();
        TextView space = settings.findViewById(R.id.asSpaceValueTextView);
        waitFor("storage", () -> space.getText().toString().endsWith("(1 editions)"));
        assertFalse(space.getText().toString(), space.getText().toString().startsWith("0 "));
        settings.findViewById(R.id.asDeleteTextView).performClick();
        waitFor("emptied", () -> space.getText().toString().endsWith("(0 editions)"));
        assertTrue(space.getText().toString(), space.getText().toString().startsWith("0 KB "));

        View switcher = settings.findViewById(R.id.asDataSwitcher);
        TextView max = switcher.findViewById(R.id.dsValueTextView);
        assertEquals("5", max.getText().toString());
        for (int i = 0; i < 5; i++) switcher.findViewById(R.id.dsLeftButton).performClick();
        assertEquals("1", max.getText().toString());
        switcher.findViewById(R.id.dsRightButton).performClick();
        ActivityController<SettingsActivity> again = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertEquals("2", ((TextView) again.get().findViewById(R.id.asDataSwitcher).findViewById(R.id.dsValueTextView)).getText().toString());
        again.destroy();
        screen.destroy();
        home.destroy();
    }
}
