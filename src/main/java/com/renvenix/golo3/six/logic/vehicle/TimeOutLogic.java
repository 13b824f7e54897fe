/*
 * Counts down a timeout in one-second ticks and fires a TIME_OUT event carrying the tag to
 * PropertyObservable listeners when the count reaches zero. start arms the timer only while no
 * countdown is running (count is zero); otherwise it just reloads count, so calling it again
 * restarts the countdown from the full timeout. stop zeroes count and stops the timer, so the
 * event is not fired.
 */
package com.renvenix.golo3.six.logic.vehicle;

import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.six.utils.TimerTaskUtils;
import com.renvenix.golo3.tools.PropertyObservable;

/**
 * <pre>
 *     desc   : 超时相关逻辑
 * </pre>
 */
public class TimeOutLogic extends PropertyObservable {
    public static final int DEFAULT_TIME_OUT_SECOND = 120;

    public static final int TIME_OUT = 1;

    private Object tag;
    private int time_out_second;
    private int count;

    public TimeOutLogic(int time_out_second) {
        setTimeOut(time_out_second);
    }

    public TimeOutLogic() {
        this(DEFAULT_TIME_OUT_SECOND);
    }

    public void start() {
        if (count == 0) {
            // Every instance uses the class simple name as its timer key, so all instances share
            // one timer name.
            TimerTaskUtils.startTimer(TimeOutLogic.class.getSimpleName(), 1000L, () -> {
                count--;
                L.d(TimeOutLogic.class.getSimpleName(), "set", "count=" + count);
                if (count == 0) {
                    TimerTaskUtils.stopTimer(TimeOutLogic.class.getSimpleName());
                    fireEvent(TIME_OUT, tag);
                }
            });

        }
        count = time_out_second;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTimeOut(int time_out_second) {
        // A zero or negative timeout falls back to DEFAULT_TIME_OUT_SECOND, so count never starts
        // at or below zero.
        if (time_out_second <= 0) {
            this.time_out_second = DEFAULT_TIME_OUT_SECOND;
        } else {
            this.time_out_second = time_out_second;
        }
    }

    public void stop() {
        count = 0;
        TimerTaskUtils.stopTimer(TimeOutLogic.class.getSimpleName());
    }
}
