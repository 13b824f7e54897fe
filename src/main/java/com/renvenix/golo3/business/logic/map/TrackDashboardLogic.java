/*
 * Tracks one vehicle on the map by combining a server-side history trip, server track data and
 * locally pushed monitor data. It reports the result as numeric track, trip and geofence statuses
 * to a single ITrackCallBack. startRealTimeTrack requests the history trip, and
 * dealWithHistoryTrack handles the reply. Through refreshHistoryTrack on the main thread, it
 * notifies the callback and then requests average oil and track data. Track data responses feed
 * refreshTrackState and refreshRealTimeTrack, which also run on the main thread and share the
 * status, trip-id and time fields. CarMonitorCallBack events switch which source, server or local
 * monitor, drives geofence updates.
 */
package com.renvenix.golo3.business.logic.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.interfaces.car.connector.callback.CarMonitorCallBack;
import com.renvenix.golo3.business.interfaces.car.connector.interfaces.CarMonitoringTask;
import com.renvenix.golo3.business.interfaces.client.ClientLogic;
import com.renvenix.golo3.business.interfaces.client.model.MileageEntity;
import com.renvenix.golo3.business.interfaces.map.interfaces.TrackInterfaceManager;
import com.renvenix.golo3.business.interfaces.map.model.CarMonitorDeal;
import com.renvenix.golo3.business.interfaces.map.model.TrackDataInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackHistoryInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackRealTimeGpsInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.BaseInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;

import java.util.Map;

/**
 * Is handed to its own CarMonitoringTask in initTrack, so onSuccess and onConnectStatus receive
 * that task's results.
 */
public class TrackDashboardLogic implements CarMonitorCallBack {

    /**
     * Counts cmdCode 2 monitor results since the last reset; at 0, onSuccess passes true to
     * updateCurrentCarMonitor. It is reset by startRealTimeTrack, by error 24 and by a non-zero
     * connect status.
     */
    private int monitorNum = 0;
    public TrackInterfaceManager mTrackManager = null;

    /**
     * Starts true, is cleared by startRealTimeTrack and is set again only inside the stopCarTrack
     * cleanup; while true, history responses and normal GPS points are dropped.
     */
    public boolean isStopTrack = true;//是否关闭了轨迹

    /**
     * Replaced by each code-0 history response and emptied by clearTrackCacheData; it can become
     * null when such a response has no data, which clearTrackCacheData tolerates.
     */
    private TrackHistoryInfo mHistoryDataFromServer = null;

    private String curSelectedUserSn;//当前连接的序列号

    private String curSelectedUserCarSpeed;// 当前连接序列号指定车辆的当前车速

    private static String tag = "TrackDashboardLogic";

    private CarMonitoringTask monitoringTask;
    /**
     * Every assignment shown sets these two flags to opposite values. The remote flag lets server
     * track-data results reach refreshTrackState, and onSuccess clears it once local monitor data
     * arrives.
     */
    private boolean isChangToRealtimeMonitor;//是否改变数据来源为云端
    private boolean isChangToRemoteMonitor;//是否改变数据来源为环境监控

    /**
     * Last status info from server track data; onSuccess reads its oil values to fill in local
     * monitor results.
     */
    private TrackStatusInfo obdInfoFromService;

    /**
     * Bound to the main looper, so the refresh methods run their state changes and callback
     * notifications on the main thread.
     */
    public Handler mHandler = null;

    /**
     * Start and end times passed to the callback; set from history data, cleared by the
     * history-fail path and moved forward by incoming GPS points.
     */
    private String curTripStartTime = "";
    private String curTripEndTime = "";

    //提供当前轨迹状态，不包括cmd_obd_info获取的实时数据
    private int curTrackStatus;//getHistoryTrack(THistoryTripInfo result) 前面流程返回后的状态
    private int curTripStatus;//getRealTimeGpsData（） 前面流程返回后的状态

    /**
     * Written only by refreshTrackState, as 100005 or 100006.
     */
    private int curGFStatus;//getRealTimeGFData 前面流程返回后的状态

    private ITrackCallBack mTrackCallBack;

    /**
     * Filled by getCarMonitorAvageOilData and reset to empty when that request fails; onSuccess
     * passes it to TrackConfig.
     */
    private String averageOilValue = "";


    /**
     * Compared with mlastmileageid on each successful GPS refresh, and a difference is treated as
     * a trip change. It is updated from server and local monitor data and set to null on stop.
     */
    private String mcurrmileageid = ""; //当前行程id

