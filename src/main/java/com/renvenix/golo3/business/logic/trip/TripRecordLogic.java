/*
 * Fetches trip data from the server through BaseLogic's get and getSync, keeps monthly trip lists
 * in the shared TripCacheManager keyed by serial number and yyyy-MM month, and reports each
 * outcome with fireEvent. getMonthDetailInfo serves a non-empty cached month directly; otherwise
 * it falls through to getMonthDetailInfo1, which fetches on the monthDetailInfo thread pool and
 * rewrites the cache entry. delete removes a trip from the cache only after the server confirms
 * it, and cancelRequest also cancels queued month fetches.
 */
package com.renvenix.golo3.business.logic.trip;

import android.content.Context;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.ThreadPoolManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TripRecordLogic extends BaseLogic {
    /**
     * Offset added to the caller's reqId for month-list events, so reqId 10 fires event 13; the
     * other event ids are fired unchanged.
     */
    public static final int TRIP_GET_MONTH_RECODRDETAIL = 3;
    public static final int TRIP_DELETE = 4;
    public static final int LAST_TRIP = 5;
    /**获取行程标签*/
    public static final int TRIP_TAG = 6;

    /**
     * Zero-length array used only as the lock that serialises month fetches made through this
     * instance.
     */
    private final byte[] sync = new byte[0];
    private TripCacheManager tripCacheManager;

    public TripRecordLogic(Context context) {
        super(context);
        tripCacheManager = TripCacheManager.getInstance();
    }

    /**
     * 查询某月的行程路线信息，包含每天的驾驶统计数据与行程详情；缓存中有数据时直接返回缓存
     */
    public void getMonthDetailInfo(Map<String, String> params, int reqId) {
        // start_time is in seconds; multiplying by 1000 gives the millisecond time whose yyyy-MM
        // month is the cache key.
        String date = DateUtil.getString4Date(Long.parseLong(params.get("start_time")) * 1000, "yyyy-MM");
        List<TripDayRecordInfo> tipList = tripCacheManager.getTipList(params.get("serial_no"), date);
        // A cached empty list does not short-circuit; only a non-empty cached list is returned
        // without a server request.
        if (tipList != null) {
            ServerBean<List<TripDayRecordInfo>> bean = new ServerBean<>();
            if (!tipList.isEmpty()) {
                bean.setCode(0);
                bean.setData(tipList);
                fireEvent(reqId + TRIP_GET_MONTH_RECODRDETAIL, bean, params.get("serial_no"));
                return;
            }
        }
        getMonthDetailInfo1(params, reqId);
    }

    /**
     * 从服务器查询某月的行程路线信息，包含每天的驾驶统计数据与行程详情，并更新缓存
     */
    public void getMonthDetailInfo1(final Map<String, String> params, final int reqId) {
        // The fetch runs on the named pool, and the lock keeps two month fetches on this instance
        // from updating the cache at the same time.
        ThreadPoolManager.getInstance("monthDetailInfo").startTaskThread(() -> {
            synchronized (sync) {
                String serial_no = params.get("serial_no");
                final String date = DateUtil.getString4Date(Long.parseLong(params.get("start_time")) * 1000, "yyyy-MM");
                getSync("gps_info.get_trip_list", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<TripDayRecordInfo>>>() {

                    @Override
                    public void onResponse(ServerBean<List<TripDayRecordInfo>> bean) {
                        if (bean.isSuc()) {
                            List<TripDayRecordInfo> data = bean.getData();
                            if (data != null && !data.isEmpty()) {
                                // Days with no trip details are dropped before anything is cached.
                                for (Iterator<TripDayRecordInfo> iterator = data.iterator(); iterator.hasNext(); ) {
                                    TripDayRecordInfo next = iterator.next();
                                    if (next.isEmpty()) {
                                        iterator.remove();
                                    }
                                }
                                // If every day was dropped, an empty list is cached for the month
                                // and the code becomes -9996; otherwise the filtered data is
                                // cached, and the event carries the list read back from the cache.
                                if (data.isEmpty()) {
                                    bean.setCode(-9996);
                                    tripCacheManager.put(serial_no, date, new ArrayList<>());
                                } else {
                                    tripCacheManager.put(serial_no, date, data);
                                    bean.setData(tripCacheManager.getTipList(serial_no, date));
                                }
                            } else {
                                // With no data from the server, the code separates a month that
                                // held cached trips (-9995) from one that did not (-9996); in both
                                // cases the cache entry is reset to an empty list.
                                List<TripDayRecordInfo> tipList = tripCacheManager.getTipList(serial_no, date);
                                if (tipList != null && !tipList.isEmpty()) {
                                    bean.setCode(-9995);
                                } else {
                                    bean.setCode(-9996);
                                }
                                tripCacheManager.put(serial_no, date, new ArrayList<>());
                            }
                        }
                        // Fired for every response, including unsuccessful ones, which leave the
                        // cache untouched.
                        fireEvent(reqId + TRIP_GET_MONTH_RECODRDETAIL, bean, serial_no);
                    }
                });
            }
        });
    }

    public void delete(final Map<String, String> params) {
        get("gps_info.del_trave", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> bean) {
                if (bean.isSuc()) {
                    // params must carry serial_no and mileage_id; the cache changes only on
                    // success, but TRIP_DELETE fires either way.
                    tripCacheManager.deleteTrip(params.get("serial_no"), params.get("mileage_id"));
                }
                fireEvent(TRIP_DELETE, bean);
            }
        });
    }

    @Deprecated
    public long[] getMonthMinAndMaxTime(String serialNo, String month) {
        // Returns {start, end} in seconds: end is the month's last moment from getMonthMaxTime
        // divided by 1000, and start is the month's first moment unless the cache holds trips for
        // that month.
        List<TripDayRecordInfo> tipList = this.tripCacheManager.getTipList(serialNo, month);
        long[] minAndMaxTime = new long[2];
        Date date = DateUtil.getDate4String(month, "yyyy-MM");
        if (tipList == null || tipList.isEmpty()) {
            minAndMaxTime[0] = DateUtil.getMonthMinTime(date) / 1000;
        } else {
            List<TripDayRecordInfo.DetailBean> firstDayDetail = null;
            for (TripDayRecordInfo tip : tipList) {
                if (!tip.isEmpty()) {
                    firstDayDetail = tip.detail;
                    break;
                }
            }
            if (firstDayDetail == null) {
                minAndMaxTime[0] = DateUtil.getMonthMinTime(date) / 1000;
            } else {
                // With cached trips, start is one second after the end_time of the first trip of
                // the first non-empty day, so a query begins just after that trip.
                minAndMaxTime[0] = firstDayDetail.get(0).end_time + 1;
            }
        }
        minAndMaxTime[1] = DateUtil.getMonthMaxTime(date) / 1000;
        return minAndMaxTime;
    }

    public void getLastTrip(final Map<String, String> params) {
        get("get_last_trip", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<SimpleTrip>>() {
            @Override
            public void onResponse(ServerBean<SimpleTrip> bean) {
                fireEvent(LAST_TRIP, bean);
            }
        });
    }

    /**
     * 获取行程标签
     */
    public void getTripTag(Map<String, String> params) {
        get("get_drive_title", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TripTag>>() {
            @Override
            public void onResponse(ServerBean<TripTag> bean) {
                fireEvent(TRIP_TAG, bean);
            }
        });
    }

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // Besides the base cancellation, cancels tasks queued on the monthDetailInfo pool used by
        // getMonthDetailInfo1.
        ThreadPoolManager.getInstance("monthDetailInfo").cancelTaskThreads("monthDetailInfo", true);
    }
}
