/*
 * Robolectric tests that drive the trip screens against a stub server, from the month list through
 * the trip detail, bookmarks, playback, statistics, rankings and the lottery draw. Each test
 * starts a fresh server in setUp, and the tripList helper walks the launcher and consent dialog,
 * logs in a user whose car carries the device, and opens the trip list by deep link. The other
 * helpers build on that activity: month selects a page, marchTrip opens a trip, and player opens
 * its playback. Started activities are not launched by Robolectric, so each test takes the started
 * intent and builds the next activity itself; tearDown clears the login token and stops the
 * server.
 */
package com.velneria;

import static com.velneria.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.R;
import com.google.android.material.tabs.TabLayout;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.message.task.ReceiveTask;
import com.velneria.activity.lottery.LotteryActivity;
import com.velneria.activity.map.MapHistoryPlayActivity;
import com.velneria.activity.trip.AllStatisticsFragment;
import com.velneria.activity.trip.MarkTripActivity;
import com.velneria.activity.trip.NewTripMonthFragment;
import com.velneria.activity.trip.NewTripRank1Activity;
import com.velneria.activity.trip.NewTripRecordActivity;
import com.velneria.activity.trip.StatisticsActivity;
import com.velneria.activity.trip.StatisticsFragment;
import com.velneria.service.GoloMessageService;

