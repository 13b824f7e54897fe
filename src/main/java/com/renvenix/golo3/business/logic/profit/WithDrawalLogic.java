/*
 * Pages through withdrawal records and submits withdrawal requests, reporting each outcome through
 * fireEvent under WITHDRAWAL_RECORD_LIST or WITHDRAWAL. Records accumulate in
 * withDrawalRecordList, and getPage reads its size so each getWithDrawalRecord call requests the
 * page after those held. Withdrawals are posted with a caller-built parameter map, and
 * withDrawal4WX builds that map from an open id, an access token and an amount.
 */
package com.renvenix.golo3.business.logic.profit;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WithDrawalLogic extends BaseLogic {

    public final static int WITHDRAWAL_RECORD_LIST = 2;
    public final static int WITHDRAWAL = 1;

    public final static int PAGE_SIZE = 10;

    /**
     * Null until the first non-empty page; later pages are appended, and the list is never reset
     * here.
     */
    private List<WithDrawalRecord> withDrawalRecordList;

    public WithDrawalLogic(Context context) {
        super(context);
    }

    /**
     * Uses the same arithmetic as the profit paging: null or 10 records give pages 1 and 2, while
     * 15 records give 3, because any remainder adds two to the whole-page count.
     */
    private int getPage() {
        int page = 1;
        if (withDrawalRecordList != null) {
            int size = withDrawalRecordList.size();
            int reminder = size % PAGE_SIZE;
            page = size / PAGE_SIZE;
            page = reminder == 0 ? page + 1 : page + 2;
        }
        return page;
    }

    public void getWithDrawalRecord() {
        Map<String, String> params = new ArrayMap<>();
        params.put("page", String.valueOf(getPage()));
        params.put("size", String.valueOf(PAGE_SIZE));
        get("profit.get_withdrawal_list", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> bean) {
                // The server's code and message are copied first, so when isSuc is false the event
                // carries them with no data attached.
                ServerBean<List<WithDrawalRecord>> serverBean = new ServerBean<> ();
                serverBean.setCode(bean.getCode());
                serverBean.setMsg(bean.getMsg());
                if (bean.isSuc()) {
                    JsonElement list = bean.getData().get("list");
                    if (list != null
                            && list.isJsonArray()) {
                        JsonArray array = list.getAsJsonArray();
                        List<WithDrawalRecord> temp = JsonTools.parseArray(array.toString(), WithDrawalRecord.class);
                        if (temp != null && !temp.isEmpty()) {
                            if (withDrawalRecordList == null || withDrawalRecordList.isEmpty()) {
                                withDrawalRecordList = temp;
                            } else {
                                withDrawalRecordList.addAll(temp);
                                // Sorting after the merge keeps records newest first across pages;
                                // a first page is used as parsed.
                                Collections.sort(withDrawalRecordList);
                            }
                            serverBean.setData(withDrawalRecordList);
                        } else if(withDrawalRecordList != null && !withDrawalRecordList.isEmpty()) {
                            // no further data beyond what is already loaded
                            serverBean.setCode(-9995);
                        } else {
                            // no data at all
                            serverBean.setCode(-9996);
                        }
                    } else if(withDrawalRecordList != null && !withDrawalRecordList.isEmpty()) {
                        // A list field that is absent or not an array gets the same codes as an
                        // empty page.
                        serverBean.setCode(-9995);
                    } else {
                        serverBean.setCode(-9996);
                    }
                }
                fireEvent(WITHDRAWAL_RECORD_LIST, serverBean);
            }
        });
    }

    public void withDrawal4WX(String openId, String accessToken, double amount) {
        Map<String, String> params = new ArrayMap<>();
        // The amount is concatenated as a double string, so 10 is sent as "10.0" and 12.5 as
        // "12.5".
        params.put("money", amount + "");
        params.put("open_id", openId);
        params.put("access_token", accessToken);
        withDrawal(params);
    }

    /**
     * Sent as a POST; the raw server bean is forwarded to WITHDRAWAL listeners without inspection.
     */
    public void withDrawal(Map<String, String> params) {
        post("profit.apply_withdrawal", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> bean) {
                fireEvent(WITHDRAWAL, bean);
            }
        });
    }

}
