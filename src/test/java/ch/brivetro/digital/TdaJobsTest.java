/*
 * Robolectric JUnit tests that run the TDA SDK end to end against one EPaperServer started for the
 * class. Each test calls init, which initialises the SDK and waits until settings are cached and a
 * new initSdk event arrives. Assertions then read the server's request log and the event bodies
 * that sent flattens. Background work is driven by waitFor, which idles the main looper, and can
 * also flush, in a loop until a condition holds or 20 seconds pass. resetSdk restores per-test
 * settings afterwards, because the SDK's static state outlives each test.
 */
package ch.brivetro.digital;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.brivetro.digital.managers.TDAPreferenceManager;
import ch.brivetro.digital.rpc.RpcMethodEmpty;
import ch.brivetro.digital.rpc.RpcSdk;
import ch.brivetro.digital.settings.SettingsActivity;
import ch.brivetro.digital.tracking.EventTracker;
import ch.brivetro.digital.tracking.RequestCallback;
import ch.brivetro.digital.tracking.SessionManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.server.EPaperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The TDA SDK as an app drives it, against the stand-in server. The SDK is a library, so
 * a plain Application hosts it; the instrumented-packages setting (a package of plain models,
 * whose code it leaves as is) only gives this class a sandbox of its own, so the SDK's statics are
 * not shared with the app's tests. Each test initializes the
 * SDK again, and events are told apart by topic or content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "ch.brivetro.digital.models", shadows = TdaJobsTest.NoWallpaper.class)
