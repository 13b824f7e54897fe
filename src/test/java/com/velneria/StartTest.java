package com.velneria;

import static com.velneria.TestSupport.screenshot;
import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.R;
import com.velneria.activity.GuideActivity;
import com.velneria.activity.main.GoloMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.GoloServer;

/** The start as a user meets it: launcher, guide and consent, main screen with its five tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * A new server for every test: setUp starts it after clearing the app's statics and tearDown
     * stops it, so no request log or user carries over from one test to the next.
     */
    private GoloServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** The activity the manifest's LAUNCHER filter names. */
    static Class<? extends Activity> launcher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package restriction limits the lookup to this app's own manifest.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        // A null ResolveInfo means no activity declares MAIN with LAUNCHER; the test fails here
        // with that message instead of with a NullPointerException on the next line.
        assertNotNull("no launcher in the manifest", info);
        // Class.forName loads the declared activity by its name, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    /** Follows an implicit intent the way the system would: through the manifest's filters. */
    static Activity follow(Intent intent) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing in the manifest opens " + intent, info);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The resolved intent is handed to the built activity, so it reads the same data and
        // extras the system would give it; setup() takes it through create, start and resume
        // before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first search with children in index order. It returns the first TextView whose text
     * equals the string, or null when none does. contentEquals compares characters, so styled or
     * spanned text also matches, and a root that is itself a matching TextView is returned at
     * once.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** After the guide's 500 ms pause (a real-time delay of its coroutine), the intent it started. */
    static Intent nextStarted(Activity from) {
        // peekNextStartedActivity leaves the intent queued, so the condition can be polled;
        // getNextStartedActivity then removes it, so a later call only sees intents started
        // afterwards.
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideAndConsentThenMainScreenWithFiveTabs() throws Exception {
        // The manifest must name the guide as launcher, because the whole flow below starts there.
        assertEquals(GuideActivity.class, launcher());
        Activity guide = Robolectric.buildActivity(launcher()).setup().get();
        ViewPager pages = guide.findViewById(R.id.container);
        assertTrue(pages.getAdapter().getCount() > 0);

        // On a first run the consent is expected to be the latest dialog as soon as setup()
        // returns.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue("the privacy consent is shown", privacy.isShowing());
        screenshot(privacy.getWindow().getDecorView(), "1-privacy");
        // The agree button is found by its label's text, not by an id; if the label is missing,
        // findText returns null and this line throws.
        findText(privacy.getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        // Agreeing runs MainApplication.init(), which fetches the action table from the server.
        waitFor("the action table request", () -> !server.received("config_service.urls").isEmpty());

        // Each page is selected without animation and the main looper is idled, so the page is
        // laid out before its screenshot; file names number the pages from 1.
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            screenshot(guide, "1-guide-" + (i + 1));
        }
        // A tap on the pager's last child view should make the guide start the next screen;
        // nextStarted then polls until the intent appears, because the guide waits out its pause
        // first.
        pages.getChildAt(pages.getChildCount() - 1).performClick();
        Intent home = nextStarted(guide);
        assertEquals("golo://home", home.getDataString());

        Activity main = follow(home);
        assertTrue(main instanceof GoloMainActivity);
        ViewGroup tabs = main.findViewById(R.id.bottom_menu_layout);
        // The bottom menu must hold exactly five tab views.
        assertEquals(5, tabs.getChildCount());
        screenshot(main, "2-main");
        for (int i = 0; i < 5; i++) // each tab's word fits on its one line
            assertEquals(1, ((TextView) tabs.getChildAt(i).findViewById(R.id.text1)).getLineCount());

        // A second start goes straight on to the main screen.
        Activity again = Robolectric.buildActivity(launcher()).setup().get();
        assertEquals("golo://home", nextStarted(again).getDataString());
    }

    @Test
    public void loggedOutTapOnMessagesOpensLogin() throws Exception {
        Activity guide = Robolectric.buildActivity(launcher()).setup().get();
        // The consent is dismissed without agreeing. commit() writes synchronously, so isguid is
        // false before the main screen is opened directly by its link.
        ShadowDialog.getLatestDialog().dismiss();
        guide.getSharedPreferences("guid", Context.MODE_PRIVATE).edit().putBoolean("isguid", false).commit();
        Activity main = follow(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("golo://home")));
        ViewGroup tabs = main.findViewById(R.id.bottom_menu_layout);
        // Child 3 is the fourth tab. With no session (startServer's reset nulls the login info),
        // the tap must start the login link.
        tabs.getChildAt(3).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertNotNull(login);
        assertEquals("golo://login", login.getDataString());
        Activity screen = follow(login);
        screenshot(screen, "3-login");
    }
}
