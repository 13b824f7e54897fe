/*
 * Robolectric tests of the main screen's use-car tab against a stub GoloServer, whose in-memory
 * maps the app reads and the tests write. useCarTab agrees to the terms, logs in a user seeded
 * with a car, its device, two trips and one control package, then opens tab 1. Tests then change
 * the car's "live" map or the user's map and poll with waitFor until a screen or the server store
 * shows the effect. Map checks read the Baidu map's private overlay list and a marker's private
 * bounds by reflection. userSetup must be set before useCarTab runs, and tearDown stops the tab's
 * polling before the server goes down.
 */
package com.velneria;

import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.ControlLogic;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.velneria.activity.car.ble.DataStreamManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.ActionsDevices;
import stubserver.GoloServer;

/** The use-car tab (tab 1) of a logged-in user whose car has a device, two trips and a control package. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UseCarTest {

    /**
     * Bound to the car as its device serial, stamped on both seeded trips, given as the Bluetooth
     * device's name, and expected on the order the pay test creates; the fuel test removes trips
     * by matching it.
     */
    private static final String SERIAL = "979810000201";
    /** The app ignores a tap within 0.5 s of the last one (maybe an earlier test's). */
    private static final long TAP_WINDOW = 500;
    /**
     * A fresh stub server per test, started in setUp and stopped last in tearDown.
     */
    private GoloServer server;
    /**
     * The first car map in the user's server record, the same object the stub serves from, so a
     * later put (a new "live" map, a null serial) reaches the app on its next request.
     */
    private Map<String, Object> car;
    /**
     * Filled by useCarTab from the login; tests use it to find the user's record and orders on the
     * server.
     */
    private String userId;
    /** More for the user on the server before login (a test's own). */
    private java.util.function.Consumer<Map<String, Object>> userSetup = u -> {};

    /**
     * Runs before each test, so every test starts with an empty stub server and the same phone id.
     */
    @Before
    public void setUp() throws Exception {
        // Every useCarTab call and every seeded value below goes to this server.
        server = TestSupport.startServer();
        // The phone's id, which control commands carry (a device always has one).
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /**
     * Runs even when a test fails, so the tab's polling and the main screen never outlive the
     * test.
     */
    @After
    public void tearDown() throws Exception {
        // main stays null if a test failed before useCarTab reached the main screen; then only the
        // server is stopped.
        if (main != null) {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (!(f instanceof com.velneria.activity.main.UseCarFragment)) continue;
                // Looked up by name on each UseCarFragment found; getDeclaredField throws if the
                // fragment class has no field of that name, which would fail the teardown.
                java.lang.reflect.Field route = f.getClass().getDeclaredField("mSingleRouteControl");
                route.setAccessible(true);
                // A null route control means the tab never started polling, so there is nothing to
                // stop.
                if (route.get(f) != null) ((com.renvenix.golo3.business.logic.map.MapCarSingleRouteControl) route.get(f)).stop();
            }
            // closed, so its tab's 3 s polling does not go on through the later tests of this JVM
            if (!main.isDestroyed()) ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers.getField(shadowOf(main), "controller")).pause().stop().destroy();
        }
        // Stopped after the activity is destroyed, so no closing screen is left calling a server
        // that is already down.
        TestSupport.stop(server);
    }

    /** The main screen useCarTab opened: its use-car tab polls the car's position every 3 s until its control stops. */
    private Activity main;

    /** Logged in with a car, its device, two trips of this month and a control package; the main screen on tab 1. */
    private Activity useCarTab() throws Exception {
        // Cold start through the launcher; the agreement dialog it shows is accepted by tapping
        // its agree text.
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        // Login waits until the stub has received a config_service.urls request after the
        // agreement.
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        // In seconds, the unit the seeded trips' start_time uses; both trips start one to two
        // minutes before now.
        long now = System.currentTimeMillis() / 1000;
        // The callback gets the new user's id and seeds the server before login finishes, so the
        // app's first car-list fetch already sees the car.
        userId = TestSupport.login(server, uid -> {
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("mine_car_plate_num", "粤B12345");
            fields.put("car_series_name", "速腾");
            String carId = ActionsDevices.addCar(server, uid, fields);
            ActionsDevices.bindDevice(server, uid, carId, SERIAL);
            // The car is taken out of the user record after addCar, so the field points at the
            // stored map itself.
            car = ((List<Map<String, Object>>) server.usersById.get(uid).get("cars")).get(0);
            // the device's two trips, at 7.5 yuan/L
            List<Map<String, Object>> trips = (List<Map<String, Object>>) server.store.get("trips");
            // 30 km on 2.4 L in 30 min, then 12.5 km on 1.1 L in 15 min: 42.5 km and 3.5 L for the
            // month, and the later one (now − 60) is the last trip.
            trips.add(trip(now - 120, 30, 2.4, 30));
            trips.add(trip(now - 60, 12.5, 1.1, 15));
            // the door lock package bought, the window one not
            server.usersById.get(uid).put("control_goods", java.util.Collections.singletonList("5001"));
            // Runs last in the callback, so a test's setup can overwrite the seeded car (car is
            // already set here) or add to the user's record.
            userSetup.accept(server.usersById.get(uid));
        });
        // Opening the main screen before the car list is loaded would leave the tab without a
        // current car.
        waitFor("the car list", () -> VehicleLogic.getInstance().getCurrentCarCord() != null);

        // The tab at index 1 of the bottom menu is tapped right after the main screen opens.
        main = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(1).performClick();
        // Waits out the tap window, so the next tap a test makes is not ignored as too close to
        // the tab tap.
        Thread.sleep(TAP_WINDOW);
        return main;
    }

    /** The device reports a trip started 65 min ago at odometer 12300 km, now at 12345.6 km, 48 km/h, water at 89.6 °C, fuel 63 %, 12.6 V, left turn lamp on, left front door open. */
    private void driving() {
        // A new map each call, put on the car at the end, so any earlier "live" map is replaced
        // whole.
        Map<String, Object> live = new LinkedHashMap<>();
        live.put("trip_sn", 7);
        // 3905 s is 65 min 5 s; the real-trip screen shows it as "01:05".
        live.put("start_time", System.currentTimeMillis() / 1000 - 3905);
        // Trip mileage is mileage minus start_mileage: 12345.6 − 12300 = 45.6, shown as "45.6km".
        live.put("start_mileage", 12300.0);
        live.put("mileage", 12345.6);
        live.put("speed", 48);
        // 89.6 °C is shown rounded, so the gauge checks look for text starting with "90".
        live.put("water_temp", 89.6);
        live.put("oil_percent", 63);
        live.put("voltage", 12.6);
        live.put("left_turn_lamp", 1);
        live.put("left_front_door", 1);
        // The route test switches this to 2 for a stop and back to 3 to drive on.
        live.put("status", 3);
        // Two latitude/longitude pairs; Arrays.asList makes a fixed-size list, so the route test
        // copies it into an ArrayList before adding points.
        live.put("locus", java.util.Arrays.asList(java.util.Arrays.asList(22.54, 114.05), java.util.Arrays.asList(22.55, 114.06)));
        car.put("live", live);
    }

    /** As driving(), and the dashboard's live stream (one for the app) carries what the device reports. */
    private void streaming() {
        // The device's values come in through the car's live map, and this waits until they reach
        // the stream manager.
        driving();
        // DataStreamManager.INSTANCE is one shared object, so once its speed reads "48" every
        // screen reading the stream can be checked without further polling of the server.
        waitFor("the live stream", () -> "48".equals(DataStreamManager.INSTANCE.getTrackStatusInfo().getMoncarspeed()));
    }

    /**
     * Builds one trip record as the stub stores it; its id is "T" plus the start second, so two
     * trips with the same start share an id.
     */
    private static Map<String, Object> trip(long start, double km, double oil, int minutes) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("OTripRecordUID", "T" + start);
        t.put("serial_no", SERIAL);
        t.put("start_time", start);
        t.put("mileage", km);
        t.put("oil", oil);
        // Every seeded trip uses the same fuel price of 7.5 per litre.
        t.put("oil_price", 7.5);
        t.put("drivetime", minutes);
        return t;
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if the id
     * is not in the activity's layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsCarMonthLastTripAndFuelFromServer() throws Exception {
        Activity main = useCarTab();
        // 30 + 12.5 = 42.5 km summed from the two seeded trips; waited for because the month
        // figures arrive after the tab opens.
        waitFor("the month count", () -> "42.5km".equals(text(main, R.id.tv_month_mileage)));
        assertEquals("粤B12345", text(main, R.id.car_plate_text));
        // 2.4 + 1.1 = 3.5 L, checked once the mileage shows, with no wait of its own.
        assertEquals("3.5L", text(main, R.id.tv_month_use_oil));
        // The last trip is the later one, 12.5 km.
        waitFor("the last trip", () -> text(main, R.id.mileage_text).startsWith("12.5"));
        // 3.5 L over 42.5 km
        waitFor("the fuel statistic", () -> text(main, R.id.closest_use_oil_text).startsWith("8.2"));
    }

    @Test
    public void fuelStatisticsOpenFromDashboardWithLast100km() throws Exception {
        // The car plate appearing is taken as the dashboard being loaded before its "more" link is
        // tapped.
        Activity main = useCarTab();
        waitFor("the car", () -> "粤B12345".equals(text(main, R.id.car_plate_text)));
        main.findViewById(R.id.oil_more_text).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("golo://launch_oil_statistics", next.getDataString());
        // 3.5 / 42.5 × 100 = 8.235…, shown rounded as "8.24" L/100 km.
        Activity oil = StartTest.follow(next);
        // 3.5 L over 42.5 km, the trips of the last 100 km
        waitFor("the recent fuel average", () -> StartTest.findText(oil.getWindow().getDecorView(), "8.24") != null);
        // Once the car has no trips (a new user's), the screen still opens, with a fuel average of 0.
        ((List<Map<String, Object>>) server.store.get("trips")).removeIf(t -> SERIAL.equals(t.get("serial_no")));
        // The same intent is followed again after the trips are gone, giving a second, fresh
        // screen.
        Activity empty = StartTest.follow(next);
        // The second child of content_layout_one holds the fuel average; with no trips it must
        // read "0".
        waitFor("the fuel average", () -> "0".equals(((TextView) ((ViewGroup) empty.findViewById(R.id.content_layout_one)).getChildAt(1).findViewById(R.id.tv_content)).getText().toString()));
        // The screenshot records the no-trip layout under a fixed name.
        TestSupport.screenshot(empty, "oil-statistics-no-trips");
    }

    @Test
    public void realTripMapShowsTheRunningTripFromTheDevice() throws Exception {
        // The car is moving before the map is opened, so the map's first poll already sees the
        // running trip.
        Activity main = useCarTab();
        driving();
        main.findViewById(R.id.mapClick).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<com.velneria.activity.main.RealTripActivity> trip =
                Robolectric.buildActivity(com.velneria.activity.main.RealTripActivity.class, next).setup();
        try {
            // 12345.6 − 12300 = 45.6 km, and 3905 s shows as 01:05.
            waitFor("the trip mileage", () -> "45.6km".equals(text(trip.get(), R.id.real_mileage_text)));
            assertEquals("01:05", text(trip.get(), R.id.real_times_text));
        } finally {
            // its map polls the device every 3 s until closed
            trip.pause().stop().destroy();
        }
    }

    @Test
    public void realTripMapDrawsTheRouteAgainWhenTheCarDrivesOnAfterAStop() throws Exception {
        Activity main = useCarTab();
        driving();
        main.findViewById(R.id.mapClick).performClick();
        org.robolectric.android.controller.ActivityController<com.velneria.activity.main.RealTripActivity> trip =
                Robolectric.buildActivity(com.velneria.activity.main.RealTripActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        try {
            // The same live map the app polls, so changes below reach the open map.
            Map<String, Object> live = (Map<String, Object>) car.get("live");
            // Replaces the fixed-size locus with a mutable copy so moveTo can add points to it.
            List<Object> locus = new ArrayList<>((List<?>) live.get("locus"));
            live.put("locus", locus);
            // Waits until the marker moves north, so one poll has taken the new point before the
            // route is checked.
            moveTo(trip.get(), locus, 22.56, 114.07);
            // Exactly one Polyline overlay is expected: the route so far.
            waitFor("the route", () -> mapOverlays(trip.get(), com.baidu.mapapi.map.Polyline.class).size() == 1);
            // A stop at the lights (the engine running), then the car drives on over three new points.
            live.put("status", 2);
            waitFor("the route cleared", () -> mapOverlays(trip.get(), com.baidu.mapapi.map.Polyline.class).isEmpty());
            // Back to 3, then three points, each waited for in turn, so every one is polled before
            // the next is added.
            live.put("status", 3);
            moveTo(trip.get(), locus, 22.57, 114.08);
            moveTo(trip.get(), locus, 22.58, 114.09);
            moveTo(trip.get(), locus, 22.59, 114.10);
            // After the stop, the route must again be a single Polyline, not a second one beside
            // an old one.
            waitFor("the route drawn again", () -> mapOverlays(trip.get(), com.baidu.mapapi.map.Polyline.class).size() == 1);
        } finally {
            // Closing the map stops its 3 s poll before tearDown stops the server.
            trip.pause().stop().destroy();
        }
    }

    @Test
    public void closedRealTripMapLeavesALaterLocationFixAlone() throws Exception {
        // The map opened from a moving car; the caller owns the controller and must destroy it.
        org.robolectric.android.controller.ActivityController<com.velneria.activity.main.RealTripActivity> trip = realTripMap();
        // The car's marker tapped and navigation to it confirmed; the phone has no location yet.
        naviToTheCar(trip.get());
        // The map is closed after the navigation request, while no location fix has come yet.
        trip.pause().stop().destroy();
        // A fix for another screen comes after the map is closed: its callbacks run without the closed map's.
        com.renvenix.golo3.business.logic.map.utils.TrackClient.INSTANCE.onReceiveLocation(HomeTest.fixIn("深圳市"));
        // Runs the posted callbacks; the test passes if none of them throws after the map is gone.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void navigationToTheCarAsksForANewFixAfterTheFirst() throws Exception {
        // The controller is left open here and the activity ends with the test.
        Activity trip = realTripMap().get();
        // The first fix arrives before navigation is asked for.
        com.renvenix.golo3.business.logic.map.utils.TrackClient.INSTANCE.onReceiveLocation(HomeTest.fixIn("深圳市"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Location permission and high-accuracy mode are set only after the first fix, so the
        // navigation request can ask for a new one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.provider.Settings.Secure.putInt(trip.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // Navigation after the first fix must wait for another fix instead of using the old one.
        naviToTheCar(trip);
        // The second fix is the one that starts navigation; with no map app installed, only the
        // toast shows.
        com.renvenix.golo3.business.logic.map.utils.TrackClient.INSTANCE.onReceiveLocation(HomeTest.fixIn("深圳市"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No map app on the phone: the navigation that the fix starts says so.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("抱歉，没有找到相应的地图导航应用"));
    }

    /** The real-trip map of a car on the move, opened from the use-car tab. */
    private org.robolectric.android.controller.ActivityController<com.velneria.activity.main.RealTripActivity> realTripMap() throws Exception {
        // Each call opens a new main screen through useCarTab, so it counts as the test's login.
        Activity main = useCarTab();
        driving();
        main.findViewById(R.id.mapClick).performClick();
        org.robolectric.android.controller.ActivityController<com.velneria.activity.main.RealTripActivity> trip =
                Robolectric.buildActivity(com.velneria.activity.main.RealTripActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return trip;
    }

    /**
     * Taps the car's marker on the map and confirms the navigation dialog that follows.
     */
    private static void naviToTheCar(Activity trip) throws Exception {
        // The marker is drawn only after the first poll; tapping before that would hit nothing.
        waitFor("the car on the map", () -> !mapOverlays(trip, com.baidu.mapapi.map.Marker.class).isEmpty());
        com.baidu.mapapi.map.TextureMapView map = MineTest.find(trip.getWindow().getDecorView(), com.baidu.mapapi.map.TextureMapView.class);
        // bounds(Projection) is private in Marker, so it is called by reflection to get the
        // marker's rectangle on screen.
        java.lang.reflect.Method bounds = com.baidu.mapapi.map.Marker.class.getDeclaredMethod("bounds", com.baidu.mapapi.map.Projection.class);
        bounds.setAccessible(true);
        // Uses the first marker in the overlay list; with more than one marker this may not be the
        // car's.
        android.graphics.RectF car = (android.graphics.RectF) bounds.invoke(mapOverlays(trip, com.baidu.mapapi.map.Marker.class).get(0), map.getMap().getProjection());
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, not a drag.
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, car.centerX(), car.centerY(), 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, car.centerX(), car.centerY(), 0));
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
    }

    /** The device reports a new position (further north), and the map's car marker moves there. */
    private static void moveTo(Activity a, List<Object> locus, double lat, double lon) {
        // The most northern marker's latitude, or 0 when the map has no markers yet.
        java.util.function.DoubleSupplier north = () -> mapOverlays(a, com.baidu.mapapi.map.Marker.class).stream().mapToDouble(m -> m.getPosition().latitude).max().orElse(0);
        // Read before the point is added, so the wait below needs a real move.
        double before = north.getAsDouble();
        // Appended to the list the app polls; the next poll returns it as the newest position.
        locus.add(java.util.Arrays.asList(lat, lon));
        // Waits for a strictly higher latitude, so a new point at the same or a lower latitude
        // would time out; the callers' points rise by 0.01 each.
        waitFor("the car at " + lat, () -> north.getAsDouble() > before);
    }

    /** The overlays of a type on the activity's map. */
    private static <T> List<T> mapOverlays(Activity a, Class<T> type) {
        // BaiduMap keeps its overlays in the private field mOverlays, read here by reflection.
        try {
            java.lang.reflect.Field overlays = com.baidu.mapapi.map.BaiduMap.class.getDeclaredField("mOverlays");
            overlays.setAccessible(true);
            com.baidu.mapapi.map.TextureMapView map = MineTest.find(a.getWindow().getDecorView(), com.baidu.mapapi.map.TextureMapView.class);
            List<T> found = new ArrayList<>();
            // The list is copied before filtering, so the map changing its own list during the
            // loop does not affect this pass.
            for (Object o : new ArrayList<>((List<?>) overlays.get(map.getMap()))) if (type.isInstance(o)) found.add(type.cast(o));
            return found;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors, so callers need not declare them.
            throw new AssertionError(e);
        }
    }

    @Test
    public void hudScreensShowTheDevicesLiveSpeedAndTheGuide() throws Exception {
        Activity main = useCarTab();
        // Waits for the speed in the shared stream first, so the HUD's check is not racing the
        // first poll.
        streaming();
        main.findViewById(R.id.hud).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<com.velneria.activity.car.CarHudActivity> hud =
                Robolectric.buildActivity(com.velneria.activity.car.CarHudActivity.class, next).setup();
        try {
            // The HUD reads the same stream and must show 48.
            waitFor("the speed", () -> "48".equals(text(hud.get(), R.id.new_car_main_tvcarspeed)));
        } finally {
            // Destroyed before the second HUD opens, so only one HUD screen is alive at a time.
            hud.pause().stop().destroy();
        }
        // the other HUD screen: landscape, closed by its exit
        Thread.sleep(TAP_WINDOW);
        // Sleeps first for the tap window, as the HUD tap was less than 0.5 s ago.
        main.findViewById(R.id.huds).performClick();
        Activity huds = Robolectric.buildActivity(com.velneria.activity.main.HudsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The second HUD asks for landscape itself.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, huds.getRequestedOrientation());
        TestSupport.screenshot(huds, "huds");
        // A zero height would mean the exit was laid out out of sight, so tapping it below would
        // prove nothing.
        assertTrue(huds.findViewById(R.id.landscape_dexcription_exit).getHeight() > 0);
        huds.findViewById(R.id.landscape_dexcription_exit).performClick();
        assertTrue(huds.isFinishing());
    }

    @Test
    public void landscapeGaugesShowTheDevicesLiveData() throws Exception {
        Activity main = useCarTab();
        streaming();
        // The dashboard shows the 63 % fuel value in this view before the gauges open.
        assertEquals("63%", text(main, R.id.driving_manifold_pressure));
        main.findViewById(R.id.cl_ybp).performClick();
        org.robolectric.android.controller.ActivityController<com.velneria.activity.car.NewCarLandscapeActivity> gauges =
                Robolectric.buildActivity(com.velneria.activity.car.NewCarLandscapeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        try {
            // 89.6 °C is shown rounded, as "90…".
            waitFor("the water temperature", () -> text(gauges.get(), R.id.water_temperature_tv).startsWith("90"));
            assertEquals("63%", text(gauges.get(), R.id.moncarremainoilvalue));
            assertEquals("12.6V", text(gauges.get(), R.id.voltage_tv));
            // turned to landscape by their own button: each dial and value in its own place on the screen
            assertTrue(gauges.get().findViewById(R.id.img_hp).getHeight() > 0);
            gauges.get().findViewById(R.id.img_hp).performClick();
            // Tapping only requests landscape; Robolectric does not rotate on its own.
            assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, gauges.get().getRequestedOrientation());
            // The qualifier change and configurationChange apply the rotation, so the activity
            // lays out its landscape views.
            RuntimeEnvironment.setQualifiers("+land");
            gauges.configurationChange().visible();
            // The landscape layout shows the temperature in a different view from the portrait
            // one.
            waitFor("the landscape water temperature", () -> text(gauges.get(), R.id.tv_temperature_oil).startsWith("90"));
            TestSupport.screenshot(gauges.get(), "gauges-landscape");
            // the lit lamp in the "on" colour, the open door and the HUD control each drawn with a size
            assertEquals(new android.graphics.PorterDuffColorFilter(main.getColor(R.color.six_stream_jing), android.graphics.PorterDuff.Mode.SRC_ATOP), ((android.widget.ImageView) gauges.get().findViewById(R.id.new_car_main_leftlight)).getColorFilter());
            // Each of the lamp, door and HUD views must be shown and have a height.
            for (int id : new int[] {R.id.new_car_main_leftlight, R.id.new_car_main_leftdoor_front, R.id.hud}) assertTrue(gauges.get().findViewById(id).isShown() && gauges.get().findViewById(id).getHeight() > 0);
            // Rectangles of views already checked; each new one must not overlap any of them.
            List<android.graphics.Rect> placed = new ArrayList<>();
            // Eight views, so 28 pairs are tested for overlap in all.
            for (int id : new int[] {R.id.my_progress1, R.id.my_progress2, R.id.tv_temperature_oil, R.id.moncarremainoilvalue,
                    R.id.the_travel_time, R.id.the_travel_mileage, R.id.air_inflow_temp, R.id.amount_of_oil}) {
                android.graphics.Rect r = new android.graphics.Rect();
                // False means the view has no visible part on screen, which fails the test.
                assertTrue(gauges.get().findViewById(id).getGlobalVisibleRect(r));
                for (android.graphics.Rect other : placed) assertFalse(android.graphics.Rect.intersects(r, other));
                placed.add(r);
            }
            // their HUD, then back: the gauges follow the device again
            gauges.get().findViewById(R.id.hud).performClick();
            // Pausing and stopping the gauges matches the HUD covering them.
            gauges.pause().stop();
            // The HUD is opened and closed at once; only the return to the gauges is tested.
            Robolectric.buildActivity(com.velneria.activity.car.CarHudActivity.class, shadowOf(gauges.get()).getNextStartedActivity())
                    .setup().pause().stop().destroy();
            // Back in front, the gauges must pick up the device's data again.
            gauges.restart().resume();
            ((Map<String, Object>) car.get("live")).put("water_temp", 95.2);
            // 95.2 °C shows as "95…", proving the gauges still follow the live map after the HUD.
            waitFor("the new water temperature", () -> text(gauges.get(), R.id.tv_temperature_oil).startsWith("95"));
        } finally {
            gauges.pause().stop().destroy();
        }
    }

    @Test
    public void useCarPageShowsNewLiveDataAfterTheGaugesClose() throws Exception {
        Activity main = useCarTab();
        streaming();
        // The gauges open and close at once; only what the tab shows afterwards is tested.
        main.findViewById(R.id.cl_ybp).performClick();
        // The gauges are destroyed before the device reports again.
        Robolectric.buildActivity(com.velneria.activity.car.NewCarLandscapeActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().pause().stop().destroy();
        ((Map<String, Object>) car.get("live")).put("water_temp", 95.2);
        // The tab behind must show the new temperature, so closing the gauges did not stop its
        // live data.
        waitFor("the new water temperature", () -> text(main, R.id.water_temperature_tv).startsWith("95"));
    }

    @Test
    public void landscapeGaugesAfterTheHudShowNewLiveData() throws Exception {
        Activity main = useCarTab();
        streaming();
        main.findViewById(R.id.hud).performClick();
        // The HUD is opened and closed before the device reports the new value.
        Robolectric.buildActivity(com.velneria.activity.car.CarHudActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().pause().stop().destroy();
        // the device reports on after the HUD is closed
        ((Map<String, Object>) car.get("live")).put("water_temp", 95.2);
        // Waits out the tap window, as the HUD tap was less than 0.5 s ago.
        Thread.sleep(TAP_WINDOW);
        main.findViewById(R.id.cl_ybp).performClick();
        org.robolectric.android.controller.ActivityController<com.velneria.activity.car.NewCarLandscapeActivity> gauges =
                Robolectric.buildActivity(com.velneria.activity.car.NewCarLandscapeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        try {
            // The gauges opened after the HUD closed must show the new 95.2 °C.
            waitFor("the new water temperature", () -> text(gauges.get(), R.id.water_temperature_tv).startsWith("95"));
            // The screenshot records the gauges after the HUD has been closed.
            TestSupport.screenshot(gauges.get(), "gauges-after-hud");
        } finally {
            gauges.pause().stop().destroy();
        }
    }

    @Test
    public void leavingTheMainScreenClosesTheBluetoothLinkToTheDevice() throws Exception {
        // Bluetooth on: the dashboard also links to the device itself, found by its serial in the scan.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Turned on before useCarTab, so the tab can start a scan when it opens.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // A device at a made-up address, named with the serial, is what the scan will report.
        android.bluetooth.BluetoothDevice device = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:00:00:07");
        shadowOf(device).setName(SERIAL);
        Activity main = useCarTab();
        // The stream must carry the car's data before the scan is looked for.
        streaming();
        org.robolectric.shadows.ShadowBluetoothLeScanner scanner = shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        // The scan has started once a callback is registered with the scanner.
        waitFor("the scan", () -> !scanner.getScanCallbacks().isEmpty());
        // Every registered callback is given the device, with a signal of −50 dBm.
        for (android.bluetooth.le.ScanCallback c : scanner.getScanCallbacks()) c.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new android.bluetooth.le.ScanResult(device, null, -50, 0));
        // The app has linked once a GATT connection exists for the device.
        waitFor("the link", () -> !shadowOf(device).getBluetoothGatts().isEmpty());
        android.bluetooth.BluetoothGatt link = shadowOf(device).getBluetoothGatts().get(0);
        // Marks the link as connected before the screen is closed.
        shadowOf(link).notifyConnection(device.getAddress());
        ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers.getField(shadowOf(main), "controller")).pause().stop().destroy();
        // Destroying the main screen must close the link; tearDown then skips the destroy, as the
        // screen is already destroyed.
        assertTrue(shadowOf(link).isClosed());
    }

    @Test
    public void carKeyTileSendsCommandWithVerificationCode() throws Exception {
        Activity main = useCarTab();
        ViewGroup keys = main.findViewById(R.id.key_car_layout);
        // The tab builds four key tiles once the car is loaded.
        waitFor("the key tiles", () -> keys.getChildCount() == 4);
        // The first tile sends a command to the car.
        keys.getChildAt(0).performClick();
        // The stub records the commands it accepts on the car under "commands".
        waitFor("the open command", () -> car.get("commands") != null);
        // Checks the two characters at positions 6–7 of the first recorded command.
        assertEquals("02", ((List<String>) car.get("commands")).get(0).substring(6, 8));
    }

    /** A car without a device shows the dash cam tiles; its live tile opens nothing and the app stays up. */
    @Test
    public void liveTileOfACarWithoutDeviceOpensNothing() throws Exception {
        // Runs inside the login callback after car is set, so both fields are nulled on the stored
        // car before the app loads it.
        userSetup = u -> {
            car.put("serial_no", null);
            car.put("device_type", null);
        };
        Activity main = useCarTab();
        ViewGroup others = main.findViewById(R.id.other_layout);
        // Without a device, the tab shows the four dash cam tiles instead.
        waitFor("the dash cam tiles", () -> others.getVisibility() == View.VISIBLE && others.getChildCount() == 4);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Started activities are drained first, so only this tap's result is checked.
        others.getChildAt(0).performClick();
        // No activity may start from the live tile of a car without a device.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void controlTileOpensRemoteControlWithTheCarsItems() throws Exception {
        Activity main = useCarTab();
        ViewGroup goods = main.findViewById(R.id.goods_layout);
        // Waits until the door-lock tile has text, so the tiles are built before one is tapped.
        waitFor("the control tiles", () -> StartTest.findText(goods, "门锁") != null);
        // The first tile opens the remote control screen.
        goods.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.velneria.activity.car.VehicleControl1Activity.class.getName(), next.getComponent().getClassName());
        Activity control = Robolectric.buildActivity(com.velneria.activity.car.VehicleControl1Activity.class, next).setup().get();
        // The unlock item shows once the car's items are loaded.
        waitFor("the control items", () -> StartTest.findText(control.getWindow().getDecorView(), "开锁") != null);
        // the title stands apart from the subscribe word; the close word reads on its pale ground (contrast 3:1 or more)
        assertTrue(TestSupport.apart(StartTest.findText(control.getWindow().getDecorView(), control.getString(R.string.pre_remote_control_vehicle)), control.findViewById(R.id.title_right_layout)));
        // The close-lock item is looked up only inside the action area.
        TextView close = (TextView) StartTest.findText(control.findViewById(R.id.action_layout), "关锁");
        // The background colour is taken from the top-left pixel of its bitmap; luminance is the
        // relative luminance, 0 for black and 1 for white.
        float bg = android.graphics.Color.luminance(((android.graphics.drawable.BitmapDrawable) close.getBackground()).getBitmap().getPixel(0, 0)), fg = android.graphics.Color.luminance(close.getCurrentTextColor());
        // The contrast ratio (lighter + 0.05)/(darker + 0.05): for example 1.0 against 0.2 gives
        // 1.05/0.25 = 4.2, which passes.
        assertTrue((Math.max(bg, fg) + 0.05) / (Math.min(bg, fg) + 0.05) >= 3);
    }

    @Test
    public void controlPackageOrderStaysUnpaidWithoutWeChat() throws Exception {
        Activity main = useCarTab();
        ViewGroup goods = main.findViewById(R.id.goods_layout);
        waitFor("the control tiles", () -> StartTest.findText(goods, "门锁") != null);
        // Same entry as the control test: the first goods tile opens the control screen.
        goods.getChildAt(0).performClick();
        Activity control = Robolectric.buildActivity(com.velneria.activity.car.VehicleControl1Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits until the window package is listed.
        waitFor("the packages", () -> StartTest.findText(control.getWindow().getDecorView(), "车窗") != null);
        ((View) StartTest.findText(control.getWindow().getDecorView(), "车窗").getParent()).performClick();
        // not bought: its price is offered
        assertTrue(text(control, R.id.price_text).startsWith("￥199.0元"));
        // Buying opens the pay screen, built from the started intent.
        control.findViewById(R.id.buy_layout).performClick();
        Activity pay = Robolectric.buildActivity(com.velneria.activity.car.VehicleControlPayActivity.class,
                shadowOf(control).getNextStartedActivity()).setup().get();
        // The pay screen repeats the price, without the unit.
        assertEquals("￥199.0", text(pay, R.id.pay_price_text));
        // Asking to pay makes an order.prepare_pay request to the server and shows a toast
        // starting with "微信".
        pay.findViewById(R.id.pay_text).performClick();
        // Both are waited for together, so the order checks below come after the pay attempt.
        waitFor("the pay app asked", () -> !server.received("order.prepare_pay").isEmpty()
                && String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("微信"));
        // the order is kept unpaid and the package not bought
        List<Map<String, Object>> orders = (List<Map<String, Object>>) ((Map<String, ?>) server.store.get("mine.orders")).get(userId);
        // A single order exists for the window package, tied to this device.
        assertEquals(1, orders.size());
        assertEquals("5002", orders.get(0).get("goods_id"));
        assertEquals(SERIAL, orders.get(0).get("serial_no"));
        // The order's status stays "1" on the server.
        assertEquals("1", orders.get(0).get("status"));
        // The user's bought packages are unchanged, still only "5001".
        assertEquals(java.util.Collections.singletonList("5001"), server.usersById.get(userId).get("control_goods"));
    }

    @Test
    public void controlCommandWithWrongVerificationCodeIsRefused() throws Exception {
        // Only the login and car from useCarTab are used; the main screen is not touched.
        useCarTab();
        // A separate ControlLogic instance, so the tab's listeners do not see these events.
        ControlLogic logic = new ControlLogic(RuntimeEnvironment.getApplication());
        AtomicReference<Object[]> code = new AtomicReference<>(), result = new AtomicReference<>();
        // Execution results go to result; any other event this listener gets goes to code.
        logic.addListener1((sender, eventID, args) -> (eventID == ControlLogic.VEHICLE_CONTROL_EXECUTE ? result : code).set(args),
                ControlLogic.VEHICLE_CONTROL_VERIFICATIONCODE, ControlLogic.VEHICLE_CONTROL_EXECUTE);
        // Asks the server for a code for the device.
        logic.vehicleControlGetVerificationCode(SERIAL);
        // args[1] of the code event holds the issued code and a timestamp joined by "&".
        waitFor("a code", () -> code.get() != null);
        // "code&timestamp": the content carries the right timestamp, the code sent is another one
        String[] issued = code.get()[1].toString().split("&");
        // The content is built with the issued timestamp and this phone's code, so only the code
        // sent can be wrong.
        String content = com.velneria.utils.YZUtilKt.getOrderContent("1", issued[1],
                com.velneria.utils.YZUtilKt.getMobileCode(RuntimeEnvironment.getApplication()));
        // The code sent is always unlike the issued one: "000001" if "000000" was issued,
        // otherwise "000000".
        logic.vehicleControlExecute(SERIAL, (String) car.get("mine_car_id"), "1", content, issued[0].equals("000000") ? "000001" : "000000");
        // Waits for the execute event before checking it.
        waitFor("the answer", () -> result.get() != null);
        // The server's reply bean must report failure.
        assertFalse(((ServerBean<?>) result.get()[0]).isSuc());
        // A refused command records nothing on the car.
        assertTrue(car.get("commands") == null);
    }

    /** The control screen from tab 1's tile, for a user whose phone is bound, with that control password (MD5) or none. */
    private Activity controlScreen(String payword) throws Exception {
        // Set before useCarTab, whose login callback runs it.
        userSetup = u -> {
            u.put("is_bind_mobile", "1");
            // With null no payword key is added, so the screen finds no control password.
            if (payword != null) u.put("payword", payword);
        };
        Activity main = useCarTab();
        ViewGroup goods = main.findViewById(R.id.goods_layout);
        waitFor("the control tiles", () -> StartTest.findText(goods, "门锁") != null);
        goods.getChildAt(0).performClick();
        return Robolectric.buildActivity(com.velneria.activity.car.VehicleControl1Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void controlPasswordIsSetWithTheSmsCode() throws Exception {
        // No control password, so the screen offers to set one.
        Activity control = controlScreen(null);
        // no password yet: the safety tip offers to set one
        String setting = control.getString(R.string.pre_setting);
        // The tip is a dialog; its "setting" text is found by the string resource.
        waitFor("the password tip", () -> StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), setting) != null);
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), setting).performClick();
        // The password screen opens from the tip and is built from the started intent.
        Activity reset = Robolectric.buildActivity(com.velneria.activity.car.VehicleControlResetPswActivity.class,
                shadowOf(control).getNextStartedActivity()).setup().get();
        // the screen takes a tap 1.5 s after the last one
        Thread.sleep(1500);
        ((TextView) reset.findViewById(R.id.phone)).setText("13800000000");
        // Sent after a 1.5 s wait, since the screen ignores a tap within 1.5 s of the last.
        reset.findViewById(R.id.send_code).performClick();
        // The stub server keeps each SMS code by phone number; the test reads it from there.
        waitFor("the sms code", () -> stubserver.ActionsLogin.smsCode(server, "13800000000") != null);
        ((TextView) reset.findViewById(R.id.code)).setText(stubserver.ActionsLogin.smsCode(server, "13800000000"));
        ((TextView) reset.findViewById(R.id.psw)).setText("246810");
        // Another 1.5 s, as the send tap was the last one.
        Thread.sleep(1500);
        reset.findViewById(R.id.complete).performClick();
        // The screen finishes once the server accepts the new password.
        waitFor("the password set", reset::isFinishing);
        // The server stores the password as its MD5.
        assertEquals(com.renvenix.golo3.general.http.MD5Util.MD5("246810"), server.usersById.get(userId).get("payword"));
    }

    @Test
    public void wrongControlPasswordIsRefusedBeforeTheControls() throws Exception {
        // The stored password is MD5("135790"), so only "135790" should pass.
        controlScreen(com.renvenix.golo3.general.http.MD5Util.MD5("135790"));
        // The password dialog is the latest dialog once it is a MaterialDialog.
        waitFor("the password dialog", () -> ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        // A wrong password first.
        dialog.getInputEditText().setText("000000");
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // The refusal arrives as a toast.
        waitFor("the refusal", () -> "控制密码验证失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The dialog stays open after a refusal.
        assertTrue(dialog.isShowing());
        dialog.getInputEditText().setText("135790");
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // The right password closes the dialog.
        waitFor("the password accepted", () -> !dialog.isShowing());
    }

    @Test
    public void acceptedControlCommandIsCarriedOut() throws Exception {
        // Robolectric's player plays any sound it is told the length of (1 s each here)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Filled with every player created after the listener is set, in creation order.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is set before the control screen opens, so its first player is caught.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The stored password is MD5("135790"), matched in the dialog below.
        Activity control = controlScreen(com.renvenix.golo3.general.http.MD5Util.MD5("135790"));
        waitFor("the password dialog", () -> ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("135790");
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitFor("the password accepted", () -> !dialog.isShowing());
        // Unlocking needs the password dialog gone first.
        StartTest.findText(control.findViewById(R.id.action_layout), "开锁").performClick();
        // the car unlocks (command 2); the screen plays the unlock sound
        waitFor("the unlock sound", () -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        // The first player created must play the unlock sound.
        assertEquals(R.raw.pre_open_lock, players.get(0).getSourceResId());
        // The car records the unlock as "0002".
        assertEquals("0002", ((List<String>) car.get("commands")).get(0));
        // and its unlock animation
        waitFor("the unlock animation", () -> ((android.widget.ImageView) control.findViewById(R.id.car_bg_img)).getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable);
        // The screenshot records the screen after the unlock.
        TestSupport.screenshot(control, "control_unlocked");
    }

    @Test
    public void controlPasswordIsChangedFromTheSettingsWithTheOldOne() throws Exception {
        // Set before useCarTab; runs inside the login callback, after the car is seeded.
        userSetup = u -> {
            // An existing password, so the change screen asks for the old one.
            u.put("payword", com.renvenix.golo3.general.http.MD5Util.MD5("135790"));
            // the settings screen reads the car's make
            car.put("auto_code", "VW");
        };
        // Only the login is used; settings is opened by its own URI.
        useCarTab();
        Activity settings = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://launch_set")));
        // Each row opens the next screen, read from the one started before.
        MineTest.tapRow(settings, R.string.change_car_control_password);
        Activity menu = MineTest.next(settings);
        MineTest.tapRow(menu, R.string.change_password);
        Activity change = MineTest.next(menu);
        ((TextView) change.findViewById(R.id.old_pwd)).setText("000000");
        ((TextView) change.findViewById(R.id.new_pwd)).setText("246810");
        ((TextView) change.findViewById(R.id.sure_pwd)).setText("246810");
        // A wrong old password first.
        change.findViewById(R.id.submit).performClick();
        // a wrong old password is refused and the password kept
        waitFor("the refusal", () -> change.getString(R.string.pre_old_psw_incorrect).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The stored password is still MD5("135790") after the refusal.
        assertEquals(com.renvenix.golo3.general.http.MD5Util.MD5("135790"), server.usersById.get(userId).get("payword"));
        ((TextView) change.findViewById(R.id.old_pwd)).setText("135790");
        // Now the right old password.
        change.findViewById(R.id.submit).performClick();
        // The screen finishes once the change is accepted.
        waitFor("the password changed", change::isFinishing);
        // The server holds MD5("246810") as the new password.
        assertEquals(com.renvenix.golo3.general.http.MD5Util.MD5("246810"), server.usersById.get(userId).get("payword"));
    }
}
