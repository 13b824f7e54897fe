/*
 * Runs Runnables on java.util.Timer threads under string tags, either once after a delay or
 * repeatedly at a period. Each run can be posted to an Android Handler instead of running on the
 * timer thread. Every overload ends in the synchronized five-argument startTimer. A static map
 * from tag to TimerZone holds the live timers: starting a tag that is already present stops and
 * replaces its timer, and stopping removes the entry and cancels its timer and pending handler
 * posts.
 */
package com.renvenix.golo3.business.utils;

import android.os.Handler;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务工具类
 */
public class TimerTaskUtils {
    private TimerTaskUtils() {
    }

    /**
     * Read and changed only inside the synchronized static methods, which share the class lock.
     */
    private static Map<String, TimerZone> timerZones = new ArrayMap<>();

    /**
     * 开启单次任务
     */
    public static void startOneTime(String min, long delay, Runnable action) {
        // Period 0 selects one-shot scheduling, so delay must be nonzero or the call throws.
        startTimer(min, delay, 0, action, null);
    }

    /**
     * 开启单次任务
     */
    public static void startOneTime(String min, long delay, Runnable action, Handler handler) {
        startTimer(min, delay, 0, action, handler);
    }

    /**
     * 开启定时器
     */
    public static void startTimer(String tag, long period, Runnable action) {
        startTimer(tag, period, action, null);
    }

    /**
     * 开启定时器
     */
    public static void startTimer(String tag, long period, Runnable action, Handler handler) {
        // Zero delay makes the first run start at once, then repeat every period milliseconds.
        startTimer(tag, 0, period, action, handler);
    }

    /**
     * 开启定时器
     */
    public static void startTimer(String tag, long delay, long period, final Runnable action) {
        startTimer(tag, delay, period, action, null);
    }

    /**
     * 开启定时器
     */
    public synchronized static void startTimer(String tag, long delay, long period, final Runnable action, final Handler handler) {
        // Rejects the case that is neither a delayed one-shot nor a repeating task, for example
        // startOneTime(tag, 0, r).
        if (delay == 0 && period == 0) {
            throw new IllegalArgumentException("delay and period can not be equal to 0 at the same time");
        }
        // Stops the earlier timer first, so one tag never keeps two timers running.
        if (timerZones.containsKey(tag)) {
            stopTimer(tag);
        }
        TimerZone timerZone = new TimerZone();
        timerZone.delay = delay;
        timerZone.period = period;
        timerZones.put(tag, timerZone);
        timerZone.startTimer(action, handler);
    }

    /**
     * 关闭定时器
     */
    public static void stopTimer(String... tags) {
        // A null or empty tag array does nothing.
        if (tags == null || tags.length <= 0) {
            return;
        }
        for (String tag : tags) {
            stopTimer(tag);
        }
    }

    /**
     * 关闭定时器
     */
    private synchronized static void stopTimer(String tag) {
        if (timerZones.containsKey(tag)) {
            TimerZone timerZone = timerZones.remove(tag);
            if (timerZone != null) {
                timerZone.stopTimer();
            }
        }
    }

    /**
     * 关闭所有定时器
     */
    public synchronized static void stopAllTimer() {
        if (timerZones.isEmpty()) {
            return;
        }
        // Removes through the iterator so the map can be cleared while it is being walked.
        Iterator<String> entries = timerZones.keySet().iterator();
        while (entries.hasNext()) {
            String key = entries.next();
            if (timerZones.containsKey(key)) {
                timerZones.get(key).stopTimer();
            }
            entries.remove();
        }
    }

    static class TimerZone {
        Timer timer;
        Handler handler;
        TimerTask timerTask;
        long delay, period;

        private void startTimer(final Runnable runnable, final Handler handler) {
            if (runnable == null) {
                throw new NullPointerException("call back is not null");
            }
            // Cancels this zone's earlier timer, if any, before creating a new one.
            stopTimer();
            timer = new Timer();
            this.handler = handler;
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // With a handler, the timer thread only posts the runnable, and the runnable
                    // runs on that handler's looper thread.
                    if (handler != null) {
                        handler.post(runnable);
                    } else {
                        runnable.run();
                    }
                }
            };
            // Period 0 gives one run after delay ms; otherwise Timer repeats with a fixed delay of
            // period ms between runs.
            if (period == 0) {
                timer.schedule(timerTask, delay);
            } else {
                timer.schedule(timerTask, delay, period);
            }
        }

        private void stopTimer() {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            if (handler != null) {
                // Clears every callback and message queued on that handler, not only those this
                // timer posted.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }
}
