/*
 * Loads pages of recommended technicians near the device, plus single technician details, and
 * reports results through fireEvent with GET_DATA or GET_DETAIL. getPageTechnician fills offset
 * and length and stores the map in the shared params field. If lon and lat are present it posts at
 * once; otherwise it starts a TrackClient fix whose listener adds the coordinates and then calls
 * requestData. requestData appends each page to datas and clears it when offset is "1". setIndex
 * derives the next offset from the size of datas.
 */
package com.renvenix.golo3.business.logic.technician;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.logic.map.utils.TrackClient;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechnicianLogic extends BaseLogic {

    public final static int GET_DATA = 1;
    public final static int GET_DETAIL = 2;
    /**
     * Shared by getPageTechnician, the location listener and requestData. The last stored map is
     * the one sent.
     */
    private Map<String, String> params;

    /**
     * Stays null until a non-empty page arrives, and is cleared when a first-page response
     * succeeds.
     */
    private List<Technician> datas;
    /**
     * Sent as the length parameter and also used by setIndex to turn a list size into a page
     * number.
     */
    public final static int PAGE_SIZE = 18;
    /**
     * Shared singleton. The listener made in the constructor is added for each location request,
     * and a fix removes it.
     */
    private TrackClient trackClient = TrackClient.INSTANCE;
    private TrackClient.LocationChangedListener locationListener;

    public TechnicianLogic(Context context) {
        super(context);
        // On a fix, writes lon and lat into params, creating the map if no page call stored one,
        // and then requests. On a null fix it fires GET_DATA with code 1026 and sends no request.
        locationListener = gpsInfo -> {
            if (gpsInfo != null) {
                if (params == null) {
                    params = new ArrayMap<>();
                }
                params.put("lon", String.valueOf(gpsInfo.getLongitude()));
                params.put("lat", String.valueOf(gpsInfo.getLatitude()));
                requestData();
            } else {
                // 定位失败
                ServerBean serverBean = new ServerBean<>();
                serverBean.setCode(1026);
                fireEvent(GET_DATA, serverBean);
            }
        };

    }

    /**
     * Reuses whatever params the last getPageTechnician stored. If none were stored, the request
     * carries only lon and lat; with no offset, firstPage is false.
     */
    public void getIndexTechnician() {
        trackClient.addLocationListener(locationListener);
        trackClient.StartTrack(true);
    }

    public void getPageTechnician(Map<String, String> params, boolean isRefresh) {
        if (params == null) {
            params = new HashMap<>();
        }
        // An offset or length supplied by the caller wins over the computed values. The caller's
        // map itself is modified and kept.
        if (!params.containsKey("offset")) {
            params.put("offset", String.valueOf(setIndex(isRefresh)));
        }
        if (!params.containsKey("length")) {
            params.put("length", String.valueOf(PAGE_SIZE));
        }
        // Stored so requestData uses them, and so the location listener can add lon/lat before requesting.
        this.params = params;
        // Both coordinates must be present to skip locating. Otherwise the listener supplies them
        // before the request.
        if (params.containsKey("lon") && params.containsKey("lat")) {
            requestData();
        } else {
            trackClient.addLocationListener(locationListener);
            trackClient.StartTrack(true);
        }
    }

    void requestData() {
        String url = "tech.recommend";
        // Compared as the string "1". A refresh produces exactly that value through setIndex.
        final boolean firstPage = "1".equals(params.get("offset"));
        post(url, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<Technician>>>() {

            @Override
            public void onResponse(ServerBean<List<Technician>> response) {
                if (response.isSuc()) {
                    if (firstPage) {
                        // Clearing here makes a refresh replace the list instead of appending to
                        // it.
                        datas = null;
                    }
                    List<Technician> temp = response.getData();
                    if (temp.isEmpty()) {
                        if (datas == null || datas.isEmpty()) {
                            // -9996 is set when nothing has been loaded and -9995 when earlier
                            // pages are kept, so listeners can tell the two empty cases apart.
                            response.setCode(-9996);
                        } else {
                            response.setCode(-9995);
                        }
                    } else {
                        if (datas == null || datas.isEmpty()) {
                            // Adopts the response's list as datas, so later pages are added into
                            // that same list.
                            datas = temp;
                        } else {
                            datas.addAll(temp);
                        }
                    }
                }
                // Fired for failed responses too, with the response left unchanged.
                fireEvent(GET_DATA, response);
            }
        });
    }

    public List<Technician> getDatas() {
        return datas;
    }

    /**
     * Copies only city, car_name and is_auth into the caller's object, so a list item gains these
     * detail fields in place. GET_DETAIL is fired whether or not the call succeeded.
     */
    public void getDetail(Map<String, String> params, final Technician tempTechnician) {
        String url = "tech.detail";
        get(url, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Technician>>() {

            @Override
            public void onResponse(ServerBean<Technician> response) {
                if (response.isSuc()) {
                    Technician temp = response.getData();
                    if (tempTechnician != null && temp != null) {
                        tempTechnician.city = temp.city;
                        tempTechnician.car_name = temp.car_name;
                        tempTechnician.is_auth = temp.is_auth;
                    }
                }
                fireEvent(GET_DETAIL, response);
            }

        });
    }

    /**
     * Page numbers start at 1. For example, 36 items give m=0 and n=2, so the result is 3. 40
     * items give m=4 and n=2, so the result is 4. A refresh, or an empty or null datas, gives 1.
     */
    private int setIndex(boolean isRefresh) {
        int index = 1;
        if (isRefresh) {
            index = 1;
        } else if (datas != null && !datas.isEmpty()) {
            int length = datas.size();// 获取数据总长度
            int m = length % PAGE_SIZE;// 获取除以页长的余数
            int n = length / PAGE_SIZE;// 获取整除页长的所得的结果
            if (m == 0) {// 若整除，则直接+1作为本次请求的页码值
                n++;
            } else {// 若不能整除，则+2作为本次请求的页码值
                n = n + 2;
            }
            index = n;
        }
        return index;
    }
}
