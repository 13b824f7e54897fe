/*
 * Loads a vehicle's trip records for one month and deletes single trips, keeping a shared month
 * cache in step with the server. Results go to listeners through fireEvent, using the event ids
 * declared here. The cache is keyed by serial_no and the "yyyy-MM" month of start_time. A null
 * cache entry means not loaded yet, and an empty list means the month is known to have no trips.
 * getMonthDetailInfo answers from the cache when it can and calls getMonthDetailInfo1 for the
 * network request, which rewrites that cache entry.
 */
package com.renvenix.golo3.six.logic.trip;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.tools.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TripRecordLogic extends BaseLogic {

    /**
     * Singleton shared with every other user of TripCacheManager, so writes here are seen
     * app-wide.
     */
    private TripCacheManager tripCacheManager;
    /**
     * Event ids sent with fireEvent so listeners can tell month loads from deletes.
     */
    public static final int TRIP_GET_MONTH_RECODRDETAIL = 3;
    public static final int TRIP_DELETE = 4;

    public TripRecordLogic(Context context) {
        super(context);
        tripCacheManager = TripCacheManager.getInstance();

    }

    /**
     * 加载每月的行程记录，先使用缓存
     */
    public void getMonthDetailInfo(final Map<String, String> params, boolean onNetError) {
        // The local name date actually holds serial_no, the cache key; start_time is in epoch
        // seconds and is reduced to its "yyyy-MM" month.
        String date = params.get("serial_no");
        String showDate = DateUtil.getString4Date(Long.parseLong(params.get("start_time")) * 1000, "yyyy-MM");
        //加载缓存的数据
        List<TripDayRecordInfo> tripRecordInfos = tripCacheManager.getTipList(date, showDate);
        // Null means this month was never cached, so only the network path runs; an empty list is
        // a cached month with no trips and is reported as -9996.
        if (null != tripRecordInfos) {
            //加载缓存
            ServerBean<List<TripDayRecordInfo>> responseParser = new ServerBean<>();
            if (tripRecordInfos.isEmpty()) {
                //这个月没有行程记录
                responseParser.setCode(-9996);
            } else {
                //有行程
                responseParser.setCode(0);
                responseParser.setData(tripRecordInfos);
            }

            //刷新一遍界面
            if (!onNetError || responseParser.getCode() != -9996) {
                //网络出错时，只有缓存中有行程才显示缓存
                fireEvent(TRIP_GET_MONTH_RECODRDETAIL, responseParser, params.get("serial_no"));
            }
            // With onNetError false the cache is the final answer; with it true the code falls
            // through and still asks the server.
            if (!onNetError) {
                //非网络出错时，只使用缓存
                return;
            }
        }
        getMonthDetailInfo1(params);
    }

    /**
     * 加载每月明细信息
     */

    public void getMonthDetailInfo1(final Map<String, String> params) {
        // The month key is fixed before the request, so the callback writes to the month that was
        // asked for.
        String showDate = DateUtil.getString4Date(Long.parseLong(params.get("start_time")) * 1000, "yyyy-MM");
        get(InterfaceConfig.TRIP_GET_MONTH_RECODRDETAIL, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<TripDayRecordInfo>>>() {
            @Override
            public void onResponse(ServerBean<List<TripDayRecordInfo>> responseParser) {
                if (responseParser.isSuc()) {
                    List<TripDayRecordInfo> dataList = responseParser.getData();

                    // -9995 tells listeners that the local cache had trips the server no longer
                    // returns; -9996 means neither side has any.
                    if (dataList == null || dataList.isEmpty()) {
                        //服务器没有返回行程记录
                        List<TripDayRecordInfo> tipList = tripCacheManager.getTipList(params.get("serial_no"), showDate);

                        if (null != tipList && !tipList.isEmpty()) {
                            //本地有行程记录，需要删除本地行程记录
                            responseParser.setCode(-9995);
                        } else {
                            //本地也没有行程记录
                            responseParser.setCode(-9996);
                        }
                        // Stores an empty list so that later calls see a known empty month instead
                        // of null.
                        tripCacheManager.put(params.get("serial_no"), showDate, new ArrayList<>());
                    } else {
                        //服务器有返回数据
                        //过滤空的TripRecordInfo
                        Iterator<TripDayRecordInfo> iterator = dataList.iterator();
                        // Days with no detail are removed so they are neither cached nor shown.
                        while (iterator.hasNext()) {
                            if (iterator.next().isEmpty()) {
                                iterator.remove();
                            }
                        }
                        //没有行程
                        if (dataList.isEmpty()) {
                            responseParser.setCode(-9996);
                            tripCacheManager.put(params.get("serial_no"), showDate, new ArrayList<>());
                        } else {
                            tripCacheManager.put(params.get("serial_no"), showDate, dataList);
                            // Listeners get the list as read back from the cache, not the raw
                            // server list.
                            responseParser.setData(tripCacheManager.getTipList(params.get("serial_no"), showDate));
                        }
                    }
                }
                // Fired on success and on failure alike; a failed response is passed on unchanged.
                fireEvent(TRIP_GET_MONTH_RECODRDETAIL, responseParser, params.get("serial_no"));
            }
        });
    }

    /**
     * 删除行程
     * 如果删除成功，则修改本地 month缓存
     */
    public void delete(Map<String, String> params) {
        get(InterfaceConfig.DELETE_TRIP, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> responseParser) {
                // The cached month is changed only after the server reports success, using
                // serial_no and mileage_id from the same params.
                if (responseParser.isSuc()) {
                    //删除行程成功
                    tripCacheManager.deleteTrip(params.get("serial_no"), params.get("mileage_id"));
                }
                fireEvent(TRIP_DELETE, responseParser);
            }
        });
    }

    /**
     * 加载每月起始时间与结束时间
     * 根据当前月的数据，得到本地最大时间与最小时间
     *
     * @param serialNo
     * @param date     所选月份
     */
    @Deprecated
    public long[] getMonthMinAndMaxTime(String serialNo, String date) {
        // Returns {start, end} in epoch seconds for the given "yyyy-MM" month.
        List<TripDayRecordInfo> tipList = tripCacheManager.getTipList(serialNo, date);
        long item[] = new long[2];
        Date parseDate = DateUtil.getDate4String(date, "yyyy-MM");
        if (null != tipList && !tipList.isEmpty()) {
            //当前月的尾部时间为最新的时间
            List<TripDayRecordInfo.DetailBean> detail = null;
            // Takes the first trip of the first non-empty day, which is the newest only if the
            // cached list is ordered newest first, as the compareTo methods sort it.
            for (TripDayRecordInfo data : tipList) {
                if (!data.isEmpty()) {
                    detail = data.detail;
                    break;
                }
            }
            if (null == detail) {
                item[0] = DateUtil.getMonthMinTime(parseDate) / 1000;
            } else {
                //增加1s，为了请求不和上一次重复
                item[0] = detail.get(0).getEnd_time() + 1;
            }
        } else {
            item[0] = DateUtil.getMonthMinTime(parseDate) / 1000;
        }
        //当月的最大时间即要查询时间的结束时间
        item[1] = DateUtil.getMonthMaxTime(parseDate) / 1000;
        return item;
    }
}