    /**
     * Starts at "-1", so a server trip id that arrives before any history response differs from it
     * and is taken as a trip change.
     */
    private String mlastmileageid = "-1";//上一次行程id

    /**
     * Set by a successful history response and cleared after the first normal GPS point;
     * dealWithTripChanged checks it together with trip id "0".
     */
    private boolean isStartFromHistory = false;//是否从历史行程开始

    private CarMonitorDeal carMonitorDeal;
    private ClientLogic clientInterface = null;
    private String totalMileage = "";
    /**
     * Counts getTotalMileage calls; only every 12th call, starting with the first, sends a
     * request. stopCarTrack resets it to 0.
     */
    private int getTotalMileageTimes = 0;

    public TrackDashboardLogic(Context context) {
        initTrack(context);
    }

    /**
     * Creates fresh helpers and resets the source flags to server monitoring; the constructor runs
     * it, and calling it again replaces the task, manager and handler.
     */
    public void initTrack(Context context) {

        monitoringTask = new CarMonitoringTask(this);
        monitorNum = 0;
        isChangToRealtimeMonitor = false;
        isChangToRemoteMonitor = true;

        mTrackManager = new TrackInterfaceManager(context);

        mHistoryDataFromServer = new TrackHistoryInfo();

        mHandler = new Handler(Looper.getMainLooper());

        carMonitorDeal = new CarMonitorDeal();
        clientInterface = new ClientLogic(context);
    }

    /**
     * 开始实时监控,开始获取历史轨迹
     *
     * @param serialSn
     */
    public void startRealTimeTrack(String serialSn) {

        L.d(tag, "startRealTimeTrack", "serialSn=" + (StringUtils.isEmpty(serialSn) ? "" : serialSn));

        monitorNum = 0;

        this.curSelectedUserSn = serialSn;//当前连接的序列号

        //清除相关数据 停止线程等操作
        mTrackManager.destoryThread();

        monitorNum = 0;
        // With no serial number there is nothing to query, so the source falls back to server
        // monitoring; otherwise the task's Wi-Fi password query starts for this serial.
        if (StringUtils.isEmpty(serialSn)) {
            monitorNum = 0;
            isChangToRealtimeMonitor = false;
            isChangToRemoteMonitor = true;
        } else {
            //开始获取wifi密码 控制和zigbee指令
            monitoringTask.queryWiFiPassword(serialSn);
        }

        // Cleared before the request is sent so that its response is not discarded by the check in
        // onResponse.
        isStopTrack = false;
        getHistoryTrackData(serialSn);

    }

    /**
     * 停止监控
     */
    public void stopCarTrack() {
        // The cleanup runs inside the callback given to destoryThread, so flags, counters and
        // cached data keep their values until that callback runs.
        mTrackManager.destoryThread(result -> {
            clearTrackCacheData();
            if (monitoringTask != null) {
                monitoringTask.stop();
            }
            isStopTrack = true;
            totalMileage = "";
            getTotalMileageTimes = 0;
            mcurrmileageid = null;
        });
    }

    /**
     * 从后台获取历史轨迹
     *
     * @param serialSn
     */
    public void getHistoryTrackData(String serialSn) {
        mTrackManager.getCarMonitorMapHistoryData(serialSn, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackHistoryInfo>>() {
            @Override
            public void onResponse(ServerBean<TrackHistoryInfo> result) {
                // The flag is cleared when tracking starts, so a response that arrives after a
                // stop is ignored and tracking stays closed.
                if (isStopTrack) {
                    return;
                }
                dealWithHistoryTrack(result.getCode(), result.getData());
            }
        });
    }

    /**
     * 获取目前状态下的地图轨迹状态
     *
     * @param trackCallBack
     */
    public void hasSerialSnDrive(ITrackCallBack trackCallBack) {
        // Only one callback is kept and a later call replaces it; every notification checks for
        // null, so passing null silences them.
        this.mTrackCallBack = trackCallBack;
    }