import org.jivesoftware.smack.packet.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /**
     * Replaced in every setUp; tests read the requests it received and its store to check what the
     * app sent.
     */
    private GoloServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps received requests and stored bookmarks, marks and scores
        // from leaking between tests.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // The user info manager is a singleton that outlives the test, so its token is cleared
        // before the server goes away.
        com.renvenix.golo3.business.logic.login.UserInfoManager.getInstance().cleanToken();
        TestSupport.stop(server);
    }

    /** Launcher, consent, a logged-in user whose car (bound in February 2025) carries the device; then the trip list. */
    @SuppressWarnings("unchecked")
    private Activity tripList() throws Exception {
        // setup() runs the launcher through create, start and resume, which shows the consent
        // dialog read just below.
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        // The login below needs the action table, so the test waits until the app has asked for
        // the service urls.
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        // The callback runs on the stub server with the new user's id and seeds the data before
        // the app loads it.
        TestSupport.login(server, uid -> {
            Map<String, String> car = new HashMap<>();
            car.put("mine_car_plate_num", "A12345");
            car.put("car_series_name", "Audi");
            car.put("car_series_id", "1");
            car.put("auto_code", "AUDI");
            String carId = ActionsDevices.addCar(server, uid, car);
            ActionsDevices.bindDevice(server, uid, carId, "971690000102");
            ((List<Map<String, Object>>) server.usersById.get(uid).get("cars")).get(0).put("created", 1738368000L);
            // Another driver, whose car carries the device 970010000301 (two trips in June 2025).
            String rival = (String) stubserver.ActionsLogin.addUser(server, "13900000009", "secret").get("user_id");
            // The same map is reused with only the plate changed, so the rival's car has the same
            // series and auto code.
            car.put("mine_car_plate_num", "B67890");
            ActionsDevices.bindDevice(server, rival, ActionsDevices.addCar(server, rival, car), "970010000301");
        });
        // Login loads the car asynchronously; the deep link is only followed once the current car
        // carries the bound device's serial.
        waitFor("the car", () -> VehicleLogic.getInstance().getCurrentCarCord() != null
                && "971690000102".equals(VehicleLogic.getInstance().getCurrentCarCord().getSerial_no()));
        return StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://launch_trip_list")));
    }

    /** Shows the month page (pages run from this month back). */
    private static Fragment month(Activity trips, int year, int month) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1; the pager counts back from the current
        // month, e.g. with the current month June (MONTH 5) and March of the same year asked for,
        // the index is 5 + 1 - 3 = 3.
        int index = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1 - (year * 12 + month);
        ViewPager pager = trips.findViewById(R.id.viewpage);
        pager.setCurrentItem(index, false);
        // Idling the main looper lets the pager create the page's fragment before it is searched
        // for.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String date = String.format("%d-%02d", year, month);
        // Month pages are child fragments of the activity's fragments, so both fragment managers
        // are walked.
        for (Fragment f : ((FragmentActivity) trips).getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                // A page is matched by its DATE argument, built above as the year, a dash and a
                // two-digit month.
                if (page instanceof NewTripMonthFragment && date.equals(page.getArguments().getString("DATE"))) {
                    return page;
                }
            }
        }
        // Fails at once when no page for that month was created.
        throw new AssertionError("no page " + date);
    }

    /** Opens the newest March trip from its month page (which lists the month's three trips). */
    private Activity marchTrip(Activity trips) {
        RecyclerView list = MineTest.find(month(trips, 2025, 3).getView(), RecyclerView.class);
        // The adapter fills after the trip request answers, so the click waits for all three rows.
        waitFor("the March trips", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Position 0 is the newest trip of the month, whose id the next check expects.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(trips).getNextStartedActivity();
        // The trip id is the only extra this test relies on to load the detail.
        assertEquals("T250311A", detail.getStringExtra("trip_id"));
        return Robolectric.buildActivity(NewTripRecordActivity.class, detail).setup().get();
    }

    @Test
    public void monthListShowsTheDevicesTripsNewestFirst() throws Exception {
        // A tap opens the trip on the map with its track.
        Activity trips = tripList();
        Activity record = marchTrip(trips);
        // The header shows the device's mileage (65.1 km over its four trips); the bookmarks entry, the month tabs and the list lie in the window.
        waitFor("the mileage", () -> "65km".equals(MineTest.text(trips, R.id.lc_lj)));
        TestSupport.screenshot(trips, "trip-list");
        int[] at = new int[2];
        trips.findViewById(R.id.viewpage).getLocationInWindow(at);
        // The pager's top must lie within the decor view's height for the list to be on screen.
        assertTrue(at[1] < trips.getWindow().getDecorView().getHeight());
        assertTrue(MineTest.text(trips, R.id.tv_mark).length() > 0);
        // The first trip-list request must name the device bound to the current car.
        assertEquals("971690000102", server.received("gps_info.get_trip_list").get(0).get("serial_no"));
        // The detail loads its own data, so the text is polled until it carries the trip's 27.6
        // km.
        waitFor("the trip", () -> ((TextView) record.findViewById(R.id.mileage_text)).getText().toString().startsWith("27.6"));
        // Its CO2: 2.3 kg a litre of its 2.4 L.
        assertEquals("5.5", ((TextView) ((ViewGroup) record.findViewById(R.id.other_data1)).getChildAt(2).findViewById(R.id.value)).getText().toString());
        TestSupport.screenshot((View) record.findViewById(R.id.other_data1).getParent(), "trip-detail-sheet");
        // The track comes from a separate request, awaited here so later steps do not race it.
        waitFor("the track", () -> !server.received("gps_info.get_travel_data_wgs").isEmpty());

        // The bookmark is kept on the server and the trip is listed among the bookmarked ones.
        record.findViewById(R.id.cb_mark).performClick();
        // The stub keeps bookmarks as trip id to 1 under trip_marks; getOrDefault covers polls
        // before the first bookmark is stored.
        waitFor("the bookmark", () -> Integer.valueOf(1).equals(((Map<?, ?>) server.store.getOrDefault("trip_marks", new HashMap<>())).get("T250311A")));
        trips.findViewById(R.id.tv_mark).performClick();
        Activity marked = Robolectric.buildActivity(MarkTripActivity.class, HomeTest.started(trips, MarkTripActivity.class)).setup().get();
        RecyclerView list = MineTest.find(marked.getWindow().getDecorView(), RecyclerView.class);
        // Only the trip bookmarked above is listed.
        waitFor("the bookmarked trip", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void pullingUpTheEmptyBookmarkListAsksAgain() throws Exception {
        Activity trips = tripList();
        trips.findViewById(R.id.tv_mark).performClick();
        Activity marked = Robolectric.buildActivity(MarkTripActivity.class, HomeTest.started(trips, MarkTripActivity.class)).setup().get();
        // Opening the bookmark screen asks once; the empty answer leaves nothing in the list.
        waitFor("no bookmarked trip", () -> server.received("get_bookmarked_trips").size() == 1);
        View swipe = MineTest.find(marked.getWindow().getDecorView(), com.renvenix.golo3.general.view.SwipeRefreshLayout.class);
        long t = android.os.SystemClock.uptimeMillis();
        // A down at y 800 and an up at y 100 moves the finger upward, the pull-up gesture that
        // asks for more.
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 800, 0));
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor("the list asked again", () -> server.received("get_bookmarked_trips").size() == 2);
    }

    @Test
    public void playbackRunsTheTripsTrackToItsEnd() throws Exception {
        // routePlay is static and outlives earlier tests, so it is reset to tell when this trip's
        // track has arrived.
        NewTripRecordActivity.routePlay = null;
        Activity record = marchTrip(tripList());
        waitFor("the track", () -> NewTripRecordActivity.routePlay != null);
        record.findViewById(R.id.play).performClick();
        Intent play = HomeTest.started(record, MapHistoryPlayActivity.class);
        assertEquals("T250311A", play.getStringExtra("trip_id"));
        Activity player = Robolectric.buildActivity(MapHistoryPlayActivity.class, play).setup().get();
        SeekBar seek = player.findViewById(R.id.seek);
        // The seek bar's maximum of 3 comes from the loaded track, so playback starts only once
        // the player has it.
        waitFor("the track on the player", () -> seek.getMax() == 3);
        player.findViewById(R.id.play_pause).performClick();
        // The completion toast appears only once playback has reached the end.
        waitFor("the end of the playback", () -> player.getString(R.string.play_complete).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void closedPlayerNoLongerTakesLocationFixes() throws Exception {
        org.robolectric.android.controller.ActivityController<MapHistoryPlayActivity> controller = player();
        // The player is taken through pause, stop and destroy before the fix arrives; a
        // still-registered listener would set myLatlng.
        controller.pause().stop().destroy();
        fixIn("深圳市");
        assertNull(controller.get().myLatlng);
    }

    @Test
    public void positionButtonTakesANewFixAfterTheFirst() throws Exception {
        MapHistoryPlayActivity player = player().get();
        fixIn("深圳市");
        // The view argument is not used by this test, so null stands for the tapped button.
        player.clickPostion(null);
        fixIn("广州市");
        // The address must come from the second fix; the message shows the actual address if it
        // does not.
        assertTrue(player.address, player.address.startsWith("广州市"));
    }

    /** The first trip's playback screen, opened from its record. */
    private org.robolectric.android.controller.ActivityController<MapHistoryPlayActivity> player() throws Exception {
        NewTripRecordActivity.routePlay = null;
        Activity record = marchTrip(tripList());
        waitFor("the track", () -> NewTripRecordActivity.routePlay != null);
        record.findViewById(R.id.play).performClick();
        return Robolectric.buildActivity(MapHistoryPlayActivity.class, HomeTest.started(record, MapHistoryPlayActivity.class)).setup();
    }

    /** The phone's location is found in the city. */
    private static void fixIn(String city) throws Exception {
        // The fix goes to the shared track client, as a real location callback would, and idling
        // then runs the work it posts to the main thread.
        com.renvenix.golo3.business.logic.map.utils.TrackClient.INSTANCE.onReceiveLocation(HomeTest.fixIn(city));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void statisticsSumAllTripsOfTheDevice() throws Exception {
        Activity trips = tripList();
        // The statistics entry must carry text before it is tapped.
        assertTrue(MineTest.text(trips, R.id.car_statics).length() > 0);
        trips.findViewById(R.id.car_statics).performClick();
        FragmentActivity stats = Robolectric.buildActivity(StatisticsActivity.class, HomeTest.started(trips, StatisticsActivity.class)).setup().get();
        StatisticsFragment mileage = HomeTest.fragment(stats.getSupportFragmentManager(), StatisticsFragment.class);
        TabLayout periods = MineTest.find(mileage.getView(), TabLayout.class);
        // The fourth period tab shows the sums over all trips.
        periods.getTabAt(3).select();
        AllStatisticsFragment all = HomeTest.fragment(stats.getSupportFragmentManager(), AllStatisticsFragment.class);
        // 14.2 + 15.0 + 27.6 + 8.3 km over the four trips.
        waitFor("the sums of all trips", () -> ((TextView) all.getView().findViewById(R.id.mileage)).getText().toString().equals("65公里"));
        // Their 6.0 L of fuel at 7.8 yuan/L.
        assertNotNull(StartTest.findText(all.getView(), "46.8元"));
    }

    @Test
    public void rankingOfAPickedYearOrdersTheDriversByMileage() throws Exception {
        Activity trips = tripList();
        // A height above zero shows the rank entry was laid out before it is tapped.
        assertTrue(trips.findViewById(R.id.rank).getHeight() > 0);
        trips.findViewById(R.id.rank).performClick();
        Activity rank = Robolectric.buildActivity(NewTripRank1Activity.class, HomeTest.started(trips, NewTripRank1Activity.class)).setup().get();
        // Nobody drove today.
        RecyclerView list = MineTest.find(rank.findViewById(R.id.viewpage), RecyclerView.class);
        // The first ranking is for today, and no trips fall on it, so the empty text shows.
        waitFor("today's empty ranking", () -> StartTest.findText(rank.findViewById(R.id.viewpage), rank.getString(R.string.load_data_null)) != null);

        rank.findViewById(R.id.date_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year mode replaces the month grid with a grid of years.
        picker.findViewById(R.id.year_type).performClick();
        GridView years = MineTest.find(picker.findViewById(R.id.ll_datepicker), GridView.class);
        // The position is the current year minus 2025, e.g. 1 a year after; the request check at
        // the end confirms 2025 was sent.
        years.getAdapter().getView(Calendar.getInstance().get(Calendar.YEAR) - 2025, null, years).findViewById(R.id.month).performClick();
        // 65.1 km against the other driver's 70.5 km.
        waitFor("the 2025 ranking", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // With 65.1 km against the rival's 70.5 km, this user ranks second.
        waitFor("my rank", () -> "2".equals(((TextView) rank.findViewById(R.id.rank_num)).getText().toString()));
        assertEquals("65.1km", ((TextView) rank.findViewById(R.id.rank_data)).getText().toString());
        // Request 0 was today's ranking on open; request 1 is the one sent for the picked year.
        assertEquals("2025", server.received("car_rank.get_trip_rank").get(1).get("rank_date"));
    }

    @Test
    public void lotteryMessageAfterATripOpensTheDrawAndKeepsThePoints() throws Exception {
        Activity trips = tripList();
        // The lottery message of the helper account as the XMPP connection hands it to the message service.
        Message packet = new Message("u@localhost", Message.Type.chat);
        // The sender is the helper account with a server resource, as the service expects for this
        // message.
        packet.setFrom("golo_little_help@localhost/server");
        // Type 8 with the item and trip ids is what leads the service to start the lottery screen
        // checked below.
        packet.setBody("{\"type\":8,\"item_id\":135,\"trip_id\":\"T250311A\"}");
        packet.setProperty("time", System.currentTimeMillis());
        // A service is created directly and its message is handed to a receive task, skipping the
        // XMPP connection.
        new ReceiveTask(Robolectric.buildService(GoloMessageService.class).create().get()).receive(packet);
        Activity lottery = Robolectric.buildActivity(LotteryActivity.class, HomeTest.started(trips, LotteryActivity.class)).setup().get();

        // One point per full km of the 27.6 km trip.
        lottery.findViewById(R.id.card1).performClick();
        // The prize shows after the card's draw request answers.
        HomeTest.await("the prize", () -> lottery.findViewById(R.id.cl_result).getVisibility() == View.VISIBLE);
        // 27.6 km gives 27 whole points, shown with one decimal.
        assertEquals("恭喜获得27.0积分", ((TextView) lottery.findViewById(R.id.tv_content)).getText().toString());
        // mine.scores maps each user to their score entries; only this user has one, so the first
        // value is theirs.
        List<?> points = ((Map<?, List<?>>) server.store.get("mine.scores")).values().iterator().next();
        assertEquals(27, ((Map<?, ?>) points.get(0)).get("get_account"));
    }

    @Test
    public void monthWithoutTripsShowsNone() throws Exception {
        Activity trips = tripList();
        Fragment april = month(trips, 2025, 4);
        // April has no trips, so only the empty text appears on its page.
        waitFor("the empty view", () -> StartTest.findText(april.getView(), trips.getString(R.string.load_data_null)) != null);
        assertEquals(0, MineTest.find(april.getView(), RecyclerView.class).getAdapter().getItemCount());
    }
}
