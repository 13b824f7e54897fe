package com.velneria;

import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.battery.activity.BatteryBlueScanActivity;
import com.renvenix.golo3.battery.activity.BatteryMainActivity;
import com.renvenix.golo3.battery.activity.BatteryResult1Activity;
import com.renvenix.golo3.battery.activity.HistoryActivity;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.tt7n.TMPSGuideActivity;
import com.renvenix.golo3.tt7n.TMPSRemoteActivity;
import com.renvenix.golo3.tt7n.TT7NBlueScanActivity;
import com.velneria.activity.mine.extraDevice.DeviceInfo1Activity;
import com.velneria.dock.TMPSDock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubdevices.BleSensor;
import stubserver.ActionsDevices;
import stubserver.ActionsModules;
import stubserver.GoloServer;

/** Battery test, tyre-pressure monitor and the device's other Bluetooth accessories: bound from the phone's scan, read through the device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryTyreTest {

    /** An X4 (tyre add-on) and an AIT4 (battery add-on). */
    private static final String X4 = "979810000201", AIT4 = "979810000203";
    private GoloServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Launcher and consent, logged in with a car carrying the device, the main screen. */
    private Activity home(String serial) throws Exception {
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        TestSupport.login(server, user -> {
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("mine_car_plate_num", "粤B12345");
            ActionsDevices.bindDevice(server, user, ActionsDevices.addCar(server, user, fields), serial);
        });
        waitFor("the car list", () -> VehicleLogic.getInstance().getCurrentCarCord() != null);
        Activity main = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
        Thread.sleep(1600); // the app ignores a tap within 1.5 s of the last one (an earlier test's)
        return main;
    }

    private Intent found;

    /** The screen the activity started (other intents it started are passed over), built as the system would. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        waitToasting(type.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found = i;
            }
            return found != null;
        });
        Intent intent = found;
        found = null;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** As waitFor; a timeout tells what the app last said. */
    private static void waitToasting(String what, java.util.function.BooleanSupplier condition) {
        try {
            waitFor(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")", e);
        }
    }

    /** Tells the car's device which Bluetooth accessory it talks to (as the bind screens do). */
    private void deviceKnows(String serial, String type, String name, String address) {
        ActionsModules.configs(server).computeIfAbsent(serial, k -> new ConcurrentHashMap<>()).put(type, Map.of("name", name, "address", address));
    }

    @Test
    public void batteryCheckShowsTheDevicesReadingAndKeepsItInHistory() throws Exception {
        Activity main = home(X4);
        deviceKnows(X4, "59", "LBM-2", "AA:BB:CC:00:00:01");
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(2).performClick();
        waitFor("the car-care tab", () -> main.findViewById(R.id.btn_battery_check) != null);
        main.findViewById(R.id.btn_battery_check).performClick();
        BatteryMainActivity battery = next(main, BatteryMainActivity.class);
        battery.findViewById(R.id.battery_check_layout).performClick();
        BatteryResult1Activity result = next(battery, BatteryResult1Activity.class);
        waitFor("the reading", () -> MineTest.text(result, R.id.result_text).length() > 0);
        // 568 A measured against the default 520 A rating at 12.62 V: a good battery.
        assertEquals(result.getString(R.string.b_battery_test_tip), MineTest.text(result, R.id.result_text));
        // Drawn as the screen shows it: the two gauges with their labels.
        TestSupport.screenshot(result, "battery-result");

        ((ViewGroup) battery.findViewById(R.id.root_layout)).getChildAt(2).performClick();
        HistoryActivity history = next(battery, HistoryActivity.class);
        RecyclerView list = list(history.getWindow().getDecorView());
        waitFor("the kept check", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        TestSupport.screenshot(history, "battery-history");
        // The row reads the date, the voltage with its V and the CCA value with its standard.
        ViewGroup line = (ViewGroup) StartTest.findText(list.getChildAt(0), "V").getParent();
        for (int i = 0; i < line.getChildCount(); i++) assertTrue(line.getChildAt(i).getWidth() > 0);
    }

    /** My devices → the car's device → its add-on tile: the scan screen lists what it can pair (a phone too, or not); a tap on the accessory. */
    private Activity bindFromDeviceDetail(String serial, int tile, Class<? extends Activity> screen, BleSensor accessory, int listed) throws Exception {
        home(serial);
        bluetoothOn();
        Activity devices = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://launch_mydevice")));
        RecyclerView cars = list(devices.findViewById(R.id.list_layout));
        waitFor("the device listed", () -> DevicesTest.row(cars, 0) != null);
        DevicesTest.row(cars, 0).performClick();
        DeviceInfo1Activity info = next(devices, DeviceInfo1Activity.class);
        waitFor("the add-ons", () -> info.findViewById(tile) != null);
        Thread.sleep(600); // the tiles ignore a tap within 500 ms of the last one
        info.findViewById(tile).performClick();
        Activity scan = next(info, screen);
        waitFor("the scan", () -> !scanner().getScanCallbacks().isEmpty());
        advertise(new BleSensor("Phone", "AA:BB:CC:00:00:09", -40), accessory);
        RecyclerView found = list(scan.getWindow().getDecorView());
        waitFor("the accessory listed", () -> found.getAdapter().getItemCount() == listed);
        Thread.sleep(600); // the list ignores a tap within 500 ms of the last one
        for (int i = 0; i < listed; i++) {
            if (StartTest.findText(DevicesTest.row(found, i), accessory.name) != null) DevicesTest.row(found, i).findViewById(R.id.device_layout).performClick();
        }
        return scan;
    }

    @Test
    public void batteryMonitorFoundByScanIsBoundToTheDevice() throws Exception {
        Activity scan = bindFromDeviceDetail(AIT4, 515, BatteryBlueScanActivity.class, new BleSensor("LBM-2", "AA:BB:CC:00:00:01", -50), 1);
        waitToasting("the binding", scan::isFinishing);
        assertEquals(Map.of("name", "LBM-2", "address", "AA:BB:CC:00:00:01"), ActionsModules.configs(server).get(AIT4).get("59"));
    }

    @Test
    public void tyreSensorFoundByScanIsBoundToTheDevice() throws Exception {
        Activity scan = bindFromDeviceDetail(X4, 514, TT7NBlueScanActivity.class, new BleSensor("TT7N-0412", "AA:BB:CC:00:00:02", -60), 1);
        // Bound: the app tells how to pair the sensors the first time.
        waitToasting("the pairing tip", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了") != null);
        assertEquals("AA:BB:CC:00:00:02", ((Map<?, ?>) ActionsModules.configs(server).get(X4).get("57")).get("address"));
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了").performClick();
        waitFor("the scan screen closed", scan::isFinishing);
    }

    @Test
    public void speakerFoundByScanIsGivenToTheDeviceWithItsPin() throws Exception {
        Activity scan = bindFromDeviceDetail(X4, 513, com.velneria.activity.mine.extraDevice.Sound.SoundScanClassicActivity.class,
                new BleSensor("JBL-Go", "AA:BB:CC:00:00:03", -55), 2);
        android.app.Dialog pin = ShadowDialog.getLatestDialog();
        MineTest.find(pin.getWindow().getDecorView(), android.widget.EditText.class).setText("0000");
        StartTest.findText(pin.getWindow().getDecorView(), scan.getString(R.string.b_ok)).performClick();
        waitToasting("the speaker set", scan::isFinishing);
        assertEquals(Map.of("name", "JBL-Go", "password", "0000"), ((Map<?, ?>) server.store.get("devices.sound")).get(X4));
    }

    @Test
    public void tyrePressuresFromTheCarAreShownAndOneAboveTheLimitRaisesTheAlarm() throws Exception {
        Activity main = home(X4);
        deviceKnows(X4, "57", "TT7N-0412", "AA:BB:CC:00:00:02");
        server.store.put("modules.readings", Map.of(X4, Map.of("00000734", "3.62")));
        new TMPSDock(main).dock();
        TMPSGuideActivity guide = next(main, TMPSGuideActivity.class);
        guide.findViewById(R.id.rl_check).performClick();
        waitToasting("the sensors' state", () -> shadowOf(guide).peekNextStartedActivity() != null);
        TMPSRemoteActivity remote = Robolectric.buildActivity(TMPSRemoteActivity.class, shadowOf(guide).getNextStartedActivity()).create().start().resume().get();
        // Rear right at 3.62 bar is above the 3.3 bar limit.
        stepUntil("the pressures", () -> "胎压高".equals(MineTest.text(remote, R.id.tv_rr)));
        assertEquals(View.VISIBLE, remote.findViewById(R.id.tv_rr).getVisibility());
        assertEquals("2.45 BAR", MineTest.text(remote, R.id.tv_front_r_p));
        assertEquals(View.GONE, remote.findViewById(R.id.tv_fr).getVisibility());
        // The screen polls every 3 s and never stops: stopped here, or a later test's server gets the polls.
        java.lang.reflect.Field logic = TMPSRemoteActivity.class.getDeclaredField("mTrackDashboardLogic");
        logic.setAccessible(true);
        ((com.renvenix.golo3.business.logic.map.TrackDashboardLogic) logic.get(remote)).mTrackManager.destoryThread();
    }

    /** Runs the main looper's due tasks one at a time until the condition holds: the alarm's blink repeats for ever, so idling would never end. */
    private static void stepUntil(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 40000; !condition.getAsBoolean(); ) {
            if (shadowOf(android.os.Looper.getMainLooper()).isIdle()) Thread.sleep(20);
            else shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** The sensors' advertisements, as the phone's LE scanner hands them to the app. */
    private static void advertise(BleSensor... sensors) {
        for (android.bluetooth.le.ScanCallback callback : scanner().getScanCallbacks()) {
            for (BleSensor sensor : sensors) callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, sensor.advertisement());
        }
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void bluetoothOn() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private static org.robolectric.shadows.ShadowBluetoothLeScanner scanner() {
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    }
}
