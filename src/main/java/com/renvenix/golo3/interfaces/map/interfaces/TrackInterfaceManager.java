/*
 * Runs track requests repeatedly on two ScheduledThreadPoolExecutors and forwards each result to
 * callbacks the caller supplies. getCarTrackData schedules a CarTrackData run every 5 s on the
 * main pool. getCarGroupShareTrackResult schedules a logging task on the second pool. The inner
 * runnables share the outer isStopReadInterface flag, isFirstReadStatusData flag and
 * CarMonitorDeal, so the first run after a start sends isFirstRead true and later runs send false.
 * destoryThread sets the stop flag, cancels and removes tasks, and shuts down only the main pool;
 * getCarTrackData creates a new pool if it finds the old one shut down.
 */
package com.renvenix.golo3.interfaces.map.interfaces;

import android.content.Context;
import android.util.Log;

import com.renvenix.golo3.interfaces.map.model.CarMonitorDeal;
import com.renvenix.golo3.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.interfaces.map.model.TrackDataInfo;
import com.renvenix.golo3.interfaces.map.model.TrackHistoryInfo;
import com.renvenix.golo3.interfaces.map.model.TrackModeUserInfo;
import com.renvenix.golo3.interfaces.map.model.TrackRealTimeGpsInfo;
import com.renvenix.golo3.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.HttpMsgCenter;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.tools.GoloLog;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrackInterfaceManager {

	private TrackInterface mTrackInterface = null;

	private ScheduledThreadPoolExecutor scheduledThreadPool;
	/**
	 * Core size 2 here, but getCarGroupShareTrackResult recreates it with 5 after a shutdown.
	 */
	private ScheduledThreadPoolExecutor headUserDataScheduledThreadPool;

	private static String tag = "TrackInterfaceManager";

	private CarMonitorMapGpsData mCarMonitorMapGpsData = null;
	private TrackModeGroupAllUserData mTrackModeAllUserData = null;
	private TrackModeCarGroupAllUserData mCarGroupTrackModeAllUserData = null;
	private CarMonitorStatusData mCarMonitorStatus = null;
	private CarTrackData mCarTrackData = null;
	private CarGroupShareTrackData mCarGroupShareTrackData = null;
	private GetNearbyUsrInfoData mGetNearbyUsrInfoData;

	private Future cartrackdata;
	private Future cargroupsharetrack;

	private CarMonitorDeal carMonitorDeal;
	/**
	 * Reset to true by getCarTrackData and cleared after the first run of a status or track task.
	 */
	private boolean isFirstReadStatusData = true;// 是否为首次读取状态数据
	private Context mContext;

	/**
	 * Set by both destoryThread variants and cleared by getCarMonitorMapHistoryData and
	 * getCarTrackData. Runnables that check it skip their request while it is true but keep being
	 * scheduled.
	 */
	private boolean isStopReadInterface = false;

	public TrackInterfaceManager(Context context) {
		if (scheduledThreadPool == null)
			scheduledThreadPool = new ScheduledThreadPoolExecutor(5);
		if (headUserDataScheduledThreadPool == null)
			headUserDataScheduledThreadPool = new ScheduledThreadPoolExecutor(2);

		mTrackInterface = new TrackInterface(context);
		mContext = context;
	}

	/**
	 * 获取车辆的历史轨迹，并允许轮询任务继续读取
	 * 
	 * @param serialno
	 * @param callback
	 */
	public void getCarMonitorMapHistoryData(String serialno,
			BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackHistoryInfo>> callback) {
		// Clearing the flag lets tasks still in the pool resume issuing requests.
		isStopReadInterface = false;
		mTrackInterface.getMycarHistoryTrackData(serialno, callback);
	}

	/**
	 * 获取平均油耗
	 * 
	 * @param serialno
	 * @param callback
	 */
	public void getAvageOilConsumptionData(String serialno,
			final BaseInterface.HttpResponseEntityCallBack<String> callback) {
		GoloLog.v(tag, "getAvageOilConsumptionData");
		mTrackInterface.getAvageOilConsumptionData(serialno, callback);
	}

	/**
	 * 获取车辆的数据流信息和GPSD等数据
	 * 
	 */
	public void getCarTrackData(String serialno,
			BaseInterface.HttpResponseEntityCallBack<TrackDataInfo> callback) {

		if (scheduledThreadPool.isShutdown()) {
			scheduledThreadPool = new ScheduledThreadPoolExecutor(5);
		}

		// A periodic future stays in the executor queue between runs. While one is queued, this
		// call does nothing, and the first caller's serial and callback stay in use. A null
		// cartrackdata is never found in the queue, so the first call always schedules.
		if (!scheduledThreadPool.getQueue().contains(cartrackdata)) {

			GoloLog.v(tag, "getCarMonitorStatusData22222:" + serialno);

			// Each new start gets a fresh CarMonitorDeal and a first-read flag, shared by the
			// task's later runs.
			carMonitorDeal = new CarMonitorDeal();
			isFirstReadStatusData = true;
			isStopReadInterface = false;
			mCarTrackData = new CarTrackData(serialno, callback);
			// Zero delay makes the first request immediate. Each run sleeps 4900 ms, under the
			// 5000 ms period, so runs start about 5 s apart while each one holds a pool thread for
			// most of that time.
			cartrackdata = scheduledThreadPool.scheduleAtFixedRate(
					mCarTrackData, 0, 5000, TimeUnit.MILLISECONDS);

		}
	}

	/**
	 * 接收车群的数据
	 * 
	 * @param groupid
	 * @param sns
	 * @param uids
	 * @param isstart
	 */

	public void getCarGroupShareTrackResult(String groupid, String sns,
			String uids, boolean isstart) {

		if (isstart) {
			if (headUserDataScheduledThreadPool.isShutdown()) {
				headUserDataScheduledThreadPool = new ScheduledThreadPoolExecutor(
						5);
			}
			if (!headUserDataScheduledThreadPool.getQueue().contains(
					cargroupsharetrack)) {
				GoloLog.v(
						tag,
						"setCarRefreshMapGpsPostion222222:" + groupid + ":"
								+ headUserDataScheduledThreadPool.getTaskCount()
								+ ":"
								+ headUserDataScheduledThreadPool
										.getMaximumPoolSize());
				// Only the group id is kept by this task; sns and the "-1" uids are not stored.
				mCarGroupShareTrackData = new CarGroupShareTrackData(groupid,
						sns, "-1");
				cargroupsharetrack = headUserDataScheduledThreadPool
						.scheduleAtFixedRate(mCarGroupShareTrackData, 0, 5000,
								TimeUnit.MILLISECONDS);
			}
		}

	}

	/**
	 * This variant does not remove mGetNearbyUsrInfoData or purge the queue before reporting
	 * completion.
	 */
	public void destoryThread(final onDestoryFinishCallBack callback) {
		GoloLog.v(tag, "TrackInterfaceManager destoryThread:");

		scheduledThreadPool.remove(mCarMonitorStatus);
		if (cartrackdata != null) {
			// cancel(true) interrupts a run that is sleeping; CarTrackData catches the
			// interruption and prints it.
			cartrackdata.cancel(true);
			scheduledThreadPool.remove(mCarTrackData);
		}
		scheduledThreadPool.remove(mTrackModeAllUserData);
		if (!scheduledThreadPool.isShutdown()) {
			scheduledThreadPool.shutdown();
		}
		HttpMsgCenter.builder().cancelRequestTag(mContext);
		isStopReadInterface = true;
		mCarMonitorMapGpsData = null;
		mTrackModeAllUserData = null;
		mCarMonitorStatus = null;
		mCarTrackData = null;
		// shutdown does not wait for running tasks, so result 0 is reported while a run may still
		// be finishing.
		callback.isFinish(0);

	}

	public void destoryThread() {
		GoloLog.v(tag, "TrackInterfaceManager destoryThread:");
		// The flag is set before tasks are removed, so a run that starts during teardown skips its
		// request.
		isStopReadInterface = true;
		scheduledThreadPool.remove(mCarMonitorStatus);
		if (cartrackdata != null) {
			cartrackdata.cancel(true);
			scheduledThreadPool.remove(mCarTrackData);
		}
		scheduledThreadPool.remove(mGetNearbyUsrInfoData);
		scheduledThreadPool.remove(mTrackModeAllUserData);
		if (!scheduledThreadPool.isShutdown()) {
			scheduledThreadPool.shutdown();
		}
		HttpMsgCenter.builder().cancelRequestTag(mContext);
		// purge drops cancelled futures still sitting in the queue.
		if (scheduledThreadPool != null)
			scheduledThreadPool.purge();

		mCarMonitorMapGpsData = null;
		mTrackModeAllUserData = null;
		mCarMonitorStatus = null;
		mCarTrackData = null;
		mGetNearbyUsrInfoData = null;
		mCarGroupTrackModeAllUserData = null;

	}

	/**
	 * 地图GPS数据轮询读取
	 * 
	 */
	public class CarMonitorMapGpsData implements Runnable {
		private String mserialno;
		private BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackRealTimeGpsInfo>> mcallback;

		public CarMonitorMapGpsData(
				String serialno,
				BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackRealTimeGpsInfo>> callback) {
			mserialno = serialno;
			mcallback = callback;
		}

		@Override
		public void run() {
			GoloLog.v(tag, "CarMonitorMapGpsData222222:" + mserialno);
			// Each run starts one asynchronous request and then sleeps, so the response arrives on
			// the HTTP layer's callback, not on this thread.
			if (!isStopReadInterface) {
				mTrackInterface.getMycarTrackGpsData(mserialno, mcallback);
			}
			try {
				Thread.sleep(4900);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * 状态信息轮询读取
	 * 
	 */
	public class CarMonitorStatusData implements Runnable {
		private String mserialno;
		private BaseInterface.HttpResponseEntityCallBack<TrackStatusInfo> mcallback;

		public CarMonitorStatusData(String serialno,
				BaseInterface.HttpResponseEntityCallBack<TrackStatusInfo> callback) {
			mserialno = serialno;
			mcallback = callback;
		}

		@Override
		public void run() {
			GoloLog.v(tag, "CarMonitorStatusData44444:" + mserialno);
			if (!isStopReadInterface) {
				mTrackInterface.getMycarMonitorStatusData(mserialno,
						isFirstReadStatusData, carMonitorDeal, mcallback);
			}
			// Cleared after the first run even if that run skipped its request because the stop
			// flag was set.
			if (isFirstReadStatusData) {
				isFirstReadStatusData = false;
			}

			try {
				Thread.sleep(4900);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 车群分享的轮询任务（仅记录日志）
	 * 
	 */
	public static class CarGroupShareTrackData implements Runnable {

		private String mcarGroupId;

		public CarGroupShareTrackData(String carGroupId, String sns, String uids) {
			mcarGroupId = carGroupId;
		}

		@Override
		public void run() {

			GoloLog.v(tag, "CarGroupShareTrackData222222:" + mcarGroupId);
			try {
				Thread.sleep(4900);
			} catch (InterruptedException e) {
			}
			Log.v(tag, "CarGroupShareTrackData44444:" + mcarGroupId);
		}
	}

	/**
	 * Polling task started by getCarTrackData. Each run fetches combined status and GPS data for
	 * one serial, passing the shared first-read flag and CarMonitorDeal.
	 */
	public class CarTrackData implements Runnable {
		private String mserialno;
		private BaseInterface.HttpResponseEntityCallBack<TrackDataInfo> mcallback;

		public CarTrackData(String serialno,
				BaseInterface.HttpResponseEntityCallBack<TrackDataInfo> callback) {
			mserialno = serialno;
			mcallback = callback;
		}

		@Override
		public void run() {
			if (!isStopReadInterface) {
				// Logged at error level, with the serial as the message.
				GoloLog.e("CarMonitorStatusData66666666666666:", mserialno);
				mTrackInterface.getMycarTrackData(mserialno,
						isFirstReadStatusData, carMonitorDeal, mcallback);
			}
			if (isFirstReadStatusData) {
				isFirstReadStatusData = false;
			}

			try {
				Thread.sleep(4900);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 
	 * 读取当前组内的所有成员的数据
	 * 
	 */
	public class TrackModeGroupAllUserData implements Runnable {

		private String mmylon = "";
		private String mmylat = "";
		private String msns = "";
		private String muids = "";

		private BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> mcallback;

		public TrackModeGroupAllUserData(
				String mylat,
				String mylon,
				String sns,
				String uids,
				BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> callback2) {
			mmylon = mylon;
			mmylat = mylat;
			muids = uids;
			msns = sns;

			mcallback = callback2;
		}

		@Override
		public void run() {
			// No stop-flag check here, so this task requests on every run until it is removed or
			// its pool stops.
			mTrackInterface.getUserPosiData(mmylat, mmylon, msns, muids,
					mcallback);
			try {

				Thread.sleep(4900);
			} catch (InterruptedException e) {

			}
		}
	}

	/**
	 * 
	 * 读取当前的车群成员的数据
	 */
	public class TrackModeCarGroupAllUserData implements Runnable {

		private String msns;
		private BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> mcallback;

		public TrackModeCarGroupAllUserData(
				String sns,
				BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> callback2) {
			msns = sns;
			mcallback = callback2;
		}

		@Override
		public void run() {
			mTrackInterface.getCarGroupUserPosiData(msns, mcallback);
			try {

				// Sleeps 5900 ms, longer than the other tasks' 4900 ms.
				Thread.sleep(5900);
			} catch (InterruptedException e) {

			}
		}
	}

	/**
	 * Callback for the destoryThread variant that takes one; it receives 0 once teardown has been
	 * requested.
	 */
	public interface onDestoryFinishCallBack {

		public void isFinish(int result);

	}

	/**
	 * 周围用户信息轮询任务（仅记录日志）
	 * 
	 */
	public class GetNearbyUsrInfoData implements Runnable {
		private LcLatlng myPoint;
		private BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> mcallback;

		/**
		 * sns and i are accepted but not stored.
		 */
		public GetNearbyUsrInfoData(
				LcLatlng mypoint,
				String sns,
				int i,
				BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> callback) {
			myPoint = mypoint;
			mcallback = callback;
		}

		@Override
		public void run() {
			if (!isStopReadInterface) {
				// Only logs the stored point; no request is made, and mcallback is never called.
				GoloLog.v(tag, "GetNearbyUsrInfoData0000:" + myPoint.toString());

			}
			try {
				Thread.sleep(4900);
			} catch (InterruptedException e) {

			}
		}
	}

}
