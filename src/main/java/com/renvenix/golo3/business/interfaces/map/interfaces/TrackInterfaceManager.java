/*
 * Runs periodic polling of the tracking endpoints on two scheduled executors. getCarTrackData
 * schedules a CarTrackData task every 3 seconds on scheduledThreadPool, and
 * getCarGroupShareTrackResult schedules a CarGroupShareTrackData task every 5 seconds on
 * headUserDataScheduledThreadPool. The inner runnables share the manager's state.
 * isStopReadInterface gates their requests, while isFirstReadStatusData and carMonitorDeal are
 * passed into each status decode so that only the first read of a session is flagged.
 * destoryThread cancels the track task, shuts the main executor down and cancels requests; a later
 * getCarTrackData call creates a new executor.
 */
package com.renvenix.golo3.business.interfaces.map.interfaces;

import android.content.Context;
import android.util.Log;

import com.renvenix.golo3.business.interfaces.map.model.CarMonitorDeal;
import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.business.interfaces.map.model.TrackDataInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackHistoryInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackModeUserInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackRealTimeGpsInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.BaseInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.GoloLog;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 车辆追踪or汽车管家接口管理
 * 
 */

public class TrackInterfaceManager {

	private static String tag = "TrackInterfaceManager";// 调试类名
	private TrackInterface mTrackInterface = null;// 车辆追踪的接口管理类
	private CarMonitorMapGpsData mCarMonitorMapGpsData = null;// 用于获取车辆位置线程类
	private TrackModeGroupAllUserData mTrackModeAllUserData = null;// 用于获取车主信息线程类
	private TrackModeCarGroupAllUserData mCarGroupTrackModeAllUserData = null;
	private CarMonitorStatusData mCarMonitorStatus = null;// 数据流线程
	private CarTrackData mCarTrackData = null;// 数据流线程
	private CarGroupShareTrackData mCarGroupShareTrackData = null;// 群组追踪(车主信息车辆信息)
	private ScheduledThreadPoolExecutor scheduledThreadPool;//线程池
	private ScheduledThreadPoolExecutor headUserDataScheduledThreadPool;//请求车主信息和车辆信息线程池
	private GetNearbyUsrInfoData mGetNearbyUsrInfoData = null;// 获取附近车主信息
	private boolean isFirstReadStatusData = true;// 是否第一次进行读取状态
	private CarMonitorDeal carMonitorDeal;// 计算相关类
	private boolean isStopReadInterface = false;// 是否停止读取数据
	private Future<?> cartrackdata;// 车辆信息定时任务
	private Future<?> cargroupsharetrack;// 群组追踪定时任务

	/**
	 * 车辆追踪接口初始化管理,包括用户基本信息/附近其它用户/车辆地理位置信息
	 * 
	 */
	public TrackInterfaceManager(Context context) {
		// Both fields start null, so these checks always create the executors here: five core
		// threads for polling and two for the group-share task.
		if (scheduledThreadPool == null) {
			scheduledThreadPool = new ScheduledThreadPoolExecutor(5);// 添加一个线程池
		}
		if(headUserDataScheduledThreadPool == null){
			headUserDataScheduledThreadPool = new ScheduledThreadPoolExecutor(2);// 添加一个线程池
		}
		mTrackInterface = new TrackInterface(context);

	}

	/**
	 * 获取车辆的历史数据信息
	 * 
	 * @param serial_no
	 *            序列号
	 * @param callback
	 *            服务器回调
	 */
	public void getCarMonitorMapHistoryData(String serial_no,
			BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackHistoryInfo>> callback) {
		// Clears the shared stop flag, which also lets any runnables still scheduled resume
		// issuing requests.
		isStopReadInterface = false;
		mTrackInterface.getMycarHistoryTrackData(serial_no, callback);
	}

	/**
	 * 平均油耗接口
	 * 
	 * @param serial_no
	 * @param callback
	 */
	public void getAvageOilConsumptionData(String serial_no, BaseInterface.HttpResponseEntityCallBack<String> callback) {
		GoloLog.v(tag, "getAvageOilConsumptionData");
		mTrackInterface.getAvageOilConsumptionData(serial_no, callback);
	}

	/**
	 * 按3秒定时获取车辆状态数据和轨迹信息
	 * 
	 * @param serial_no
	 *            序列号
	 * @param callback
	 *            服务器回调
	 */
	public void getCarTrackData(String serial_no,
			final BaseInterface.HttpResponseEntityCallBack<TrackDataInfo> callback) {
		// A shut-down executor rejects new tasks, so after destoryThread a new one is created
		// before scheduling.
		if (scheduledThreadPool.isShutdown()) {
			scheduledThreadPool = new ScheduledThreadPoolExecutor(5);// 添加一个线程池
		}
		// A periodic task waits in the executor's queue between runs, so finding cartrackdata
		// there means polling is already active and a second schedule is skipped. On the first
		// call cartrackdata is null, so the check passes.
		if (!scheduledThreadPool.getQueue().contains(cartrackdata)) {
			GoloLog.v(tag, "getCarMonitorStatusData22222:" + serial_no);
			// Each new polling session gets a new CarMonitorDeal and resets the first-read flag,
			// so the first run passes isFirstRead true and later runs pass false.
			carMonitorDeal = new CarMonitorDeal();
			isFirstReadStatusData = true;
			isStopReadInterface = false;
			mCarTrackData = new CarTrackData(serial_no, callback);
			// With an initial delay of 0 the first request fires at once, then every 3000 ms. The
			// Future is kept so destoryThread can cancel it and so the queue check above can find
			// it.
			cartrackdata = scheduledThreadPool.scheduleAtFixedRate(
					mCarTrackData, 0, 3000, TimeUnit.MILLISECONDS);// 添加车辆信息线程
		}

	}

