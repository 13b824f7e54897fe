/*
 * Drives the real-time track and dashboard for one selected vehicle by combining server data with
 * live device monitoring. startRealTimeTrack resets state, starts the device query and requests
 * the history track. The history reply sets the trip ids and times, then posts
 * refreshHistoryTrack, which notifies the listener and requests average fuel and the combined
 * status-and-GPS data. That reply posts refreshTrackState and refreshRealTimeTrack; the latter
 * compares the current and last trip ids to pick trip-changed, history-failed or normal-point
 * handling. Device samples arrive through onSuccess and move vehicle-state reporting from the
 * server path to the live path. hasSerialSnDrive must be called before results are needed, because
 * every delivery is skipped while no listener is set.
 */
package com.renvenix.golo3.business.map.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.interfaces.car.connector.callback.CarMonitorCallBack;
import com.renvenix.golo3.interfaces.car.connector.interfaces.CarMonitoringTask;
import com.renvenix.golo3.interfaces.client.ClientInterface;
import com.renvenix.golo3.interfaces.client.model.MileageEntity;
import com.renvenix.golo3.interfaces.map.interfaces.TrackInterfaceManager;
import com.renvenix.golo3.interfaces.map.model.CarMonitorDeal;
import com.renvenix.golo3.interfaces.map.model.TrackDataInfo;
import com.renvenix.golo3.interfaces.map.model.TrackHistoryInfo;
import com.renvenix.golo3.interfaces.map.model.TrackRealTimeGpsInfo;
import com.renvenix.golo3.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.StringUtils;

import java.util.Map;

/**
 * Implementing CarMonitorCallBack lets the CarMonitoringTask built in initTrack report connection
 * changes and live samples back into this object.
 */
public class TrackDashboardLogic implements CarMonitorCallBack{

	
	/**
	 * 共享统一轨迹load所在日志标签
	 */
	private static String tag = "TrackDashboardLogic";
	
	/**
	 * 当前用户选择车辆的序列号
	 */
	private String curSelectedUserSn;
	
	/**
	 * 用户当前选择车辆的车速
	 */
	private String curSelectedUserCarSpeed;
	
	/**
	 * 获取OBD数据返回结果的次数
	 */
	private int monitorNum = 0;
	
	/**
	 * 轨迹与车况的回调
	 */
	private ITrackCallBack mTrackCallBack;
	
	/**
	 * 实时跟踪车辆OBD数据的Manager对象
	 */
	public TrackInterfaceManager mTrackManager = null;
	
	/**
	 * Starts true, is cleared by startRealTimeTrack and is set again in stopCarTrack's completion.
	 * It gates late history replies and the drawing of normal points.
	 */
	public boolean isStopTrack = true;
	
	/**
	 * Replaced by each successful history reply, which can be null. It is emptied through
	 * clearTrackCacheData.
	 */
	private TrackHistoryInfo mHistoryDataFromServer = null;
	
	/**
	 * Last vehicle state from the server. onSuccess copies its remaining-fuel and fuel-percent
	 * values onto live samples.
	 */
	private TrackStatusInfo obdInfoFromService;
	
	/**
	 * Bound to the main looper, so every listener call posted through it runs on the UI thread.
	 */
	public Handler mHandler = null;
	
	/**
	 * Set from the history reply, emptied when history fails and reset to a point's time when the
	 * trip changes.
	 */
	private String curTripStartTime = "";
	
	/**
	 * Moved forward by each new GPS point, so together with the start time it spans the trip drawn
	 * so far.
	 */
	private String curTripEndTime = "";
	
	/**
	 * Stays "" until the server answers with code 0. It is fed to TrackConfig.isShowRemainMileage.
	 */
	private String averageOilValue = "";
	
	private CarMonitorDeal carMonitorDeal;
	
	/**
	 * 车辆有轨迹点的最新行程id
	 */
	private String mcurrmileageid = "";
	
	/**
	 * 车辆上一次轨迹的最新行程id
	 */
	private String mlastmileageid = "-1";
	
