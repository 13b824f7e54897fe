/*
 * Sends shop requests through BaseLogic's post and get, and passes each reply to fireEvent under
 * one of four event codes so listeners can tell them apart. getCarArchiveBindShop fills a static
 * map from serial number to bound shop. getBusinessInfo reads that map, unBindShop looks up a
 * shop's serial number in it and removes the entry on success, and clean drops it. Since the map
 * is static, all instances share it, and unBindShop finds a serial number only after
 * getCarArchiveBindShop has stored it.
 */
package com.renvenix.golo3.six.logic.business;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家相关
 */
public class BusinessLogic extends BaseLogic {
    // 获取绑定门店的信息
    public static final int GET_BIND_SHOP = 1;
    /**
     * Event code for replies to getShopInformation.
     */
    public static final int GET_SHOPINFO_BYID = 2;
    // 获取附近门店信息
    public static final int GET_NEAR_SHOPLIST = 3;
    // 解绑门店
    public static final int UNBIND_NEAR_SHOPLIST = 4;

    public BusinessLogic(Context context) {
        super(context);
    }

    public void getShopInformation(String id) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pub_id", id);
        // The reply is passed on unchanged, whether it succeeded or failed.
        post(InterfaceConfig.SHOP_INFO, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<BusinessInfo>>() {
            @Override
            public void onResponse(ServerBean<BusinessInfo> response) {
                fireEvent(GET_SHOPINFO_BYID, response);
            }
        });        
    }

    /**
     * 附近门店
     */
    public void getNearbyShopList(Map<String, String> params) {
        // Results accumulate in businessInfos across calls: a first page ("offset" 1) starts the
        // list afresh, and each later page is appended to the earlier ones.
        final boolean firstPage = "1".equals(params.get("offset"));
        post(InterfaceConfig.LBS_GET_NEARBY_PUBLIC, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<BusinessInfo>>>() {
            @Override
            public void onResponse(ServerBean<List<BusinessInfo>> response) {
                // Failed replies skip the list handling and are fired as received.
                if(response.isSuc()) {
                    // The list is cleared only on a successful reply, so a failed first page
                    // leaves the earlier list in place.
                    if(firstPage) businessInfos = null;
                    List<BusinessInfo> data = response.getData();
                    // An empty page sets code -9996 when no shops are held at all and -9995 when
                    // earlier pages hold shops; a first page with no data always gets -9996
                    // because the list was just cleared.
                    if(data == null || data.isEmpty()) {
                        if(businessInfos == null || businessInfos.isEmpty()) {
                            response.setCode(-9996);
                        } else {
                            response.setCode(-9995);
                        }
                    } else {
                        if(businessInfos == null) businessInfos = new ArrayList<>();
                        businessInfos.addAll(data);
                        // The reply's data is swapped for the whole accumulated list, so a first
                        // page of 10 shops followed by a page of 5 delivers 15 shops to listeners.
                        response.setData(businessInfos);
                    }
                }
                fireEvent(GET_NEAR_SHOPLIST, response);
            }
        });
    }

    /** 当前附近门店 */
    private List<BusinessInfo> businessInfos;

    /**
     * 解绑
     */
    public void unBindShop(BusinessInfo info) {
        String serial_no = null;
        // This is a reverse lookup by equals over the cached shops, and the first match wins. If
        // no shop matches, serial_no stays null and the request is sent with it.
        if (businessInfoMap != null) for (Map.Entry<String, BusinessInfo> entry : businessInfoMap.entrySet()) {
            if(entry.getValue().equals(info)) {
                serial_no = entry.getKey();
                break;
            }
        }
        final Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serial_no);
        post(InterfaceConfig.PRODUCT_PUB_UNBIND_PUB, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> response) {
                if(response.isSuc() && businessInfoMap != null) {
                    // The key comes from the params captured when the request was built.
                    businessInfoMap.remove(params.get("serial_no"));
                }
                fireEvent(UNBIND_NEAR_SHOPLIST, response);
            }
        });
    }

    /**
     * 车档绑定的门店
     */
    public void getCarArchiveBindShop(final Map<String, String> params) {
        get(InterfaceConfig.MINE_CAR_GET_BIND_SHOP, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<BusinessInfo>>() {

            @Override
            public void onResponse(ServerBean<BusinessInfo> response) {
                if(response.isSuc()) {
                    if(businessInfoMap == null) {
                        businessInfoMap = new HashMap<>();
                    }
                    String key = params.get("serial_no");
                    // An entry that already exists for this serial number is kept, so later
                    // replies do not replace it until clean runs.
                    if(!businessInfoMap.containsKey(key))
                        businessInfoMap.put(key, response.getData());
                }
                fireEvent(GET_BIND_SHOP, response);
            }
        });
    }

    /**
     * 缓存车档绑定的门店，按序列号索引
     */
    static Map<String, BusinessInfo> businessInfoMap;

    public BusinessInfo getBusinessInfo(String serialNo) {
        if(StringUtils.isEmpty(serialNo))
            return null;

        // The map is null before the first successful bind-shop reply and after clean.
        if(businessInfoMap == null) return null;

        return businessInfoMap.get(serialNo);
    }

    public static void clean() {
        // This clears the cache for every instance, and the next successful getCarArchiveBindShop
        // builds a new map.
        businessInfoMap = null;
    }
}