    /**
     * 处理获取的历史轨迹信息
     *
     * @param result
     */
    private void dealWithHistoryTrack(int code, TrackHistoryInfo result) {
        boolean isHasTraceData = false;
        // A non-zero code and a null or post-stop result both end in status 100002 with no trip
        // times, so the next successful GPS refresh goes through dealWithGetHistoryTripFail.
        if (code == 0) {
            clearTrackCacheData();
            mHistoryDataFromServer = result;
            if (result == null || isStopTrack) {
                //获取历史轨迹失败(直接获取实时gps数据)
                curTrackStatus = 100002;
                refreshHistoryTrack(curTrackStatus, isHasTraceData, null);
            } else {
                //告知服务器目前轨迹有数据 0为无数据但告知服务器目前是点火状态时
                String tripId = result.getTrip_sn();
                // Both ids get the same value, so no trip change is seen until server or monitor
                // data supplies a different id. A history with an empty trip_sn gives "0" and "0".
                if (StringUtils.isEmpty(tripId)) {
                    mlastmileageid = "0";
                    mcurrmileageid = "0";
                } else {
                    mlastmileageid = tripId;
                    mcurrmileageid = tripId;
                }
                isStartFromHistory = true;
                isHasTraceData = true;
                curTripStartTime = result.getStime();
                curTripEndTime = result.getEtime();
                curTrackStatus = 100001;
                refreshHistoryTrack(curTrackStatus, isHasTraceData, result);
            }
        } else {
            curTrackStatus = 100002;
            refreshHistoryTrack(curTrackStatus, isHasTraceData, null);
        }
    }

    /**
     * 刷新轨迹状态并通知主线程
     *
     * @param curTrackState
     * @param isTripStartTraceDisplay
     * @param result
     */
    public void refreshHistoryTrack(final int curTrackState, final Boolean isTripStartTraceDisplay, final TrackHistoryInfo result) {

        // The oil and track-data requests start only after the callback on the main thread, so
        // every history result, success or failure, leads into getRealTimeGFData.
        mHandler.post(() -> {
            if (isTripStartTraceDisplay) {
                if (mTrackCallBack != null) {
                    mTrackCallBack.getHistoryTrack(curTrackState, curTripStartTime, curTripEndTime, result);
                }
            } else {
                if (mTrackCallBack != null) {
                    mTrackCallBack.getHistoryTrack(curTrackState, "", "", null);
                }
            }

            getCarMonitorAvageOilData();
            getRealTimeGFData(curSelectedUserSn);
        });
    }

    public String getAvageOilValue() {
        return this.averageOilValue;
    }

    /**
     * 获取车辆平均油耗信息
     */
    public void getCarMonitorAvageOilData() {

        mTrackManager.getAvageOilConsumptionData(curSelectedUserSn, new BaseInterface.HttpResponseEntityCallBack<String>() {

            @Override
            public void onResponse(int status, String msg, String result) {
                // Any non-zero status empties the value rather than keeping an older one.
                if (status == 0) {
                    averageOilValue = result;
                } else {
                    averageOilValue = "";
                }
            }
        });
    }

    /**
     * 地理围栏开始启动，线程检测异常状态启动
     *
     * @param serialSn
     */
    public void getRealTimeGFData(String serialSn) {

        mTrackManager.getCarTrackData(serialSn, new BaseInterface.HttpResponseEntityCallBack<TrackDataInfo>() {
            @Override
            public void onResponse(int status, String msg, TrackDataInfo result) {
                Boolean sucess = false;
                // With status 0 the status part and the GPS part of the response are handled
                // separately; any other status reports both as failed.
                if (status == 0) {
                    if (result != null && result.getTrackStatusInfo() != null) {
                        obdInfoFromService = result.getTrackStatusInfo();
                        if (obdInfoFromService.getMonmileageid() != null) {
                            mcurrmileageid = obdInfoFromService.getMonmileageid();
                        }

                        if (obdInfoFromService.getMoncarspeed() != null) {
                            curSelectedUserCarSpeed = obdInfoFromService.getMoncarspeed();
                        }
                        // A missing odometer, empty or "-1", triggers a total-mileage request,
                        // which getTotalMileage throttles.
                        if (StringUtils.isEmpty(obdInfoFromService.getMonodometer()) || obdInfoFromService.getMonodometer().equals("-1")) {
                            getTotalMileage();
                        }
                        //走实时gps上报
                        if (isChangToRemoteMonitor) {
                            // The callback hears server status only while the remote source is
                            // active; once local monitor data has taken over, this result only
                            // updates the cached fields.
                            sucess = true;
                            refreshTrackState(sucess, obdInfoFromService);
                        }
                    } else {
                        if (isChangToRemoteMonitor) {
                            refreshTrackState(sucess, null);
                        }
                        getTotalMileage();
                    }


                    if (result != null && result.getTrackRealTimeGpsInfo() != null) {
                        TrackRealTimeGpsInfo trackRealTimeGpsInfo = result.getTrackRealTimeGpsInfo();
                        // A point without both coordinates still reaches refreshRealTimeTrack as a
                        // success, but with trip status 110007. curTripStatus must be set first
                        // because refreshRealTimeTrack captures it when posting.
                        if (!StringUtils.isEmpty(trackRealTimeGpsInfo.getLat()) && !StringUtils.isEmpty(trackRealTimeGpsInfo.getLon())) {
                            curTripStatus = 110006;
                            refreshRealTimeTrack(true, trackRealTimeGpsInfo);
                        } else {
                            curTripStatus = 110007;
                            refreshRealTimeTrack(true, trackRealTimeGpsInfo);
                        }
                    } else {
                        curTripStatus = 110007;
                        refreshRealTimeTrack(true, null);
                    }
                } else {
                    if (isChangToRemoteMonitor) {
                        refreshTrackState(sucess, null);
                    }
                    getTotalMileage();
                    // The false flag makes refreshRealTimeTrack report status 100004 with no
                    // point.
                    refreshRealTimeTrack(false, null);
                }
            }
        });
    }