	/**
	 * 获取群组追踪对象车主和车辆位置
	 * 
	 * @param carGroupId
	 *            车主组id
	 * @param userId
	 * @param serialNo
	 */
	public void getCarGroupShareTrackResult(String carGroupId, String userId,
			String serialNo, boolean isSearchCarGroupShareTrackData) {
		// Nothing is scheduled when the flag is false.
		if (isSearchCarGroupShareTrackData) {
			if(headUserDataScheduledThreadPool.isShutdown()){
				headUserDataScheduledThreadPool = new ScheduledThreadPoolExecutor(5);// 添加一个线程池
			}
			if (!headUserDataScheduledThreadPool.getQueue().contains(
					cargroupsharetrack)) {
				GoloLog.v(tag, "setCarRefreshMapGpsPostion222222:" + carGroupId
						+ ":" + headUserDataScheduledThreadPool.getTaskCount() +":"
						+ headUserDataScheduledThreadPool.getMaximumPoolSize());
				// The serial argument is replaced by "-1" and userId is passed through, but the
				// task keeps only carGroupId.
				mCarGroupShareTrackData = new CarGroupShareTrackData(
						carGroupId, userId, "-1");
				cargroupsharetrack = headUserDataScheduledThreadPool
						.scheduleAtFixedRate(mCarGroupShareTrackData, 0, 5000,
								TimeUnit.MILLISECONDS);// 添加地图线程
			}
		}

	}

	/**
	 * 页面消失时停止所有线程读取
	 * 
	 */
	public void destoryThread() {
		GoloLog.v(tag, "TrackInterfaceManager destoryThread:");
		// Setting the stop flag first makes any run that still starts skip its request.
		isStopReadInterface = true;
		scheduledThreadPool.remove(mCarMonitorStatus);
		if (cartrackdata != null) {
			// cancel(true) ends the periodic schedule and may interrupt a run that is in progress.
			cartrackdata.cancel(true);
			scheduledThreadPool.remove(mCarTrackData);
		}
		scheduledThreadPool.remove(mGetNearbyUsrInfoData);
		scheduledThreadPool.remove(mTrackModeAllUserData);
		if (!scheduledThreadPool.isShutdown()) {
			// After shutdown no new tasks are accepted; purge below then clears cancelled tasks
			// left in the queue.
			scheduledThreadPool.shutdown();// 当前线程池停止
		}
		if (mTrackInterface != null) {
			mTrackInterface.cancelRequest();
		}
		if (scheduledThreadPool != null) {
			scheduledThreadPool.purge();
		}
		// Dropping the runnable references lets the next session build new ones.
		mCarMonitorMapGpsData = null;
		mTrackModeAllUserData = null;
		mCarMonitorStatus = null;
		mCarTrackData = null;
		mGetNearbyUsrInfoData = null;
		mCarGroupTrackModeAllUserData = null;
	}

	/**
	 * 页面消失时停止所有线程读取(可查询是否完成)
	 * 
	 */
	public void destoryThread(final onDestoryFinishCallBack backcallback) {
		GoloLog.v(tag, "TrackInterfaceManager destoryThread:");
		scheduledThreadPool.remove(mCarMonitorStatus);
		if (cartrackdata != null) {
			cartrackdata.cancel(true);
			scheduledThreadPool.remove(mCarTrackData);
		}
		scheduledThreadPool.remove(mTrackModeAllUserData);
		if (!scheduledThreadPool.isShutdown()) {
			scheduledThreadPool.shutdown();// 当前线程池停止
		}
		if (mTrackInterface != null) {
			mTrackInterface.cancelRequest();
		}
		// Unlike the no-argument version, the stop flag is set only after cancellation and
		// shutdown. The callback is then told of completion with code 0, directly from this call.
		isStopReadInterface = true;
		mCarMonitorMapGpsData = null;
		mTrackModeAllUserData = null;
		mCarMonitorStatus = null;
		mCarTrackData = null;
		backcallback.isFinish(0);
	}

	/**
	 * 读取车辆位置的相关信息
	 * 
	 */
	public class CarMonitorMapGpsData implements Runnable {

		private String mserialno;
		private BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackRealTimeGpsInfo>> mcallback;

		public CarMonitorMapGpsData(String serial_no,
				BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackRealTimeGpsInfo>> callback) {
			mserialno = serial_no;
			mcallback = callback;
		}

