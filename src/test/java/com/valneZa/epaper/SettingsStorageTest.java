/*
 * Downloads one edition from the main list and then checks the settings screen. The storage line
 * must show a nonzero size ending in "(1 editions)", and delete must empty it to "0 KB ... (0
 * editions)". The max-editions switcher is stepped down from 5 to 1 and up to 2. A second
 * SettingsActivity must then show the stored value.
 */
package com.valneZa.epaper;

import android.view.View;
import android.widget.TextView;

import com.valneZa.epaper.config.model.RefinedEditionStatus;
import com.valneZa.epaper.data.models.local.RefinedLightEdition;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.activities.SettingsActivity;
import com.valneZa.h24.epaper.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsStorageTest extends AppTest {
    /**
     * Pairs with DownloadTest.startMain in the test below and runs even if the test fails.
     */
    @After
    public void stopOwnServer() {
        DownloadTest.stopOwn();
    }

    @Test
    public void showsUsedStorageDeletesAllAndChangesTheMaxCount() throws IOException {
        MainActivity main = DownloadTest.startMain(3);
        RefinedLightEdition edition = DownloadTest.editions(main.findViewById(R.id.amRecyclerView)).get(0).getEdition();
        DownloadTest.tap(main.findViewById(R.id.amRecyclerView), 0, R.id.ieActionButton);
        // Settings opens only after the edition is LOADED, so the storage line can count it.
        waitFor("download", () -> edition.getEditionStatus() == RefinedEditionStatus.LOADED);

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
        // Four clicks would take 5 to 1. The fifth checks that the value stays at 1 instead of
        // going lower: 5, 4, 3, 2, 1, 1.
        for (int i = 0; i < 5; i++) switcher.findViewById(R.id.dsLeftButton).performClick();
        assertEquals("1", max.getText().toString());
        switcher.findViewById(R.id.dsRightButton).performClick();
        // A new activity reads the stored value, so 2 shows that the right click was saved and not
        // just displayed.
        ActivityController<SettingsActivity> again = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertEquals("2", ((TextView) again.get().findViewById(R.id.asDataSwitcher).findViewById(R.id.dsValueTextView)).getText().toString());
        again.destroy();
        screen.destroy();
    }
}
