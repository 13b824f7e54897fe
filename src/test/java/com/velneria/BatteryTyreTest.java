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
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.battery.activity.BatteryBlueScanActivity;
import com.renvenix.golo3.tt7n.TT7NBlueScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import stubdevices.BleSensor;
import stubserver.GoloServer;

/** Battery monitor and tyre-pressure sensors: the scan screens list the accessories they can bind. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryTyreTest {

    private static final String SN = "979810000201";
    private GoloServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Launcher and consent (the screens below are opened from the started app). */
    private Activity main() throws Exception {
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        return guide;
    }

    /** The screen the activity started last, created. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void batteryScanListsTheMonitorsOnly() throws Exception {
        Activity main = main();
        bluetoothOn();
        BatteryBlueScanActivity.start(main, SN);
        BatteryBlueScanActivity scan = opened(main, BatteryBlueScanActivity.class);
        waitFor("the scan", () -> !scanner().getScanCallbacks().isEmpty());
        advertise(new BleSensor("Phone", "AA:BB:CC:00:00:09", -40), new BleSensor("LBM-2", "AA:BB:CC:00:00:01", -50));
        RecyclerView list = list(scan.getWindow().getDecorView());
        waitFor("the monitor listed", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(StartTest.findText(list, "LBM-2") != null);
    }

    @Test
    public void tyreScanListsTheSensors() throws Exception {
        Activity main = main();
        bluetoothOn();
        TT7NBlueScanActivity.start(main, SN);
        TT7NBlueScanActivity scan = opened(main, TT7NBlueScanActivity.class);
        waitFor("the scan", () -> !scanner().getScanCallbacks().isEmpty());
        advertise(new BleSensor("LBM-2", "AA:BB:CC:00:00:01", -50), new BleSensor("TT7N-0412", "AA:BB:CC:00:00:02", -60));
        RecyclerView list = list(scan.getWindow().getDecorView());
        waitFor("the sensor listed", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(StartTest.findText(list, "TT7N-0412") != null);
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
