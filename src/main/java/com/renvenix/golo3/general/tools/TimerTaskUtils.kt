/*
 * Runs tasks on java.util.Timer objects kept in a map under string tags, either once after a delay
 * or repeatedly at a fixed period. Every start path ends in the synchronized five-argument
 * startTimer. That method cancels any timer already under the tag, stores a new TimerZone and
 * starts it. Stopping by tag removes the entry and cancels its zone. Each zone runs its task on
 * the Timer thread, or posts it to the given Handler when one is passed.
 */
package com.renvenix.golo3.general.tools

import android.os.Handler
import androidx.collection.ArrayMap
import java.util.Objects
import java.util.Timer
import java.util.TimerTask

object TimerTaskUtils {

	private val timerZones = ArrayMap<String, TimerZone>()


	/**
	 * 单次启动定时器
	 *
	 * @param tag      定时器标识标签
	 * @param runnable 执行操作
	 */
	@JvmStatic
	fun startOneTime(tag: String, delay: Long, runnable: Runnable?) {
		// Period 0 means a single run, so delay must be above zero here or startTimer throws.
		startTimer(tag, delay, 0, runnable, null)
	}


	/**
	 * 单次启动定时器
	 *
	 * @param tag      定时器标识标签
	 * @param runnable 执行操作
	 */
	@JvmStatic
	fun startOneTime(tag: String, delay: Long, runnable: Runnable?, handler: Handler?) {
		startTimer(tag, delay, 0, runnable, handler)
	}


	/**
	 * 启动定时器
	 *
	 * @param tag      定时器标识标签
	 * @param period   轮询的时间间隔
	 * @param runnable 执行操作
	 */
	@JvmStatic
	@JvmOverloads
	fun startTimer(tag: String, period: Long, runnable: Runnable?, handler: Handler? = null) {
		startTimer(tag, 0, period, runnable, handler)
	}


	/**
	 * 启动定时器
	 *
	 * @param tag      定时器标识标签
	 * @param delay    延迟启动时间
	 * @param period   定时器间隔时间
	 * @param runnable 执行操作
	 */
	@Synchronized
	@JvmStatic
	fun startTimer(tag: String, delay: Long, period: Long, runnable: Runnable?, handler: Handler?) {
		if ((delay == 0L && period == 0L)) {
			throw IllegalArgumentException("delay and period can not be equal to 0 at the same time")
		}
		// Reusing a tag cancels the old timer first, so one tag never has two timers running.
		if (timerZones.containsKey(tag)) {
			stopTimer(tag)
		}
		val timerZone = TimerZone()
		timerZone.delay = delay
		timerZone.period = period
		timerZones[tag] = timerZone
		timerZone.startTimer(runnable, handler)
	}


	@JvmStatic
	fun startTimer(tag: String, delay: Long, period: Long, runnable: Runnable?) {
		startTimer(tag, delay, period, runnable, null)
	}


	/**
	 * 停止多个定时器
	 *
	 * @param tags 定时器标签
	 */
	@JvmStatic
	fun stopTimer(vararg tags: String) {
		for (tag in tags) {
			stopTimer(tag)
		}
	}


	/**
	 * 停止定时器
	 *
	 * @param tag 定时器标签
	 */
	@Synchronized
	@JvmStatic
	fun stopTimer(tag: String) {
		if (timerZones.containsKey(tag)) {
			val timerZone = timerZones.remove(tag)
			timerZone?.stopTimer()
		}
	}


	/**
	 * 停止全部的定时器
	 */
	@Synchronized
	fun stopAllTimer() {
		if (timerZones.isEmpty()) {
			return
		}
		val iterator = timerZones.keys.iterator()
		while (iterator.hasNext()) {
			val tag = iterator.next()
			if (timerZones.containsKey(tag)) {
				val timerZone = timerZones[tag]
				timerZone?.stopTimer()
			}
			iterator.remove()
		}
	}


	//定时器封装实体类
	class TimerZone {
		var timer: Timer? = null
		var delay: Long = 0
		var period: Long = 0
		private var timerTask: TimerTask? = null
		var handler: Handler? = null

		/**
		 * 启动定时器
		 *
		 * @param runnable 定时任务
		 */
		fun startTimer(runnable: Runnable?, handler: Handler?) {
			// A null runnable throws here, before any Timer thread is created.
			Objects.requireNonNull(runnable, "call back is not null")

			stopTimer()
			timer = Timer()
			this.handler = handler
			timerTask = object : TimerTask() {
				override fun run() {
					if (handler != null) {
						handler.post(runnable!!)
					} else {
						runnable!!.run()
					}
				}
			}
			// With a period, the first run comes after delay and later runs repeat every period;
			// e.g. delay 0 and period 1000 runs at once and then about every second.
			if (period == 0L) {
				//单次执行
				timer?.schedule(timerTask, delay)
			} else {
				//周期执行
				timer?.schedule(timerTask, delay, period)
			}
		}


		/**
		 * 停止定时器
		 */
		fun stopTimer() {
			timerTask?.cancel()
			timerTask = null
			timer?.cancel()
			timer?.purge()
			timer = null
			// Clears every pending callback and message on that handler, including any posted by
			// other code, not only this timer's posts.
			handler?.removeCallbacksAndMessages(null)
		}
	}
}