public class TdaJobsTest {
    /**
     * Shared by all tests. Its request and event logs are never cleared, which is why init counts
     * initSdk events before starting.
     */
    private static EPaperServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The stand-in server with its TDA data, tdIds, cores and operator added to the whitelisted properties. */
    @BeforeClass
    public static void startServer() throws IOException {
        // The edited tda.json goes into a temporary copy, so the checked-in data stays unchanged.
        Path dir = Files.createTempDirectory("tda-server");
        // A relative path, resolved against the working directory of the test run.
        Path data = Paths.get("stubs/standin/server-data");
        Files.copy(data.resolve("editions.json"), dir.resolve("editions.json"));
        JsonObject tda = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("tda.json")), "UTF-8")).getAsJsonObject();
        // Appends three names to whitelistedProps. The initSdk checks on cores, operator and tdIds
        // depend on these names being listed.
        for (String prop : new String[] {"tdIds", "cores", "operator"}) tda.getAsJsonArray("whitelistedProps").add(prop);
        Files.write(dir.resolve("tda.json"), tda.toString().getBytes("UTF-8"));
        // deleteOnExit deletes in reverse order of registration, so the files are removed before
        // the directory that is registered after them.
        for (File f : dir.toFile().listFiles()) f.deleteOnExit();
        dir.toFile().deleteOnExit();
        // Port 0 asks for any free port, and baseUrl() reports the port chosen.
        server = EPaperServer.start(0, dir.toFile());
    }

    @After
    public void resetSdk() {
        // Nothing to restore when no SDK is initialised, as after a failed initialise.
        if (!TDA.isInitialized()) return;
        // Restores what tests change: manual flushing, the 1 second session timeout, the dev base
        // URL and the dev switch.
        TDA.getEventTracker().setFlushType(EventTracker.FLUSH_TYPE_AUTO);
        TDA.setAppSessionTimeout(SessionManager.DEFAULT_APP_SESSION_TIMEOUT_IN_SECONDS);
        TDA.setSdkDevBaseUrl(null);
        TDAPreferenceManager.getInstance().setIsDevConfigurationActivated(false);
    }

    @Test
    public void initializeFallsBackToTheGenericSettingsOn404CachesThemAndSendsInitSdk() throws Exception {
        // As in a new process, where an empty application id is refused before anything is set.
        Field initialized = TDA.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        try {
            TDA.initialize(app, "", server.baseUrl().substring("http://".length()));
            fail("an empty application id was taken");
        } catch (BrivetroException expected) {
            assertFalse(TDA.isInitialized());
        }
        // This operator name is the one asserted in initSdk's messageData below.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Test Mobile");
        // The app-specific settings request for unknownapp gets a 404, after which the generic
        // sdk.json is fetched. The request checks below assert both.
        String host = init("unknownapp");
        List<String> requests = server.requests();
        // The rejected empty id must not have produced a settings request with an empty app part.
        assertFalse(requests.toString(), requests.contains("GET /mobile/settings/-android/sdk.json"));
        assertTrue(requests.toString(), requests.contains("GET /mobile/settings/unknownapp-android/sdk.json"));
        assertTrue(requests.toString(), requests.contains("GET /mobile/settings/sdk.json"));
        // The {topic} placeholder is kept in the stored endpoint.
        assertEquals("http://" + host + "/events/{topic}", TDA.getEndpointUrl("default"));
        // Filtered by appId because initSdk events from other tests are on the same server. get()
        // fails the test with NoSuchElementException if nothing matches.
        JsonObject initSdk = sent("initSdk").stream().filter(e -> e.get("appId").getAsString().equals("unknownapp-android")).findFirst().get();
        JsonObject messageData = initSdk.getAsJsonObject("messageData");
        assertEquals(app.getPackageName(), messageData.get("package").getAsString());
        assertTrue(messageData.toString(), messageData.get("cores").getAsInt() > 0);
        assertEquals("Test Mobile", messageData.get("operator").getAsString());
    }

    @Test
    public void eventsGoOutInOneBatchWithTheWhitelistedFieldsAndAFailedPostKeepsThem() {
        init("epaper");
        EventTracker tracker = TDA.getEventTracker();
        // Manual flushing holds the three events in the queue until TDA.flush, so they leave
        // together.
        tracker.setFlushType(EventTracker.FLUSH_TYPE_MANUAL);
        for (int i = 0; i < 3; i++) tracker.trackEvent("jTwenty", Map.<String, Object>of("page", i));
        TDA.flush();
        // waitFor does not flush here, so their arrival shows the single flush sent all three.
        waitFor("batch", false, () -> sent("jTwenty").size() == 3);
        // events counts request bodies, while sent flattens their arrays. One body holding three
        // events passes both checks.
        assertEquals(1, server.events("jTwenty").size());
        // Index 2 is the third tracked event, whose page is 2, so the batch keeps the tracking
        // order.
        JsonObject event = sent("jTwenty").get(2);
        assertEquals("epaper-android", event.get("appId").getAsString());
        assertEquals(2, event.getAsJsonObject("messageData").get("page").getAsInt());
        assertTrue(event.toString(), event.has("sessionId") && event.has("sessionCount") && event.has("sdkVersion"));
        assertFalse(event.toString(), event.has("clientRef") || event.has("universalId") || event.has("userAgent"));

        Map<String, String> endpoints = TDASettings.getInstance().getSettingsModel().getEndpoints();
        String url = endpoints.get("default");
        // Points the default endpoint at a path the server does not serve, so the next POST fails.
        // The map from getEndpoints is edited in place and restored below.
        endpoints.put("default", url.replace("/events/", "/missing/"));
        tracker.trackEvent("jTwentyRetry", null);
        TDA.flush();
        // Waits only until the server has logged the failed POST.
        waitFor("failed post", false, () -> server.requests().contains("POST /missing/jTwentyRetry"));
        endpoints.put("default", url);
        TDA.flush();
        // Exactly one arrival after the endpoint is restored shows the event stayed queued after
        // the failed POST and was not sent twice.
        waitFor("re-sent events", false, () -> sent("jTwentyRetry").size() == 1);
    }

    @Test
    public void anEventWithAnInvalidTopicDoesNotCostTheOtherPendingEvents() {
        init("epaper");
        TDA.getEventTracker().setFlushType(EventTracker.FLUSH_TYPE_MANUAL);
        // The hyphenated topic is queued before the valid one, and a single flush must still
        // deliver goodTopic.
        TDA.getEventTracker().trackEvent("bad-topic", null);
        TDA.getEventTracker().trackEvent("goodTopic", null);
        TDA.flush();
        waitFor("the valid event", false, () -> sent("goodTopic").size() == 1);
    }

    @Test
    public void loggedInUserIsSentAndRestoredLogoutClearsItAndTheIdleTimeoutStartsANewSession() throws InterruptedException {
        init("epaper");
        TDA.setLoggedInUserId("user-21", true);
        waitFor("loggedIn", true, () -> sent("loggedIn").stream().anyMatch(e -> e.has("userId") && e.get("userId").getAsString().equals("user-21")));
        // Re-initialising acts as a restart, and the stored user id must come back.
        init("epaper");
        assertEquals("user-21", TDA.getLoggedInUserId());
        TDA.logout();
        assertNull(TDA.getLoggedInUserId());
        // A further restart shows that logout also cleared the stored id.
        init("epaper");
        assertNull(TDA.getLoggedInUserId());

        // From here, a session expires after 1 second without events.
        TDA.setAppSessionTimeout(1);
        TDA.getEventTracker().trackEvent("jTwentyOne", null);
        waitFor("first event", true, () -> sent("jTwentyOne").size() == 1);
        // 1100 ms is past the 1 second timeout, so the next event opens a new session.
        Thread.sleep(1100);
        TDA.getEventTracker().trackEvent("jTwentyOne", null);
        waitFor("second event", true, () -> sent("jTwentyOne").size() == 2);
        // The third event is sent right away, so it stays in that new session.
        TDA.getEventTracker().trackEvent("jTwentyOne", null);
        waitFor("third event", true, () -> sent("jTwentyOne").size() == 3);
        List<JsonObject> events = sent("jTwentyOne");
        JsonObject first = events.get(0), last = events.get(2);
        assertNotEquals(events.toString(), first.get("sessionId"), last.get("sessionId"));
        // sessionCount grows by exactly one from the first event to the last, so only one new
        // session was opened.
        assertEquals(first.get("sessionCount").getAsLong() + 1, last.get("sessionCount").getAsLong());
        // After logout, events carry no userId.
        assertFalse(last.toString(), last.has("userId"));
    }

    @Test
    public void anotherAppsClientRefFromTheBroadcastIsSentInInitSdkTdIds() {
        init("epaper");
        // One broadcast names another app and one names this app; only the other app's ref should
        // end up in tdIds.
        app.sendBroadcast(idBroadcast("otherapp-android", "ref-22"));
        app.sendBroadcast(idBroadcast("epaper-android", "self-22"));
        // Idling the main looper delivers the queued broadcasts to their receivers before the next
        // initialise.
        shadowOf(Looper.getMainLooper()).idle();
        // A new initialise sends a fresh initSdk, which can now carry the received ids.
        init("epaper");
        waitFor("initSdk with tdIds", true, () -> sent("initSdk").stream().anyMatch(e -> e.toString().contains("ref-22")));
        JsonObject initSdk = sent("initSdk").stream().filter(e -> e.toString().contains("ref-22")).findFirst().get();
        JsonObject tdIds = initSdk.getAsJsonObject("messageData").getAsJsonObject("tdIds");
        assertEquals("ref-22", tdIds.get("otherapp-android").getAsString());
        assertFalse(tdIds.toString(), tdIds.has("epaper-android"));
    }

    @Test
    public void debugUiListsTheSdkStateAndItsSwitchTurnsTheDevConfigurationOnAndOff() {
        String host = init("epaper");
        // A plain activity whose only job is to start the debug screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TDA.showDebugUi(caller);
        // Robolectric records the started intent instead of launching it, so the screen is built
        // from that intent next.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        SettingsActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.tsadRecyclerView);
        String prodRow = "SDK config: http://" + host + "/mobile/settings/epaper-android/sdk.json";
        String rows = rows(list);
        // rows joins texts with '|', so this requires the dev configuration label to be followed
        // directly by the production config row.
        assertTrue(rows, rows.contains("Dev configuration|" + prodRow));
        assertTrue(rows, rows.contains("|App id: epaper-android|"));

        // Without a dev URL the switch is refused and flips back.
        switchIn(list).performClick();
        assertFalse(switchIn(list).isChecked());
        assertFalse(TDAPreferenceManager.getInstance().isDevConfigurationActivated());

        // Once a dev base URL is set, the switch accepts the change.
        TDA.setSdkDevBaseUrl(host + "/dev");
        switchIn(list).performClick();
        assertTrue(TDAPreferenceManager.getInstance().isDevConfigurationActivated());
        assertTrue(switchIn(list).isChecked());
        rows = rows(list);
        // With the switch on, the row shows the dev settings path, and the SDK fetches it.
        assertTrue(rows, rows.contains("SDK config: http://" + host + "/dev/mobile/settings/epaper-android/sdk.json"));
        waitFor("dev settings", false, () -> server.requests().contains("GET /dev/mobile/settings/epaper-android/sdk.json"));

        switchIn(list).performClick();
        assertFalse(TDAPreferenceManager.getInstance().isDevConfigurationActivated());
        // Turning the switch off brings the production row back.
        assertTrue(rows(list).contains(prodRow));
        controller.pause().stop().destroy();
    }

    @Test
    public void rpcMethodsGetTheServersReplyAndAnUnknownMethodIsEmpty() throws Exception {
        init("epaper");
        // The callbacks write the replies and waitFor's loop reads them; AtomicReference gives
        // both sides one holder that a lambda can capture.
        AtomicReference<JSONObject> posted = new AtomicReference<>(), got = new AtomicReference<>();
        RpcSdk.createRpcMethod("echo").post(Map.<String, Object>of("q", "hello"), new RequestCallback() {
            @Override
            public void onCompleteUnmarshallJSONObject(JSONObject reply) {
                posted.set(reply);
            }
        });
        RpcSdk.createRpcMethod("echo").addQueryParams(Map.of("a", "1")).get(new RequestCallback() {
            @Override
            public void onCompleteUnmarshallJSONObject(JSONObject reply) {
                got.set(reply);
            }
        });
        waitFor("rpc replies", false, () -> posted.get() != null && got.get() != null);
        // The server's echo reply carries the posted map, and for GET the method and the query
        // parameters.
        assertEquals("hello", posted.get().getString("q"));
        assertEquals("GET", got.get().getString("method"));
        assertEquals("1", got.get().getJSONObject("query").getString("a"));
        // An unknown name gives an RpcMethodEmpty object.
        assertTrue(RpcSdk.createRpcMethod("nosuch") instanceof RpcMethodEmpty);
    }

    /**
     * Initializes the SDK as the app does and waits until this app cached the server's settings
     * and the initSdk event of this start arrived.
     */
    private String init(String appId) {
        String host = server.baseUrl().substring("http://".length());
        // Baseline count, so the wait below needs an initSdk from this call rather than one left
        // by an earlier test.
        int initSdks = server.events("initSdk").size();
        // Set before initialize so settings are fetched over http, the test server's scheme.
        TDASettings.getInstance().setScheme("http");
        TDA.initialize(app, appId, host);
        // Settings count as cached once the default endpoint is known and the app's default
        // preferences hold the TDASettings entry.
        waitFor("settings", false, () -> TDA.getEndpointUrl("default") != null
                && PreferenceManager.getDefaultSharedPreferences(app).getString("ch.brivetro.digital.TDASettings", null) != null);
        // Flushes each round, because the initSdk event may wait in the queue.
        waitFor("initSdk", true, () -> server.events("initSdk").size() > initSdks);
        return host;
    }

    /**
     * Robolectric's own WallpaperManager shadow names an SDK 36 class, so initializing the
     * manager fails on SDK 35; this one reports no wallpaper manager, as the SDK tolerates.
     */
    @Implements(WallpaperManager.class)
    public static class NoWallpaper {
        @Implementation
        protected static WallpaperManager getInstance(Context context) {
            return null;
        }
    }

    private static Intent idBroadcast(String appId, String clientRef) {
        // The other app's id goes in the appid extra and its client ref in userid.
        return new Intent("ch.brivetro.digital.intent.action.ID_BROADCAST").putExtra("appid", appId).putExtra("userid", clientRef);
    }

    /** The events of a topic the server received, in order. */
    private static List<JsonObject> sent(String topic) {
        // Each body is one batch as a JSON array. They are flattened in arrival order, so bodies
        // of 2 and 1 events give 3 entries.
        List<JsonObject> events = new ArrayList<>();
        for (String body : server.events(topic)) {
            for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) events.add(e.getAsJsonObject());
        }
        return events;
    }

    /** Runs the main looper (flushing the SDK each round if asked) until the condition holds. */
    private static void waitFor(String what, boolean flush, BooleanSupplier condition) {
        // 20 second deadline, after which the test fails with the name of what it was waiting for.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            if (flush) TDA.flush();
            // Runs tasks posted to the main looper, which Robolectric otherwise leaves pending.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // Sleeping lets other threads progress, and the rounds are longer when each one
                // also flushes.
                Thread.sleep(flush ? 100 : 20);
            } catch (InterruptedException e) {
                // waitFor declares no checked exceptions, so an interruption is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    private static String rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measured exactly 1080 wide and at most 4000 high, so the RecyclerView lays out rows and
        // creates their views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Any view that is not VISIBLE, INVISIBLE ones included, is skipped along with its
        // children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each non-empty text ends with '|', so a label followed by its value reads as
        // label|value|.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static SwitchCompat switchIn(RecyclerView list) {
        // Lays the list out again first, so the switch reflects the latest click and bound state.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View s = list.getChildAt(i).findViewById(R.id.tsrwSwitchView);
            if (s != null) return (SwitchCompat) s;
        }
        throw new AssertionError("no switch row");
    }
}
