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

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.uri.UriConstants;
import com.velneria.activity.car.diag.BasicDetectionActivity;
import com.velneria.activity.car.diag.BasicDetectionProcess1Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    private static final String X4 = "979810000201";

    private GoloServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The main screen binds the Bluetooth service; Robolectric hands over the binder set here.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), com.renvenix.golo3.general.blue.BleService.class),
                new com.renvenix.golo3.general.blue.BleService.BleBinder(Robolectric.buildService(com.renvenix.golo3.general.blue.BleService.class).get()));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Launcher and consent, logged in with a car carrying the device (if any), then the car-care tab. */
    private Activity carCareTab(String serial) throws Exception {
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        TestSupport.login(server, user -> {
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("mine_car_plate_num", "粤B12345");
            fields.put("car_series_name", "速腾");
            String carId = ActionsDevices.addCar(server, user, fields);
            if (serial != null) ActionsDevices.bindDevice(server, user, carId, serial);
        });
        waitFor("the car list", () -> VehicleLogic.getInstance().getCurrentCarCord() != null);

        Activity main = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(2).performClick();
        waitFor("the car-care tab", () -> main.findViewById(R.id.btn_car_diagnose) != null);
        Thread.sleep(1600); // the tab's buttons ignore a tap within 1.5 s of the last one (an earlier test's)
        return main;
    }

    /** The view showing the text in one of the dialogs on screen. */
    private static View dialogText(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? StartTest.findText(d.getWindow().getDecorView(), text) : null;
            if (v != null) return v;
        }
        return null;
    }

    private Intent found;

    /** Whether the activity has started the screen (other intents it started are passed over). */
    private boolean started(Activity from, Class<?> type) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found != null && type.getName().equals(found.getComponent().getClassName());
    }

    /** The screen the activity started, built as the system would. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(type.getSimpleName(), () -> started(from, type));
        Intent intent = found;
        found = null;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Tab 2's check-up through the safety tip, up to the progress screen. */
    private BasicDetectionProcess1Activity checkUp(Activity main) throws Exception {
        main.findViewById(R.id.btn_car_diagnose).performClick();
        BasicDetectionActivity start = next(main, BasicDetectionActivity.class);
        Thread.sleep(600); // the app ignores a tap within 500 ms of the last one
        start.findViewById(R.id.diag).performClick();
        // The safety tip counts down while the device state is read, then lets the check-up go on.
        waitFor("the safety countdown", () -> dialogText("继续") != null);
        dialogText("继续").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("the check-up accepted", () -> started(start, BasicDetectionProcess1Activity.class));
        assertEquals(3, ((Map<?, ?>) ((Map<?, ?>) server.store.get("carcare.jobs")).get(X4)).get("status"));
        return next(start, BasicDetectionProcess1Activity.class);
    }

    @Test
    public void checkUpStartsOnTheDeviceAndTimesOutWhenItNeverReports() throws Exception {
        BasicDetectionProcess1Activity progress = checkUp(carCareTab(X4));
        assertEquals("0%", ((TextView) progress.findViewById(R.id.progress_text)).getText().toString());
        // No report of the device reaches the app (no messaging server here): it gives the device two minutes.
        String timeout = progress.getString(R.string.one_detection_timeout_tishi);
        for (long end = System.currentTimeMillis() + 130000; dialogText(timeout) == null; Thread.sleep(200)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("no timeout shown", System.currentTimeMillis() < end);
        }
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
        main.findViewById(R.id.btn_clear_code).performClick();
        Activity start = next(main, com.velneria.activity.car.diag.OneKeyClearCodeActivity.class);
        Thread.sleep(600); // the app ignores a tap within 500 ms of the last one
        start.findViewById(R.id.diag).performClick();
        next(start, com.velneria.activity.car.diag.OneKeyCLearCodeProgressActivity.class);
        assertEquals(5, ((Map<?, ?>) ((Map<?, ?>) server.store.get("carcare.jobs")).get(X4)).get("status"));
    }

    @Test
    public void checkUpWithoutDeviceAsksToBindOne() throws Exception {
        Activity main = carCareTab(null);
        main.findViewById(R.id.btn_car_diagnose).performClick();
        View bind = dialogText(main.getString(R.string.pre_bind_device));
        assertNotNull("the bind-a-device prompt", bind);
        bind.performClick();
        Intent opened;
        do {
            opened = shadowOf(main).getNextStartedActivity();
            assertNotNull("the add-device screen opened", opened);
        } while (!UriConstants.INSTANCE.getAppAddDevice().equals(opened.getData()));
        assertTrue(server.received("car_control.send_real_time_config_command").isEmpty());
    }
}
