/*
 * Counts down a timeout in one-second ticks and notifies PropertyObservable listeners with
 * TIME_OUT and the stored tag when it reaches zero. Calling start again before expiry restarts the
 * countdown without a second timer, and stop cancels it silently.
 */
package com.renvenix.golo3.business.logic.vehicle

import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.PropertyObservable
import com.renvenix.golo3.general.tools.TimerTaskUtils

class TimeOutLogic(time_out_second: Int) : PropertyObservable() {
    constructor() : this(DEFAULT_TIME_OUT_SECOND)

    private var count = 0
    private var time_out_second = 0
    private var tag: Any? = null

    /**
     * This runs after the property initializers above, so the value set here is not reset back to
     * 0.
     */
    init {
        setTimeOut(time_out_second)
    }

    fun start() {
        // A running countdown has count above zero, so a repeated start only resets count and
        // schedules no extra timer.
        if (count == 0) {
            TimerTaskUtils.startTimer(TAG, 1000, {
                count--
                L.d(TAG, "set", "count=$count")
                if (count == 0) {
                    TimerTaskUtils.stopTimer(TAG)
                    fireEvent(TIME_OUT, tag)
                }
            }, null)
        }
        // With the default of 120, the event fires after 120 ticks unless start is called again,
        // which resets count to 120.
        count = time_out_second
    }

    fun setTag(tag: Any?) {
        this.tag = tag
    }

    fun setTimeOut(time_out_second: Int) {
        // Zero or negative input falls back to 120 seconds.
        if (time_out_second <= 0) {
            this.time_out_second = DEFAULT_TIME_OUT_SECOND
        } else {
            this.time_out_second = time_out_second
        }
    }

    fun stop() {
        count = 0
        TimerTaskUtils.stopTimer(TAG)
    }

    companion object {
        const val TIME_OUT = 1
        const val DEFAULT_TIME_OUT_SECOND = 2 * 60
    }

}
