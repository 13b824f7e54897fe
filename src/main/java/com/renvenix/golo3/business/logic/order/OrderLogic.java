/*
 * Sends order requests to the server and passes each reply to fireEvent under one of the three
 * codes declared below: create an order, prepare its payment, or fetch trading records. The record
 * list is paged. getPage works out the next page number from how many records infos already holds.
 * The reply handler appends each new page to infos, so repeated getOrderList calls move forward
 * page by page.
 */
package com.renvenix.golo3.business.logic.order;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单处理类
 *
 */
public class OrderLogic extends BaseLogic {
    public static final int CREATE_PAY_ORDER = 1;
    public static final int DO_PREPER_PAY = 2;
    public static final int GET_TRADING_RECORD = 3;

    public OrderLogic(Context context) {
        super(context);
    }

    /**
     * 此方法用于调用请求生成订单接口
     *
     * @param information 数据集合
     */

    public void createOrder(Map<String, String> information) {
        // The caller's map is sent as is, and the reply goes out under CREATE_PAY_ORDER whether it
        // succeeded or not.
        post("order.create", information, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> response) {
                fireEvent(CREATE_PAY_ORDER, response);

            }
        });
    }

    /**
     * 请求预付单的具体信息
     * @param order_id 订单号
     * @param channel 支付渠道
     */
    public void doPreparePay(String order_id,int channel) {
        // The channel number is sent as its decimal string, and the reply is passed on under
        // DO_PREPER_PAY without checks.
        Map<String, String> param = new HashMap<>();
        param.put("id", order_id);
        param.put("channel", String.valueOf(channel));
        post("order.prepare_pay", param,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                    @Override
                    public void onResponse(ServerBean<JsonObject> response) {
                        fireEvent(DO_PREPER_PAY, response);
                    }
                });
    }
    /**
     * 用于获取当前列表页码
     *
     * @return 当前页码
     */
    private int getPage() {
        // Null or empty infos gives page 1. Otherwise, 20 records give remainder 0, shang 2 and
        // page 3, while 15 records give remainder 5, shang 1 and page 1 + 2 = 3.
        int page = 1;
        if (infos != null && !infos.isEmpty()) {
            int size = infos.size();
            int remainder = size % PAGE_SIZE;
            int shang = size / PAGE_SIZE;
            if (remainder == 0) {
                page = shang + 1;
            } else {
                page = shang + 2;
            }
        }
        return page;
    }
    /**
     * Holds the records from every successful page so far. Nothing here clears it, so it carries
     * over between calls, even calls with different status values.
     */
    private List<TradingRecordInfo> infos;
    public static final int PAGE_SIZE = 10; //每页10条

    /**
     * 此方法用于获取订单列表
     *
     * @param status 订单类型
     */

    public void getOrderList(String status) {
        Map<String, String> information = new ArrayMap<>();
        information.put("page", String.valueOf(getPage()));
        information.put("size", String.valueOf(PAGE_SIZE));
        // The status argument is sent as the type field, while the status field is always 4.
        information.put("type", status);
        information.put("status", String.valueOf(4));
        post("order.list", information, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<TradingRecordInfo>>>() {
            @Override
            public void onResponse(ServerBean<List<TradingRecordInfo>> t) {
                if (t.isSuc()) {
                    List<TradingRecordInfo> data = t.getData();
                    if ((data != null) && (!data.isEmpty())) {
                        // The first non-empty page becomes the accumulator and later pages are
                        // appended to it, so the event carries every record loaded so far, not
                        // just the new page.
                        if (infos == null) {
                            infos = data;
                        } else {
                            infos.addAll(data);
                        }
                        t.setData(infos);
                    } else {
                        // A successful reply with an empty page gets code -9996 if nothing was
                        // loaded before, and -9995 otherwise.
                        if (infos == null) {
                            t.setCode(-9996);
                        } else {
                            t.setCode(-9995);
                        }
                    }
                }
                fireEvent(GET_TRADING_RECORD, t);
            }
        });
    }
}