    /**
     * 获取总里程
     */
    public void getTotalMileage() {
        // Calls made with the counter at 0, 12 and 24 send requests, and calls at 1 to 11 only
        // count. A response without a non-empty mileage keeps the previous total.
        if (getTotalMileageTimes % 12 == 0) {
            Map<String, String> params = new ArrayMap<>();
            params.put("serial_no", curSelectedUserSn);
            clientInterface.getMileage(params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MileageEntity>>() {
                @Override
                public void onResponse(ServerBean<MileageEntity> bean) {
                    MileageEntity entity = bean.getData();
                    if (entity != null && !StringUtils.isEmpty(entity.getTotal_mileage())) {
                        totalMileage = entity.getTotal_mileage();
                    }
                }
            });
        }
        getTotalMileageTimes++;
    }

    public String getTotalMilageFromServer() {
        return totalMileage;
    }

    /**
     * 刷新地理围栏状态
     *
     * @param gpsRealTimeSucessed
     * @param info
     */
    public void refreshTrackState(final Boolean gpsRealTimeSucessed, final TrackStatusInfo info) {

        // Both branches set curTripStatus to 110006, and a refreshRealTimeTrack posted later
        // overrides it with the value it captured; only the geofence status and the info passed
        // differ.
        mHandler.post(() -> {
            if (gpsRealTimeSucessed) {
                curGFStatus = 100005;
                curTripStatus = 110006;
                if (mTrackCallBack != null) {
                    mTrackCallBack.getRealTimeGFData(curGFStatus, curTripStatus, curTripStartTime, curTripEndTime, info);
                }
            } else {
                curGFStatus = 100006;
                curTripStatus = 110006;
                if (mTrackCallBack != null) {
                    mTrackCallBack.getRealTimeGFData(curGFStatus, curTripStatus, curTripStartTime, curTripEndTime, null);
                }
            }
        });
    }

    /**
     * 刷新实时轨迹数据
     *
     * @param realGpsSucess
     * @param result
     */
    public void refreshRealTimeTrack(final Boolean realGpsSucess, final TrackRealTimeGpsInfo result) {

        L.d(tag, "refreshRealTimeTrack", "result=" + result);

        // curTripStatus is taken when this is posted and restored when it runs, so a
        // refreshTrackState posted earlier cannot turn a 110007 point into 110006.
        final int tripStatus = curTripStatus;
        mHandler.post(() -> {
            curTripStatus = tripStatus;
            if (realGpsSucess) {
                // After a failed history load, each successful point goes here until
                // dealWithGetHistoryTripFail sees a point with coordinates and sets status 100003.
                if (curTrackStatus == 100002) {
                    dealWithGetHistoryTripFail(result);
                } else {
                    // A trip change needs both ids non-empty and different, for example last "120"
                    // and current "121". The last id is updated even when the point has no
                    // coordinates, so a change seen with such a point is not reported later.
                    if (!StringUtils.isEmpty(mcurrmileageid)
                            && !StringUtils.isEmpty(mlastmileageid)
                            && !mcurrmileageid.equals(mlastmileageid)) {
                        if (result != null && !StringUtils.isEmpty(result.getLat()) && !StringUtils.isEmpty(result.getLon())) {
                            dealWithTripChanged(result);
                        }
                        mlastmileageid = mcurrmileageid;

                    } else {
                        //1.当前行程状态有数据，正常取数据
                        if (curTripStatus == 110006) {
                            // Normal points are dropped after a stop. isStartFromHistory is
                            // cleared even for a null point, so later trip changes with id "0" get
                            // status 110005.
                            if (!isStopTrack) {
                                if (result != null) {
                                    dealWithNomalGpsData(result);
                                }
                                isStartFromHistory = false;
                            }
                        } else if (curTripStatus == 110007) {
                            //刷新一次 无数据标识
                            if (mTrackCallBack != null && result != null) {
                                // A point without a position moves the end time to its system time
                                // and reports the fixed pair 100003 and 110007, leaving
                                // curTrackStatus as it was.
                                curTripEndTime = result.getSys_time();
                                mTrackCallBack.getRealTimeGpsData(100003, 110007, curTripStartTime,
                                        result.getSys_time(), result);
                            }
                        }
                    }
                }
            } else {
                // 100004 is not 100002, so later points skip the history-fail path until a new
                // history response sets the status again.
                curTrackStatus = 100004;
                curTripStatus = 110006;
                if (mTrackCallBack != null) {
                    mTrackCallBack.getRealTimeGpsData(curTrackStatus, curTripStatus, curTripStartTime, curTripEndTime, null);
                }
            }
        });
    }