		@Override
		public void run() {
			GoloLog.v(tag, "CarMonitorMapGpsData222222:" + mserialno);
			// Skips the request once the stop flag is set; the log line above still prints on
			// every run.
			if (!isStopReadInterface) {
				mTrackInterface.getMycarTrackGpsData(mserialno, mcallback);
			}
		}
	}

	/**
	 * 附近车主信息读取线程(仅记录日志)
	 * 
	 */
	public class GetNearbyUsrInfoData implements Runnable {

		private LcLatlng myPoint;
		private BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> mcallback;

		public GetNearbyUsrInfoData(LcLatlng mylatlng, String query_key,
				int page_num,
				BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> callback) {
			myPoint = mylatlng;
			mcallback = callback;
		}

		@Override
		public void run() {
			// Only logs the stored point while reading is enabled; no request is made.
			if (!isStopReadInterface) {
				GoloLog.v(tag, "GetNearbyUsrInfoData0000:"
						+ myPoint.toString());
			}
		}
	}

	/**
	 * 读取车主和车辆位置的相关信息
	 * 
	 */
	public class TrackModeGroupAllUserData implements Runnable {

		private String muids;
		private String msns;
		private String mmylat;
		private String mmylon;
		private BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> mcallback;

		public TrackModeGroupAllUserData(
				String mylat,
				String mylon,
				String sns,
				String uids,
				BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> callback) {
			mmylon = mylon;
			mmylat = mylat;
			muids = uids;
			msns = sns;
			mcallback = callback;
		}

		@Override
		public void run() {
			// Issues the request on every run, whatever the value of the stop flag.
			mTrackInterface.getUserPosiData(mmylat, mmylon, msns, muids, mcallback);
		}
	}

	/**
	 * 读取车辆位置的相关信息(用于车辆分组)
	 * 
	 */
	public class TrackModeCarGroupAllUserData implements Runnable {

		private String msns;
		private BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> mcallback;

		public TrackModeCarGroupAllUserData(String sns, BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> callback) {
			msns = sns;
			mcallback = callback;
		}

		@Override
		public void run() {
			// Each run sends the batch GPS post again for the same serial list.
			mTrackInterface.getCarGroupUserPosiData(msns, mcallback);
		}
	}
	/**
	 * 读取车辆状态信息
	 * 
	 */
	public class CarMonitorStatusData implements Runnable {

		private String mserialno;
		private BaseInterface.HttpResponseEntityCallBack<TrackStatusInfo> mcallback;

		public CarMonitorStatusData(String serial_no,
				BaseInterface.HttpResponseEntityCallBack<TrackStatusInfo> callback) {
			mserialno = serial_no;
			mcallback = callback;
		}

		@Override
		public void run() {
			GoloLog.v(tag, "CarMonitorStatusData44444:" + mserialno);
			if (!isStopReadInterface) {
				mTrackInterface.getMycarMonitorStatusData(mserialno,
						isFirstReadStatusData, carMonitorDeal, mcallback);
			}
			// The flag is cleared after the first run even if the request was skipped, so at most
			// one run per session passes isFirstRead true.
			if (isFirstReadStatusData) {
				isFirstReadStatusData = false;
			}
		}
	}

	/**
	 * 按3秒进行读取车辆信息(状态数据和轨迹)
	 * 
	 */
	public class CarTrackData implements Runnable {

		private String mserialno;
		private BaseInterface.HttpResponseEntityCallBack<TrackDataInfo> mcallback;

		public CarTrackData(String serial_no,
				BaseInterface.HttpResponseEntityCallBack<TrackDataInfo> callback) {
			mserialno = serial_no;
			mcallback = callback;
		}

		@Override
		public void run() {
			if (!isStopReadInterface) {
				GoloLog.e("CarMonitorStatusData66666666666666:", mserialno);
				mTrackInterface.getMycarTrackData(mserialno,
						isFirstReadStatusData, carMonitorDeal, mcallback);
			}
			// Same first-read handling as the status task. Both tasks share the flag, so whichever
			// runs first uses it up.
			if (isFirstReadStatusData) {
				isFirstReadStatusData = false;
			}
		}
	}

	/**
	 * 按5秒执行的群组追踪任务(仅记录日志)
	 * 
	 */
	public static class CarGroupShareTrackData implements Runnable {

		private String mcarGroupId;

		public CarGroupShareTrackData(String carGroupId, String userId,
				String serialNo) {
			// Being static, this task can reach only the static tag and not the manager's fields,
			// so isStopReadInterface does not stop it.
			mcarGroupId = carGroupId;
		}

		@Override
		public void run() {
			// Each run only logs the group id, once through GoloLog and once through
			// android.util.Log.
			GoloLog.v(tag, "CarGroupShareTrackData222222:" + mcarGroupId);
			Log.v(tag, "CarGroupShareTrackData44444:" + mcarGroupId);
		}
	}

	/**
	 * 消失销毁线程回调接口
	 * 
	 */
	public interface onDestoryFinishCallBack {
		/**
		 * 完成回调
		 * 
		 * @param errorcode
		 */
		public void isFinish(int errorcode);
	}
}
