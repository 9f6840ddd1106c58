/*
 * Robolectric tests drive MainActivity through its login bar against the test server: rejected
 * credentials, a successful login that shows the user's name and drops the BUY labels, logout from
 * the menu, a login after an offline start, and a session ended on resume. The field main is
 * shared by the helpers and must be assigned, by startMain or by the test itself, before editions,
 * loggedIn or logIn runs. Login state is judged by the toolbar's login container alone. logIn
 * compares the newest dialog before and after the click, so only a dialog that click opened counts
 * as an error.
 */
package com.valneZa.epaper;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.h24.epaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login bar, wrong-data dialog, name in toolbar and menu, logout from the menu, session check on resume. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    /**
     * The activity every helper reads its views from; each test reassigns it, and the offline test
     * replaces it with a second instance.
     */
    private MainActivity main;

    private MainActivity startMain() {
        // setup() runs create, start and resume, and visible() attaches the window so views report
        // visibility and accept clicks.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        // The cached list (the demo edition) may show first; the server's editions follow.
        waitFor("editions with BUY", () -> editions().contains(main.getString(R.string.Purchase)));
        return main;
    }

    /**
     * Joining the home list's texts with "|" lets one contains call find the Purchase label in any
     * row.
     */
    private String editions() {
        return String.join("|", texts(main.findViewById(R.id.amRecyclerView)));
    }

    /**
     * Only VISIBLE counts as logged in; both INVISIBLE and GONE read as logged out.
     */
    private boolean loggedIn() {
        return main.findViewById(R.id.toolbarLoginContainer).getVisibility() == View.VISIBLE;
    }

    private String logIn(String user, String password) {
        // Remembered so that a dialog left over from an earlier call is not taken for a new error.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) main.findViewById(R.id.loginbarUserNameEditText)).setText(user);
        ((EditText) main.findViewById(R.id.loginbarUserPasswordEditText)).setText(password);
        main.findViewById(R.id.loginbarBigLoginButton).performClick();
        // Draining the main looper runs the work the click posted, so any error dialog exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null means success: either no new dialog, or the new one is already closed. Example:
        // before is null, the click shows the wrong-data dialog, so its message text is returned.
        if (dialog == before || !dialog.isShowing()) return null;
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissed so the next call starts with no dialog showing.
        dialog.dismiss();
        return message;
    }

    @Test
    public void loginBarLogsInShowsNameOpensEditionsAndMenuLogsOut() {
        startMain();
        assertFalse(loggedIn());

        // The small button only expands the bar; the collapse icon becoming visible shows that it
        // opened.
        main.findViewById(R.id.loginbarLoginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginbarCollapseImageView).getVisibility());

        String wrong = main.getString(R.string.WrongUsernameOrPassword);
        // Empty password, empty user, wrong password and unknown user must all give the same
        // message, and none of them may log in.
        assertEquals(wrong, logIn("anna@example.com", ""));
        assertEquals(wrong, logIn("", "secret1"));
        assertEquals(wrong, logIn("anna@example.com", "secret2"));
        assertEquals(wrong, logIn("nobody@example.com", "secret1"));
        assertFalse(loggedIn());

        // The name is padded with spaces on both sides and must still log in without a dialog.
        assertEquals(null, logIn(" anna@example.com ", "secret1"));
        waitFor("toolbar name", this::loggedIn);
        assertEquals("Anna Muster", ((TextView) main.findViewById(R.id.toolbarLoginContainer)
                .findViewById(R.id.ulvUserNameTextView)).getText().toString().trim());
        assertEquals(View.GONE, main.findViewById(R.id.loginbar).getVisibility());
        // A successful login leaves the password field empty.
        assertEquals("", ((EditText) main.findViewById(R.id.loginbarUserPasswordEditText)).getText().toString());
        waitFor("editions without BUY", () -> !editions().contains(main.getString(R.string.Purchase)));

        main.findViewById(R.id.toolbarRightButton).performClick();
        RecyclerView menu = main.findViewById(R.id.menuView);
        waitFor("menu", () -> menu.getVisibility() == View.VISIBLE && menu.getChildCount() > 0);
        // An explicit measure and layout at 1080 by 1920 pixels lays out the menu rows before
        // their texts are read.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        assertTrue(texts(menu).toString(), texts(menu).toString().contains("Anna Muster"));
        menu.findViewById(R.id.imhliLogoutTextView).performClick();
        waitFor("logged out", () -> !loggedIn() && main.findViewById(R.id.loginbar).getVisibility() == View.VISIBLE);
        main.onBackPressed(); // closes the menu: the rows show the logged-out state
        waitFor("editions with BUY again", () -> editions().contains(main.getString(R.string.Purchase)));
    }

    /** Logging in while the home list came from the cache (the app started offline) keeps the cached editions. */
    @Test
    public void loggingInKeepsTheEditionsAnOfflineStartShowedFromTheCache() {
        startMain(); // online: the server's editions are cached
        // The current network is kept so it can be restored; setting it to null makes the next
        // activity start with no connection.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A second MainActivity built while offline must fill its list from what the first, online
        // start cached.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        // More than two edition ids must show before the cached list is recorded.
        waitFor("cached editions", () -> HomeTest.editionIds(list).size() > 2);
        List<String> shown = HomeTest.editionIds(list);

        // The network comes back before logging in, so the login request can reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertEquals(null, logIn("anna@example.com", "secret1"));
        waitFor("logged in", this::loggedIn);
        // Drains any list refresh the login posted, so the comparison sees the final list.
        shadowOf(Looper.getMainLooper()).idle();
        // List equality checks order too, so the same ids must appear in the same order.
        assertEquals(shown, HomeTest.editionIds(list));
    }

    @Test
    public void sessionIsCheckedOnResumeAndEndsWhenTheServiceNoLongerKnowsTheUser() throws Exception {
        // The controller is kept to drive the pause, stop, start and resume that follow.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        assertEquals(null, logIn("anna@example.com", "secret1"));
        waitFor("logged in", this::loggedIn);

        // The current value is saved so the finally block can put it back for later tests.
        String users = System.getProperty("epaper.paywall.users");
        File none = File.createTempFile("paywall-users", ".properties");
        none.deleteOnExit();
        // A users file that lists only another account, so the logged-in user is unknown to the
        // paywall service.
        Files.write(none.toPath(), "other@example.com=x\n".getBytes());
        System.setProperty("epaper.paywall.users", none.getAbsolutePath());
        try {
            controller.pause().stop();
            // One second of main-looper time passes while the activity is stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Coming back to the foreground runs the session check, which must end the session.
            controller.start().resume();
            waitFor("session ended", () -> !loggedIn());
        } finally {
            System.setProperty("epaper.paywall.users", users);
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginbar).getVisibility());
    }
}
