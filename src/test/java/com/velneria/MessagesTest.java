/*
 * Runs the app's messaging against a real XMPP server process (prosody), started once for the
 * class on a fixed local port, and a stub HTTP server per test whose "xmpp" entry tells the app
 * where to connect. loggedInAndOnline logs a user in, registers that user's XMPP account with the
 * login token as its password and starts the message service. send then delivers chat stanzas from
 * a second connection. Tests check what the app did with them: rows in the little-help table, the
 * message notification, listener events, settings saved on the stub server and the Messages tab's
 * web page. tearDown disconnects everything and deletes the per-test account, so the class-wide
 * server can be reused.
 */
package com.velneria;

import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.db.DaoMaster;
import com.renvenix.golo3.business.logic.diag.DiagInit;
import com.renvenix.golo3.business.logic.im.message.event.Notifications;
import com.renvenix.golo3.business.logic.im.mine.logic.CommonInfoManager;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.blue.BleService;
import com.renvenix.golo3.business.logic.msg.CarDiagMsgEntity;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.view.timepicker.WheelView;
import com.renvenix.golo3.message.model.ChatMessage;
import com.renvenix.golo3.message.service.GoloService;
import com.renvenix.golo3.push.TpushObservable;
import com.renvenix.golo3.message.xmpp.XConnection1;
import com.velneria.activity.main.MessageFragment;
import com.velneria.activity.message.MessageSettingActivity;
import com.velneria.activity.setting.activity.NotDisturbTimeActivity;
import com.velneria.service.GoloMessageService;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.GoloServer;

