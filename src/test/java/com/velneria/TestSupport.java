/*
 * Holds the helpers every test class relies on. A process-wide security manager turns the app's
 * calls that end the process into exceptions, and startServer and stop bracket each test. Both
 * clear the app's static state, because Robolectric tests share one JVM and the app keeps its
 * session, caches and action table in statics. login goes through the app's own login logic. A
 * crash on any thread is stored by the default handler that startServer installs and is raised by
 * waitFor, so a test only notices crashes while it waits through waitFor.
 */
package com.velneria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renvenix.golo3.business.logic.login.LoginLogic;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.blue.BleService;
import com.renvenix.golo3.general.http.MD5Util;
import com.renvenix.golo3.general.six.config.ApplicationConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.ActionsLogin;
import stubserver.GoloServer;

/** Shared by the tests: the backend stand-in, waiting for the app's threads, screenshots. */
public final class TestSupport {

    /**
     * Static helpers only; never instantiated.
     */
    private TestSupport() {
    }

    static {
        // The app ends its process in places (a screen opened before the launcher, its crash
        // handler); in a test that must fail the test, not end the JVM.
        System.setSecurityManager(new SecurityManager() {
            // Called before a System.exit or Runtime.exit proceeds; throwing here stops the exit
            // and surfaces as an exception in the caller.
            @Override
            public void checkExit(int status) {
                // The current call stack decides. An exit reached through app code is refused; one
                // reached only through JUnit, Robolectric or this class goes ahead.
                for (StackTraceElement frame : new Throwable().getStackTrace()) {
                    // && binds tighter than ||, so any com.renvenix frame refuses the exit, while
                    // a com.velneria frame refuses it only outside TestSupport. The prefix test on
                    // TestSupport's name also covers its nested and anonymous classes, this
                    // manager included.
                    if (frame.getClassName().startsWith("com.renvenix")
                            || frame.getClassName().startsWith("com.velneria") && !frame.getClassName().startsWith(TestSupport.class.getName())) {
                        throw new SecurityException("the app ended its process");
                    }
                }
            }

            // Every other permission check passes, so installing this manager changes nothing
            // except exits.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }
        });
    }

    /** Stops the server and clears what the app sets once per process (the tests share one). */
    public static void stop(GoloServer server) throws Exception {
        // The live stream a use-car screen started (one for the whole app) ends with the test,
        // whatever screens still hold it.
        setStatic(com.velneria.activity.car.ble.DataStreamManager.class, "holders", 1);
        // The holder count is forced to one before stop() and back to zero after it, so the stream
        // ends with no holders counted, whatever count earlier screens left.
        com.velneria.activity.car.ble.DataStreamManager.INSTANCE.stop();
        setStatic(com.velneria.activity.car.ble.DataStreamManager.class, "holders", 0);
        // clear and a fresh TrackStatusInfo drop the last test's live values, so a later wait on
        // the live speed cannot be met by stale data.
        com.velneria.activity.car.ble.DataStreamManager.INSTANCE.clear("test");
        com.velneria.activity.car.ble.DataStreamManager.INSTANCE.setTrackStatusInfo(new com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo());
        // The server stops first; the static interceptListener is then cleared so no listener from
        // this test stays in place for the next.
        server.stop();
        setStatic(com.renvenix.golo3.general.six.interfaces.BaseInterface.class, "interceptListener", null);
        reset();
    }

    /**
     * Registers a user (phone 13800000000, password "123456") on the server and logs in through
     * the app's own login code, as the password login screen does; returns the user's id.
     */
    public static String login(GoloServer server) throws Exception {
        // The no-op Setup registers the user with nothing else on the server.
        return login(server, uid -> { });
    }

    /** What a test puts on the server for the new user (cars, devices) before the app logs in and reads it. */
    public interface Setup {
        /**
         * Runs after the user is added and before the app logs in, and receives the id the server
         * gave the user.
         */
        void run(String userId) throws Exception;
    }

    /** As {@link #login(GoloServer)}, with the user's server data set up first: the login's own car-list read sees it. */
    public static String login(GoloServer server, Setup setup) throws Exception {
        // The server stores the MD5 of the password, the same form LoginLogic is given below, so
        // both must hash the same text.
        Map<String, Object> user = ActionsLogin.addUser(server, "13800000000", MD5Util.MD5("123456"));
        setup.run((String) user.get("user_id"));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("login_key", "13800000000");
        params.put("password", MD5Util.MD5("123456"));
        // The login is started with the same two parameters the password login screen sends.
        new LoginLogic(RuntimeEnvironment.getApplication()).login(params);
        // Polls checkIsLogin, running the main looper between checks, until the login reports a
        // session or 40 s pass.
        waitFor("the login", () -> UserInfoManager.getInstance().checkIsLogin());
        // The device hotspot's address setting (its host after 12 characters): this machine, not 192.168.43.1.
        com.renvenix.golo3.general.tools.SPUtils.getInstance((String) user.get("user_id")).save("third_party_wifi", "wifi_host://127.0.0.1");
        return (String) user.get("user_id");
    }

