/*
 * Drives the app's account flows under Robolectric against a local test server started fresh for
 * each test: password login, the agreement links, a lost session, registration with an SMS code,
 * SMS-code login, password reset, profile edits, region and interest choice, phone change, the
 * hidden server picker and third-party login. Each test builds the launcher, either dismisses its
 * consent dialog or agrees to it, then moves from screen to screen. It does so by taking the
 * intent a shadowed activity started last and building the activity it names, typing into fields
 * and clicking views. Assertions check what the app shows (toasts, dialogs, started intents, the
 * logged-in user) and what the server recorded or stores. Taps are preceded by a real 1.6 s sleep
 * because screens drop taps within 1.5 s of the last one, and the main looper is idled because
 * login requests go out after a delay.
 */
package com.velneria;

import static com.velneria.StartTest.findText;
import static com.velneria.StartTest.follow;
import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.mine.model.RegionEntity;
import com.renvenix.golo3.business.logic.rule.RuleLogic;
import com.renvenix.golo3.general.six.config.AppConfigInfo;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.control.BaseActivity;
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
import java.util.List;
import java.util.Map;

import stubserver.ActionsLogin;
import stubserver.GoloServer;

/** Login through the app's own screens: golo://login, then account and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Started in setUp and stopped in tearDown, so no user, session or recorded request carries
     * over between tests; tests seed users into it and read back `received(action)`, a list of
     * parameter maps per request.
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

    /**
     * From the launcher to the main screen, its Messages tab (login only) to golo://login, its
     * login button, then the password screen with account and password typed in.
     */
    private Activity passwordLogin(String account, String password) throws Exception {
        // The consent dialog shown at launch is dismissed without agreeing, unlike loginEntry, so
        // the server's password rule is not awaited on this path.
        Robolectric.buildActivity(StartTest.launcher()).setup();
        ShadowDialog.getLatestDialog().dismiss();
        Activity main = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(3).performClick();
        Activity entry = follow(shadowOf(main).getNextStartedActivity());
        findText(entry.getWindow().getDecorView(), entry.getString(R.string.login)).performClick();
        // The login button starts its screen by class rather than by deep link, so the class is
        // read from the intent's component and built with that same intent as extras.
        Intent next = shadowOf(entry).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ((EditText) screen.findViewById(R.id.account)).setText(account);
        ((EditText) screen.findViewById(R.id.psw)).setText(password);
        ((CheckBox) screen.findViewById(R.id.agree_check_box)).setChecked(true);
        Thread.sleep(1600); // the screen ignores taps within 1.5 s of the last one
        screen.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the request goes 500 ms after the tap
        // The caller waits on the returned screen for the next activity or a toast; the login
        // outcome is not known yet at this point.
        return screen;
    }

    @Test
    public void passwordLoginOpensMainScreenLoggedIn() throws Exception {
        // The server holds the MD5 of the password, and the last assertion expects the app to send
        // that same hash rather than the plain text.
        ActionsLogin.addUser(server, "13900000001", MD5Util.MD5("secret1"));
        Activity screen = passwordLogin("13900000001", "secret1");
        // the agreement line shows both links, each one clickable
        CharSequence agree = ((CheckBox) screen.findViewById(R.id.agree_check_box)).getText();
        assertEquals("I have read and agree to the Terms of service and the Privacy protection", agree.toString());
        // Two clickable spans, one per link, in the text the checkbox shows.
        assertEquals(2, ((android.text.Spanned) agree).getSpans(0, agree.length(), android.text.style.ClickableSpan.class).length);
        waitFor("the main screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // Login state is read from the app's singleton user manager, which the successful response
        // filled.
        assertEquals("13900000001", UserInfoManager.getInstance().getUserInfo().mobile);
        assertEquals(MD5Util.MD5("secret1"), server.received("login").get(0).get("password"));
    }

    @Test
    public void agreementLinksAreUnderlined() throws Exception {
        // Here the consent is agreed to, so the password rule is loaded before the account screen
        // opens.
        Activity entry = loginEntry();
        findText(entry.getWindow().getDecorView(), entry.getString(R.string.login)).performClick();
        CharSequence agree = ((CheckBox) MineTest.next(entry).findViewById(R.id.agree_check_box)).getText();
        // A fresh TextPaint receives the span's drawing style through updateDrawState, which is
        // the only way to read whether the span underlines; only the first span is checked.
        android.text.TextPaint paint = new android.text.TextPaint();
        ((android.text.Spanned) agree).getSpans(0, agree.length(), android.text.style.ClickableSpan.class)[0].updateDrawState(paint);
        assertTrue(paint.isUnderlineText()); // the screen asks for links with underline
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ActionsLogin.addUser(server, "13900000001", MD5Util.MD5("secret1"));
        // The user exists with "secret1" but "secret2" is typed, so the server refuses and the app
        // must stay logged out.
        passwordLogin("13900000001", "secret2");
        waitFor("the refusal", () -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoManager.getInstance().checkIsLogin());
    }

    @Test
    public void tokenLossReturnsToLogin() throws Exception {
        Robolectric.buildActivity(StartTest.launcher()).setup();
        ShadowDialog.getLatestDialog().dismiss();
        // Logs in directly through TestSupport without the login screens, so the session exists
        // before usersById is emptied.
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

    /**
     * The number used for registration, SMS login and phone change; only
     * smsCodeLoginOpensMainScreenLoggedIn adds it to the server beforehand.
     */
    private static final String PHONE = "13900000002";

    /** Launcher with the consent agreed (the app then reads the server's password rule), the main screen, golo://login. */
    private Activity loginEntry() throws Exception {
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        // Agreeing, rather than dismissing, makes the app read the password rule, which the
        // registration tests compare against.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        // Registration checks the password against this rule entity, so its messages and minimum
        // length are only in place once it is non-null.
        waitFor("the password rule", () -> RuleLogic.Companion.getRuleEntity() != null);
        Activity main = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(3).performClick();
        return follow(shadowOf(main).getNextStartedActivity());
    }

    /** Taps a view guarded by the app's 1.5 s double-tap check (real time). */
    private static void tap(Activity activity, int id) throws InterruptedException {
        // The guard runs on wall-clock time, so idling the looper would not satisfy it; 1600 ms
        // clears the 1.5 s window with a 100 ms margin.
        Thread.sleep(1600);
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Unlike MineTest.next alone, this waits for an asynchronous start, for screens opened only
     * after a server reply.
     */
    private static Activity started(Activity from) {
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return MineTest.next(from);
    }

    /** Registers driver1 with an SMS code and returns the login screen that follows. */
    private Activity registerDriver1() throws Exception {
        Activity entry = loginEntry();
        findText(entry.getWindow().getDecorView(), entry.getString(R.string.registerString)).performClick();
        Activity regist = MineTest.next(entry);
        type(regist, R.id.nickname, "driver1");
        type(regist, R.id.phone, PHONE);
        type(regist, R.id.psw, "abc12345");
        type(regist, R.id.psw_confirm, "abc12345");
        tap(regist, R.id.register);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity completion = started(regist);
        // The code is the one the server issued for PHONE, so the completion request carries a
        // valid code.
        type(completion, R.id.code, ActionsLogin.smsCode(server, PHONE));
        completion.findViewById(R.id.register).performClick();
        // After the account is created the app opens the login screen itself.
        Activity login = started(completion);
        return login;
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        Activity login = registerDriver1();
        // The server stores the registration password as MD5, as it does for seeded users.
        assertEquals(MD5Util.MD5("abc12345"), ActionsLogin.byMobile(server, PHONE).get("password"));
        // Only the password is typed; the account field is left as the login screen filled it
        // after registration.
        type(login, R.id.psw, "abc12345");
        tap(login, R.id.login);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the request goes 500 ms after the tap
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // The nickname given at registration comes back with the logged-in user's info.
        assertEquals("driver1", UserInfoManager.getInstance().getUserInfo().nick_name);
    }

    @Test
    public void registrationLogsInWithTheNewPasswordByItself() throws Exception {
        Activity login = registerDriver1();
        // No tap here; the login screen opened after registration sends the login by itself, and
        // the looper is idled past that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the request goes 500 ms after the screen opens
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(PHONE, UserInfoManager.getInstance().getUserInfo().mobile);
    }

    @Test
    public void registrationRefusesBadPhoneAndPasswordBeforeSendingACode() throws Exception {
        Activity entry = loginEntry();
        findText(entry.getWindow().getDecorView(), entry.getString(R.string.registerString)).performClick();
        Activity regist = MineTest.next(entry);
        type(regist, R.id.nickname, "driver1");
        // Seven digits, too short to be a phone number; the first tap is refused on the phone
        // alone.
        type(regist, R.id.phone, "1390000");
        type(regist, R.id.psw, "abc1234");
        type(regist, R.id.psw_confirm, "abc1234");
        // "abc1234" has 7 characters, one under the rule's minimum, so the button stays disabled
        // and the phone check is never reached.
        assertFalse("under the rule's 8 characters", regist.findViewById(R.id.register).isEnabled());
        // Eight letters enable the button, so the tap reaches the phone check, which comes before
        // the password rule.
        type(regist, R.id.psw, "abcdefgh");
        type(regist, R.id.psw_confirm, "abcdefgh");
        tap(regist, R.id.register);
        assertEquals(regist.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        type(regist, R.id.phone, PHONE);
        tap(regist, R.id.register);
        // With the phone valid, the letters-only password is refused with the rule's own message,
        // not a string of the app.
        assertEquals(RuleLogic.Companion.getRuleEntity().getPassword().getMsg(), ShadowToast.getTextOfLatestToast());
        // The confirmation is typed first and differs from the password by its last character, so
        // the rule passes and only the mismatch is refused.
        type(regist, R.id.psw_confirm, "abcdefg1");
        type(regist, R.id.psw, "abcdefg2");
        tap(regist, R.id.register);
        assertEquals(regist.getString(R.string.psw_not_same), ShadowToast.getTextOfLatestToast());
        // None of the refused taps sent a code request.
        assertTrue(server.received("verify.send_code").isEmpty());
    }

    @Test
    public void smsCodeLoginOpensMainScreenLoggedIn() throws Exception {
        ActionsLogin.addUser(server, PHONE, MD5Util.MD5("abc12345"));
        Activity entry = loginEntry();
        findText(entry.getWindow().getDecorView(), entry.getString(R.string.login)).performClick();
        Activity account = MineTest.next(entry);
        // The account screen's link leads to a separate SMS-code login screen.
        tap(account, R.id.user_sms_code_login);
        Activity sms = MineTest.next(account);
        tap(sms, R.id.send_code); // the phone field is still empty
        assertEquals(sms.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        type(sms, R.id.phone, PHONE);
        tap(sms, R.id.send_code);
        // The send button turns disabled once the code is on its way, which marks the request as
        // done.
        waitFor("the code sent", () -> !sms.findViewById(R.id.send_code).isEnabled());
        // Exactly one code request: the earlier tap with an empty phone sent none.
        assertEquals(1, server.received("verify.send_code").size());
        type(sms, R.id.code, ActionsLogin.smsCode(server, PHONE));
        // the keyboard's done key, like the login button, logs in only once the terms are agreed to
        ((EditText) sms.findViewById(R.id.code)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The agreement box is still unchecked, so the done key is refused with the same toast the
        // login button would give.
        assertEquals(sms.getString(R.string.pre_agree_terms_check_tishi), ShadowToast.getTextOfLatestToast());
        ((CheckBox) sms.findViewById(R.id.agree_check_box)).setChecked(true);
        tap(sms, R.id.login);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("the main screen", () -> shadowOf(sms).peekNextStartedActivity() != null);
        assertEquals(PHONE, UserInfoManager.getInstance().getUserInfo().mobile);
    }

    @Test
    public void newPasswordWithSmsCodeThenLogInWithIt() throws Exception {
        // The consent is agreed and the rule loaded before login, since the new password is
        // checked against that rule.
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        waitFor("the password rule", () -> RuleLogic.Companion.getRuleEntity() != null);
        TestSupport.login(server);
        Activity settings = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://launch_set")));
        MineTest.tapRow(settings, R.string.pre_reset_psw);
        Activity set = MineTest.next(settings);
        // The code is sent to the logged-in user's own number, which this test takes to be
        // 13800000000.
        tap(set, R.id.btn_re_send);
        waitFor("the code sent", () -> ActionsLogin.smsCode(server, "13800000000") != null);
        type(set, R.id.paw, "newpass12");
        type(set, R.id.pwd_confirm, "newpass12");
        type(set, R.id.code, ActionsLogin.smsCode(server, "13800000000")); // the code typed last
        // The save button in the title bar is enabled once new password, confirmation and code are
        // all filled.
        assertTrue(((BaseActivity) set).getRightMenuView(0).isEnabled());
        ((BaseActivity) set).getRightMenuView(0).performClick();
        // The success dialog may show after another dialog, so the wait also requires the Ok
        // button's text to be present in the latest one.
        waitFor("the done prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), set.getString(R.string.Ok)) != null);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), set.getString(R.string.Ok)).performClick();
        waitFor("the login screen", () -> shadowOf(set).peekNextStartedActivity() != null);
        assertEquals("golo://login", shadowOf(set).peekNextStartedActivity().getDataString());
        // The server now holds the MD5 of "newpass12" for that number.
        assertEquals(MD5Util.MD5("newpass12"), ActionsLogin.byMobile(server, "13800000000").get("password"));
        assertFalse(UserInfoManager.getInstance().checkIsLogin());
        Activity entry = follow(shadowOf(set).getNextStartedActivity());
        findText(entry.getWindow().getDecorView(), entry.getString(R.string.login)).performClick();
        Activity login = MineTest.next(entry); // the account is remembered
        type(login, R.id.psw, "newpass12");
        tap(login, R.id.login);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the request goes 500 ms after the tap
        // Both conditions are required: the login flag alone could be set before the main screen
        // is started.
        waitFor("the main screen", () -> UserInfoManager.getInstance().checkIsLogin() && shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void personalInfoEditIsSavedOnServer() throws Exception {
        Robolectric.buildActivity(StartTest.launcher()).setup();
        ShadowDialog.getLatestDialog().dismiss();
        String uid = TestSupport.login(server);
        // The personal-info screen opened by deep link for the user logged in through TestSupport.
        Activity info = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://launch_info")));
        MineTest.tapRow(info, R.string.sex_text);
        // The choice dialog lists the English word; the info screen then shows its own label,
        // which the next wait looks for.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Male").performClick();
        waitFor("the new gender shown", () -> findText(info.getWindow().getDecorView(), "\u7537") != null);
        // The server stores the male choice as the integer 1.
        assertEquals(1, server.usersById.get(uid).get("sex"));
    }

    @Test
    public void regionPickedFromPersonalInfoIsSavedOnServer() throws Exception {
        Robolectric.buildActivity(StartTest.launcher()).setup();
        ShadowDialog.getLatestDialog().dismiss();
        String uid = TestSupport.login(server);
        Activity info = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://launch_info")));
        MineTest.tapRow(info, R.string.personal_infomation_area);
        Activity country = MineTest.next(info);
        pick(country, "\u4e2d\u56fd"); // China: its provinces are read
        // Each picker starts the next level only after the server answered, so started waits for
        // it.
        Activity province = started(country);
        pick(province, "\u5e7f\u4e1c"); // Guangdong: its cities are read
        Activity city = started(province);
        pick(city, "\u6df1\u5733"); // Shenzhen
        // The city picker finishes once the server accepted the region.
        waitFor("the region saved", () -> city.isFinishing());
        // The three codes are compared as one list string, so order matters: country, province,
        // city.
        assertEquals("[CN, GD, SZ]", List.of(server.usersById.get(uid).get("ncode"), server.usersById.get(uid).get("pcode"), server.usersById.get(uid).get("ccode")).toString());
        waitFor("the region shown without the home country", () -> findText(info.getWindow().getDecorView(), "\u5e7f\u4e1c\u6df1\u5733") != null);
    }

    /** Clicks the row of a region picker's list that shows name, once the list is there. */
    private static void pick(Activity picker, String name) {
        // Every row is checked and each row whose display equals name is clicked; with no match
        // nothing is clicked and the following wait times out.
        ListView list = picker.findViewById(R.id.region_list);
        waitFor("the regions", () -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The position is passed as both position and id; the clicked view is null.
            if (name.equals(((RegionEntity) list.getAdapter().getItem(i)).display)) list.performItemClick(null, i, i);
        }
    }

    @Test
    public void hiddenServerSwitchMovesTheAppToTheChosenServer() throws Exception {
        // A second server stands for the test environment so the switch can be told apart from the
        // first.
        GoloServer other = new GoloServer().start();
        AppConfigInfo app = ApplicationConfig.appInfo;
        // ApplicationConfig.appInfo is static and outlives the test, so the original paths are
        // kept for the finally block.
        String[] paths = {app.dev_path, app.test_path};
        try {
            app.dev_path = server.baseUrl(); // the picker marks the environment in use
            app.test_path = other.baseUrl();
            Activity entry = loginEntry();
            findText(entry.getWindow().getDecorView(), entry.getString(R.string.login)).performClick();
            Activity account = MineTest.next(entry);
            Thread.sleep(1600); // the picker ignores a tap within 1.5 s of the last one
            // The latest dialog before the taps is remembered; the loop stops as soon as a
            // different one, the picker, appears.
            android.app.Dialog consent = ShadowDialog.getLatestDialog();
            // At most seven quick taps on the same view open the hidden picker.
            for (int i = 0; i < 7 && ShadowDialog.getLatestDialog() == consent; i++) account.findViewById(R.id.tishi).performClick(); // quick taps
            MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
            // The entry at index 2 is preselected, matching dev_path pointing at the running
            // server.
            assertEquals(2, picker.getSelectedIndex());
            picker.setSelectedIndex(1); // the test server
            picker.getActionButton(DialogAction.POSITIVE).performClick();
            // The app's current path changes as soon as the choice is confirmed.
            assertEquals(other.baseUrl(), app.curPath);
            // The app then reads the rule again, and that request reaches only the chosen server.
            waitFor("the rule read from the chosen server", () -> !other.received("config.get_rule_conf").isEmpty());
        } finally {
            ApplicationConfig.handler.removeCallbacksAndMessages(null); // the app's restart ends the process
            // Restored whether or not the test passed, so later tests talk to their own server.
            app.dev_path = paths[0];
            app.test_path = paths[1];
            other.stop();
        }
    }

    @Test
    public void interestChoiceAfterLoginIsSavedOnServer() throws Exception {
        Robolectric.buildActivity(StartTest.launcher()).setup();
        ShadowDialog.getLatestDialog().dismiss();
        String uid = TestSupport.login(server);
        Activity main = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
        Intent next = shadowOf(main).getNextStartedActivity(); // a user who chose nothing yet is asked
        assertEquals("golo://interest_plus", next.getDataString());
        Activity interest = follow(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // the saved choice is read 2 s after opening
        // Both are needed: the model rows, and the saved-choice request that could otherwise
        // overwrite the tap.
        waitFor("the models and the saved choice", () -> findText(interest.getWindow().getDecorView(), "A4") != null
                && !server.received("golo.interested_tags").isEmpty());
        View row = findText(interest.getWindow().getDecorView(), "A4");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        tap(interest, R.id.tv_confirm);
        waitFor("the choice saved", () -> interest.isFinishing());
        // The server keeps interests per uid as a map whose "models" list holds one map per model;
        // the first saved model must be A4.
        assertEquals("A4", ((Map<?, ?>) ((List<?>) ActionsLogin.interests(server).get(uid).get("models")).get(0)).get("model"));
    }

    @Test
    public void newPhoneNumberAfterPasswordCheckIsSavedOnServer() throws Exception {
        Robolectric.buildActivity(StartTest.launcher()).setup();
        ShadowDialog.getLatestDialog().dismiss();
        String uid = TestSupport.login(server);
        Activity settings = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://launch_set")));
        MineTest.tapRow(settings, R.string.change_phone_number); // the row's name for a user with a number
        MaterialDialog check = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The password check dialog takes the current password; the test expects "123456" to pass
        // for the user TestSupport.login creates.
        check.getInputEditText().setText("123456");
        check.getActionButton(DialogAction.POSITIVE).performClick();
        Activity change = started(settings);
        type(change, R.id.etxt_phone, PHONE);
        // The code goes to the new number typed above, not to the one the user has.
        tap(change, R.id.btn_re_send);
        waitFor("the code sent", () -> ActionsLogin.smsCode(server, PHONE) != null);
        type(change, R.id.etxt_check_code, ActionsLogin.smsCode(server, PHONE));
        tap(change, R.id.submit);
        waitFor("the number saved", () -> change.isFinishing());
        // Saved on the server for that uid and in the app's local user info alike.
        assertEquals(PHONE, server.usersById.get(uid).get("mobile"));
        assertEquals(PHONE, UserInfoManager.getInstance().getUserInfo().mobile);
    }

    @Test
    public void weChatLoginNeedsTheAgreementAndReportsWeChatMissing() throws Exception {
        Activity entry = loginEntry();
        findText(entry.getWindow().getDecorView(), entry.getString(R.string.login)).performClick();
        Activity account = MineTest.next(entry);
        // With the agreement unchecked the third-party login is refused before anything else
        // happens.
        tap(account, R.id.login_wx);
        assertEquals(account.getString(R.string.pre_agree_terms_check_tishi), ShadowToast.getTextOfLatestToast());
        ((CheckBox) account.findViewById(R.id.agree_check_box)).setChecked(true);
        tap(account, R.id.login_wx);
        // Once agreed, the app reports that the named app is not installed, the message format
        // filled with the escaped app name.
        assertEquals(String.format(account.getString(R.string.no_install_app), "\u5fae\u4fe1"), ShadowToast.getTextOfLatestToast());
    }
}
