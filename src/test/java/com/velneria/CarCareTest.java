/*
 * Runs the app's car-care tab end to end under Robolectric, against a local GoloServer and the
 * XMPP server that MessagesTest starts and stops once for the whole class. Each test seeds the
 * server's store, then calls carCareTab to get through consent, a login with a car (bound to a
 * device when a serial is given), the message service's XMPP login and the switch to tab 2. It
 * then taps through the screens and checks what the server received or stored. The helpers
 * started, opened and next drain the shadow's queue of started activities. next builds the matched
 * screen and keeps its controller in shown, so it can be closed or fed results later. tearDown
 * undoes what setUp and carCareTab set up: it closes the main screen, the diagnosis timers, the
 * message service and the XMPP connection, deletes the XMPP user and stops the server.
 */
package com.velneria;

import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.uri.UriConstants;
import com.renvenix.golo3.message.service.GoloService;
import com.renvenix.golo3.message.xmpp.XConnection1;
import com.velneria.activity.car.diag.BasicDetectionActivity;
import com.velneria.activity.car.diag.BasicDetectionProcess1Activity;
import com.velneria.activity.main.AutoMechanicFragment;
import com.velneria.activity.main.CarCareFragment;
import com.velneria.service.GoloMessageService;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.ActionsDevices;
import stubserver.GoloServer;