    /** What the app keeps in statics from an earlier test of the same JVM. */
    private static void reset() throws Exception {
        // The action table (cached in ConfigLogic, stored through InterfaceTable's helper) points at this server.
        setStatic(com.renvenix.golo3.general.six.config.ConfigLogic.class, "configsMap", new java.util.LinkedHashMap<>());
        // Clearing configsMap and InterfaceTable's helper drops the action table an earlier test
        // fetched, so requests cannot go to an earlier test's server.
        setStatic(com.renvenix.golo3.general.six.db.InterfaceTable.class, "helper", null);
        // Preference handles and the session of this test's app.
        com.renvenix.golo3.general.tools.SPUtils.getInstance().clear();
        // loginInfo is private, so it is cleared on the singleton by reflection; the public init
        // flag is reset along with it.
        java.lang.reflect.Field info = UserInfoManager.class.getDeclaredField("loginInfo");
        info.setAccessible(true);
        info.set(UserInfoManager.getInstance(), null);
        UserInfoManager.getInstance().init = false;
        com.renvenix.golo3.general.six.interfaces.BaseGoloInterface.release();
        com.velneria.utils.DiaglogUtil.setTokenLoseDialog(null);
        // The car list of the last test's user.
        com.renvenix.golo3.business.logic.vehicle.VehicleLogic.getInstance().destroy();
    }

    /**
     * Sets a static field by reflection, private ones included. field.set with a null target works
     * only for static fields, and a missing name throws NoSuchFieldException.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A crash on one of the app's own threads, kept for the test instead of ending the JVM. */
    private static volatile Throwable crash;

    /** Starts the backend stand-in and points the app's base path setting at it. */
    public static GoloServer startServer() throws Exception {
        // The app's crash handler relaunches the app and ends the process: in a test the crash
        // must fail the test instead.
        crash = null;
        // reset runs before the server starts, so statics left by an earlier test are gone even if
        // that test's stop never ran.
        reset();
        // Takes the place of the app's crash handler for every thread that has none of its own;
        // waitFor rethrows what it stores.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        GoloServer server = new GoloServer().start();
        // Every request the app builds from its base path now goes to this server.
        ApplicationConfig.appInfo.setCurPath(server.baseUrl());
        // The dash cam's address setting: no test contacts any machine but this one.
        com.renvenix.golo3.dvr.video.VideoFinalParam.DVR_IP = "127.0.0.1";
        // The system binds the app's own Bluetooth service when the main screen asks for it.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Robolectric answers bindService for BleService with the binder of a service it created
        // itself.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                Robolectric.buildService(BleService.class).create().get().onBind(null));
        return server;
    }

    /** Runs the main looper until the condition holds (the app's work runs on pool threads too). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 40 s are measured on the wall clock, because the app's pool threads run in real
        // time.
        long end = System.currentTimeMillis() + 40000;
        while (true) {
            // Idling first runs whatever the main looper already has queued, including callbacks
            // other threads posted since the last round.
            shadowOf(Looper.getMainLooper()).idle();
            // The crash is checked before the condition, so the test fails with the crash as its
            // cause instead of waiting out the 40 s.
            if (crash != null) throw new AssertionError("the app crashed", crash);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // 20 ms pauses let the pool threads move on between rounds; an interrupt ends the
                // wait as a failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Saves what the activity shows as target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        screenshot(activity.getWindow().getDecorView().getRootView(), name);
    }

    /** Saves what a window (a dialog's decor view) shows as target/screens/NAME.png. */
    public static void screenshot(View root, String name) throws Exception {
        // createBitmap refuses zero sizes, so a view not yet laid out is saved as a 1 by 1 image
        // instead of throwing.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs does nothing when the folder exists, and a file with the same name is
        // overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // The quality argument has no effect on lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Whether two views stand apart on the screen (their rectangles share no pixel). */
    public static boolean apart(View a, View b) {
        // The non-short-circuit & calls getGlobalVisibleRect on both views, filling both
        // rectangles; the result is true only when both are visible and their rectangles do not
        // overlap.
        android.graphics.Rect ra = new android.graphics.Rect(), rb = new android.graphics.Rect();
        return a.getGlobalVisibleRect(ra) & b.getGlobalVisibleRect(rb) && !android.graphics.Rect.intersects(ra, rb);
    }
}
