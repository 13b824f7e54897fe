/*
 * Fetches a technician's order list page by page, and one order's detail, with GET requests,
 * passing each reply to fireEvent. Its private getPage and list copy the parent's paging but are
 * kept apart from it. getOrderList, inherited from OrderLogic, still pages by the parent's infos.
 */
package com.renvenix.golo3.business.logic.order;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.List;
import java.util.Map;

/**
 * 技师订单Logic
 *
 */
public class TechOrderLogic extends OrderLogic {
    public static final int DETAIL = 257;

    public TechOrderLogic(Context context) {
        super(context);
    }

    /**
     * 用于获取当前列表页码
     *
     * @return 当前页码
     */
    private int getPage() {
        int page = 1;
        if (list != null && !list.isEmpty()) {
            int size = list.size();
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
     * Collects every non-empty page that getList returns. getPage reads its size to choose the
     * next page, so 10 items give remainder 0, shang 1 and page 2.
     */
    private List<TechOrderInfo> list;

    public void getList() {
        Map<String, String> information = new ArrayMap<>();
        information.put("page", String.valueOf(getPage()));
        information.put("size", String.valueOf(PAGE_SIZE));
        get("order.get_tech_list", information, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<TechOrderInfo>>>() {
            @Override
            public void onResponse(ServerBean<List<TechOrderInfo>> t) {
                if (t.isSuc()) {
                    List<TechOrderInfo> data = t.getData();
                    if ((data != null) && (!data.isEmpty())) {
                        if (list == null) {
                            list = data;
                        } else {
                            list.addAll(data);
                        }
                        t.setData(list);
                    } else {
                        // Uses the same codes as the parent's list: -9996 when no page has been
                        // loaded yet, -9995 when earlier pages exist.
                        if (list == null) {
                            t.setCode(-9996);
                        } else {
                            t.setCode(-9995);
                        }
                    }
                }
                // Reuses the parent's GET_TRADING_RECORD code, so a listener cannot tell this list
                // from getOrderList by the code alone.
                fireEvent(GET_TRADING_RECORD, t);
            }
        });
    }

    public void getDetail(String orderId) {
        Map<String, String> information = new ArrayMap<>();
        information.put("order_id", orderId);

        get("order.get_tech_detail", information, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TechOrderDetailInfo>>() {
            @Override
            public void onResponse(ServerBean<TechOrderDetailInfo> t) {
                // Passed on unchanged under DETAIL, whose value 257 keeps it apart from the
                // inherited codes 1 to 3.
                fireEvent(DETAIL, t);
            }
        });
    }
}
