package com.velneria;

import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.velneria.activity.trip.NewTripMonthFragment;
import com.velneria.activity.trip.NewTripRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ActionsDevices;
import stubserver.GoloServer;

/** Trips of the device on the current car (stubserver/data/trips.json: March and May 2025). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripTest {

    private GoloServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        com.renvenix.golo3.business.logic.login.UserInfoManager.getInstance().cleanToken();
        TestSupport.stop(server);
    }

    /** Launcher, consent, a logged-in user whose car (bound in February 2025) carries the device; then the trip list. */
    @SuppressWarnings("unchecked")
    private Activity tripList() throws Exception {
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        TestSupport.login(server, uid -> {
            Map<String, String> car = new HashMap<>();
            car.put("mine_car_plate_num", "A12345");
            car.put("car_series_name", "Audi");
            car.put("car_series_id", "1");
            car.put("auto_code", "AUDI");
            String carId = ActionsDevices.addCar(server, uid, car);
            ActionsDevices.bindDevice(server, uid, carId, "971690000102");
            ((List<Map<String, Object>>) server.usersById.get(uid).get("cars")).get(0).put("created", 1738368000L);
        });
        waitFor("the car", () -> VehicleLogic.getInstance().getCurrentCarCord() != null
                && "971690000102".equals(VehicleLogic.getInstance().getCurrentCarCord().getSerial_no()));
        return StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://launch_trip_list")));
    }

    /** Shows the month page (pages run from this month back). */
    private static Fragment month(Activity trips, int year, int month) {
        Calendar now = Calendar.getInstance();
        int index = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1 - (year * 12 + month);
        ViewPager pager = trips.findViewById(R.id.viewpage);
        pager.setCurrentItem(index, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String date = String.format("%d-%02d", year, month);
        for (Fragment f : ((FragmentActivity) trips).getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof NewTripMonthFragment && date.equals(page.getArguments().getString("DATE"))) {
                    return page;
                }
            }
        }
        throw new AssertionError("no page " + date);
    }

    @Test
    public void monthListShowsTheDevicesTripsNewestFirst() throws Exception {
        Activity trips = tripList();
        RecyclerView list = MineTest.find(month(trips, 2025, 3).getView(), RecyclerView.class);
        waitFor("the March trips", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        Map<String, String> asked = server.received("gps_info.get_trip_list").get(0);
        assertEquals("971690000102", asked.get("serial_no"));

        // A tap opens the trip on the map with its track.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(trips).getNextStartedActivity();
        assertEquals("T250311A", detail.getStringExtra("trip_id"));
        Activity record = Robolectric.buildActivity(NewTripRecordActivity.class, detail).setup().get();
        waitFor("the trip", () -> ((TextView) record.findViewById(R.id.mileage_text)).getText().toString().startsWith("27.6"));
        waitFor("the track", () -> !server.received("gps_info.get_travel_data_wgs").isEmpty());

        // The bookmark is kept on the server.
        record.findViewById(R.id.cb_mark).performClick();
        waitFor("the bookmark", () -> Integer.valueOf(1).equals(((Map<?, ?>) server.store.getOrDefault("trip_marks", new HashMap<>())).get("T250311A")));
    }

    @Test
    public void monthWithoutTripsShowsNone() throws Exception {
        Activity trips = tripList();
        Fragment april = month(trips, 2025, 4);
        waitFor("the empty view", () -> StartTest.findText(april.getView(), trips.getString(R.string.load_data_null)) != null);
        assertEquals(0, MineTest.find(april.getView(), RecyclerView.class).getAdapter().getItemCount());
    }
}
