/*
 * Drives the app's car and device screens end to end under Robolectric, against a stub server
 * started fresh for each test, then checks what the server stored and what the screens show. Each
 * test first seeds the server's user record (cars, devices, fences) through car() and the stub's
 * helpers. Only then does home() log the fixed user in, so the app's first car fetch already sees
 * that data. Screens are opened by deep link through view(), and each later screen is the activity
 * the last tap started, taken by next(). row() makes list rows findable and tap() spaces taps
 * apart. tearDown clears state that outlives a test in singletons and statics before the server
 * stops.
 */
package com.velneria;

import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.blue.BleService;
import com.renvenix.golo3.general.six.config.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ActionsDevices;
import stubserver.GoloServer;

/** My cars and devices: adding a car, binding a device (QR serial, BLE scan), default car, unbind. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DevicesTest {

    /**
     * The user id home() logs in as and every server lookup here keys on; car() and any seeding a
     * test does by hand must use the same value.
     */
    private static final String UID = "2001";
    /**
     * Fresh per test; tests read its per-user maps, its store and its log of received requests to
     * check what the app sent.
     */
    private GoloServer server;

    @Before
    public void setUp() throws Exception {
        // Started before each test, so a test sees no users unless it seeds them.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Dropping the token and the cached cars first keeps the next test from starting with this
        // test's login or car list.
        UserInfoManager.getInstance().cleanToken();
        VehicleLogic.getInstance().destroy();
        // the screens of this test are not destroyed: their listeners leave the shared logic
        java.lang.reflect.Field listeners = com.renvenix.golo3.general.tools.PropertyObservable.class.getDeclaredField("map");
        listeners.setAccessible(true);
        // Puts a new, empty instance of the field's own declared type in place of the observer
        // map, so listeners of screens left alive here are not called in the next test; the type
        // needs a no-argument constructor for this.
        listeners.set(VehicleLogic.getInstance(), listeners.getType().getDeclaredConstructor().newInstance());
        // the repeated-tap guard keeps the last tap's time, while the clock starts again each test
        java.lang.reflect.Field lastTap = com.renvenix.golo3.general.tools.Utils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // The field is static, hence the null target; zero puts the guard back as if no tap had
        // happened yet.
        lastTap.set(null, 0L);
        TestSupport.stop(server);
    }

    /** Launcher and consent; the user (with the cars given so far) logged in; the main screen. */
    private Activity home() throws Exception {
        // On first run the launcher shows a consent dialog; agreeing lets startup go on to fetch
        // the action table, which the wait below watches for.
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        tap(StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)));
        // Waiting for this request means startup is past consent before the user is set.
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        // Parsed with the stub's own Gson from JSON, so the fields land as the app reads them; the
        // token t1 is what the SMS setting test later finds in its page address.
        LoginInfo info = server.gson.fromJson("{\"token\":\"t1\",\"user\":{\"user_id\":\"" + UID + "\"}}", LoginInfo.class);
        UserInfoManager.getInstance().setLoginUserInfo(info);
        UserInfoManager.getInstance().init();
        // Done when the server has no cars, or when the app's cached list has as many entries as
        // the server's; two seeded cars, for example, need getCarCords() to reach size 2.
        waitFor("the car list", () -> cars().isEmpty() || VehicleLogic.getInstance().getCarCords() != null
                && VehicleLogic.getInstance().getCarCords().size() == cars().size());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Binding BleService by its component now hands back the binder of a real service
        // instance, so screens that bind it get a connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                Robolectric.setupService(BleService.class).onBind(null));
        // The home deep link is resolved through the manifest by StartTest.follow.
        Activity main = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
        // what the main screen opens by itself (the interests page of a new user) is not followed
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** Gives the user (of the server) a car, and a device on it. */
    private String car(String plate, String serial) throws Exception {
        // Creates the user's record only if it is absent, so a second call keeps the cars already
        // added.
        server.usersById.computeIfAbsent(UID, k -> new java.util.concurrent.ConcurrentHashMap<>(Map.of("user_id", UID)));
        Map<String, String> f = new HashMap<>();
        f.put("mine_car_plate_num", plate);
        f.put("car_series_name", "Audi");
        f.put("car_type_id", "A4");
        // The stub assigns the car id; tests compare it with mine_car_id later.
        String id = ActionsDevices.addCar(server, UID, f);
        // A null serial leaves the car without a device.
        if (serial != null) ActionsDevices.bindDevice(server, UID, id, serial);
        return id;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> cars() {
        // Both defaults are throwaway empties that are never stored, so before any car exists this
        // returns an empty list and waits on it simply keep polling.
        return (List<Map<String, Object>>) server.usersById.getOrDefault(UID, new HashMap<>()).getOrDefault("cars", new java.util.ArrayList<>());
    }

    /** The screen the activity started last (explicit or through the manifest). */
    private static Activity next(Activity from) throws Exception {
        // Consumes the intent, so the next call sees the activity started after this one, or fails
        // if there is none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from, intent);
        // Implicit intents such as deep links have no component and are resolved by
        // StartTest.follow; explicit ones are built directly with the intent, so the screen sees
        // its extras.
        if (intent.getComponent() == null) return StartTest.follow(intent);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Opens a screen by deep link, the same way home() reaches the main screen.
     */
    private static Activity view(String uri) throws Exception {
        return StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /** Taps the text in the newest shown dialog that has it. */
    private static void clickText(Dialog ignored, String text) throws InterruptedException {
        // Searched newest first, so when a dialog sits over another with the same label, the top
        // one is tapped.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Dismissed dialogs stay in the shown list, so only those still showing are searched.
            View v = shown.get(i).isShowing() ? StartTest.findText(shown.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) {
                tap(v);
                return;
            }
        }
        throw new AssertionError("no dialog shows '" + text + "'");
    }

    /** A tap, past the app's repeated-tap guard. */
    private static void tap(View v) throws InterruptedException {
        // The app ignores a tap too close to the previous one. The pause moves both Robolectric's
        // emulated clock and real time ahead by 1.6 s, so the guard sees a long enough gap
        // whichever clock it reads, and background work gets time to finish.
        SystemClock.sleep(1600);
        Thread.sleep(1600);
        v.performClick();
    }

    private static RecyclerView recycler(View v) {
        // Depth-first in child order, the view itself first; the first list found wins and null
        // means none, so a screen with several lists yields its first.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static View row(RecyclerView list, int i) {
        // Measuring with an unspecified spec and then laying out at phone size makes the layout
        // manager attach rows. findViewByPosition gives null for a position not laid out, which
        // the waits treat as not there yet.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void addCarDecodesVinAndStoresTheCar() throws Exception {
        // A user with no cars, so cars() starts empty and the wait below sees the first car added.
        server.usersById.put(UID, new java.util.concurrent.ConcurrentHashMap<>(Map.of("user_id", UID)));
        home();
        Activity add = view("golo://launch_addmycars");
        ((EditText) add.findViewById(R.id.et_vin)).setText("LFV2A21K0A3000001");
        // The brand appears without being picked, so it comes from the VIN typed above.
        waitFor("brand from the VIN", () -> StartTest.findText(add.getWindow().getDecorView(), "Audi") != null);
        ((EditText) add.findViewById(R.id.car_plate_edit)).setText("B12345");
        ((EditText) add.findViewById(R.id.car_mileage_edit)).setText("12000");
        tap(add.findViewById(R.id.btn_confirm));
        // Saving asks for confirmation before anything is sent.
        clickText(ShadowDialog.getLatestDialog(), add.getString(R.string.Ok));
        waitFor("the car on the server", () -> !cars().isEmpty());
        Map<String, Object> car = cars().get(0);
        assertEquals("A4", car.get("car_type_id"));
        // Checked with endsWith, since the stored plate may carry more in front of what was typed.
        assertTrue(String.valueOf(car.get("mine_car_plate_num")).endsWith("B12345"));
        // Adding a car binds no device.
        assertNull(car.get("serial_no"));
        waitFor("the app's car list", () -> VehicleLogic.getInstance().isHasCar());
        // Once the car is saved, the app offers to go on and bind a device.
        waitFor("the offer to bind a device", () -> StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                add.getString(R.string.add_dev_tip)) != null);
    }

    /** My devices → add → OBD dongle → through "start the car" and "plug it in" to the scan step. */
    private Activity toScanStep() throws Exception {
        // Goes through My devices, then its add button, then the first car in the chooser, into
        // the bind wizard on page 0.
        Activity devices = view("golo://launch_mydevice");
        tap(devices.findViewById(R.id.find_device_img));
        Activity choose = next(devices);
        tap(row(choose.findViewById(R.id.rv_car), 0));
        Activity bind = next(choose);
        ViewPager pager = bind.findViewById(R.id.container);
        // Each tap on next must move the pager by exactly one page, so after the loop it stands on
        // page 2, the scan step.
        for (int step = 1; step <= 2; step++) {
            tap(bind.findViewById(R.id.next_text));
            // A final copy of the loop counter, since the lambda can only capture effectively
            // final locals.
            int at = step;
            waitFor("step " + at + " of " + bind + " " + pager.getAdapter(), () -> pager.getCurrentItem() == at);
        }
        return bind;
    }

    /** The scan step's serial read from the device's QR code (the scanner's answer). */
    private Activity bindByQr(String serial) throws Exception {
        Activity bind = toScanStep();
        // Granted before the taps, so no permission request stands between the scan button and the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(bind.findViewById(R.id.type_text));
        tap(bind.findViewById(R.id.scan_qrcode_get_text));
        // The scanner may start after the click returns, so it is waited for and only then
        // consumed.
        waitFor("the scanner", () -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent scan = shadowOf(bind).getNextStartedActivity();
        assertEquals("golo://qrcode_scan", scan.getDataString());
        // The scanner screen is not run: its answer comes back as the result, with the serial
        // under scan_result.
        shadowOf(bind).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scan_result", serial));
        // Moving on checks the serial. Callers see the outcome: page 3 when the serial is
        // accepted, or a refusal toast with the wizard still on page 2.
        tap(bind.findViewById(R.id.next_text));
        return bind;
    }

    /** The last step: bind to the current car, confirmed; the server has the device on the car. */
    private void submit(Activity bind, String carId, String serial) throws InterruptedException {
        ViewPager pager = bind.findViewById(R.id.container);
        // Page 3 is the last step and is reached only once the device was accepted.
        waitFor("the submit step", () -> pager.getCurrentItem() == 3);
        tap(bind.findViewById(R.id.next_text));
        // On this path the bind asks for confirmation, unlike the older wizard, whose last tap
        // binds directly.
        clickText(ShadowDialog.getLatestDialog(), bind.getString(R.string.Ok));
        // cars().get(0) works because every caller's user has exactly one car.
        waitFor("the device on the car", () -> serial.equals(cars().get(0).get("serial_no")));
        assertEquals(carId, cars().get(0).get("mine_car_id"));
        waitFor("bind success", () -> StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                bind.getString(R.string.pre_bind_suc)) != null);
    }

    @Test
    public void bindDeviceByScannedSerial() throws Exception {
        // The car starts without a device, so the wizard has a car to bind to.
        String carId = car("京A12345", null);
        home();
        // The serial the scanner hands back must be the one the server stores.
        submit(bindByQr("979810000201"), carId, "979810000201");
    }

    @Test
    public void bindDeviceFoundByBleScan() throws Exception {
        String carId = car("京A12345", null);
        home();
        // Bluetooth is made available and on before the wizard opens, so its scan step has an
        // adapter to scan with.
        BluetoothAdapter adapter = bluetoothOn();
        Activity bind = toScanStep();
        // The scanned name carries a prefix before the serial, and submit expects 979810000203 on
        // its own, so the app drops the prefix.
        advertise(adapter, "golo979810000203");
        // The list of found devices inside that layout, not the layout itself.
        RecyclerView found = recycler(bind.findViewById(R.id.useable_device_layout));
        waitFor("the dongle in the list", () -> row(found, 0) != null);
        tap(row(found, 0));
        // Choosing the row and then tapping next leads to the last step, as the QR path does.
        tap(bind.findViewById(R.id.next_text));
        submit(bind, carId, "979810000203");
    }

    private static BluetoothAdapter bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the Bluetooth scan and connect permissions and reports LE support, then enables
        // the adapter the app will look up the same way.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /** The dongle's advertisement (its name carries the serial), once the app scans. */
    private static void advertise(BluetoothAdapter adapter, String name) {
        // Results can only be delivered once the app has registered a scan callback, so this waits
        // for one.
        waitFor("the BLE scan", () -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // A fixed address; the device is told apart by the name set next.
        BluetoothDevice dongle = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(dongle).setName(name);
        // The list is copied first, so a callback that stops the scan while handling the result
        // does not change the list being walked.
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            // No scan record, a signal of -50 dBm and a timestamp of 0: only the device and its
            // name matter here.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(dongle, null, -50, 0));
        }
    }

    @Test
    public void olderWizardFromTheTripTabBindsTheScannedDongle() throws Exception {
        String carId = car("京A12345", null);
        home();
        BluetoothAdapter adapter = bluetoothOn();
        // The trip list offers to bind a device when the car has none, and that offer opens the
        // older wizard.
        Activity trips = view("golo://launch_trip_list");
        String offer = trips.getString(R.string.pre_bind_device);
        waitFor("the bind offer", () -> StartTest.findText(trips.getWindow().getDecorView(), offer) != null);
        tap(StartTest.findText(trips.getWindow().getDecorView(), offer));
        Activity wizard = next(trips);
        ViewPager pager = wizard.findViewById(R.id.container);
        for (int step = 1; step <= 2; step++) {
            // In this wizard the control that moves on is next_layout, not next_text.
            tap(wizard.findViewById(R.id.next_layout));
            int at = step;
            waitFor("step " + at, () -> pager.getCurrentItem() == at);
        }
        advertise(adapter, "golo979810000203");
        // The found-device list is searched for inside the pager, across the pages it holds.
        RecyclerView found = recycler(pager);
        waitFor("the dongle in the list", () -> row(found, 0) != null);
        tap(row(found, 0));
        tap(wizard.findViewById(R.id.next_layout));
        // No dialog on this path: the tap on the last step binds directly.
        waitFor("the bind step", () -> pager.getCurrentItem() == 3);
        tap(wizard.findViewById(R.id.next_layout));
        waitFor("the device on the car", () -> "979810000203".equals(cars().get(0).get("serial_no")));
        assertEquals(carId, cars().get(0).get("mine_car_id"));
        waitFor("bind success", () -> StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                wizard.getString(R.string.pre_bind_suc)) != null);
    }

    @Test
    public void serialBoundElsewhereIsRefused() throws Exception {
        // Our user has a car without a device, so a bind is possible.
        car("京A12345", null);
        home();
        // A second user, u2, whose car already holds serial 979810000202.
        Map<String, Object> other = new java.util.concurrent.ConcurrentHashMap<>();
        server.usersById.put("u2", other);
        // addCar returns the new car's id, which is used at once to bind the serial to u2's car.
        ActionsDevices.bindDevice(server, "u2", ActionsDevices.addCar(server, "u2", new HashMap<>()), "979810000202");
        Activity bind = bindByQr("979810000202");
        waitFor("the refusal", () -> bind.getString(R.string.pre_device_binded).equals(ShadowToast.getTextOfLatestToast()));
        // Still on page 2, the scan step: the refusal keeps the wizard from going on.
        assertEquals(2, ((ViewPager) bind.findViewById(R.id.container)).getCurrentItem());
        // No bind request reached the server, so the serial was refused before any bind was
        // attempted.
        assertTrue(server.received("golo.add_device").isEmpty());
    }

    @Test
    public void switchDefaultCar() throws Exception {
        // Two cars in the order added; row 1 of the list is the second.
        car("京A11111", null);
        String second = car("京B22222", null);
        home();
        Activity list = view("golo://launch_mycars");
        RecyclerView rv = recycler(list.findViewById(R.id.list_layout));
        tap(row(rv, 1));
        Activity info = next(list);
        // Makes the shown car the default.
        tap(info.findViewById(R.id.default_layout));
        // is_default is a string flag: the chosen car becomes "1" and the other "0", so only one
        // default remains.
        waitFor("the default on the server", () -> "1".equals(cars().get(1).get("is_default")));
        assertEquals("0", cars().get(0).get("is_default"));
        // Confirms that row 1 of the list was the second car added, so the list keeps the server's
        // order.
        assertEquals(second, cars().get(1).get("mine_car_id"));
    }

    @Test
    public void unbindDevice() throws Exception {
        // A car with a device bound, so My devices has one row.
        car("京A12345", "979810000203");
        home();
        Activity list = view("golo://launch_mydevice");
        RecyclerView rv = recycler(list.findViewById(R.id.list_layout));
        tap(row(rv, 0));
        Activity info = next(list);
        // The detail fills in from the server; the version text shows it has loaded, so the
        // screenshot below is taken only then.
        waitFor("the device's version", () -> "Software version: V2.11".equals(MineTest.text(info, R.id.device_soft_version_text)));
        TestSupport.screenshot(info, "device-detail");
        // Asks to unbind, then confirms in the dialog.
        tap(info.findViewById(R.id.bottom_text));
        clickText(ShadowDialog.getLatestDialog(), info.getString(R.string.confirm));
        // serial_no gone from the car means the server unbound the device.
        waitFor("the device off the car", () -> cars().get(0).get("serial_no") == null);
        waitFor("the toast", () -> info.getString(R.string.car_unbind_bus_suc).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** My cars → the car → electronic fences: the fence list of the car's device. */
    private Activity fences() throws Exception {
        Activity list = view("golo://launch_mycars");
        // The first car's row on My cars opens its info screen.
        tap(row(recycler(list.findViewById(R.id.list_layout)), 0));
        Activity info = next(list);
        tap(info.findViewById(0x101)); // the fence tile (VehicleInfo1Activity.MENU_ELECTRONIC_FENCE)
        Activity fences = next(info);
        // Done when the fence list was requested exactly once and the list holds one tile more
        // than the server has fences: two fences give 3 items, none gives 1.
        waitFor("the fence list", () -> server.received("bounds_setting.get_multi_mode").size() == 1 && fences.getWindow() != null
                && recycler(fences.getWindow().getDecorView()).getAdapter().getItemCount() == 1 + fencesOnServer().size());
        return fences;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> fencesOnServer() {
        // get(UID) has no default, so the user must already exist, which car() ensures.
        return (List<Map<String, Object>>) server.usersById.get(UID).getOrDefault("fences", new ArrayList<>());
    }

    private static String tileName(Activity fences, int i) {
        // The row must be laid out: row() gives null otherwise, and this then throws.
        return ((android.widget.TextView) row(recycler(fences.getWindow().getDecorView()), i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void addFenceFramedOnTheMap() throws Exception {
        car("京A12345", "979810000203");
        home();
        Activity fences = fences();
        // With no fences on the server, this is the only tile in the list.
        tap(row(recycler(fences.getWindow().getDecorView()), 0)); // the add tile
        Activity detail = next(fences);
        // The map picker that the detail starts is built here from the intent it sent, so the test
        // holds the concrete map type.
        tap(detail.findViewById(R.id.ivMap));
        Intent toMap = shadowOf(detail).getNextStartedActivity();
        com.velneria.activity.trip.EfenceMapActivity map = Robolectric.buildActivity(com.velneria.activity.trip.EfenceMapActivity.class, toMap).setup().get();
        // The confirm button exists only once the map screen has set up its right menu.
        waitFor("the map", () -> map.getRightMenuView(1) != null);
        map.getRightMenuView(1).performClick(); // confirm the rectangle framed on the map
        waitFor("the area", map::isFinishing);
        // The map's result is passed back by hand, as if it had returned to the detail screen.
        shadowOf(detail).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        ((EditText) detail.findViewById(R.id.name)).setText("公司");
        ((android.widget.CheckBox) detail.findViewById(R.id.cbOut)).setChecked(true);
        tap(detail.findViewById(R.id.btn_save));
        // The detail screen finishes once saving is done, so the server's list is read only after
        // that.
        waitFor("the fence saved", detail::isFinishing);
        Map<String, Object> fence = fencesOnServer().get(0);
        assertEquals("公司", fence.get("name"));
        assertEquals(2, fence.get("if_on")); // alarm on leaving
        // The same bounds_type as the fences seeded in the rename test.
        assertEquals(1, fence.get("bounds_type"));
        // The framed rectangle must have a real extent from south to north.
        assertTrue((Double) fence.get("min_latitude") < (Double) fence.get("max_latitude"));
        // The detail's result goes back to the list the same way, and the list then shows the new
        // fence at position 0.
        shadowOf(fences).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor("the new tile", () -> "公司".equals(tileName(fences, 0)));
    }

    @Test
    public void renameFenceRefusesANameTheDeviceUses() throws Exception {
        car("京A12345", "979810000203");
        for (String name : new String[]{"家", "学校"}) {
            // bounds_id is 9 followed by the name's length, giving 91 and 92, so the two fences
            // have distinct ids.
            Map<String, Object> f = new java.util.concurrent.ConcurrentHashMap<>(Map.of("bounds_id", "9" + name.length(), "serial_no", "979810000203",
                    "name", name, "bounds_type", 1, "if_on", 1, "min_latitude", 22.5, "min_longitude", 113.9, "max_latitude", 22.6, "max_longitude", 114.0));
            // The fence list is created only on the first pass; the second pass finds it and just
            // adds.
            server.usersById.get(UID).computeIfAbsent("fences", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            fencesOnServer().add(f);
        }
        home();
        Activity fences = fences();
        // Row 0 opens the first seeded fence.
        tap(row(recycler(fences.getWindow().getDecorView()), 0));
        Activity detail = next(fences);
        EditText name = detail.findViewById(R.id.name);
        waitFor("the fence shown", () -> "家".equals(name.getText().toString()));
        // The name of the other fence on the same device must be refused.
        name.setText("学校");
        tap(detail.findViewById(R.id.btn_save));
        // The refusal is a toast, matched by its exact text.
        waitFor("the refusal", () -> "围栏名重复".equals(ShadowToast.getTextOfLatestToast()));
        // A name no fence uses is accepted.
        name.setText("老家");
        tap(detail.findViewById(R.id.btn_save));
        waitFor("the fence renamed", detail::isFinishing);
        assertEquals("老家", fencesOnServer().get(0).get("name"));
        // Renaming leaves the fence's alarm setting as it was.
        assertEquals(1, fencesOnServer().get(0).get("if_on"));
    }

    @Test
    public void hotspotShownAndSwitchedOnFromTheDeviceDetail() throws Exception {
        car("京A12345", "979810000203");
        home();
        Activity list = view("golo://launch_mydevice");
        tap(row(recycler(list.findViewById(R.id.list_layout)), 0));
        Activity info = next(list);
        // The add-on tiles appear only once the detail has loaded, so the tile's id is waited for
        // before the tap.
        waitFor("the add-ons", () -> info.findViewById(517) != null);
        tap(info.findViewById(517)); // the hotspot tile
        Activity hot = next(info);
        // The expected hotspot name ends in 0203, the last four digits of the serial.
        waitFor("the device's hotspot", () -> StartTest.findText(hot.getWindow().getDecorView(), "golo_0203") != null);
        android.widget.CheckBox on = MineTest.find(hot.findViewById(R.id.item_layout1), android.widget.CheckBox.class);
        // The hotspot starts switched off.
        assertTrue(!on.isChecked());
        // Marked as pressed before the click, as a finger would leave it.
        on.setPressed(true);
        on.performClick();
        waitFor("the hotspot on", () -> hot.getString(R.string.pre_wifi_hot_opened).equals(ShadowToast.getTextOfLatestToast()));
        // The stub keeps hotspot settings by serial; wifi_status 1 shows the app switched it on.
        assertEquals(1, ((Map<?, ?>) ((Map<?, ?>) server.store.get("devices.hotspots")).get("979810000203")).get("wifi_status"));
    }

    @Test
    public void deviceJoinsTheWifiChosenFromThePhonesScan() throws Exception {
        car("京A12345", "979810000201");
        home();
        Application app = RuntimeEnvironment.getApplication();
        // Location permission and high-accuracy location mode are both set, since Android ties
        // Wi-Fi scan results to location access.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        android.provider.Settings.Secure.putInt(app.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // Two networks on 2412 and 2437 MHz, with signals of -40 and -70 dBm.
        shadowOf(app.getSystemService(android.net.wifi.WifiManager.class)).setScanResults(List.of(
                org.robolectric.shadows.ShadowScanResult.newInstance("Home-2.4G", "a4:2b:b0:10:00:01", "[WPA2]", -40, 2412),
                org.robolectric.shadows.ShadowScanResult.newInstance("Office", "a4:2b:b0:10:00:02", "[WPA2]", -70, 2437)));
        Activity list = view("golo://launch_mydevice");
        tap(row(recycler(list.findViewById(R.id.list_layout)), 0));
        Activity info = next(list);
        waitFor("the add-ons", () -> info.findViewById(512) != null);
        tap(info.findViewById(512)); // the Wi-Fi tile
        Activity wifi = next(info);
        // The broadcast tells the page a scan has new results, which it then reads from the list
        // set above.
        app.sendBroadcast(new Intent(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                .putExtra(android.net.wifi.WifiManager.EXTRA_RESULTS_UPDATED, true));
        RecyclerView nets = recycler(wifi.getWindow().getDecorView());
        // Both networks are listed.
        waitFor("the networks", () -> nets.getAdapter().getItemCount() == 2);
        // Sorting by name, descending, puts Office first because O sorts after H, so Home-2.4G is
        // row 1.
        assertNotNull(StartTest.findText(row(nets, 1), "Home-2.4G")); // listed by name, descending
        tap(row(nets, 1));
        // Choosing a network opens a dialog that asks for its password.
        Dialog ask = ShadowDialog.getLatestDialog();
        MineTest.find(ask.getWindow().getDecorView(), EditText.class).setText("homepass1");
        clickText(ask, wifi.getString(R.string.b_ok));
        waitFor("the device on the network", () -> wifi.getString(R.string.pre_wifi_is_connected).equals(ShadowToast.getTextOfLatestToast()));
        // The stub stores the network the device joined per serial, and its name must be the one
        // picked.
        assertEquals("Home-2.4G", ((Map<?, ?>) ((Map<?, ?>) server.store.get("devices.wifi")).get("979810000201")).get("name"));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> smsItems() {
        // sms maps each serial to its list of alert items; the cast is unchecked.
        return ((Map<String, List<Map<String, Object>>>) server.usersById.get(UID).get("sms")).get("979810000203");
    }

    @Test
    public void smsAlertsAndEmergencyContactStoredOnTheServer() throws Exception {
        car("京A12345", "979810000203");
        home();
        Activity list = view("golo://launch_mycars");
        tap(row(recycler(list.findViewById(R.id.list_layout)), 0));
        Activity info = next(list);
        tap(info.findViewById(0x105)); // the emergency contact tile (VehicleInfo1Activity.MENU_EMERGENCY_CONTACT)
        Activity sms = next(info);
        RecyclerView items = recycler(sms.getWindow().getDecorView());
        // Three items, with row 2 laid out so it can be tapped.
        waitFor("the alert items", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3 && row(items, 2) != null);
        // collision SMS on, then another alert on: the first stays on
        ((android.widget.CheckBox) row(items, 0).findViewById(R.id.check)).performClick();
        waitFor("collision SMS on", () -> "1".equals(smsItems().get(0).get("show")));
        // Waited for so that the next click lands on the redrawn list, with the first box already
        // shown as on.
        waitFor("the list redrawn", () -> ((android.widget.CheckBox) row(items, 0).findViewById(R.id.check)).isChecked());
        ((android.widget.CheckBox) row(items, 2).findViewById(R.id.check)).performClick();
        waitFor("second alert on", () -> "1".equals(smsItems().get(2).get("show")));
        assertEquals("1", smsItems().get(0).get("show"));
        // The middle item stays off: switching one alert on touches no other.
        assertEquals("0", smsItems().get(1).get("show"));
        // the emergency contacts entry: no contact yet, the form opens; one added
        ((android.view.ViewGroup) row(items, 1).findViewById(R.id.items)).getChildAt(1).performClick();
        Activity contacts = next(sms);
        ((EditText) contacts.findViewById(R.id.contacts)).setText("张三");
        ((EditText) contacts.findViewById(R.id.phone)).setText("138-1234-567");
        contacts.findViewById(R.id.save).performClick();
        // A number with dashes is refused at once, so no wait is needed and nothing is saved.
        assertEquals(contacts.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        ((EditText) contacts.findViewById(R.id.phone)).setText("13812345678");
        contacts.findViewById(R.id.save).performClick();
        // A saved contact is listed as the name and the number joined by a space.
        waitFor("the contact listed", () -> StartTest.findText(contacts.getWindow().getDecorView(), "张三 13812345678") != null);
        // The contact is stored under the middle item, the one the form was opened from.
        List<?> stored = (List<?>) smsItems().get(1).get("contacts");
        assertEquals(1, stored.size());
        assertEquals("13812345678", ((Map<?, ?>) stored.get(0)).get("mobile"));
        assertEquals("张三", ((Map<?, ?>) stored.get(0)).get("name"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void smsSettingPageOpensItsConfiguredAddressWithPercentEscapes() throws Exception {
        // the action table gives the SMS setting page an address with a percent-encoded title
        String address = server.baseUrl() + "/h5/warning?title=%E7%9F%AD%E4%BF%A1";
        // The stub's own handler is kept and wrapped, so the table keeps all its entries and gains
        // this one.
        GoloServer.Action urls = server.actions.get("config_service.urls");
        // Registered before home(), since the app fetches the table during startup.
        server.on("config_service.urls", req -> {
            Map<String, Object> data = (Map<String, Object>) urls.handle(req);
            ((List<Map<String, String>>) data.get("urls")).add(Map.of("key", "car_info.warning_list", "value", address));
            return data;
        });
        car("京A12345", "979810000203");
        home();
        Activity list = view("golo://launch_mycars");
        tap(row(recycler(list.findViewById(R.id.list_layout)), 0));
        Activity info = next(list);
        tap(info.findViewById(0x103)); // the SMS setting tile (VehicleInfo1Activity.MENU_MESSAGE_SETTING)
        waitFor("the SMS setting page", () -> shadowOf(info).peekNextStartedActivity() != null);
        String url = ((com.renvenix.golo3.general.control.WebViewEntity) next(info).getIntent().getSerializableExtra("entity")).getUrl();
        // The app adds its parameters with & because the address already has a query, and the
        // percent escapes reach the page as configured.
        assertTrue(url, url.startsWith(address + "&ver="));
        // The address ends with the user_id, the token t1 set by home(), and the car's serial.
        assertTrue(url, url.endsWith("&app_id=13721&user_id=" + UID + "&token=t1&serial_no=979810000203"));
    }

    @Test
    public void valuationAndCarRentalPagesFromTheCarHub() throws Exception {
        car("京A12345", null);
        home();
        Activity list = view("golo://launch_mycars");
        tap(row(recycler(list.findViewById(R.id.list_layout)), 0));
        Activity info = next(list);
        tap(info.findViewById(0x204)); // the valuation tile (VehicleInfo1Activity.MENU_VEHICLE_VALUATION)
        Activity valuation = next(info);
        // The valuation page loads a fixed address with no user data in it.
        assertEquals("https://h5.vehicle-service.example/?action=car_info.valuation", shadowOf(HomeTest.webView(valuation.getWindow().getDecorView())).getLastLoadedUrl());
        // car rental (MENU_SHARE_CAR) opens with the user's phone number; without one it asks to bind one first
        tap(info.findViewById(0x203));
        Activity noPhone = next(info);
        assertNotNull(StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), noPhone.getString(R.string.pre_bind_phone_number_use)));
        // Without a phone number the page loads nothing.
        assertNull(shadowOf(HomeTest.webView(noPhone.getWindow().getDecorView())).getLastLoadedUrl());
        // Setting the phone on the cached user info is enough for the next opening.
        UserInfoManager.getInstance().getUserInfoAndCheck().mobile = "13812345678";
        // A second tap on the same tile gets past the repeated-tap guard because tap() waits
        // first.
        tap(info.findViewById(0x203));
        Activity rental = next(info);
        // The phone number comes just before the address's # fragment.
        assertTrue(shadowOf(HomeTest.webView(rental.getWindow().getDecorView())).getLastLoadedUrl().contains("&phone=13812345678#"));
    }
}