	/**
	 * 是否从有轨迹的行程中开始的记录
	 */
	private boolean isStartFromHistory = false;
	private ClientInterface clientInterface=null;
	private String totalMileage="";
	/**
	 * Counts getTotalMileage calls so that only every twelfth one hits the server. It is reset to
	 * 0 on stop.
	 */
	private int getTotalMileageTimes=0;
	private int curGFStatus;
	private int curTrackStatus;
	private int curTripStatus;
	/**
	 * When the remote flag is true, server vehicle state is forwarded to the listener. Live
	 * samples in onSuccess flip both flags, and connection loss flips them back.
	 */
	private boolean isChangToRealtimeMonitor;
	private boolean isChangToRemoteMonitor;
	private CarMonitoringTask monitoringTask;
	
	private Context mcontext;
	/**
	 * initTrack runs here, so all collaborators exist before any other method is used.
	 */
	public TrackDashboardLogic(Context mcontext){
		this.mcontext = mcontext;
		initTrack();
	}
	
	/**
	 * TODO<初始化轨迹相关数据>
	 */
	public void initTrack()
	{
		monitoringTask = new CarMonitoringTask(this);
		monitorNum = 0;
		isChangToRealtimeMonitor=false;
		isChangToRemoteMonitor=true;
		mTrackManager = new TrackInterfaceManager(mcontext);
		mHistoryDataFromServer = new TrackHistoryInfo();
		// Posting to the main looper keeps listener callbacks off the network threads that deliver
		// the replies.
		mHandler = new Handler(Looper.getMainLooper());
		carMonitorDeal = new CarMonitorDeal();
		clientInterface=new ClientInterface(mcontext);
	}
	
	/**
	 * TODO<实时轨迹加载>
	 * 
	 * @param serialSn
	 */
	public void startRealTimeTrack(String serialSn)
	{
	
		L.d(tag, "startRealTimeTrack", "serialSn="+(StringUtils.isEmpty(serialSn)?"":serialSn ));
		monitorNum = 0;
		curSelectedUserSn = serialSn;
		// Stops any worker left from a previous vehicle before the new serial is tracked.
		mTrackManager.destoryThread();
		monitorNum = 0;
		// With no serial no device query is made, so the monitoring mode stays remote.
		if(StringUtils.isEmpty(curSelectedUserSn))
		{
			monitorNum = 0;
			isChangToRealtimeMonitor=false;
			isChangToRemoteMonitor=true;
		}else{
			monitoringTask.queryWiFiPassword(curSelectedUserSn);
		}
		// Cleared before the history request, otherwise the reply would be dropped by the check in
		// onResponse.
		isStopTrack = false;
		getHistoryTrackData(serialSn);	
	}
	
	/**
	 * 停止追踪obd行驶数据
	 */
	public void stopCarTrack() {
		// All cleanup, including setting isStopTrack, runs inside the completion lambda, so it
		// takes effect only when the manager invokes it.
		mTrackManager.destoryThread(status -> {
			clearTrackCacheData();
			if(monitoringTask!=null)
			{
				monitoringTask.stop();
			}
			//设置为停止状态
			isStopTrack = true;
			totalMileage="";
			getTotalMileageTimes=0;
			// After this the trip id is null, so isDriving returns false until a new id arrives.
			mcurrmileageid=null;
		});
		
	}
	
	/**
	 * 获取历史实时轨迹跟踪数据
	 * @param serialSn
	 */
	public void getHistoryTrackData(String serialSn) {
		mTrackManager.getCarMonitorMapHistoryData(serialSn, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackHistoryInfo>>() {
			
			@Override
			public void onResponse(ServerBean<TrackHistoryInfo> bean) {
				// The flag is cleared when tracking starts, so a response that arrives after a
				// stop is ignored and tracking stays closed.
				if (isStopTrack) {
					return;
				}
				dealWithHistoryTrack(bean.getCode(), bean.getData());
			}
		});

		
	}
	