/** Messaging through a real XMPP server (prosody on 127.0.0.1): receive, store, notify, diagnosis pushes, the Messages tab. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** XConnection1 uses this port off the official path. */
    private static final int PORT = 10103;
    /**
     * The virtual host prosody serves, and the part after "@" in every address built here.
     */
    private static final String DOMAIN = "localhost";
    /**
     * Registered once for the class, both with the password "secret" that send logs in with.
     */
    private static final String HELPER = "golo_little_help", FRIEND = "2002";
    /**
     * Holds the config, data, certificates and logs; it stays on disk after the class ends.
     */
    private static File dir;
    /**
     * Null until the server process starts, which stopXmpp relies on.
     */
    private static Process prosody;

    private GoloServer server;
    /**
     * Null until loggedInAndOnline starts the service, so tearDown only destroys what was started.
     */
    private ServiceController<GoloMessageService> service;
    /**
     * The sending connection, reused across sends from the same account and closed in tearDown.
     */
    private XMPPConnection sender;
    /** The logged-in user's id. */
    private String user;

    @BeforeClass
    public static void startXmpp() throws Exception {
        // The data and certs folders are made first because the config points prosody at them.
        dir = Files.createTempDirectory("prosody").toFile();
        new File(dir, "data").mkdirs();
        new File(dir, "certs").mkdirs();
        Files.write(new File(dir, "prosody.cfg.lua").toPath(), String.join("\n",
                "pidfile = '" + dir + "/prosody.pid'", "data_path = '" + dir + "/data'", "certificates = '" + dir + "/certs'",
                "prosody_user = 'root'", "run_as_root = true", "interfaces = { '127.0.0.1' }", "c2s_ports = { " + PORT + " }",
                "s2s_ports = { }", "c2s_require_encryption = false", "allow_unencrypted_plain_auth = true",
                "authentication = 'internal_plain'", "modules_enabled = { 'roster'; 'saslauth'; 'disco'; 'ping'; 'offline' }",
                "log = { warn = '" + dir + "/prosody.log' }", "VirtualHost '" + DOMAIN + "'", "").getBytes());
        // prosodyctl writes the accounts into the data folder before the server starts.
        for (String user : new String[] {HELPER, FRIEND}) {
            prosodyctl("register", user, DOMAIN, "secret");
        }
        // the port is fixed by the app: a server left by another run would answer in place of this one
        try (Socket s = new Socket("127.0.0.1", PORT)) {
            // A connection that succeeds means something already listens, so setup stops; a
            // ConnectException means the port is free and the empty catch lets setup go on.
            throw new IllegalStateException("127.0.0.1:" + PORT + " is already in use");
        } catch (java.net.ConnectException free) {
        }
        // -F keeps prosody in the foreground as this child process, so destroy in stopXmpp ends
        // it; its output goes to out.txt.
        prosody = new ProcessBuilder("prosody", "-F", "--config", dir + "/prosody.cfg.lua").redirectErrorStream(true)
                .redirectOutput(new File(dir, "out.txt")).start();
        // Polls every 100 ms until a connection succeeds, rethrowing the last error after 15 s.
        for (long end = System.currentTimeMillis() + 15000; ; Thread.sleep(100)) {
            try (Socket s = new Socket("127.0.0.1", PORT)) {
                break;
            } catch (java.io.IOException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }

    /**
     * Runs prosodyctl with the class's config and asserts exit code 0, naming the subcommand in
     * the failure message; each run overwrites ctl.txt.
     */
    static void prosodyctl(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("prosodyctl", "--config", dir + "/prosody.cfg.lua"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File(dir, "ctl.txt")).start();
        assertEquals("prosodyctl " + args[0], 0, p.waitFor());
    }

    @AfterClass
    public static void stopXmpp() throws Exception {
        // If startXmpp failed before launching the server, there is nothing to stop.
        if (prosody == null) return;
        prosody.destroy();
        prosody.waitFor();
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Stored under "xmpp" in the stub server's store so that its login answer points the app
        // at the local prosody.
        Map<String, Object> xmpp = new HashMap<>();
        xmpp.put("host", "127.0.0.1");
        xmpp.put("port", PORT);
        xmpp.put("domain", DOMAIN);
        server.store.put("xmpp", xmpp);
    }

    @After
    public void tearDown() throws Exception {
        // The order is the sender, then the service, then the app's XMPP singleton, and only then
        // the account, so the next test can register the same user id afresh.
        if (sender != null) sender.disconnect();
        if (service != null) service.destroy();
        XConnection1.getInstance().disConnect();
        if (user != null) prosodyctl("deluser", user + "@" + DOMAIN);
        // The app's token is cleared before the stub server stops, so no login leaks into the next
        // test.
        UserInfoManager.getInstance().cleanToken();
        TestSupport.stop(server);
    }

    /** The app started and logged in (the login answer names the XMPP server), its message service online. */
    private void loggedInAndOnline() throws Exception {
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        // Login waits until the app has fetched the config_service.urls table from the stub
        // server.
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        user = TestSupport.login(server);
        // the messaging account: the user's id, the login token as its password
        prosodyctl("register", user, DOMAIN, (String) server.usersById.get(user).get("token"));
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // Robolectric records started services in order; the loop skips the others until it
        // reaches GoloMessageService's intent.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(GoloMessageService.class.getName()));
        // A static flag that an earlier test may have left true; cleared here so the wait below
        // only sees this service's end of the offline-message window.
        GoloService.isRecOffMsgEnd = false;
        // Created and then given a start command with flags 0 and startId 1, as the system would.
        service = Robolectric.buildService(GoloMessageService.class, started).create().startCommand(0, 1);
        waitFor("the offline messages window to close", () -> {
            // Each poll advances the main looper by 500 ms so that the service's timed tasks get
            // to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return GoloService.isRecOffMsgEnd;
        });
    }

    /** Sends a message whose body is the ChatMessage content, from the given XMPP user to the app's user. */
    private void send(String from, String content) throws Exception {
        // getUser holds the full address, so a prefix of from plus "@" tells whether the open
        // connection belongs to the same sender.
        if (sender == null || !sender.getUser().startsWith(from + "@")) {
            if (sender != null) sender.disconnect();
            sender = new XMPPConnection(new ConnectionConfiguration("127.0.0.1", PORT, DOMAIN));
            sender.connect();
            sender.login(from, "secret", "test");
        }
        // The stanza is addressed to the app's user on DOMAIN as a chat message, with its send
        // time in milliseconds as the "time" property.
        Message m = new Message(user + "@" + DOMAIN, Message.Type.chat);
        m.setBody(content);
        m.setProperty("time", System.currentTimeMillis());
        sender.sendPacket(m);
    }

    /**
     * Scans every row of the little-help table for an exact text match; only the helper's messages
     * are looked up this way.
     */
    private boolean stored(String text) {
        for (ChatMessage m : DaoMaster.getInstance().getSession().getLittleHelpDao().loadAll()) {
            if (text.equals(m.getText())) return true;
        }
        return false;
    }

    /**
     * Returns the text of the notification posted under MESSAGE_ID, or null when none has been
     * posted.
     */
    private String notified() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(Notifications.MESSAGE_ID);
        return n == null ? null : n.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void messagesAreStoredAndNotified() throws Exception {
        loggedInAndOnline();
        send(HELPER, "{\"type\":8,\"item_id\":122,\"text\":\"paid 12.50\"}");
        waitFor("the helper's message stored", () -> stored("paid 12.50"));
        send(FRIEND, "{\"type\":8,\"text\":\"hello\"}");
        waitFor("the friend's message notified", () -> "hello".equals(notified()));
    }

    @Test
    public void doNotDisturbHoldsBackTheNotification() throws Exception {
        loggedInAndOnline();
        // The sound setting reading "1" is awaited as the sign that the user's settings have been
        // loaded.
        waitFor("the settings", () -> "1".equals(Singlton.getInstance(CommonInfoManager.class).getSound()));
        Activity settings = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        ((View) StartTest.findText(settings.getWindow().getDecorView(), settings.getString(R.string.donot_disturb_time)).getParent()).performClick();
        Activity times = Robolectric.buildActivity(NotDisturbTimeActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // a new period (switched on as it is added), the wheels turned to an hour either side of now
        java.lang.reflect.Field lastTap = com.renvenix.golo3.general.tools.Utils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.set(null, 0L); // the app's double-tap guard may still hold a tap of an earlier test
        times.findViewById(R.id.add_img).performClick();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The wheels take hour indexes: at 14:20 the period runs from 13 to 15, and at 23:30 from
        // 22 to 0, since LocalTime wraps around midnight.
        LocalTime now = LocalTime.now();
        ((WheelView) picker.findViewById(R.id.from_hour)).setCurrentItem(now.minusHours(1).getHour());
        ((WheelView) picker.findViewById(R.id.to_hour)).setCurrentItem(now.plusHours(1).getHour());
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the period, switched on", () -> {
            // Only a period that is switched on appears in getNotDisturbTimes4Open.
            List<?> on = Singlton.getInstance(CommonInfoManager.class).getNotDisturbTimes4Open();
            return on != null && !on.isEmpty();
        });
        send(FRIEND, "{\"type\":8,\"text\":\"hello\"}");
        send(FRIEND, "{\"type\":8,\"text\":\"again\"}");
        // the helper's message comes after both, so once it is stored both were handled
        send(HELPER, "{\"type\":8,\"item_id\":122,\"text\":\"paid 3.00\"}");
        waitFor("the helper's message stored", () -> stored("paid 3.00"));
        // Null means no message notification was posted at all while the period covered the
        // current time.
        assertNull(notified());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deletingAPeriodLeavesNoOtherOneSelected() throws Exception {
        loggedInAndOnline();
        waitFor("the settings", () -> "1".equals(Singlton.getInstance(CommonInfoManager.class).getSound()));
        // three periods kept on the server, read again as after a login
        Map<String, String> conf = (Map<String, String>) server.usersById.get(user).computeIfAbsent("conf", k -> new HashMap<String, String>());
        // computeIfAbsent creates the user's conf map when the server has none yet, and the three
        // periods are stored in it as a JSON string.
        conf.put("disturb_time", "[{\"isOn\":\"YES\",\"time\":\"01:00-02:00\"},{\"isOn\":\"YES\",\"time\":\"03:00-04:00\"},"
                + "{\"isOn\":\"YES\",\"time\":\"05:00-06:00\"}]");
        // A fresh CommonLogic init reads the settings from the server again, replacing what the
        // login loaded.
        new com.renvenix.golo3.business.interfaces.im.mine.interfaces.CommonLogic(RuntimeEnvironment.getApplication()).init();
        waitFor("the three periods", () -> {
            List<?> all = Singlton.getInstance(CommonInfoManager.class).getNotDisturbTimes();
            return all != null && all.size() == 3;
        });
        NotDisturbTimeActivity times = Robolectric.buildActivity(NotDisturbTimeActivity.class).setup().get();
        // MineTest.find locates the RecyclerView inside list_layout.
        androidx.recyclerview.widget.RecyclerView list = MineTest.find(times.findViewById(R.id.list_layout), androidx.recyclerview.widget.RecyclerView.class);
        times.getRightMenuView(0).performClick(); // manage: a check box on each row
        // The rows must be laid out and their check boxes visible before the first one can be
        // ticked.
        waitFor("the check boxes", () -> list.getChildCount() == 3 && list.getChildAt(0).findViewById(R.id.select_check).getVisibility() == View.VISIBLE);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.select_check)).setChecked(true);
        java.lang.reflect.Field lastTap = com.renvenix.golo3.general.tools.Utils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.set(null, 0L);
        times.findViewById(R.id.delete_layout).performClick();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), times.getString(R.string.Ok)).performClick();
        // Both the server's string losing the first period and the list shrinking to two rows are
        // awaited.
        waitFor("the first period deleted", () -> !conf.get("disturb_time").contains("01:00") && list.getChildCount() == 2);
        // nothing is ticked now: a second delete asks for a choice and keeps both periods
        lastTap.set(null, 0L);
        times.findViewById(R.id.delete_layout).performClick();
        assertEquals(times.getString(R.string.pre_select_one_record), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refused second delete leaves the 03:00 period on the server.
        assertTrue(conf.get("disturb_time").contains("03:00"));
    }

    @Test
    public void diagnosisResultReachesDiagInit() throws Exception {
        loggedInAndOnline();
        AtomicReference<CarDiagMsgEntity> result = new AtomicReference<>();
        // The listener takes the CarDiagMsgEntity from args[1]; the AtomicReference carries it out
        // to the polling wait.
        DiagInit.getInstance().addListener((source, type, args) -> result.set((CarDiagMsgEntity) args[1]), DiagInit.RESULT_EVENT);
        // The report_id in the body must reach DiagInit unchanged.
        send(HELPER, "{\"type\":8,\"item_id\":120,\"serial_no\":\"968790000001\",\"notice_type\":3,\"report_id\":\"r77\"}");
        waitFor("the diagnosis result", () -> result.get() != null);
        assertEquals("r77", result.get().getReport_id());
    }

    /** The main screen, as the launcher opens it for a logged-in user (its device service bound). */
    private FragmentActivity home() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The binder from a real BleService is registered for that component, so the main screen's
        // bindService call receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                Robolectric.setupService(BleService.class).onBind(null));
        return (FragmentActivity) StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
    }

    @Test
    public void messagesTabShowsTheMessageCentreAndRefreshesItOnAMessage() throws Exception {
        loggedInAndOnline();
        FragmentActivity main = home();
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(3).performClick();
        // Runs pending main-thread tasks so the tab's fragment loads its page.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = HomeTest.webView(HomeTest.fragment(main.getSupportFragmentManager(), MessageFragment.class).requireView());
        String url = shadowOf(page).getLastLoadedUrl();
        String token = (String) server.usersById.get(user).get("token");
        // The URL's hash route must carry the user id and the login token, so the page can act for
        // this user.
        assertTrue(url, url.contains("#/messageIndex?unionid=" + user + "&token=" + token + "&"));
        // onPageFinished is called by hand, since Robolectric's WebView loads nothing; the app
        // only calls into the page after this.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        send(HELPER, "{\"type\":8,\"item_id\":122,\"text\":\"paid 1.00\"}");
        // A new message makes the app call the page's callback through loadUrl with exactly this
        // text.
        waitFor("the page's refresh", () -> "javascript:cicpwebview.callback('updateMessageCategory',)".equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void pushRegistrationSendsTheDeviceToken() throws Exception {
        // the token the push service gave this install
        RuntimeEnvironment.getApplication().getSharedPreferences("xg_push", Context.MODE_PRIVATE).edit().putString("token", "xg-7f3a").commit();
        loggedInAndOnline();
        home();
        // The device_token field is only set once the main screen sends the stored push token for
        // this user.
        waitFor("the device token on the server", () -> "xg-7f3a".equals(server.usersById.get(user).get("device_token")));
    }

    @Test
    public void shownPushIsReceivedAndTappedOneOpensTheMessagesTab() throws Exception {
        loggedInAndOnline();
        FragmentActivity main = home();
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<ChatMessage> received = new AtomicReference<>();
        PropertyListener listener = (source, type, args) -> received.set((ChatMessage) args[0]);
        // TpushObservable is a singleton, so the listener is removed in finally to keep it from
        // reaching later tests.
        TpushObservable.INSTANCE.addListener(listener, TpushObservable.INSTANCE.getRECEIVE_MSG());
        try {
            // what the push service sends the app when it shows a notification, and when it is tapped
            Intent push = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName())
                    .putExtra("msgId", 31L).putExtra("custom_content", "{\"type\":8,\"item_id\":122,\"text\":\"paid 5.00\"}");
            // Each broadcast is a copy of the same push with a different feedback value: first
            // shown, then clicked.
            app.sendBroadcast(new Intent(push).putExtra("feedback", XGPushBaseReceiver.FEEDBACK_SHOWED));
            waitFor("the shown push received", () -> received.get() != null);
            assertEquals("paid 5.00", received.get().getText());
            app.sendBroadcast(new Intent(push).putExtra("feedback", XGPushBaseReceiver.FEEDBACK_CLICKED));
            shadowOf(Looper.getMainLooper()).idle();
            // Tapping the push starts an activity, whose intent is taken from the application's
            // shadow.
            Intent tap = shadowOf(app).getNextStartedActivity();
            // the main screen is its task's one instance: the system hands it the tap
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().resolveActivity(tap, 0).activityInfo.launchMode);
            // Robolectric does not hand the intent to the existing main screen, so onNewIntent is
            // called on it directly.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tap);
            // Page 3 of the container pager is the Messages tab.
            assertEquals(3, ((ViewPager) main.findViewById(R.id.container)).getCurrentItem());
        } finally {
            TpushObservable.INSTANCE.removeListener(listener);
        }
    }

    @Test
    public void messageSettingsSaveTheSoundSwitch() throws Exception {
        loggedInAndOnline();
        waitFor("the settings", () -> "1".equals(Singlton.getInstance(CommonInfoManager.class).getSound()));
        Activity screen = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        ViewGroup row = (ViewGroup) StartTest.findText(screen.getWindow().getDecorView(), screen.getString(R.string.sound)).getParent();
        CheckBox sound = null;
        // The sound CheckBox is found among the children of the label's parent row; if there are
        // several, the last one wins.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CheckBox) sound = (CheckBox) row.getChildAt(i);
        }
        sound.performClick();
        // Tapping the switch turns sound from "1" to "0", which must be saved in the conf map
        // under "sound".
        waitFor("the setting on the server", () -> server.usersById.get(user).get("conf") != null && "0".equals(((Map<?, ?>) server.usersById.get(user).get("conf")).get("sound")));
    }
}
