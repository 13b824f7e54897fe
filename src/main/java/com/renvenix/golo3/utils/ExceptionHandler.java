/*
 * Installs itself as the process-wide handler for uncaught exceptions and keeps the previous
 * handler. On a crash, a "crash" pool thread writes the stack trace to a log file, uploads it
 * synchronously, then relaunches the app and kills the process. Meanwhile the crashing thread
 * waits 5000 ms and then hands the exception to the previous handler, if there is one. init must
 * run first, because it creates logLogic.
 */
package com.renvenix.golo3.utils;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.renvenix.golo3.business.logic.log.LogLogic;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.ThreadPoolManager;
import com.velneria.MainApplication;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private LogLogic logLogic;

    private Thread.UncaughtExceptionHandler previousHandler;

    public void init() {
        // The previous handler is saved before replacing it, so the exception can still reach it
        // afterwards.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        logLogic = new LogLogic(ApplicationConfig.context);
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        ThreadPoolManager.getInstance("crash").startTaskThread(() -> {
                // Gives the worker thread a Looper, which loop() then runs.
                Looper.prepare();
                try {
                    Log.e("crash", "uncaughtException", ex);
                    File logInfoFile = getLogInfoFile(ex);
                    // 上传日志
                    logLogic.uploadSync(logInfoFile);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether the upload succeeds or throws, so the relaunch and kill always
                    // happen.
                    exceptionOption();
                }
                Looper.loop();
            }
        );

        try {
            // Gives the worker thread time to upload before the exception goes on to the previous
            // handler.
            Thread.sleep(5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = previousHandler;
        if (defaultUncaughtExceptionHandler != null) {
            defaultUncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }

    public File getLogInfoFile(Throwable ex) {
        StringWriter info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        // Writes the full trace of ex first, then appends each cause's trace in turn, walking
        // getCause() until it reaches null.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        return logLogic.createLogFile(info.toString());
    }

    private void exceptionOption() {
        Intent intent = MainApplication.context.getPackageManager()
                .getLaunchIntentForPackage(MainApplication.context.getPackageName());
        // CLEAR_TOP and CLEAR_TASK make the launch activity start in a cleared task before this
        // process is killed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainApplication.context.startActivity(intent);
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
