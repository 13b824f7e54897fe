package com.velneria;

import static com.velneria.StartTest.findText;
import static com.velneria.StartTest.follow;
import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.http.MD5Util;
import com.velneria.utils.DiaglogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ActionsLogin;
import stubserver.GoloServer;

/** Login through the app's own screens: golo://login, then account and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private GoloServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * From the launcher to the main screen, its Messages tab (login only) to golo://login, its
     * login button, then the password screen with account and password typed in.
     */
    private Activity passwordLogin(String account, String password) throws Exception {
        Robolectric.buildActivity(StartTest.launcher()).setup();
        ShadowDialog.getLatestDialog().dismiss();
        Activity main = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(3).performClick();
        Activity entry = follow(shadowOf(main).getNextStartedActivity());
        findText(entry.getWindow().getDecorView(), entry.getString(R.string.login)).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ((EditText) screen.findViewById(R.id.account)).setText(account);
        ((EditText) screen.findViewById(R.id.psw)).setText(password);
        ((CheckBox) screen.findViewById(R.id.agree_check_box)).setChecked(true);
        Thread.sleep(1600); // the screen ignores taps within 1.5 s of the last one
        screen.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the request goes 500 ms after the tap
        return screen;
    }

    @Test
    public void passwordLoginOpensMainScreenLoggedIn() throws Exception {
        ActionsLogin.addUser(server, "13900000001", MD5Util.MD5("secret1"));
        Activity screen = passwordLogin("13900000001", "secret1");
        waitFor("the main screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("13900000001", UserInfoManager.getInstance().getUserInfo().mobile);
        assertEquals(MD5Util.MD5("secret1"), server.received("login").get(0).get("password"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ActionsLogin.addUser(server, "13900000001", MD5Util.MD5("secret1"));
        passwordLogin("13900000001", "secret2");
        waitFor("the refusal", () -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoManager.getInstance().checkIsLogin());
    }

    @Test
    public void tokenLossReturnsToLogin() throws Exception {
        Robolectric.buildActivity(StartTest.launcher()).setup();
        ShadowDialog.getLatestDialog().dismiss();
        TestSupport.login(server);
        server.usersById.clear(); // the server no longer knows the session
        Activity main = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(4).performClick();
        waitFor("the token-lost prompt", () -> DiaglogUtil.getTokenLoseDialog() != null && DiaglogUtil.getTokenLoseDialog().isShowing());
        DiaglogUtil.getTokenLoseDialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the login screen", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            if (next != null && !"golo://login".equals(next.getDataString())) shadowOf(main).getNextStartedActivity();
            return next != null && "golo://login".equals(next.getDataString());
        });
        assertFalse(UserInfoManager.getInstance().checkIsLogin());
    }
}
