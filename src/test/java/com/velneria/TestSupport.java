package com.velneria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renvenix.golo3.general.six.config.ApplicationConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubserver.GoloServer;

/** Shared by the tests: the backend stand-in, waiting for the app's threads, screenshots. */
public final class TestSupport {

    private TestSupport() {
    }

    static {
        // The app ends its process in places (a screen opened before the launcher, its crash
        // handler); in a test that must fail the test, not end the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : new Throwable().getStackTrace()) {
                    if (frame.getClassName().startsWith("com.renvenix") || frame.getClassName().startsWith("com.velneria")) {
                        throw new SecurityException("the app ended its process");
                    }
                }
            }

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
        server.stop();
        java.lang.reflect.Field listener = com.renvenix.golo3.general.six.interfaces.BaseInterface.class.getDeclaredField("interceptListener");
        listener.setAccessible(true);
        listener.set(null, null);
    }

    /** A crash on one of the app's own threads, kept for the test instead of ending the JVM. */
    private static volatile Throwable crash;

    /** Starts the backend stand-in and points the app's base path setting at it. */
    public static GoloServer startServer() throws Exception {
        // The app's crash handler relaunches the app and ends the process: in a test the crash
        // must fail the test instead.
        crash = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        GoloServer server = new GoloServer().start();
        ApplicationConfig.appInfo.setCurPath(server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (the app's work runs on pool threads too). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (crash != null) throw new AssertionError("the app crashed", crash);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Saves what the activity shows as target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