	/**
	 * TODO<当用户有绑定序列号时，监听相关的事件，如轨迹与车况>
	 * 
	 * @param serialSnListener
	 */
	public void hasSerialSnDrive(ITrackCallBack serialSnListener) {
		// Until this is called, every posted callback finds mTrackCallBack null and does nothing.
		this.mTrackCallBack = serialSnListener;
	}
	
	

	
	/**
	 * 返回结果处理
	 * @param info
	 */
	private void dealWithHistoryTrack(int code, TrackHistoryInfo info) {
		// Only code 0 counts as success. Any other code takes the failure branch below.
		if (code == 0) {
			// Old points are dropped before the reference is replaced, so the previous history
			// object is emptied too.
			clearTrackCacheData();

			mHistoryDataFromServer = info;

			if (mHistoryDataFromServer != null && !isStopTrack) {
				String trip_sn=mHistoryDataFromServer.getTrip_sn();
				// An empty trip_sn is stored as "0". Setting both ids to the same value means no
				// trip change is seen until the status reply brings a different mileage id. For
				// example, history "57" and status "58" makes refreshRealTimeTrack report a
				// change, after which the last id becomes 58.
				if(StringUtils.isEmpty(trip_sn)){
					mlastmileageid="0";
					mcurrmileageid="0";
				}else{
					mlastmileageid=trip_sn;
					mcurrmileageid=trip_sn;
				}
				
				// Marks that the trip ids came from history. dealWithTripChanged uses this to
				// detect an offline vehicle, and it is cleared after the first normal point is
				// drawn.
				isStartFromHistory=true;
				curTripStartTime = mHistoryDataFromServer.getStime();
				curTripEndTime = mHistoryDataFromServer.getEtime();
				
				curTrackStatus = TrackConfig.GET_REALTIME_HISTORY_TRACK_DATA_SUCCESS;
				
				refreshHistoryTrack(curTrackStatus, true, mHistoryDataFromServer);
			} else {
				//历史轨迹失败
				curTrackStatus = TrackConfig.GET_REALTIME_HISTORY_TRACK_DATA_FAIL;
				
				refreshHistoryTrack(curTrackStatus, false, null);
			}

		} else {//历史轨迹失败
			curTrackStatus = TrackConfig.GET_REALTIME_HISTORY_TRACK_DATA_FAIL;
			
			refreshHistoryTrack(curTrackStatus, false,null);
		}
		
	}
	
	
	/**
	 * TODO<获取实时页面的历史点>
	 */
	public void refreshHistoryTrack(final int status,final Boolean isCommend,final TrackHistoryInfo info)
	{
		// Runs on the main thread. The fuel and status requests follow whether history succeeded
		// or not, so the dashboard still loads after a history failure.
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				if (isCommend) {
					if(mTrackCallBack!=null)
					{
						mTrackCallBack.getHistoryTrack(status,curTripStartTime,curTripEndTime,info);
					}
				}else
				{
					if(mTrackCallBack!=null)
					{
						mTrackCallBack.getHistoryTrack(status,"","",null);
					}
				}
				
				//获取车辆的平均油耗
				getCarMonitorAvageOilData();
				//获取车状态
				getRealTimeGFData(curSelectedUserSn);
			}
		});
	}
	
	/**
	 * TODO<返回平均油耗>
	 * 
	 */
	public String getAvageOilValue() {
		return averageOilValue;
	}
	
	/**
	 * TODO<获取用户点击车辆平均油耗信息>
	 */
	public void getCarMonitorAvageOilData() {
		mTrackManager.getAvageOilConsumptionData(curSelectedUserSn, new BaseInterface.HttpResponseEntityCallBack<String>() {
			
			@Override
			public void onResponse(int code, String msg, String data) {
				if(code==0)
				{
					averageOilValue = data;
				}else
				{
					averageOilValue = "";
				}
			}
		});
	}
	
	public void getRealTimeGFData(final String serialSn) {
	
		
		// One reply carries both the vehicle state and the latest GPS point, and each is handled
		// in its own block below.
		mTrackManager.getCarTrackData(serialSn, new BaseInterface.HttpResponseEntityCallBack<TrackDataInfo>() {

			@Override
			public void onResponse(int code, String msg, TrackDataInfo data) {
				
				if (code == 0) {

					//车况根据是否询问obd来进行刷新
					if(data!=null && data.getTrackStatusInfo()!=null)
					{
						obdInfoFromService = data.getTrackStatusInfo();
						
						// A non-null mileage id overwrites the current trip id, which
						// refreshRealTimeTrack then compares with the last one.
						if(obdInfoFromService.getMonmileageid()!=null)
						{
							mcurrmileageid = obdInfoFromService.getMonmileageid();
						}
						if (obdInfoFromService.getMoncarspeed()!=null) {
							curSelectedUserCarSpeed = obdInfoFromService.getMoncarspeed();
						}

						// When the odometer is missing or "-1", the total is fetched from the
						// mileage service instead.
						if(StringUtils.isEmpty(obdInfoFromService.getMonodometer())||obdInfoFromService.getMonodometer().equals("-1"))
						{
							getTotalMileage();
						}
						
						// In live-monitoring mode the device samples from onSuccess supply the
						// state, so the server copy is not forwarded.
						if(isChangToRemoteMonitor)
						{
							refreshTrackState(true,obdInfoFromService);
						}
					}else
					{
						if (isChangToRemoteMonitor) {
							refreshTrackState(false,null);
						}
						getTotalMileage();
					}
					//gps数据刷新
					if(data!=null && data.getTrackRealTimeGpsInfo()!=null)
					{
						// curTripStatus is set on this callback thread and is snapshotted by
						// refreshRealTimeTrack before posting.
						TrackRealTimeGpsInfo trackRealTimeGpsInfo=data.getTrackRealTimeGpsInfo();
						if (!StringUtils.isEmpty(trackRealTimeGpsInfo.getLat()) && !StringUtils.isEmpty(trackRealTimeGpsInfo.getLon())) {
							//GPS实时轨迹正常
							curTripStatus = TrackConfig.GET_REALTIME_GPS_RUNNING_NORMAL;
							
							refreshRealTimeTrack(true,trackRealTimeGpsInfo);
						} else {
							//当前行程gps经纬度为空，灰度，显示车辆当前位置
							curTripStatus = TrackConfig.GET_REALTIME_GPS_RUNNING_NORMAL_LATLON_FAIL;
							
							refreshRealTimeTrack(true,trackRealTimeGpsInfo);
						}
					}else
					{
						curTripStatus = TrackConfig.GET_REALTIME_GPS_RUNNING_NORMAL_LATLON_FAIL;
						
						refreshRealTimeTrack(true,null);
					}
				
					
				} else { 
					// On a failed reply the state is reported as failed only in remote mode, and
					// the GPS path reports failure.
					if(isChangToRemoteMonitor)
					{
						refreshTrackState(false,null);
					}
					getTotalMileage();
					refreshRealTimeTrack(false,null);
				}
			}
		});
	}
	
	public void getTotalMileage()
	{
		// Throttles requests: calls 0, 12, 24 and so on are sent, while calls 1 to 11 only
		// increase the counter.
		if(getTotalMileageTimes%12==0){
		Map<String, String> params = new ArrayMap<>();
		params.put("serial_no", curSelectedUserSn);
		clientInterface.getMileage(params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MileageEntity>>() {

			@Override
			public void onResponse(ServerBean<MileageEntity> bean) {
				MileageEntity data=bean.getData();
				if (data != null) {
					// An empty total leaves the previous value in place.
					if(!StringUtils.isEmpty(data.getTotal_mileage()))
					totalMileage=data.getTotal_mileage();
				}
			}
		});
		}
		getTotalMileageTimes++;
	}
	
	/**
	 * 
	 * @return 返回服务器总里程
	 */
	public String getTotalMilageFromServer(){
		
		return totalMileage;
	}
	
	
	/**
	 * 刷新车状态
	 * @param isCommend
	 */
	public void refreshTrackState(final Boolean isCommend,final TrackStatusInfo info)
	{
		// Both branches reset curTripStatus to normal, which is why refreshRealTimeTrack restores
		// its own snapshot.
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				if (isCommend) {
					curGFStatus = TrackConfig.GET_REALTIME_GF_DATA_SUCESS;
					//GPS实时轨迹正常
					curTripStatus =TrackConfig.GET_REALTIME_GPS_RUNNING_NORMAL;
					
					if(mTrackCallBack!=null)
					{
						mTrackCallBack.getRealTimeGFData(curGFStatus,curTripStatus, curTripStartTime,curTripEndTime, info);
					}
				} else {
					curGFStatus = TrackConfig.GET_REALTIME_GF_DATA_FAIL;
					//GPS实时轨迹
					curTripStatus = TrackConfig.GET_REALTIME_GPS_RUNNING_NORMAL;
					
					if(mTrackCallBack!=null)
					{
						mTrackCallBack.getRealTimeGFData(curGFStatus,curTripStatus, curTripStartTime,curTripEndTime, null);
					}
					
				} 
			}
		});
	}
	
	/**
	 * 刷新当前位置
	 * @param isCommend
	 * @param result
	 */
	public void refreshRealTimeTrack(final Boolean isCommend,final TrackRealTimeGpsInfo result)
	{
		L.d(tag, "refreshRealTimeTrack", "result="+result);
		// In getRealTimeGFData the state refresh is posted first and resets curTripStatus to
		// normal when it runs. Capturing the value here and restoring it at the start of run
		// keeps, for example, a lat/lon-failed status that was set after that post.
		final int tripStatus = curTripStatus;
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				curTripStatus = tripStatus;
				//当前位置信息正常，清除历史行程
				if(isCommend)
				{
					//当前行程为普通状态
					if(curTrackStatus==TrackConfig.GET_REALTIME_HISTORY_TRACK_DATA_FAIL)
					{
						//历史轨迹数据获取失败,显示当前轨迹
						dealWithGetHistoryTripFail(result);
					}else
					{//历史轨迹数据获取成功
						// A change is only recognised when both ids are non-empty and differ.
						if(!StringUtils.isEmpty(mcurrmileageid)&&!StringUtils.isEmpty(mlastmileageid)&&(!mcurrmileageid.equals(mlastmileageid)))
						{//行程发生切换
							if(result!=null && !StringUtils.isEmpty(result.getLat()) && !StringUtils.isEmpty(result.getLon()))
							{//当前点有效
								dealWithTripChanged(result);
							}//当前点无效
							// The last id is updated even when the point is invalid, so each
							// change is handled at most once.
							mlastmileageid=mcurrmileageid;
						}else
						{//行程未切换
							if(curTripStatus==TrackConfig.GET_REALTIME_GPS_RUNNING_NORMAL)
							{
								//轨迹正常
								if(!isStopTrack)
								{
									if(result!=null)
									{
										//画当前车辆行驶的轨迹
										dealWithNomalGpsData(result);
									}
									// After the first drawn point the trip is no longer treated as
									// one that started from history.
									isStartFromHistory=false;
								}
							}else
							{
								if(curTripStatus==TrackConfig.GET_REALTIME_GPS_RUNNING_NORMAL_LATLON_FAIL)
								{
									//当前行程无点了
									if(mTrackCallBack!=null && result!=null)
									{
										// A point without coordinates still moves the end time
										// forward to the server time. A non-null result is
										// required for this.
										curTripEndTime = result.getSys_time();
										mTrackCallBack.getRealTimeGpsData(TrackConfig.GET_REALTIME_GPS_DATA_SUCESS,curTripStatus, curTripStartTime,curTripEndTime,result);
									}
								}
							}
						}
					}
					
					
				}else
				{//当前位置信息错误，历史与当前行程都不显示
					// Because the track status is no longer the history-failure code, a later
					// valid reply goes through the trip comparison instead of
					// dealWithGetHistoryTripFail.
					curTrackStatus = TrackConfig.GET_REALTIME_GPS_DATA_FAIL;
					//GPS实时轨迹失败
					curTripStatus = TrackConfig.GET_REALTIME_GPS_RUNNING_NORMAL;
					
					if(mTrackCallBack!=null)
					{
						mTrackCallBack.getRealTimeGpsData(TrackConfig.GET_REALTIME_GPS_DATA_FAIL,TrackConfig.GET_REALTIME_GPS_RUNNING_NORMAL, curTripStartTime,curTripEndTime,null);
					}
				}
			}
		});
		
	}
	
	
	/**
	 * <获取历史行程出错了，有定位点显示当前行程，无点只灰度显示当前车辆>
	 * 
	 */
	private void dealWithGetHistoryTripFail(TrackRealTimeGpsInfo carNewGps)
	{
		L.d(tag, "dealWithGetHistoryTripFail", "carNewGps="+carNewGps);
		//清除所有数据
		clearTrackCacheData();
		
		//灰度显示车辆当前位置
		curTripEndTime = "";
		curTripStartTime = "";
		
		if(mTrackCallBack!=null)
		{
			// The listener receives the statuses as they stood before the update below.
			mTrackCallBack.getRealTimeGpsData(curTrackStatus,curTripStatus, curTripStartTime,curTripEndTime,carNewGps);
		}
		
		// After a point with coordinates the track status leaves the history-failure code, so
		// later points use the trip comparison. Without coordinates every refresh comes back to
		// this method.
		if(carNewGps!=null && !StringUtils.isEmpty(carNewGps.getLat()) && !StringUtils.isEmpty(carNewGps.getLon()))
		{
			//历史gps实时轨迹正常，当前行程gps经纬度为空
			curTrackStatus = TrackConfig.GET_REALTIME_GPS_DATA_SUCESS;
			curTripStatus = TrackConfig.GET_REALTIME_HISTORY_TRACK_TRIP_FAIL;
		}
	}
	
	/**
	 * <行程经过切换了，达到此故障点>
	 * 
	 * @param carNewGps
	 */
	public void dealWithTripChanged(TrackRealTimeGpsInfo carNewGps)
	{
		L.d(tag, "dealWithTripChanged", "carNewGps="+carNewGps);
		//gps实时轨迹成功
		curTrackStatus = TrackConfig.GET_REALTIME_GPS_DATA_SUCESS;
		
		// An id of "0" coming after a history start, for example history "57" and then status "0",
		// counts as the vehicle going offline, so the times are kept and history is redrawn.
		if(isStartFromHistory && mcurrmileageid.equals("0"))
		{//处理的车辆处于离线状态，此时刷新历史轨迹
			curTripStatus = TrackConfig.GET_REALTIME_HAVE_TRIP_CHANGED_FROM_HISTORY;
		}else
		{//车辆处于启动中状态，开始画当前行程
			//画当前车辆行驶的轨迹
			//当前车辆行程的初始点，重新开始记录
			curTripStartTime =carNewGps.getSys_time() ;
			curTripEndTime =carNewGps.getSys_time() ;
			//GPS实时轨迹行程发生切换
			curTripStatus = TrackConfig.GET_REALTIME_HAVE_TRIP_CHANGED;

		}
		
		if(mTrackCallBack!=null)
		{
			mTrackCallBack.getRealTimeGpsData(curTrackStatus,curTripStatus, curTripStartTime,curTripEndTime,carNewGps);
		}
		
		//清除所有数据
		clearTrackCacheData();
	}
	
	/**
	 * <处理行程未切换时的正常gps数据>
	 * @param carNewGps
	 * 
	 */
	public void dealWithNomalGpsData(TrackRealTimeGpsInfo carNewGps)
	{
		L.d(tag, "dealWithNomalGpsData", "carNewGps="+carNewGps);
			// Each normal point moves the end time forward to that point's time.
			curTripEndTime = carNewGps.getSys_time();
			if(carNewGps.getStatus() == 0)
			{//有trip点中移动状态
				curTrackStatus = TrackConfig.GET_REALTIME_GPS_DATA_SUCESS;
				//GPS实时轨迹行程有trip点
				curTripStatus = TrackConfig.GET_REALTIME_GPS_RUNNING_NORMAL;
				if(mTrackCallBack!=null)
				{
					mTrackCallBack.getRealTimeGpsData(curTrackStatus,curTripStatus, curTripStartTime,carNewGps.getSys_time(),carNewGps);
				}
			}else
			{
				curTrackStatus = TrackConfig.GET_REALTIME_GPS_DATA_SUCESS;
				//GPS实时轨迹行程有trip点
				curTripStatus = TrackConfig.GET_REALTIME_GPS_RUNNING_NORMAL;
				if(mTrackCallBack!=null)
				{
					mTrackCallBack.getRealTimeGpsData(curTrackStatus,curTripStatus,curTripStartTime,curTripEndTime,carNewGps);
				}
			}
	}

	/**
	 * @return 车辆当前的行程id
	 */
	public String getCurrentTripId()
	{
		
		return mcurrmileageid;
	}
	/**
	 * @return 车辆是否正在行驶
	 */
	public boolean isDriving(){
		String tripId=getCurrentTripId();
		if(!StringUtils.isEmpty(tripId)){
			// Only a positive numeric id means driving, so "0" gives false. A non-numeric id makes
			// Integer.parseInt throw NumberFormatException.
			if(Integer.parseInt(tripId)>0){
				return true;
			}
			
		}
		return false;
		
	}
	/**
	 * <清除所有的历史与当前轨迹点>
	 * 
	 */
	public void clearTrackCacheData()
	{
		if(mHistoryDataFromServer!=null)
		{
			mHistoryDataFromServer.clear();
		}
	}
	
	/**
	 * TODO<清除全局变量数据>
	 * 
	 */
	public void ondestory()
	{
		// The listener is dropped right after the stop request, so posts still queued find it null
		// and do nothing.
		stopCarTrack();
		mTrackCallBack = null;
	}

	@Override
	public void onSuccess(TrackStatusInfo dashInterfaceEntity) {
		int data = dashInterfaceEntity.getCmdCode();
		L.d(tag, "onSuccess", "cmdCode="+data);
		// The existing comments mark command 2 as live vehicle data and 4 as a connection change.
		// Other codes are ignored.
		if(data == 2)
		{//车辆实时数据
			String remainOil = "";
			String monoilpercent="";
			// Fuel values come from the last server state, if there is one, and are copied onto
			// the live sample.
			if (obdInfoFromService != null) {
				remainOil = obdInfoFromService.getMonremainoil();
				monoilpercent=obdInfoFromService.getMonoilpercent();
			}
			// From now on onSuccess owns state reporting, and server state is no longer forwarded.
			isChangToRealtimeMonitor=true;
			isChangToRemoteMonitor=false;
			TrackStatusInfo info=null;
			// The first sample after a reset passes true and later ones pass false. monitorNum is
			// reset to 0 whenever the mode falls back to remote.
			if(monitorNum>0){
			info = carMonitorDeal.updateCurrentCarMonitor(dashInterfaceEntity, false);
			}else{
			info = carMonitorDeal.updateCurrentCarMonitor(dashInterfaceEntity, true);	
			}
			if(info != null)
			{//激活了实时gps轨迹
				if(info.getMonmileageid()!=null)
				{
					mcurrmileageid = info.getMonmileageid();
				}
				if (info.getMoncarspeed()!=null) {
					curSelectedUserCarSpeed = info.getMoncarspeed();
				}
				
				if(!StringUtils.isEmpty(remainOil) && !remainOil.equals("-1"))
				{
					info.setMonremainoil(remainOil);
					info.setMonremainOilFlag("0");
				}else
				{
					info.setMonremainOilFlag("-1");
					info.setMonremainoil(null);
				}
				
				// This block runs last, so it decides the flag. For example, fuel "30" with
				// percent "-1" ends with flag "-1" while the remaining fuel "30" is kept.
				if(!StringUtils.isEmpty(monoilpercent) && !monoilpercent.equals("-1"))
				{
					info.setMonoilpercent(monoilpercent);
					info.setMonremainOilFlag("1");
				}else
				{
					info.setMonremainOilFlag("-1");
					info.setMonoilpercent(null);
				}
				
				// This only ever sets the monitor flag to true. A false result leaves the flag as
				// updateCurrentCarMonitor returned it.
				if(TrackConfig.isShowRemainMileage(info, averageOilValue))
				{
					info.setShowMonitor(true);
				}
				
				refreshTrackState(true,info);
			}else
			{
				refreshTrackState(false,null);
			}
			monitorNum++;
		}else if(data == 4){
			//连接状态变化
			int ret = dashInterfaceEntity.getErrorCode();
			// Error code 24 reverts to remote mode, and 22 restarts device monitoring.
			if(ret == 24){
				monitorNum = 0;
				isChangToRealtimeMonitor=false;
				isChangToRemoteMonitor=true;
			}else if(ret == 22){
				monitoringTask.startCarMonitoring();
			}
		}
	}

	@Override
	public void onConnectStatus(int ret, String msg) {
		L.d(tag, "onConnectStatus", "statusCode="+ret);
		// Code 0 starts device monitoring. Any other value reverts to remote mode with the sample
		// counter reset.
		if (ret == 0) {
			//ret为0-表示设备激活，其他-表示设备未激活
			 monitoringTask.startCarMonitoring();
		} else {
			monitorNum = 0;
			isChangToRealtimeMonitor=false;
			isChangToRemoteMonitor=true;
		}
	}
}