    /**
     * 处理读取历史轨迹失败
     *
     * @param carNewGps
     */
    private void dealWithGetHistoryTripFail(TrackRealTimeGpsInfo carNewGps) {


        L.d(tag, "dealWithGetHistoryTripFail", "carNewGps=" + carNewGps);

        clearTrackCacheData();

        curTripEndTime = "";
        curTripStartTime = "";

        // The callback gets the statuses as they stood before this point, for example 100002 and
        // the captured trip status, with empty times, even when the point is null.
        if (mTrackCallBack != null) {
            mTrackCallBack.getRealTimeGpsData(curTrackStatus, curTripStatus, "", "", carNewGps);
        }

        // Only a point with both coordinates moves the statuses to 100003 and 110002, which ends
        // the history-fail path.
        if (carNewGps != null && !StringUtils.isEmpty(carNewGps.getLat()) && !StringUtils.isEmpty(carNewGps.getLon())) {
            curTrackStatus = 100003;
            curTripStatus = 110002;
        }
    }

    /**
     * 当行程id变化处理，清除关关缓存数据，开启革的地图轨迹图层接口
     *
     * @param carNewGps
     */
    public void dealWithTripChanged(TrackRealTimeGpsInfo carNewGps) {

        L.d(tag, "dealWithTripChanged", "carNewGps=" + carNewGps);

        curTrackStatus = 100003;

        // The caller guarantees a non-null point with coordinates and a non-empty current id.
        // After a history start with trip id "0", the times are kept and 110004 is sent; otherwise
        // start and end both take the point's system time with 110005.
        if (isStartFromHistory && mcurrmileageid.equals("0")) {//当前行程与上一个行程都为0，为不开始的状态
            curTripStatus = 110004;
        } else {
            curTripEndTime = carNewGps.getSys_time();
            curTripStartTime = carNewGps.getSys_time();
            curTripStatus = 110005;
        }

        if (mTrackCallBack != null) {
            mTrackCallBack.getRealTimeGpsData(curTrackStatus, curTripStatus, curTripStartTime, curTripEndTime, carNewGps);
        }
        // The cache is cleared after the callback has been notified.
        clearTrackCacheData();
    }

    /**
     * 处理正常轨迹数据
     *
     * @param carNewGps
     */
    public void dealWithNomalGpsData(TrackRealTimeGpsInfo carNewGps) {

        L.d(tag, "dealWithNomalGpsData", "carNewGps=" + carNewGps);

        // The end time advances to this point, so both branches send the same statuses and times;
        // they differ only in which expression supplies the end time.
        curTripEndTime = carNewGps.getSys_time();

        //1.正常轨迹点
        if (carNewGps.getStatus() == 0) {
            curTrackStatus = 100003;
            curTripStatus = 110006;
            if (mTrackCallBack != null) {
                mTrackCallBack.getRealTimeGpsData(curTrackStatus, curTripStatus, curTripStartTime, carNewGps.getSys_time(), carNewGps);
            }
        } else {//其它状态，以当前开始时间为基准，更新结束时间
            curTrackStatus = 100003;
            curTripStatus = 110006;
            if (mTrackCallBack != null) {
                mTrackCallBack.getRealTimeGpsData(curTrackStatus, curTripStatus, curTripStartTime, curTripEndTime, carNewGps);
            }
        }
    }