/** The car-care tab (tab 2) and the diagnosis jobs it starts on the car's device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarCareTest {

    /**
     * Serial of the device bound to the car in most tests, and the key under which the server's
     * carcare.jobs and carcare.faults maps are read back.
     */
    private static final String X4 = "979810000201";

    /**
     * A fresh server is started in setUp for each test; tests seed its store map before acting and
     * read the same map back in their assertions.
     */
    private GoloServer server;
    /**
     * Set by carCareTab once the login has created the user; tearDown deletes the matching XMPP
     * account only when it is non-null, so a test that fails before login skips that step.
     */
    private String user;
    /** The car's mileage as the server holds it (km), if any. */
    private String mileage;

    /**
     * Built in carCareTab from the intent the app itself started; tearDown destroys it only when a
     * test got that far.
     */
    private ServiceController<GoloMessageService> messages;
    /** The main screen, closed after each test: it hears the diagnosis results. */
    private org.robolectric.android.controller.ActivityController<? extends Activity> mainScreen;

    /** The device's reports reach the app as the little helper's XMPP messages (prosody on 127.0.0.1, MessagesTest's). */
    @BeforeClass
    public static void startXmpp() throws Exception {
        MessagesTest.startXmpp();
    }

    @AfterClass
    public static void stopXmpp() throws Exception {
        MessagesTest.stopXmpp();
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Points the app's messaging at the local XMPP server as the golo_little_help account,
        // through which the device's reports are pushed; a test that removes this entry afterwards
        // cuts those pushes off.
        server.store.put("xmpp", Map.of("host", "127.0.0.1", "port", 10103, "domain", "localhost", "user", "golo_little_help", "password", "secret"));
        // The main screen binds the Bluetooth service; Robolectric hands over the binder set here.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), com.renvenix.golo3.general.blue.BleService.class),
                new com.renvenix.golo3.general.blue.BleService.BleBinder(Robolectric.buildService(com.renvenix.golo3.general.blue.BleService.class).get()));
    }

    @After
    public void tearDown() throws Exception {
        // The TrackClient singleton outlives every activity, so its listeners are cleared first;
        // otherwise views from this test would still hear location fixes in the next one.
        com.renvenix.golo3.business.logic.map.utils.TrackClient.INSTANCE.clearLocationListeners();
        // Lifecycle steps run in order; the controller is null when carCareTab failed before it
        // built the main screen.
        if (mainScreen != null) mainScreen.pause().stop().destroy();
        // The diagnosis singleton's session timers are real threads, so they would otherwise keep
        // running into later tests.
        com.renvenix.golo3.business.logic.diag.DiagInit.getInstance().onDestroy(); // its sessions' timers
        if (messages != null) messages.destroy();
        // The XMPP connection is a singleton, so it is dropped here and the next test's message
        // service logs in anew.
        XConnection1.getInstance().disConnect();
        // Removes the account that carCareTab registered with the login token as its password.
        if (user != null) MessagesTest.prosodyctl("deluser", user + "@localhost");
        TestSupport.stop(server);
    }

    /** Whether the phone may locate itself (as granted at the first start). */
    private boolean located;

    /** Launcher and consent, logged in with a car carrying the device (if any), then the car-care tab. */
    private Activity carCareTab(String serial) throws Exception {
        // Tests set located before calling carCareTab, so the grant is already in place when the
        // launcher first starts.
        if (located) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // setup() takes the launcher to resumed; the consent dialog it shows is the latest dialog,
        // and tapping agree leads to the config_service.urls request waited on below.
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        // The main screen is up when the user logs in: it hands the car list read at login to the tabs.
        Intent home = new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home"));
        mainScreen = Robolectric.buildActivity(Class.forName(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(home, 0).activityInfo.name).asSubclass(Activity.class), home).setup();
        Activity main = mainScreen.get();
        // The lambda gets the new user id and seeds the server before the login completes. It adds
        // a car with a plate and a series, and a mileage only when a test set one. It binds a
        // device only for a non-null serial, so carCareTab(null) gives a car with no device.
        user = TestSupport.login(server, user -> {
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("mine_car_plate_num", "粤B12345");
            fields.put("car_series_name", "速腾");
            server.usersById.get(user).put("is_bind_mobile", "1"); // registered with a phone number
            if (mileage != null) fields.put("current_mileage", mileage);
            String carId = ActionsDevices.addCar(server, user, fields);
            if (serial != null) ActionsDevices.bindDevice(server, user, carId, serial);
        });
        // The login counts as done only once the current car is known, since the tabs read it from
        // VehicleLogic.
        waitFor("the car list", () -> VehicleLogic.getInstance().getCurrentCarCord() != null);
        // The app's message service logs in to XMPP as the user (the login token its password).
        MessagesTest.prosodyctl("register", user, "localhost", (String) server.usersById.get(user).get("token"));
        // Started services are taken off the shadow's queue one by one, others skipped, until the
        // message service's intent turns up; that intent is then used to build the service as the
        // system would.
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(GoloMessageService.class.getName()));
        // The flag is static and shared by all tests, so it is reset before the service starts;
        // the wait below then sees only this service reaching the end of its offline messages.
        GoloService.isRecOffMsgEnd = false;
        // create() and then startCommand with flags 0 and start id 1, the order the system would
        // deliver them in.
        messages = Robolectric.buildService(GoloMessageService.class, started).create().startCommand(0, 1);
        waitFor("the message service online", () -> {
            // Moving the main looper 500 ms forward on each poll runs the service's scheduled
            // work, so the flag can become true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // its offline-messages window
            return GoloService.isRecOffMsgEnd;
        });
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(2).performClick();
        // The bottom menu's child at index 2 opens tab 2; its diagnose button exists only once
        // that tab's view is built.
        waitFor("the car-care tab", () -> main.findViewById(R.id.btn_car_diagnose) != null);
        // Tests then tap the tab's buttons right away, so the wait comes here.
        Thread.sleep(1600); // the tab's buttons ignore a tap within 1.5 s of the last one (an earlier test's)
        return main;
    }

    /** The view showing the text in one of the dialogs on screen. */
    private static View dialogText(String text) {
        // Robolectric lists every dialog ever shown, dismissed ones included; the isShowing check
        // skips those, so text from a closed dialog is not matched. The first match wins, and null
        // means no dialog now shows the text, which callers poll for.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? StartTest.findText(d.getWindow().getDecorView(), text) : null;
            if (v != null) return v;
        }
        return null;
    }

    /**
     * Last matching intent seen by started; next consumes and clears it, and a test may clear it
     * itself so that the next wait needs a fresh start.
     */
    private Intent found;
    /** The screen {@link #next} built last. */
    private org.robolectric.android.controller.ActivityController<? extends Activity> shown;

    /** Whether the activity has started the screen (other intents it started are passed over). */
    private boolean started(Activity from, Class<?> type) {
        // Each call drains the whole queue, so unrelated intents are dropped and the last matching
        // one is kept.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found = i;
        }
        // The result is also true when an earlier call set found and nothing has cleared it yet.
        return found != null && type.getName().equals(found.getComponent().getClassName());
    }

    /** The list row showing the text. */
    private static View row(Activity screen, String text) {
        // Starts from the view showing the text and climbs until its parent is a RecyclerView,
        // giving the row itself, which holds the click listeners; null when the text is not shown
        // or not in a list.
        View v = StartTest.findText(screen.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The deep link (by host) the activity opened (other intents it started are passed over). */
    private Intent opened(Activity from, Uri link) {
        // A one-element array lets the lambda hand the intent out.
        Intent[] hit = new Intent[1];
        waitFor(link.toString(), () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                // Only the hosts are compared, so paths and query strings of the started link may
                // differ from the given one.
                if (i.getData() != null && link.getHost().equals(i.getData().getHost())) hit[0] = i;
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    /** The screen the activity started, built as the system would. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits until the start is seen, then builds the screen with that exact intent through
        // setup(), so it gets the extras the system would pass.
        waitFor(type.getSimpleName(), () -> started(from, type));
        Intent intent = found;
        // Cleared so the next call waits for a new start instead of reusing this intent.
        found = null;
        shown = Robolectric.buildActivity(type, intent).setup();
        return type.cast(shown.get());
    }

    /** Tab 2's check-up through the safety tip, up to the progress screen. */
    private BasicDetectionProcess1Activity checkUp(Activity main) throws Exception {
        // Everything up to the progress screen is shared by the check-up tests.
        main.findViewById(R.id.btn_car_diagnose).performClick();
        BasicDetectionActivity start = next(main, BasicDetectionActivity.class);
        // Before a check-up the start button shows the pre-start text.
        assertEquals(main.getString(R.string.pre_start_diag), ((TextView) start.findViewById(R.id.diag)).getText().toString());
        Thread.sleep(600); // the app ignores a tap within 500 ms of the last one
        start.findViewById(R.id.diag).performClick();
        // The safety tip counts down while the device state is read, then lets the check-up go on.
        waitFor("the safety countdown", () -> dialogText("继续") != null);
        // The countdown dialog's continue button is tapped once it appears.
        dialogText("继续").performClick();
        // The tap's work is posted to the main looper, so 600 ms are idled for it to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("the check-up accepted", () -> started(start, BasicDetectionProcess1Activity.class));
        // The server's job for X4 is checked against status 3 here and against 5 for the clearing
        // job, so the two requests are told apart.
        assertEquals(3, ((Map<?, ?>) ((Map<?, ?>) server.store.get("carcare.jobs")).get(X4)).get("status"));
        return next(start, BasicDetectionProcess1Activity.class);
    }

    @Test
    public void checkUpReportsProgressThenOpensTheReport() throws Exception {
        // The device's pushes arrive over XMPP while the progress screen shows.
        BasicDetectionProcess1Activity progress = checkUp(carCareTab(X4));
        // The device reports each system it scans, then its report, which the app opens.
        TextView percent = progress.findViewById(R.id.progress_text);
        // Any text other than the starting 0% shows that at least one scanned system came through.
        waitFor("the scan's progress", () -> !"0%".equals(percent.getText().toString()));
        Intent report = opened(progress, UriConstants.INSTANCE.getAppCicpWeb());
        List<?> reports = (List<?>) server.store.get("carcare.reports");
        // The link opened must be the url of the last entry in carcare.reports, with hide_navbar=1
        // appended.
        assertEquals(((Map<?, ?>) reports.get(reports.size() - 1)).get("report_url") + "&hide_navbar=1", report.getStringExtra("url"));
    }

    @Test
    public void checkUpTimesOutWhenTheDeviceNeverReports() throws Exception {
        // The main screen is built first because carCareTab waits for the message service to come
        // online; the xmpp entry is only removed after that.
        Activity main = carCareTab(X4);
        server.store.remove("xmpp"); // the device stays silent: the stand-in has no messaging server to push through
        BasicDetectionProcess1Activity progress = checkUp(main);
        // With no pushes the progress never moves from its start.
        assertEquals("0%", ((TextView) progress.findViewById(R.id.progress_text)).getText().toString());
        // DiagInit gives the device two minutes (TimeOutLogic counts on a java.util.Timer thread: real time).
        String timeout = progress.getString(R.string.one_detection_timeout_tishi);
        // The deadline of 130000 ms leaves 10 s beyond the two minutes. Each pass idles the main
        // looper so that the dialog posted by the timer thread can show, then sleeps 200 ms of
        // real time; the assert fails the test once the deadline passes.
        for (long end = System.currentTimeMillis() + 130000; dialogText(timeout) == null; Thread.sleep(200)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("no timeout shown", System.currentTimeMillis() < end);
        }
    }

    @Test
    public void checkUpFaultsOnTheMainScreenOfferRemoteDiagnosisWhichAsksTheDeviceState() throws Exception {
        Activity main = carCareTab(X4);
        checkUp(main);
        // Closing the progress screen leaves the main screen as the one that gets the device's
        // result.
        shown.pause().stop().destroy();
        // The user left the progress: the main screen shows the device's result, the car's two codes, with remote diagnosis (an X4).
        String remote = main.getString(R.string.pre_remote_diagnosis);
        waitFor("the result offered", () -> dialogText(remote) != null);
        assertNotNull(dialogText("检测到 2 个故障码"));
        TestSupport.screenshot(dialogText(remote).getRootView(), "checkup_result_remote");
        android.text.Layout lines = ((TextView) dialogText(remote)).getLayout();
        // Each wrapped line must start right after a space in the text. For example, a second line
        // starting at index 12 needs a space at index 11, so a line break never falls inside a
        // word.
        for (int i = 1; i < lines.getLineCount(); i++) assertEquals("a word broken", ' ', remote.charAt(lines.getLineStart(i) - 1));
        dialogText(remote).performClick();
        // Tapping the remote diagnosis offer starts the remote screen, which shows the device's
        // serial.
        Activity waiting = next(main, com.velneria.activity.car.diag.RemoteDiagActivity.class);
        assertTrue(((android.widget.TextView) waiting.findViewById(R.id.sn_text)).getText().toString().contains(X4));
        TestSupport.screenshot(waiting, "remote_diag");
        waiting.findViewById(R.id.diag).performClick();
        // The device is idle with its car checked (state 9): the technician is to connect it.
        waitFor("the device state", () -> dialogText("请尽快通知技师连接设备") != null);
        // The last get_real_time_status request must carry this device's serial.
        assertEquals(X4, server.received("car_control.get_real_time_status").get(server.received("car_control.get_real_time_status").size() - 1).get("serial_no"));
        TestSupport.screenshot(dialogText("请尽快通知技师连接设备").getRootView(), "remote_diag_state");
    }

    @Test
    public void dpfDockOfAnIdleDeviceOpensTheDpfScreenWithItsStart() throws Exception {
        Activity main = carCareTab(X4);
        // The dock is driven straight from the main screen, without any tap.
        new com.velneria.dock.DpfDock(main).dock();
        Activity dpf = next(main, com.velneria.activity.car.dpf.BasicDpfActivity.class);
        assertEquals(main.getString(R.string.pre_start_diag), ((TextView) dpf.findViewById(R.id.diag)).getText().toString());
        TestSupport.screenshot(dpf, "dpf_start");
    }

    @Test
    public void reportsOfTheCarOpenFromTheCheckUpScreen() throws Exception {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("report_id", "r1");
        report.put("serial_no", X4);
        report.put("title", "车辆体检报告");
        // Times are in seconds; 86400 s puts the report one day in the past.
        report.put("time", System.currentTimeMillis() / 1000 - 86400);
        report.put("report_type", "G");
        report.put("report_url", server.baseUrl() + "/report.html?report_id=r1");
        // Seeded before carCareTab so that the list screen finds the report on its first request.
        server.store.put("carcare.reports", new java.util.concurrent.CopyOnWriteArrayList<>(List.of(report)));
        Activity main = carCareTab(X4);
        main.findViewById(R.id.btn_car_diagnose).performClick();
        BasicDetectionActivity start = next(main, BasicDetectionActivity.class);
        ((ViewGroup) start.findViewById(R.id.title_right_layout)).getChildAt(0).performClick();
        Activity reports = next(start, com.velneria.activity.report.ReportTabActivity.class);
        waitFor("the report listed", () -> row(reports, "车辆体检报告") != null);
        row(reports, "车辆体检报告").performClick();
        Activity page = next(reports, com.velneria.activity.report.ReportWebViewActivity.class);
        // The report page gets the url through the WebViewEntity extra, not a plain string.
        assertEquals(report.get("report_url"), ((com.renvenix.golo3.general.control.WebViewEntity) page.getIntent().getSerializableExtra("entity")).getUrl());
        // The report page asks for the phone's area (on the WebView's bridge thread) while location is off: it gets an empty answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The location permission is granted, but system location is off, so the lookup has no fix
        // to give.
        android.provider.Settings.Secure.putInt(page.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, android.provider.Settings.Secure.LOCATION_MODE_OFF);
        com.velneria.activity.WebViewJavaScript bridge = (com.velneria.activity.WebViewJavaScript) shadowOf(
                MineTest.find(page.getWindow().getDecorView(), android.webkit.WebView.class)).getJavascriptInterface("GoloAppPush");
        java.util.concurrent.atomic.AtomicReference<String> area = new java.util.concurrent.atomic.AtomicReference<>();
        // The bridge method is called on its own thread, as the WebView would call it, so it does
        // not run on the main looper.
        new Thread(() -> area.set(bridge.getAreaGps())).start();
        waitFor("the area", () -> area.get() != null);
        assertEquals("{}", area.get());
    }

    @Test
    public void maintenancePlanListsWhatIsDueAtTheNextMilestone() throws Exception {
        // At 12000 km with the plan's 5000 km step, the next milestone is 15000, so 15000 − 12000
        // = 3000 km are left, shown as 3000.0.
        mileage = "12000";
        Activity main = carCareTab(X4);
        TextView left = main.findViewById(R.id.tv_km);
        waitFor("the km left to the next maintenance", () -> "3000.0".equals(left.getText().toString()));
        main.findViewById(R.id.tv_byjh).performClick();
        // StartTest.follow turns the deep link the tab opened into the activity it names.
        Activity plan = StartTest.follow(opened(main, UriConstants.INSTANCE.getNewMaintenance()));
        TextView due = plan.findViewById(R.id.tv_desc1);
        // At 15K the oil and its filter (every 5000 km, last at 10K) are due, the air filter (every 10000, last at 10K) not.
        waitFor("the items due at 15K", () -> due.getText().toString().contains("机油滤清器"));
        // The air filter is not due at 15K.
        assertTrue(!due.getText().toString().contains("空气滤清器"));
    }

    @Test
    public void maintenanceRecordsOfTheCarAreListedAndOneDeleted() throws Exception {
        Activity main = carCareTab(X4);
        // The car id is known only after login, so the records are seeded after carCareTab.
        String car = VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id();
        List<Map<String, Object>> held = new java.util.concurrent.CopyOnWriteArrayList<>(List.of(Map.of("id", "m1", "date", "2026-06-01",
                "mileage", "10000", "price", "380", "items", "机油,机油滤清器", "itemids", "1,2")));
        // The server's map holds this very list, so a deletion done by the server can be checked
        // on held directly.
        server.store.put("carcare.records", new java.util.concurrent.ConcurrentHashMap<>(Map.of(car, held)));
        main.findViewById(R.id.tv_byjh).performClick();
        Activity plan = StartTest.follow(opened(main, UriConstants.INSTANCE.getNewMaintenance()));
        ((ViewGroup) plan.findViewById(R.id.title_right_layout)).getChildAt(0).performClick();
        Activity records = StartTest.follow(opened(plan, UriConstants.INSTANCE.getAppMaintainance()));
        waitFor("the record listed", () -> row(records, "10000km") != null);
        // A long press brings up the delete confirmation.
        row(records, "10000km").performLongClick();
        dialogText(records.getString(R.string.confirm)).performClick();
        // The record must be gone both from the server's list and from the screen.
        waitFor("the record deleted", () -> held.isEmpty() && row(records, "10000km") == null);
    }

    /** Tab 2's maintenance plan, then the car's maintenance records (the server holding these). */
    private Activity maintenanceRecords(List<Map<String, Object>> held) throws Exception {
        Activity main = carCareTab(X4);
        // Seeds the records under the current car's id, read after the login, so that the records
        // screen lists them.
        server.store.put("carcare.records", new java.util.concurrent.ConcurrentHashMap<>(Map.of(VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id(), held)));
        main.findViewById(R.id.tv_byjh).performClick();
        Activity plan = StartTest.follow(opened(main, UriConstants.INSTANCE.getNewMaintenance()));
        ((ViewGroup) plan.findViewById(R.id.title_right_layout)).getChildAt(0).performClick();
        return StartTest.follow(opened(plan, UriConstants.INSTANCE.getAppMaintainance()));
    }

    /** Taps the form's row labelled so. */
    private static void tap(Activity form, String label) {
        // The label's own view is not clickable, so the loop climbs to the first parent with a
        // click listener, the whole row.
        View v = StartTest.findText(form.getWindow().getDecorView(), label);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void maintenanceRecordAddedIsStoredAndListed() throws Exception {
        java.util.Locale.setDefault(java.util.Locale.CHINA); // dates as the app's users' phones write them (yyyy-MM-dd)
        List<Map<String, Object>> held = new java.util.concurrent.CopyOnWriteArrayList<>();
        Activity records = maintenanceRecords(held);
        ((ViewGroup) records.findViewById(R.id.title_right_layout)).getChildAt(0).performClick();
        Activity form = next(records, com.velneria.activity.maintenance.MaintenanceAddActivity.class);
        // The intent that started the form is kept now, because shown is replaced once the items
        // screen is built.
        Intent asked = shown.getIntent();
        tap(form, "保养时间");
        android.app.DatePickerDialog day = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 10 is November, and the record's date comes out as
        // 2026-11-20.
        day.updateDate(2026, 10, 20);
        day.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        List<android.widget.EditText> edits = new java.util.ArrayList<>();
        MineTest.collect(form.getWindow().getDecorView(), android.widget.EditText.class, edits);
        // The form's EditTexts in view-tree order: the first is the mileage, the second the price.
        edits.get(0).setText("15200");
        edits.get(1).setText("460");
        // The items, picked from the server's list.
        tap(form, "保养项目");
        Activity items = next(form, com.velneria.activity.maintenance.MaintenanceProjectActivity.class);
        waitFor("the items", () -> row(items, "空气滤清器") != null);
        row(items, "机油").performClick();
        // Choosing 机油 and 空气滤清器 gives item ids 1 and 3 in the stored record.
        row(items, "空气滤清器").performClick();
        ((ViewGroup) items.findViewById(R.id.title_right_layout)).getChildAt(0).performClick();
        // Robolectric passes no results between the activities it builds, so the items screen's
        // result is handed to the form by hand, with the intent that started it.
        shadowOf(form).receiveResult(shown.getIntent(), Activity.RESULT_OK, shadowOf(items).getResultIntent());
        form.findViewById(R.id.bottom_text1).performClick();
        waitFor("the record stored", () -> form.isFinishing());
        // The id is assigned by the server, so a copy without it is compared.
        Map<String, Object> stored = new java.util.HashMap<>(held.get(0));
        stored.remove("id");
        assertEquals(Map.of("date", "2026-11-20", "mileage", "15200", "price", "460", "items", "机油,空气滤清器", "itemids", "1,3"), stored);
        // The form's result goes back to the records screen with the intent kept earlier.
        shadowOf(records).receiveResult(asked, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitFor("the record listed", () -> row(records, "15200km") != null);
    }

    @Test
    public void maintenanceRecordEditedIsStoredAndListedAgain() throws Exception {
        List<Map<String, Object>> held = new java.util.concurrent.CopyOnWriteArrayList<>(List.of(Map.of("id", "m1", "date", "2026-06-01",
                "mileage", "10000", "price", "380", "items", "机油,机油滤清器", "itemids", "1,2")));
        Activity records = maintenanceRecords(held);
        waitFor("the record listed", () -> row(records, "10000km") != null);
        TestSupport.screenshot(records, "maintenance-records");
        // The row's date and price lie apart.
        View date = StartTest.findText(records.getWindow().getDecorView(), "2026-06-01");
        View price = StartTest.findText(records.getWindow().getDecorView(), records.getString(R.string.pre_maintenance_price, "380"));
        // The price must sit either below the date or to its right, so the two never overlap.
        assertTrue(price.getTop() >= date.getBottom() || price.getLeft() >= date.getRight());
        row(records, "10000km").performClick();
        Activity form = next(records, com.velneria.activity.maintenance.MaintenanceAddActivity.class);
        // The first EditText in the form is the mileage.
        MineTest.find(form.getWindow().getDecorView(), android.widget.EditText.class).setText("10500");
        form.findViewById(R.id.bottom_text1).performClick();
        waitFor("the record stored", () -> form.isFinishing());
        assertEquals("10500", held.get(0).get("mileage"));
        // Changing only the mileage leaves the items as they were.
        assertEquals("机油,机油滤清器", held.get(0).get("items"));
        // Here shown is still the form's controller, so its intent matches the request.
        shadowOf(records).receiveResult(shown.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitFor("the record listed again", () -> row(records, "10500km") != null && row(records, "10000km") == null);
    }

    /** The mine tab, my cars, the car's page (VehicleInfo1Activity). */
    private Activity carPage(Activity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(4).performClick();
        // The mine tab is index 4 of the bottom menu; its my-cars entry starts the car list.
        main.findViewById(R.id.mine_cars).performClick();
        Activity cars = StartTest.follow(shadowOf(main).getNextStartedActivity());
        androidx.recyclerview.widget.RecyclerView list = MineTest.find(cars.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        waitFor("the car row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand at 1080×1920, so that findViewByPosition(0)
        // has a child to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).performClick();
        return next(cars, com.velneria.activity.car.VehicleInfo1Activity.class);
    }

    @Test
    public void insuranceRecordsOfTheCarOpenFromItsPage() throws Exception {
        Activity car = carPage(carCareTab(X4));
        String id = VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id();
        // Seeded only after carPage has built the car page, and before the tile is tapped.
        server.store.put("carcare.insurance", Map.of(id, List.of(
                Map.of("id", "i1", "insurance_company", "平安保险", "insurance_company_phone", "95511", "insurance_date", "2026-03-01", "insurance_money", "3200"),
                Map.of("id", "i2", "insurance_company", "人保", "insurance_company_phone", "95518", "insurance_date", "2027-03-01", "insurance_money", "3100"))));
        car.findViewById(0x201).performClick(); // the maintenance record tile (VehicleInfo1Activity.MENU_MAINTENANCE_RECORD)
        Activity records = StartTest.follow(opened(car, UriConstants.INSTANCE.getAppMaintainance()));
        waitFor("the policies listed", () -> row(records, "到期日期 2026-03-01") != null);
        // The parent of a row is the list, so the rows' order can be read from it.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row(records, "到期日期 2026-03-01").getParent();
        // Latest due date first.
        assertEquals(0, list.indexOfChild(row(records, "到期日期 2027-03-01")));
        // The company is shown with its phone number in brackets.
        assertNotNull(row(records, "投保单位 平安保险(95511)"));
    }

    @Test
    public void annualInspectionOpensThePartnersPageForTheCar() throws Exception {
        Activity car = carPage(carCareTab(X4));
        // Configures the door-to-door inspection link the app reads from the server.
        server.store.put("carcare.services", Map.of("online_year_examinate_door", server.baseUrl() + "/inspection/door"));
        car.findViewById(0x202).performClick(); // the annual inspection tile (VehicleInfo1Activity.MENU_YEARLY_INSPECTION)
        Activity kinds = next(car, com.velneria.activity.maintenance.InspectionActivity.class);
        waitFor("the kinds of inspection", () -> row(kinds, kinds.getString(R.string.pre_drive_to_the_store)) != null);
        row(kinds, kinds.getString(R.string.pre_drive_to_the_store)).performClick();
        Activity page = next(kinds, com.renvenix.golo3.general.control.UrlWebViewActivity.class);
        // The page's url is the configured link with the current car's mine_car_id added as a
        // query.
        assertEquals(server.baseUrl() + "/inspection/door?mine_car_id=" + VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id(),
                ((com.renvenix.golo3.general.control.WebViewEntity) page.getIntent().getSerializableExtra("entity")).getUrl());
    }

    @Test
    public void interestsCardOpensItsPageEachTimeItIsTapped() throws Exception {
        // Set before carCareTab so the launcher starts with location granted.
        located = true;
        Activity car = carPage(carCareTab(X4));
        // Location mode is switched on for the card's lookup.
        android.provider.Settings.Secure.putInt(car.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        for (int tap = 0; tap < 2; tap++) {
            Thread.sleep(1600); // the card ignores a tap within 1.5 s of the last one
            car.findViewById(R.id.interests_layout).performClick();
            // A fix is delivered after each tap; the page is expected to start once it arrives.
            com.renvenix.golo3.business.logic.map.utils.TrackClient.INSTANCE.onReceiveLocation(HomeTest.fixIn("深圳市"));
            waitFor("the interests page of tap " + tap, () -> started(car, com.renvenix.golo3.general.control.UrlWebViewActivity.class));
            // Cleared so the second pass needs its own start.
            found = null;
        }
    }

    @Test
    public void aTapAskingForTheLocationIsNotHeldUpByASlowLocationUpload() throws Exception {
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        // The handler blocks each upload for up to 10 s on the latch, so the upload's answer is
        // held back.
        server.on("lbs.update_location", req -> {
            try {
                answer.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return "";
        });
        located = true;
        Activity car = carPage(carCareTab(X4));
        android.provider.Settings.Secure.putInt(car.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Thread.sleep(1600); // the card ignores a tap within 1.5 s of the last one
        // The fix and then a tap on the card, both on the main thread, while the fix's upload waits for its answer.
        long start = System.currentTimeMillis();
        com.renvenix.golo3.business.logic.map.utils.TrackClient.INSTANCE.onReceiveLocation(HomeTest.fixIn("深圳市"));
        waitFor("the upload under way", () -> !server.received("lbs.update_location").isEmpty());
        car.findViewById(R.id.interests_layout).performClick();
        // The time covers the fix, the wait for the upload to reach the server and the tap. The
        // 5000 ms limit is below the 10 s hold, so a tap that waited for the upload's answer would
        // fail the test.
        long took = System.currentTimeMillis() - start;
        // The latch is released before the assert, so the server's thread is freed even when the
        // assert fails.
        answer.countDown();
        assertTrue("the main thread was held " + took + " ms", took < 5000);
    }

    @Test
    public void nearbyGaragesAndMechanicsOfWhereThePhoneIs() throws Exception {
        located = true;
        FragmentActivity main = (FragmentActivity) carCareTab(X4);
        // The fix from HomeTest.fixIn is used for both the garage and the mechanic requests.
        com.renvenix.golo3.business.logic.map.utils.TrackClient.INSTANCE.onReceiveLocation(HomeTest.fixIn("深圳市"));
        CarCareFragment tab = HomeTest.fragment(main.getSupportFragmentManager(), CarCareFragment.class);
        TextView shop = tab.requireView().findViewById(R.id.tv_title);
        // The nearest garage (福田快修, 5 km from 22.54/114.0) is recommended; the nearest mechanic listed first.
        waitFor("the nearest garage recommended", () -> "福田快修".equals(shop.getText().toString()));
        AutoMechanicFragment mechanics = HomeTest.fragment(tab.getChildFragmentManager(), AutoMechanicFragment.class);
        // The mechanics list is filled once all three have been read.
        waitFor("the mechanics", () -> mechanics.getItemAdapter().getAdapterItemCount() == 3);
        assertEquals("王师傅", mechanics.getItemAdapter().getAdapterItem(0).getMechanicEntity().getUserName());
        // The request carries the latitude of the fix as a string.
        assertEquals("22.54", server.received("near.technician").get(0).get("lat"));
        // With a map app on the phone, the recommended garage's navigation hands over to it.
        android.content.pm.PackageInfo map = new android.content.pm.PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        map.applicationInfo = new android.content.pm.ApplicationInfo();
        map.applicationInfo.packageName = map.packageName;
        shadowOf(main.getPackageManager()).installPackage(map);
        tab.requireView().findViewById(R.id.iv_navigation).performClick();
        String route = opened(main, Uri.parse("baidumap://map")).getDataString();
        // The route goes from the fix's coordinates to the garage's, each given as latlng.
        assertTrue(route, route.contains("origin=latlng:22.54,114.0") && route.contains("destination=latlng:22.54,114.05"));
        // A garage whose distance and car count the server leaves empty ("") still reads, with them as 0.
        List<com.renvenix.golo3.business.logic.carcare.GarageEntity> read = com.renvenix.golo3.general.six.utils.JsonTools.parseArray(
                "[{\"store_name\":\"福田快修\",\"lat\":22.54,\"lon\":114.05,\"distance\":\"\",\"vehicleNumber\":\"\"}]",
                com.renvenix.golo3.business.logic.carcare.GarageEntity.class);
        assertEquals(0, read.get(0).getVehicleNumber());
    }

    @Test
    public void helpTabOpensTheRepairHelpPageWhoseLoginLinkWorks() throws Exception {
        FragmentActivity main = (FragmentActivity) carCareTab(X4);
        CarCareFragment tab = HomeTest.fragment(main.getSupportFragmentManager(), CarCareFragment.class);
        ((View) StartTest.findText(tab.requireView(), "修车求助").getParent()).performClick();
        android.webkit.WebView web = HomeTest.fragment(tab.getChildFragmentManager(), com.velneria.activity.main.FAQXFragment.class).webView;
        String page = shadowOf(web).getLastLoadedUrl();
        // The repair-help page, built when the main screen came up (before the login), asks the app to log in.
        assertTrue(page, page.contains("#/helpCarRepair?unionid=&token=&hideTab=1"));
        Object bridge = shadowOf(web).getJavascriptInterface("cicpwebview");
        // The interface is called by reflection through its public takeNativeAction method, with a
        // login action as JSON.
        bridge.getClass().getMethod("takeNativeAction", String.class).invoke(bridge, "{\"name\":\"login\"}");
        opened(main, UriConstants.INSTANCE.getAppLogin());
    }

    @Test
    public void clearCodesAfterACheckUpRunOnTheDevice() throws Exception {
        // A check-up of this car ended earlier: the device offers clearing (idle state 9).
        Map<String, Object> last = new LinkedHashMap<>();
        last.put("serial_no", X4);
        last.put("time", System.currentTimeMillis() / 1000 - 600);
        last.put("fault_n", 2);
        server.store.put("carcare.reports", new java.util.concurrent.CopyOnWriteArrayList<>(List.of(last)));
        Activity main = carCareTab(X4);
        TextView score = HomeTest.fragment(((FragmentActivity) main).getSupportFragmentManager(), CarCareFragment.class).requireView().findViewById(R.id.tv_score);
        // The score shows once the last report has been read.
        waitFor("the car's score from its last report", () -> "80".equals(score.getText().toString()));
        main.findViewById(R.id.btn_clear_code).performClick();
        Activity start = next(main, com.velneria.activity.car.diag.OneKeyClearCodeActivity.class);
        Thread.sleep(600); // the app ignores a tap within 500 ms of the last one
        start.findViewById(R.id.diag).performClick();
        next(start, com.velneria.activity.car.diag.OneKeyCLearCodeProgressActivity.class);
        // The clearing job is recorded with status 5, unlike the check-up's 3.
        assertEquals(5, ((Map<?, ?>) ((Map<?, ?>) server.store.get("carcare.jobs")).get(X4)).get("status"));
        // The device clears the car's two codes one by one, then reports the end.
        waitFor("the device's result", () -> dialogText("已清除 2 个故障码") != null);
        // After the clearing, the server's fault list for the device is empty.
        assertTrue(((Map<?, ?>) server.store.get("carcare.faults")).get(X4).toString().equals("[]"));
    }

    @Test
    public void checkUpWhileTheDeviceClearsCodesOffersTheClearingInstead() throws Exception {
        // The device is busy clearing codes (a job it started now, still a minute from its end).
        server.store.put("carcare.jobs", new java.util.concurrent.ConcurrentHashMap<>(Map.of(X4, new java.util.concurrent.ConcurrentHashMap<>(
                Map.of("status", 5, "started", System.currentTimeMillis() + 60000, "user_id", "")))));
        Activity main = carCareTab(X4);
        main.findViewById(R.id.btn_car_diagnose).performClick();
        waitFor("the busy notice", () -> dialogText("需结束清码功能后再进行操作，请确认是否结束！") != null);
        // The look-detail button of the busy notice opens the clearing progress for this device.
        dialogText(main.getString(R.string.look_detail)).performClick();
        assertEquals(X4, next(main, com.velneria.activity.car.diag.OneKeyCLearCodeProgressActivity.class).getIntent().getStringExtra("serial_no"));
        // No command reaches the device while it is busy.
        assertTrue(server.received("car_control.send_real_time_config_command").isEmpty());
    }

    @Test
    public void checkUpWithoutDeviceAsksToBindOne() throws Exception {
        // A null serial leaves the car with no device bound.
        Activity main = carCareTab(null);
        main.findViewById(R.id.btn_car_diagnose).performClick();
        View bind = dialogText(main.getString(R.string.pre_bind_device));
        assertNotNull("the bind-a-device prompt", bind);
        bind.performClick();
        opened(main, UriConstants.INSTANCE.getAppAddDevice());
        // The prompt leads to adding a device, and no command is sent.
        assertTrue(server.received("car_control.send_real_time_config_command").isEmpty());
    }

    @Test
    public void checkUpOfADashCamWithoutTheDiagnoseAppEndsItsLoading() throws Exception {
        // This serial stands for a dash cam rather than an X4.
        Activity main = carCareTab("975550000401"); // a dash cam (devices.json)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        main.findViewById(R.id.btn_car_diagnose).performClick();
        // The diagnose app is not installed and the server has no release of it: the loading ends with a notice.
        waitFor("the notice", () -> "打开诊断应用出现问题".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The app asked the server for the latest release of the diagnose app.
        assertTrue(!server.received("version.latest").isEmpty());
        // A null static dialog means the loading dialog has been closed.
        assertTrue("the loading still shows", com.renvenix.golo3.general.view.GoloProgressDialog.dialog == null);
    }
}
