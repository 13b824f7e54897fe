/*
 * Wraps the shop-related server calls. Each request method builds a parameter map, sends a named
 * service call through the base class (post, or get for the bound-shop query), and in the
 * asynchronous callback passes the response with one of the int constants to fireEvent. The nearby
 * and search list calls keep their results in instance fields, so successive page responses on one
 * object build a single growing list, and a first-page request resets it. A successful bind also
 * writes the new shop id into the cached vehicle record for that serial number.
 */
package com.renvenix.golo3.business.logic.business;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 车店
 */
public class BusinessLogic extends BaseLogic {
    public BusinessLogic(Context context) {
        super(context);
    }

    /**
     * Nearby shops accumulated across pages for the life of this object; a first-page request
     * ("offset" 1) clears it.
     */
    private List<BusinessInfo1> businessInfos;

    // 获取绑定的车店
    public static final int GET_BIND_SHOP = 1;

    // 获取车店详细信息
    public static final int GET_SHOPINFO_BYID = 2;

    // 获取附近车店列表
    public static final int GET_NEAR_SHOPLIST = 3;

    // 解绑车店
    public static final int UNBIND_SHOP = 4;

    // 获取搜索车店列表
    public static final int GET_SEARCH_SHOP = 5;

    // 绑定车店
    public static final int BIND_SHOP = 6;

    /**
     * 获取车店数据
     */
    public void getShopInformation(String shopId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("pub_id", shopId);
        post("shop.info", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<BusinessDetailInfo>>() {
                    @Override
                    public void onResponse(ServerBean<BusinessDetailInfo> bean) {
                        // The bean is forwarded unchanged, whether it reports success or failure.
                        fireEvent(GET_SHOPINFO_BYID, bean);
                    }
                });
    }

    /**
     * 获取附近车店列表数据源
     */
    public void getNearbyShopList(Map<String, String> param) {
        // Decided when the request is sent and captured by the callback. A missing "offset" makes
        // get return null, so the page counts as a later page and is appended.
        final boolean firstPage = "1".equals(param.get("offset"));
        post("lbs.get_nearby_public", param,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<BusinessInfo1>>>() {
                    @Override
                    public void onResponse(ServerBean<List<BusinessInfo1>> bean) {
                        if (bean.isSuc()) {
                            if (firstPage) {
                                // The reset happens only on success, so a failed first-page
                                // request leaves earlier results in place.
                                businessInfos = null;
                            }
                            List<BusinessInfo1> businessInfos2 = bean
                                    .getData();
                            if (businessInfos2 == null
                                    || businessInfos2.isEmpty()) {
                                if (businessInfos == null
                                        || businessInfos
                                        .isEmpty()) {
                                    // The two codes separate an empty result with nothing
                                    // accumulated (-9996) from an empty page after earlier pages
                                    // (-9995). For example, page 1 returns 10 shops and page 2
                                    // returns none: the second response gets -9995 and its data is
                                    // left as returned.
                                    bean.setCode(-9996);
                                } else {
                                    bean.setCode(-9995);
                                }
                            } else {
                                if (businessInfos == null) {
                                    businessInfos = new ArrayList<>();
                                }
                                businessInfos.addAll(businessInfos2);
                                // The bean carries the whole accumulated list rather than just
                                // this page. It is the same list object each time, so a listener
                                // holding it sees later pages appended.
                                bean.setData(businessInfos);
                            }
                        }
                        // Fired in every case; on failure the bean is passed on untouched.
                        fireEvent(GET_NEAR_SHOPLIST, bean);
                    }
                });
    }

    /**
     * Search results accumulated across pages, handled the same way as the nearby list.
     */
    private List<SearchBusinessInfo> businessInfos2;
    public void getSearch(Map<String, String> param) {
        // Search paging is keyed on "page", not "offset"; "1" clears the accumulated search
        // results.
        final boolean firstPage = "1".equals(param.get("page"));
        post("shop.search", param,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<SearchBusinessInfo>>>() {
                    @Override
                    public void onResponse(
                            ServerBean<List<SearchBusinessInfo>> bean) {
                        if (bean.isSuc()) {
                            if (firstPage) {
                                businessInfos2 = null;
                            }
                            List<SearchBusinessInfo> newBusinessInfos = bean
                                    .getData();
                            if (newBusinessInfos == null
                                    || newBusinessInfos.isEmpty()) {
                                if (businessInfos2 == null
                                        || businessInfos2.isEmpty()) {
                                    // -9996 means no results at all, and -9995 means an empty page
                                    // after earlier results, as in the nearby list.
                                    bean.setCode(-9996);
                                } else {
                                    bean.setCode(-9995);
                                }
                            } else {
                                if (businessInfos2 == null) {
                                    businessInfos2 = new ArrayList<>();
                                }
                                businessInfos2.addAll(newBusinessInfos);
                                // As with the nearby list, the bean now holds the full accumulated
                                // search list.
                                bean.setData(businessInfos2);
                            }
                        }
                        fireEvent(GET_SEARCH_SHOP, bean);
                    }

                });
    }

    /**
     * 根据SN绑定车店
     */
    public void bindShop(final String serial_no, final String pub_id) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serial_no);
        params.put("pub_id", pub_id);
        post("shop.sn_bind_shop", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                    @Override
                    public void onResponse(ServerBean<String> bean) {
                        if (bean.isSuc()) {
                            // On success the locally held vehicle record for this serial number
                            // gets the new pub_id, so local state matches the server's binding.
                            VehicleLogic.getInstance().getCarCord4SerialNo(serial_no).setPub_id(pub_id);
                        }
                        fireEvent(BIND_SHOP, bean);
                    }

                });
    }

    /**
     * 解绑车店
     */
    public void unBindShop(final String serial_no) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serial_no);
        post("product_pub.unbind_pub", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                    @Override
                    public void onResponse(ServerBean<String> bean) {
                        // The response is forwarded whatever its outcome; no local state is
                        // changed here.
                        fireEvent(UNBIND_SHOP, bean);
                    }
                });
    }


    /**
     * 获取车辆档案所绑定的车店信息
     */
    public void getCarArchiveBindShop(Map<String, String> params) {
        get("mine_car.get_bind_shop", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<BusinessDetailInfo1>>() {
                    @Override
                    public void onResponse(ServerBean<BusinessDetailInfo1> bean) {
                        // The caller supplies the whole parameter map; the response is forwarded
                        // unchanged under GET_BIND_SHOP.
                        fireEvent(GET_BIND_SHOP, bean);
                    }
                });
    }

}