    /**
     * 获取当前行程id
     *
     * @return
     */
    public String getCurrentTripId() {
        return mcurrmileageid;
    }

    /**
     * 当前车辆是否有行程
     *
     * @return
     */
    public boolean isDriving() {

        String tripId = getCurrentTripId();
        // Only a positive numeric trip id counts as driving; "0" and negative ids give false.
        if (!StringUtils.isEmpty(tripId) && Integer.parseInt(tripId) > 0) {
            return true;
        }
        return false;
    }


    /**
     * 清楚轨迹和监控的缓存数据
     */
    public void clearTrackCacheData() {

        // Only the history object is emptied; ids, times and statuses stay as they are.
        if (mHistoryDataFromServer != null) {
            mHistoryDataFromServer.clear();
        }
    }

    @Override
    public void onSuccess(TrackStatusInfo result) {
        int cmdCode = result.getCmdCode();

        L.d(tag, "onSuccess", "cmdCode=" + cmdCode);

        // cmdCode 2 carries local monitor data and makes it the data source, and cmdCode 4 carries
        // connection errors; other codes are only logged.
        if (cmdCode == 2) {

            //只更新云端不能直接获取的信息 油量 里程 蓄电池电压
            String oldOil = "", oldOilPer = "";

            // Oil readings come from the last server status info and stay empty strings when none
            // has arrived yet.
            if (obdInfoFromService != null) {
                oldOil = obdInfoFromService.getMonremainoil();
                oldOilPer = obdInfoFromService.getMonoilpercent();
            }

            isChangToRealtimeMonitor = true;
            isChangToRemoteMonitor = false;
            //是否是第一次发送，第一次发送的命令不能延迟时间
            TrackStatusInfo info;
            if (monitorNum > 0) {
                info = carMonitorDeal.updateCurrentCarMonitor(result, false);
            } else {
                info = carMonitorDeal.updateCurrentCarMonitor(result, true);
            }

            if (info != null) {
                if (info.getMonmileageid() != null) {
                    mcurrmileageid = info.getMonmileageid();
                }

                if (info.getMoncarspeed() != null) {
                    curSelectedUserCarSpeed = info.getMoncarspeed();
                }

                // Remaining oil and oil percentage each become null when the server value is empty
                // or "-1". Both checks write the flag, so the percentage check decides it: "-1"
                // when the percentage is missing, otherwise "1".
                if (StringUtils.isEmpty(oldOil) || oldOil.equals("-1")) {
                    info.setMonremainOilFlag("-1");
                    info.setMonremainoil(null);
                } else {
                    info.setMonremainoil(oldOil);
                    info.setMonremainOilFlag("0");
                }

                if (StringUtils.isEmpty(oldOilPer) || oldOilPer.equals("-1")) {
                    info.setMonremainOilFlag("-1");
                    info.setMonoilpercent(null);
                } else {
                    info.setMonoilpercent(oldOilPer);
                    info.setMonremainOilFlag("1");
                }

                if (TrackConfig.isShowRemainMileage(info, averageOilValue)) {
                    info.setShowMonitor(true);
                }
                // Sent as a success whatever isChangToRemoteMonitor says, since that flag was just
                // cleared.
                refreshTrackState(true, info);

            } else {
                //读取obdinfo 失败
                refreshTrackState(false, null);
            }

            monitorNum++;

        } else if (cmdCode == 4) {
            int errorCode = result.getErrorCode();
            // Error 24 returns to server monitoring and restarts the first-result count, and error
            // 22 restarts local monitoring; other errors are ignored.
            if (errorCode == 24) {
                //取消连接
                monitorNum = 0;
                isChangToRealtimeMonitor = false;
                isChangToRemoteMonitor = true;
            } else if (errorCode == 22) {
                //启动监控
                monitoringTask.startCarMonitoring();
            }
        }
    }

    @Override
    public void onConnectStatus(int status, String errorMessage) {

        L.d(tag, "onConnectStatus", "statusCode=" + status);

        // Status 0 starts local monitoring; any other status falls back to server monitoring with
        // the count reset, as error 24 does.
        if (status == 0) {
            monitoringTask.startCarMonitoring();
        } else {
            monitorNum = 0;
            isChangToRealtimeMonitor = false;
            isChangToRemoteMonitor = true;
        }
    }

    /**
     * Only stops tracking; the handler, manager and task objects are kept.
     */
    public void ondestory() {
        stopCarTrack();
    }
}
