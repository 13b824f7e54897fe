/*
 * Robolectric tests that drive the app's dash-cam ("logger") screens against a local stub server
 * and a fake cam that holds three recordings. Each test logs a user in through the launcher, opens
 * a logger screen from a use-car tile or a deep link, then taps through it and checks both the UI
 * and what the server or the cam now holds. The fields server, cam and opened are shared between
 * setUp, the tests and tearDown. Taps go through click so the app's double-tap guard never drops
 * one, and waits that depend on delayed posts go through await so the main looper's clock moves
 * forward.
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.R;
import com.renvenix.golo3.dvr.act.CloudAlbumActivity;
import com.renvenix.golo3.dvr.act.DashcamSettingActivity;
import com.renvenix.golo3.dvr.act.LoggerSettingActivity;
import com.renvenix.golo3.dvr.act.VideoPlayActivity;
import com.renvenix.golo3.dvr.act.WifiConnectActivity;
import com.renvenix.golo3.dvr.logic.DownloadManager;
import com.renvenix.golo3.dvr.video.VideoFinalParam;
import com.velneria.activity.device.bind.ChooseDeviceTypeActivity;
import com.velneria.activity.device.bind.obd.BindDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dvrcam.DashCam;
import stubserver.ActionsDevices;
import stubserver.ActionsDvr;
import stubserver.GoloServer;

/**
 * The dash cam ("logger"): over its Wi-Fi the card's recordings, deleting and locking them, a lost
 * connection; through the cloud its settings and live video.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashCamTest {

    /**
     * Put on the car's logger entry in loggerTile and used as the key of the server's logger
     * record; the bind test reads the cam's own imei from cam instead.
     */
    private static final String IMEI = "861234567890123";
    /**
     * The list shows each name's time part as a row and its day part as a header, so SECOND shows
     * as 09:15:00; the 4G test also parses FIRST as the start of the drive.
     */
    private static final String FIRST = "2026-12-14_08-30-00.ts", SECOND = "2026-12-14_09-15-00.ts", OLD = "2026-12-13_18-05-00.ts";
    private GoloServer server;
    private DashCam cam;

    @Before
    public void setUp() throws Exception {
        // A new stub server for each test, so users, cars and received requests never carry over
        // between tests.
        server = TestSupport.startServer();
        // A static field, so it outlives the test; it points the app's Wi-Fi path at the fake cam
        // on loopback, which is started next.
        VideoFinalParam.DVR_IP = "127.0.0.1";
        // The cam's card starts with all three recordings; start() returns the cam, and tests may
        // stop and restart it.
        cam = new DashCam(OLD, FIRST, SECOND).start();
    }

    @After
    public void tearDown() throws Exception {
        // opened stays null when a test never opens a logger screen; instanceof is then false and
        // the loop is skipped.
        if (opened instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) opened).getSupportFragmentManager().getFragments()) {
                if (!(f instanceof com.velneria.activity.main.NewCarFragment)) continue;
                // The route control is a private field of the fragment, so it is read by
                // reflection.
                java.lang.reflect.Field route = f.getClass().getDeclaredField("mSingleRouteControl");
                route.setAccessible(true);
                com.renvenix.golo3.business.logic.map.MapCarSingleRouteControl control = (com.renvenix.golo3.business.logic.map.MapCarSingleRouteControl) route.get(f);
                // The fragment may not have built its route control yet, and then there is nothing
                // to stop.
                if (control == null) continue;
                // as the fragment's own teardown: a position poll still in flight may post after the stop
                control.stop();
                control.removeListener((com.renvenix.golo3.general.tools.PropertyListener) f);
            }
        }
        // The cam and server go down before the video client's native state is released, so no
        // request is still being served when it is released.
        cam.stop();
        TestSupport.stop(server);
        com.dp.recvvideo.videoclient.DPMsgUnInit();
        // The guard's last-tap time is static, so a time left from this test would otherwise block
        // the next test's first tap.
        resetTapGuard();
        // the screens are not destroyed: the live screen's heartbeat timer would go on into later tests
        com.renvenix.golo3.general.tools.TimerTaskUtils.INSTANCE.stopAllTimer();
    }

    /**
     * The same tile path with no setup beyond the logger IMEI on the car.
     */
    private Activity loggerTile(int tile) throws Exception {
        return loggerTile(tile, uid -> { });
    }

    /** Logged in with a car whose logger has IMEI (and what ALSO adds); the use-car tab's logger tile TILE tapped; the screen it opens. */
    private Activity loggerTile(int tile, TestSupport.Setup also) throws Exception {
        // The logger entry holding IMEI is added inside the login setup, before the car list is
        // fetched, so the use-car tab shows the logger tiles.
        Activity main = home(uid -> {
            ((List<Map<String, Object>>) server.usersById.get(uid).get("cars")).get(0)
                    .put("xiaojing", Collections.singletonList(Collections.singletonMap("imei", IMEI)));
            also.run(uid);
        });
        ((ViewGroup) main.findViewById(R.id.bottom_menu_layout)).getChildAt(1).performClick();
        ViewGroup tiles = main.findViewById(R.id.other_layout);
        // The tests rely on this layout of four tiles: 0 opens live video, 1 the cloud album and 2
        // the TF card.
        waitFor("the logger tiles", () -> tiles.getChildCount() == 4);
        // Cleared so the next peek sees only the activity that the tile tap started.
        shadowOf(main).clearNextStartedActivities();
        tiles.getChildAt(tile).performClick();
        waitFor("the logger's screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        // Kept in opened so that tearDown can stop the map's position poll on this screen.
        return opened = StartTest.follow(shadowOf(main).getNextStartedActivity());
    }

    /** The screen a logger tile opened: the live screen's map polls the server every 3 s until its control stops. */
    private Activity opened;

    /** Launcher, consent, the user with a car (and what SETUP adds) logged in; the main screen. */
    private Activity home(TestSupport.Setup setup) throws Exception {
        // The launcher's first dialog is the consent; tapping agree lets the app go on to fetch
        // its action table.
        Activity guide = Robolectric.buildActivity(StartTest.launcher()).setup().get();
        StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guide.getString(R.string.agree)).performClick();
        // Logging in before the action table has loaded would send requests to URLs the app does
        // not yet know.
        waitFor("the action table", () -> !server.received("config_service.urls").isEmpty());
        TestSupport.login(server, uid -> {
            // The car is added before setup runs, so setup can always read cars.get(0).
            ActionsDevices.addCar(server, uid, new LinkedHashMap<>());
            setup.run(uid);
        });
        return StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://home")));
    }

    /** The TF-card tile reaches the cam over its Wi-Fi (golo://launch_wifi_live) and shows the card's files. */
    private Activity cardFiles() throws Exception {
        // Tile 2 is the TF-card tile.
        Activity files = loggerTile(2);
        assertEquals("golo://launch_wifi_live", files.getIntent().getDataString());
        assertTrue(files instanceof WifiConnectActivity);
        return files;
    }

    /** Runs the main looper with its clock going on (the list loads 500 ms after a tab shows). */
    private static void await(String what, java.util.function.BooleanSupplier condition) {
        // Each poll moves the clock on by 100 ms, so a list that loads 500 ms after its tab shows
        // appears after about five polls.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The recording of the shown tab whose time reads TIME, opened as the user taps its cover. */
    private static Activity open(Activity files, String time) {
        // The recording shows only after the delayed load, hence await rather than a single check.
        await("the recording " + time, () -> shown(files, time) != null);
        View item = shown(files, time);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        click(item.findViewById(R.id.video_img));
        // Robolectric only records the started intent, so the play screen is built from it by
        // hand.
        Intent play = shadowOf(files).getNextStartedActivity();
        return Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
    }

    /** A text on the current tab. */
    private static View shown(Activity files, String text) {
        ViewPager pages = files.findViewById(R.id.container);
        // A page whose fragment has no view yet gives null, and await then simply polls again.
        View page = ((androidx.fragment.app.FragmentStatePagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        return page == null ? null : StartTest.findText(page, text);
    }

    /** A tap as after a pause: the screens' guard against double taps keeps the last tap's time. */
    private static void click(View view) {
        // The test clock barely moves between taps, so without the reset a second tap would count
        // as a double tap and be ignored.
        resetTapGuard();
        view.performClick();
    }

    /** The guard keeps the last tap's time, while the clock starts again each test. */
    private static void resetTapGuard() {
        try {
            // Setting lastClickTime to 0 makes the last tap look long past.
            java.lang.reflect.Field lastTap = com.renvenix.golo3.general.tools.Utils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once instead of letting taps drop
            // silently.
            throw new AssertionError(e);
        }
    }

    /**
     * The delete tap opens a confirm dialog; tv_ok in it sends the delete to the cam.
     */
    private static void deleteShown(Activity play) {
        click(play.findViewById(R.id.ll_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    /**
     * My devices → add → dash cam → wiring, engine → on the cam's Wi-Fi the cam's ids read over its socket →
     * the server's is_bind check → bind: the server puts the cam's logger on the user's car, and "done" opens its live view.
     */
    @Test
    public void dashCamBoundFromMyDevicesGoesOnTheUsersCar() throws Exception {
        // An array, because the lambda can only write into an effectively final variable.
        String[] user = new String[1];
        home(uid -> user[0] = uid);
        Activity devices = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://launch_mydevice")));
        shadowOf(devices).clearNextStartedActivities();
        click(devices.findViewById(R.id.find_device_img));
        Activity choose = Robolectric.buildActivity(ChooseDeviceTypeActivity.class, shadowOf(devices).getNextStartedActivity()).setup().get();
        RecyclerView types = choose.findViewById(R.id.rv_car);
        // The list has no size until it is measured and laid out, and findViewByPosition(1), the
        // dash-cam type, would return null.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        click(types.getLayoutManager().findViewByPosition(1));
        // The controller is kept so the screen can later be paused and resumed as if back from
        // system settings.
        ActivityController<BindDeviceActivity> steps = Robolectric.buildActivity(BindDeviceActivity.class, shadowOf(choose).getNextStartedActivity()).setup();
        Activity bind = steps.get();
        ViewPager pager = bind.findViewById(R.id.container);
        TextView next = bind.findViewById(R.id.next_text);
        // The first two taps of next move the pager to pages 1 and 2; at is a copy because the
        // lambda needs a final value.
        for (int step = 1; step <= 2; step++) {
            int at = step;
            click(next);
            await("step " + at, () -> pager.getCurrentItem() == at);
        }
        // On page 2 the next tap opens the system Wi-Fi settings instead of moving the pager.
        click(next);
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(bind).getNextStartedActivity().getAction());
        steps.pause().resume(); // back from the Wi-Fi settings, on the cam's network
        // The button's text changes only once the cam's IMEI and serial have been read over its
        // socket.
        await("the cam's ids", () -> "激活".contentEquals(next.getText()));
        assertEquals("IMEI：" + cam.imei, ((TextView) bind.findViewById(R.id.imei_text)).getText().toString());
        assertEquals("序列号：" + cam.serial, ((TextView) bind.findViewById(R.id.serial_text)).getText().toString());
        click(next);
        // Reaching page 3 means the is_bind check was sent, so the request below is already
        // recorded.
        await("the submit step", () -> pager.getCurrentItem() == 3);
        assertEquals(cam.imei, server.received("xiaojing.is_bind").get(0).get("imei"));
        click(next);
        click(StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), bind.getString(R.string.Ok)));
        Map<String, Object> car = ((List<Map<String, Object>>) server.usersById.get(user[0]).get("cars")).get(0);
        // The server writes the logger onto the car only when it handles the bind, which happens
        // after the dialog's OK.
        await("the bind", () -> car.get("xiaojing") != null);
        assertEquals(cam.serial, car.get("serial_no"));
        Map<String, Object> logger = ((List<Map<String, Object>>) car.get("xiaojing")).get(0);
        assertEquals(cam.imei, logger.get("imei"));
        assertEquals(cam.loggerNo, logger.get("sn"));
        await("bind success", () -> StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), bind.getString(R.string.pre_bind_suc)) != null);
        // Cleared so the intent checked below is the one started by "complete".
        shadowOf(bind).clearNextStartedActivities();
        click(StartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), bind.getString(R.string.complete)));
        Intent live = shadowOf(bind).getNextStartedActivity();
        assertEquals("golo://launch_live_video", live.getDataString());
        assertEquals(cam.imei, live.getStringExtra("imei"));
    }

    @Test
    public void cardFilesListTheCamsRecordingsByDayAndDeleteOne() throws Exception {
        Activity files = cardFiles();
        // The recordings are grouped under one header per day: FIRST and SECOND share one, OLD has
        // its own.
        await("the day headers", () -> shown(files, "2026年12月14日") != null && shown(files, "2026年12月13日") != null);
        // The 09:15:00 row is SECOND.
        Activity play = open(files, "09:15:00");
        deleteShown(play);
        // A successful delete closes the play screen.
        waitFor("the delete", play::isFinishing);
        assertEquals(play.getString(R.string.d_delete_complete), ShadowToast.getTextOfLatestToast());
        // The cam's normal folder has lost SECOND, so the delete reached the cam and did not only
        // change the list.
        assertFalse(cam.files.get("/Video/Normal").contains(SECOND));
    }

    /** Off the cam's Wi-Fi its card is read over 4G: golo://launch_tf_4g lists the cam's recordings through the server. */
    @Test
    public void cardFilesOver4gListTheCamsRecordingsThroughTheServer() throws Exception {
        // The server's record of the logger; status 1 marks it online.
        Map<String, Object> logger = ActionsDvr.logger(server, IMEI);
        logger.put("status", 1);
        logger.put("card", cam.files); // the card the cam reports over its 4G link
        home(uid -> {
            Map<String, Object> car = ((List<Map<String, Object>>) server.usersById.get(uid).get("cars")).get(0);
            car.put("xiaojing", Collections.singletonList(Collections.singletonMap("imei", IMEI)));
            // Binding the cam's serial to the user's car gives the server the serial the 4G screen
            // is opened with.
            ActionsDevices.bindDevice(server, uid, (String) car.get("mine_car_id"), cam.serial);
        });
        // The device's drive: three GPS points during the first recording (08:30 to 09:15), one at 09:15.
        long at = new java.text.SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").parse(FIRST).getTime() / 1000;
        List<Map<String, Object>> gps = new java.util.ArrayList<>();
        // Each value is minutes after FIRST's start; minute 20, for example, gives time at+1200,
        // lat 22.52 and lon 114.02.
        for (long minute : new long[] {45, 5, 20, 35}) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("time", at + minute * 60);
            point.put("lat", 22.5 + minute / 1000.0);
            point.put("lon", 114.0 + minute / 1000.0);
            gps.add(point);
        }
        Map<String, Object> trip = new LinkedHashMap<>();
        trip.put("serial_no", cam.serial);
        trip.put("start_time", at);
        trip.put("gps", gps);
        ((List<Map<String, Object>>) server.store.get("trips")).add(trip);
        // Kept in opened so tearDown stops the map control of this screen as well.
        Activity files = opened = StartTest.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("golo://launch_tf_4g"))
                .putExtra("imei", IMEI).putExtra("serial_no", cam.serial));
        View screen = files.getWindow().getDecorView();
        await("the card's recordings", () -> StartTest.findText(screen, "09:15:00") != null);
        // Both day headers and the other recordings must show alongside SECOND's row.
        for (String shown : new String[] {"2026年12月14日", "08:30:00", "2026年12月13日", "18:05:00"}) assertTrue(shown, StartTest.findText(screen, shown) != null);
        TestSupport.screenshot(files, "tf_4g_card_files");

        // Tapping a recording plays it through a session on the logger; its track is asked for.
        View item = StartTest.findText(screen, "08:30:00");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        // The cover tap starts the 4G playback screen, which is built from the started intent
        // below.
        click(item.findViewById(R.id.video_img));
        Activity play = Robolectric.buildActivity(com.velneria.activity.live.TfLiveVideoActivity.class, shadowOf(files).getNextStartedActivity()).setup().get();
        // The track is requested only after the playback session has started.
        await("the track", () -> !server.received("xiaojing.get_tcard_kml").isEmpty());
        // The session is started for the recording that was tapped.
        assertEquals(FIRST, server.received("xiaojing.start_tcard_live").get(0).get("filename"));
        Map<String, Object> live = (Map<String, Object>) logger.get("live");
        // The track request names the command id of the live session the server opened on the
        // logger.
        assertEquals(live.get("commandId"), server.received("xiaojing.get_tcard_kml").get(0).get("commandId"));
        // The VideoView inside PLVideoView plays a URL; reading it returns the bytes the cam
        // serves for that file.
        String path = shadowOf((android.widget.VideoView) ((ViewGroup) play.findViewById(R.id.PLVideoView)).getChildAt(0)).getVideoPath();
        try (java.io.InputStream in = new java.net.URL(path).openStream()) {
            assertEquals("recording /Video/Normal/" + FIRST, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The map under the player draws the recording's route, centred on its first point.
        com.baidu.mapapi.map.BaiduMap map = ((com.baidu.mapapi.map.SupportMapFragment) ((androidx.fragment.app.FragmentActivity) play)
                .getSupportFragmentManager().findFragmentById(R.id.mmap)).getBaiduMap();
        // The map's overlays and a polyline's points are private fields, read by reflection.
        java.lang.reflect.Field overlays = map.getClass().getDeclaredField("mOverlays"), points = com.baidu.mapapi.map.Polyline.class.getDeclaredField("mPoints");
        overlays.setAccessible(true);
        points.setAccessible(true);
        List<?> drawn = (List<?>) overlays.get(map);
        await("the route", () -> !drawn.isEmpty());
        // Exactly one overlay: the recording's route.
        assertEquals(1, drawn.size());
        List<com.baidu.mapapi.model.LatLng> route = new java.util.ArrayList<>();
        // The point at minute 45, when SECOND begins, is expected to be left out of FIRST's route.
        for (long minute : new long[] {5, 20, 35}) route.add(new com.baidu.mapapi.model.LatLng(22.5 + minute / 1000.0, 114.0 + minute / 1000.0));
        assertEquals(route, points.get(drawn.get(0)));
        // The map's centre is the first route point, minute 5.
        assertEquals(route.get(0), map.getMapStatus().target);
        TestSupport.screenshot(play, "tf_4g_playback");
        click(play.findViewById(R.id.imgBack));
        waitFor("the stop", play::isFinishing);
        // Leaving the screen ends the session, so the server drops the logger's live entry.
        assertEquals(null, logger.get("live"));
    }

    @Test
    public void downloadedRecordingIsStoredInThePhonesCameraFolder() throws Exception {
        // The 08:30:00 row is FIRST.
        Activity play = open(cardFiles(), "08:30:00");
        // Reset so the toast found below can only come from the download.
        ShadowToast.reset();
        click(play.findViewById(R.id.ll_download));
        await("the download", () -> ShadowToast.getLatestToast() != null);
        // This toast uses a custom view, so its text is read from tvToast instead of through
        // getTextOfLatestToast.
        assertEquals("已保存至本地相册", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
        // The dialog shown while downloading is closed once the file is saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The file keeps the recording's name in the download folder and holds exactly what the
        // cam served.
        File saved = new File(DownloadManager.FILE_DOWNLOAD_PATH, FIRST);
        assertEquals("recording /Video/Normal/" + FIRST, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    /** The cloud-album tile asks the server for the album page of the car's logger and opens it with the user's session. */
    @Test
    public void cloudAlbumOpensTheServersAlbumPageOfTheCarsLogger() throws Exception {
        String[] user = new String[1];
        // Tile 1 is the cloud album; the serial bind gives the car a device the album request can
        // use.
        Activity album = loggerTile(1, uid -> {
            user[0] = uid;
            Map<String, Object> car = ((List<Map<String, Object>>) server.usersById.get(uid).get("cars")).get(0);
            ActionsDevices.bindDevice(server, uid, (String) car.get("mine_car_id"), cam.serial);
        });
        assertTrue(album instanceof CloudAlbumActivity);
        String url = shadowOf(((CloudAlbumActivity) album).baseWebView.webView).getLastLoadedUrl();
        // The page URL is built from the server's base URL and the logger IMEI; the ver value is
        // not checked.
        assertTrue(url, url.startsWith(server.baseUrl() + "/h5/album?imei=" + IMEI + "&ver="));
        // The user's id and session token are passed along so the page opens logged in.
        assertTrue(url, url.contains("&user_id=" + user[0] + "&token="));
    }

    @Test
    public void lockedRecordingMovesToManualLockAndCannotBeDeleted() throws Exception {
        Activity files = cardFiles();
        Activity play = open(files, "08:30:00");
        // Locking is sent to the cam; the toast appears before the cam has moved the file.
        click(play.findViewById(R.id.ll_lock));
        assertEquals("锁定成功", ShadowToast.getTextOfLatestToast());
        // The cam moves a locked recording into its Handlock folder.
        waitFor("the cam to lock it", () -> cam.files.get("/Video/Handlock").contains(FIRST));
        play.finish();

        ((ViewPager) files.findViewById(R.id.container)).setCurrentItem(1, false);
        Activity locked = open(files, "08:30:00");
        // The lock button is disabled for a recording that is already locked.
        assertFalse("a locked recording can't be locked again", locked.findViewById(R.id.ll_lock).isEnabled());
        deleteShown(locked);
        // The cam refuses to delete a locked file, so the fail toast appears and the screen stays
        // open.
        waitFor("the refusal", () -> locked.getString(R.string.d_delete_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(locked.isFinishing());
        assertTrue(cam.files.get("/Video/Handlock").contains(FIRST));
    }

    @Test
    public void lostConnectionShowsCheckTheCamsNetworkAndRetryLoads() throws Exception {
        // With the cam down before the screen opens, the first load fails.
        cam.stop();
        Activity files = cardFiles();
        String failed = "数据加载失败，请检查是否已经连接行车记录仪的网络";
        await("the failure", () -> shown(files, failed) != null);
        // The cam is back, so the retry button's load reaches it and the list fills.
        cam.start();
        click(StartTest.findText(files.getWindow().getDecorView(), files.getString(R.string.again_try_click)));
        await("the list", () -> shown(files, "08:30:00") != null);
    }

    @Test
    public void loggerSettingsReadAndSetTheCamsRecordSwitch() throws Exception {
        // Tile 0 opens the live-video screen.
        Activity live = loggerTile(0);
        assertEquals("golo://launch_live_video", live.getIntent().getDataString());
        click(live.findViewById(R.id.setting_img));
        Activity settings = Robolectric.buildActivity(LoggerSettingActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        // Offline, the cam's own settings don't open; the screen asks for the status every 5 s.
        waitFor("the logger's status", () -> !server.received("xiaojing.device_status").isEmpty());
        click(settings.findViewById(R.id.tv_dash_cam));
        // While offline, the tap only shows a toast and starts nothing.
        assertEquals("设备不在线", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(settings).peekNextStartedActivity());
        // Once online, await's clock gets the screen to its next 5 s status poll; until then each
        // tap starts nothing and is cleared and retried.
        ActionsDvr.logger(server, IMEI).put("status", 1);
        await("the logger online", () -> {
            shadowOf(settings).clearNextStartedActivities();
            click(settings.findViewById(R.id.tv_dash_cam));
            return shadowOf(settings).peekNextStartedActivity() != null;
        });
        Activity cam = Robolectric.buildActivity(DashcamSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        CheckBox record = cam.findViewById(R.id.cb_record);
        // The screen first shows the cam's stored values: recording on and its Wi-Fi password.
        await("the cam's settings", () -> record.isChecked() && "12345678".equals(((TextView) cam.findViewById(R.id.tv_wifi_password)).getText().toString()));
        click(record);
        waitFor("the new setting", () -> cam.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
        // The server's first setting entry is c 115, the record switch, which the uncheck set to
        // "0".
        Map<String, Object> set = ((List<Map<String, Object>>) ActionsDvr.logger(server, IMEI).get("settings")).get(0);
        assertEquals("115", set.get("c"));
        assertEquals("0", set.get("v"));
        assertFalse(record.isChecked());
    }

    @Test
    public void camSettingsAfterOneTheCamDoesNotSupportAreStillShown() throws Exception {
        // Used only to log in and put the logger on the car; the screen it opens is not used.
        loggerTile(0);
        // The cam has no volume control: the settings listed after it (its Wi-Fi password) still show.
        for (Map<String, Object> set : (List<Map<String, Object>>) ActionsDvr.logger(server, IMEI).get("settings"))
            if ("158".equals(set.get("c"))) set.put("v", "__not_support__");
        // Opened directly with the imei extra instead of through the live screen.
        Activity cam = Robolectric.buildActivity(DashcamSettingActivity.class, new Intent().putExtra("imei", IMEI)).setup().get();
        await("the cam's password", () -> "12345678".equals(((TextView) cam.findViewById(R.id.tv_wifi_password)).getText().toString()));
    }

    @Test
    public void cloudLiveVideoStartsOnTheServerAfterConfirmingAndStopsOnBack() throws Exception {
        Map<String, Object> logger = ActionsDvr.logger(server, IMEI);
        logger.put("status", 1);
        Activity live = loggerTile(0);
        assertEquals("golo://launch_live_video", live.getIntent().getDataString());
        // The cam answers on the phone's Wi-Fi, so switching to 4G asks first.
        java.lang.reflect.Field onWifi = live.getClass().getDeclaredField("isConnDashCam");
        onWifi.setAccessible(true);
        await("the cam check", () -> {
            try {
                return onWifi.getBoolean(live);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        View tab = StartTest.findText(live.getWindow().getDecorView(), "4G远程连接");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        click(tab);
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming in the dialog is what starts the cloud session.
        click(StartTest.findText(ask, live.getString(R.string.authorized_confirm)));
        waitFor("the live session", () -> logger.get("live") != null);
        // The stream counts as started once the video view is visible and the server has had
        // start_live.
        await("the stream", () -> live.findViewById(R.id.pbVideo).getVisibility() == View.VISIBLE && !server.received("xiaojing.start_live").isEmpty());
        // The session asks for the front camera.
        assertEquals("front", server.received("xiaojing.start_live").get(0).get("camera"));

        click(live.findViewById(R.id.imgBack));
        waitFor("the stop", live::isFinishing);
        // As in the 4G playback test, back clears the logger's live session on the server.
        assertEquals(null, logger.get("live"));
    }
}
