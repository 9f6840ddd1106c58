/*
 * Drives edition downloads from the main list and checks their states, files and server requests.
 * startMain copies the data folder and edits its editions.json (paywall off, expiring previews, a
 * chosen page count). It then starts a server on the copy, activates its config and waits for a
 * list of editions not yet loaded. own and data are static so ArticleTest can share them; stopOwn
 * closes them after each test. The tests cover progress steps, cancelling, the cache limit, three
 * downloads at once, a failing file and the refresh of a changed page.
 */
package com.valneZa.epaper;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valneZa.epaper.config.model.RefinedEditionStatus;
import com.valneZa.epaper.data.models.local.RefinedLightEdition;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.activities.PDFViewActivity;
import com.valneZa.epaper.ui.adapters.items.edition.EditionItem;
import com.valneZa.h24.epaper.R;
import com.xwray.groupie.GroupAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Stream;

import standin.server.EPaperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Edition downloads against an own stand-in server on a copy of the data folder whose publisher
 * has switched the paywall off (so the remote config says PaywallDisabled = 1 and the server
 * hands out the pages).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends AppTest {
    /**
     * The current test's server, null between tests.
     */
    static EPaperServer own;
    /**
     * Temp copy the server reads from; tests edit or delete its files to change what it hands out.
     */
    static File data;

    @After
    public void stopOwnServer() {
        stopOwn();
    }

    @Test
    public void actionButtonDownloadsTheEditionsFilesWithProgressUntilLoaded() throws IOException {
        MainActivity main = startMain(3);
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        RefinedLightEdition edition = editions(list).get(0).getEdition();
        assertEquals(RefinedEditionStatus.NOT_LOADED, edition.getEditionStatus());

        // click, not tap, so no main-looper task runs before the loop below can watch the
        // progress.
        click(list, 0, R.id.ieActionButton);
        // Main-looper tasks one at a time, from the click on, so each progress step the download posts is seen.
        TreeSet<Integer> progress = new TreeSet<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        while (edition.getEditionStatus() != RefinedEditionStatus.LOADED && System.currentTimeMillis() < end) {
            // With nothing queued the loop sleeps briefly until a reply posts more work, then runs
            // tasks one at a time.
            if (looper.isIdle()) sleep(5);
            else looper.runOneTask();
            progress.add(edition.getProgress());
        }
        assertEquals(RefinedEditionStatus.LOADED, edition.getEditionStatus());
        // Progress values strictly between 0 and 100, two at least, must have been seen, so
        // progress came in steps and not in one jump.
        assertTrue(progress.toString(), progress.subSet(1, 100).size() > 1);
        File dir = editionDir(main, edition.getEditionId());
        // Three pages give three PDFs and three thumbnails; the first story's HTML lands under
        // webpage/page0.
        assertEquals(3, new File(dir, "pdfs").list().length);
        assertEquals(3, new File(dir, "thumbs").list().length);
        assertTrue(new File(dir, "webpage/common/story.css").isFile());
        assertTrue(new File(dir, "webpage/page0/1001.html").isFile());
    }

    @Test
    public void cancelStopsTheDownloadAndDropsItsFiles() throws IOException {
        // 60 pages keep the download running long enough for the cancel to come during it.
        MainActivity main = startMain(60);
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        RefinedLightEdition edition = editions(list).get(0).getEdition();
        tap(list, 0, R.id.ieActionButton);
        waitFor("loading", () -> edition.getEditionStatus() == RefinedEditionStatus.LOADING
                || edition.getEditionStatus() == RefinedEditionStatus.LOADING_POSSIBLE_TO_OPEN);
        tap(list, 0, R.id.ieCancelDownloadButtonContainer);
        waitFor("cancelled", () -> edition.getEditionStatus() == RefinedEditionStatus.NOT_LOADED
                && !editionDir(main, edition.getEditionId()).exists());
        // Fewer than six further requests may reach the server in the next 300 ms, allowing for
        // ones already under way.
        int requests = own.requests().size();
        sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RefinedEditionStatus.NOT_LOADED, edition.getEditionStatus());
        assertTrue(own.requests().size() - requests < 6);
    }

    @Test
    public void atTheLimitTheUserIsWarnedAndAfterEachDownloadTheOldestEditionIsTrimmed() throws IOException {
        // 90 pages keep the first download running while the second edition is tapped.
        MainActivity main = startMain(90);
        // commit, not apply, so the limit of one cached edition is stored before the taps read it.
        main.getSharedPreferences("CustomAppPreference", Context.MODE_PRIVATE).edit()
                .putInt("KEY_MAX_CACHED_EDITIONS_COUNT", 1).commit();
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        RefinedLightEdition first = editions(list).get(0).getEdition(), second = editions(list).get(1).getEdition();
        tap(list, 0, R.id.ieActionButton);
        // The >= and < checks rely on the numeric order of the status values: the loading states
        // sit from LOADING up to below LOADED.
        waitFor("loading", () -> first.getEditionStatus() >= RefinedEditionStatus.LOADING);
        assertTrue("" + first.getEditionStatus(), first.getEditionStatus() < RefinedEditionStatus.LOADED);

        // One download running and room for one edition: the second asks first.
        tap(list, 1, R.id.ieActionButton);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("dialog", dialog.isShowing());
        assertEquals(main.getString(R.string.Available_Downloadings_Alert), ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(RefinedEditionStatus.NOT_LOADED, second.getEditionStatus());
        // The negative button lets the second download go ahead; the older first edition is then
        // expected to be trimmed.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        waitFor("both downloaded", () -> second.getEditionStatus() == RefinedEditionStatus.LOADED);
        waitFor("older trimmed", () -> first.getEditionStatus() == RefinedEditionStatus.NOT_LOADED);
        assertFalse(editionDir(main, first.getEditionId()).exists());
        assertTrue(editionDir(main, second.getEditionId()).exists());
    }

    @Test
    public void atMostThreeEditionsLoadAtOnceTheRestWaitInTheQueue() throws IOException {
        MainActivity main = startMain(60);
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        // tap runs the main looper after each click, so each download is started before the next
        // tap.
        for (int i = 0; i < 4; i++) tap(list, i, R.id.ieActionButton);
        List<EditionItem> items = editions(list);
        // The fourth tap is the one expected to queue while the first three load.
        waitFor("three loading, the fourth queued", () -> items.get(3).getEdition().getEditionStatus() == RefinedEditionStatus.LOADING_QUEUED
                && items.subList(0, 3).stream().allMatch(item -> item.getEdition().getEditionStatus() >= RefinedEditionStatus.LOADING));
        waitFor("all downloaded", () -> items.subList(0, 4).stream()
                .allMatch(item -> item.getEdition().getEditionStatus() == RefinedEditionStatus.LOADED));
    }

    @Test
    public void aFailedFileLeavesTheEditionNotLoaded() throws IOException {
        MainActivity main = startMain(3);
        // Removing the sport template's PDF makes page 3 fail, since startMain(3) gives the pages
        // front, region, sport.
        Files.delete(new File(data, "pages/sport/page.pdf").toPath());
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        RefinedLightEdition edition = editions(list).get(0).getEdition();
        tap(list, 0, R.id.ieActionButton);
        // Log entries read as method and path; in file URLs page numbers count from 1.
        String pdf = "GET /files/" + edition.getEditionId() + "/3/page.pdf";
        waitFor("failed file", () -> own.requests().contains(pdf) && edition.getEditionStatus() == RefinedEditionStatus.NOT_LOADED);
        // The sleep and idle give a late status change the chance to show before the final check.
        sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RefinedEditionStatus.NOT_LOADED, edition.getEditionStatus());
    }

    @Test
    public void aDownloadedEditionWhosePageChangedOnTheServerIsRefreshedWhenTheMainScreenLoads() throws IOException {
        MainActivity main = startMain(3);
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        RefinedLightEdition edition = editions(list).get(0).getEdition();
        tap(list, 0, R.id.ieActionButton);
        waitFor("downloaded", () -> edition.getEditionStatus() == RefinedEditionStatus.LOADED);
        String id = edition.getEditionId();

        // Page 2 changes on the server: new PDF, newer updateTS (the template folder's newest file).
        Path pdf = new File(data, "pages/region/page.pdf").toPath();
        // The new content is the sport page's bytes, kept to compare with the local copy later.
        byte[] changed = Files.readAllBytes(new File(data, "pages/sport/page.pdf").toPath());
        Files.write(pdf, changed);
        // One hour ahead keeps the changed file the newest in its folder, whatever times the copy
        // kept.
        pdf.toFile().setLastModified(System.currentTimeMillis() + 3600_000);
        // Its size marks where the refresh's requests begin in the log.
        List<String> before = own.requests();

        // The main screen opened again loads its content, which checks the downloaded editions.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The locally stored file for page 2 is pdfs/pdf1.
        File local = new File(editionDir(main, id), "pdfs/pdf1");
        waitFor("refreshed page", () -> {
            try {
                return java.util.Arrays.equals(changed, Files.readAllBytes(local.toPath()));
            } catch (IOException e) {
                return false;
            }
        });
        List<String> after = own.requests().subList(before.size(), own.requests().size());
        // Only page 2 is fetched again: its thumbnail is requested, page 1's PDF is not.
        assertTrue(after.toString(), after.contains("GET /files/" + id + "/2/thumb.png"));
        assertFalse(after.toString(), after.contains("GET /files/" + id + "/1/page.pdf"));
        assertEquals(RefinedEditionStatus.LOADED, edition.getEditionStatus());
    }

    // ---- shared with ReaderTest

    /** Starts an own server on a data copy (paywall off, pages per edition), points the app at it, opens MainActivity. */
    static MainActivity startMain(int pages) throws IOException {
        // A new temp copy per call, so one test's edits never reach the shared server's folder.
        data = Files.createTempDirectory("server-data").toFile();
        copy(new File("stubs/standin/server-data").toPath(), data.toPath());
        File editionsFile = new File(data, "editions.json");
        JsonObject editions = JsonParser.parseString(new String(Files.readAllBytes(editionsFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        editions.addProperty("paywallDisabled", true);
        editions.addProperty("previewExpiresSeconds", 60); // page models count as expired: checks ask the server
        JsonArray list = new JsonArray();
        String[] templates = {"front", "region", "sport"};
        // Pages cycle through the three templates: 3 pages give front, region, sport; 4 give
        // front, region, sport, front.
        for (int i = 0; i < pages; i++) list.add(templates[i % 3]);
        editions.getAsJsonObject("pages").add("default", list);
        Files.write(editionsFile.toPath(), editions.toString().getBytes(StandardCharsets.UTF_8));
        own = EPaperServer.start(0, data);
        File config = new File(data, "remoteconfig.json");
        // The config is written from the running server, then made the active one by useConfig.
        own.writeRemoteConfig(config);
        useConfig(config);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recycler = main.findViewById(R.id.amRecyclerView);
        try {
            // More than four edition rows and a first edition not yet loaded make the list ready
            // for the download tests.
            waitFor("editions", () -> editions(recycler).size() > 4
                    && editions(recycler).get(0).getEdition().getEditionStatus() == RefinedEditionStatus.NOT_LOADED);
        } catch (AssertionError e) { // what the screen shows and what the server was asked
            StringBuilder shown = new StringBuilder();
            for (EditionItem item : editions(recycler)) shown.append(' ').append(item.getEdition().getEditionId()).append(':').append(item.getEdition().getEditionStatus());
            throw new AssertionError(e.getMessage() + ";" + shown + "; requests " + own.requests(), e);
        }
        return main;
    }

    static void stopOwn() {
        // Does nothing when no server was started.
        if (own == null) return;
        own.stop();
        own = null;
        PDFViewActivity.Companion.setPDFViewActivityOpened(false); // readers started here were never shown
    }

    static List<EditionItem> editions(RecyclerView list) {
        List<EditionItem> items = new ArrayList<>();
        GroupAdapter<?> adapter = (GroupAdapter<?>) list.getAdapter();
        // The adapter != null test in the loop condition lets this run before the list has an
        // adapter, giving an empty list.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof EditionItem) items.add((EditionItem) adapter.getItem(i));
        }
        return items;
    }

    /** Clicks (see click) and runs what that posted to the main looper. */
    static void tap(RecyclerView list, int index, int viewId) {
        click(list, index, viewId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the index-th edition's row into view and clicks the view with the id in it. */
    private static void click(RecyclerView list, int index, int viewId) {
        // index counts edition rows only; getAdapterPosition turns it into the adapter position,
        // which counts the other items as well.
        int position = ((GroupAdapter<?>) list.getAdapter()).getAdapterPosition(editions(list).get(index));
        list.scrollToPosition(position);
        // A fixed 1080x1920 measure and layout give the scrolled-to row a view holder, which
        // findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /** Where the app keeps an edition's files (FilesModule: external files dir, else files dir). */
    static File editionDir(Context context, String editionId) {
        // Falls back to the files dir when external storage is not mounted or gives no dir.
        File base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context.getExternalFilesDir(null) : null;
        return new File(base != null ? base : context.getFilesDir(), "editions/" + editionId);
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                // COPY_ATTRIBUTES keeps modification times, which the refresh test builds on by
                // making one file newer than the rest.
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target, java.nio.file.StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
