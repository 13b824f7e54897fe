/*
 * Fetches the account profit summary and pages through the profit detail list, publishing each
 * result through fireEvent under PROFIT_ACCOUNT or PROFIT_LIST. Loaded details accumulate in
 * profitDetailList, which getPage reads to choose the next page number, so each getList call asks
 * for the page after what is held. Pages after the first are appended and re-sorted newest first,
 * and empty responses are reported through codes rather than data.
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

public class ProfitLogic extends BaseLogic {

    public final static int PROFIT_LIST = 2;
    public final static int PROFIT_ACCOUNT = 3;

    /**
     * Null until the first non-empty page arrives; it grows across getList calls and is never
     * cleared here.
     */
    private List<ProfitDetail> profitDetailList;

    public final static int PAGE_SIZE = 10;

    public ProfitLogic(Context context) {
        super(context);
    }

    public void getRule() {
    }

    public void getAccount() {
        get("profit.get_account_profit", null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Profit>>() {
            @Override
            public void onResponse(ServerBean<Profit> bean) {
                fireEvent(PROFIT_ACCOUNT, bean);
            }
        });
    }

    /**
     * Derives the next page from how many entries are held: null or 0 entries gives 1, 20 gives 3,
     * and a partial count rounds up and then adds one, so 25 gives 4.
     */
    private int getPage() {
        int page = 1;
        if(profitDetailList != null) {
            int size = profitDetailList.size();
            int reminder = size % PAGE_SIZE;
            page = size / PAGE_SIZE;
            page = reminder == 0 ? page + 1 : page + 2;
        }
        return page;
    }

    public void getList() {
        Map<String, String> params = new ArrayMap<>();
        params.put("page", String.valueOf(getPage()));
        params.put("size", String.valueOf(PAGE_SIZE));
        get("profit.get_profit_list", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> bean) {
                // Code and message are copied from the server, so a failed call reaches listeners
                // with its own code and no data.
                ServerBean<List<ProfitDetail>> serverBean = new ServerBean<>();
                serverBean.setCode(bean.getCode());
                serverBean.setMsg(bean.getMsg());
                if (bean.isSuc()) {
                    JsonElement list = bean.getData().get("list");
                    if (list != null
                            && list.isJsonArray()) {
                        JsonArray array = list.getAsJsonArray();
                        List<ProfitDetail> temp = JsonTools.parseArray(array.toString(), ProfitDetail.class);
                        if (temp != null && !temp.isEmpty()) {
                            if (profitDetailList == null || profitDetailList.isEmpty()) {
                                profitDetailList = temp;
                            } else {
                                profitDetailList.addAll(temp);
                                // Only merged lists are sorted; the first page is kept in the
                                // order it was parsed.
                                Collections.sort(profitDetailList);
                            }
                            // The whole accumulated list is sent, not just the new page.
                            serverBean.setData(profitDetailList);
                        } else if (profitDetailList != null && !profitDetailList.isEmpty()) {
                            // no further data beyond what is already loaded
                            serverBean.setCode(-9995);
                        } else {
                            // no data at all
                            serverBean.setCode(-9996);
                        }
                    } else if (profitDetailList != null && !profitDetailList.isEmpty()) {
                        // A missing or non-array list field is treated like an empty page.
                        serverBean.setCode(-9995);
                    } else {
                        serverBean.setCode(-9996);
                    }
                }
                fireEvent(PROFIT_LIST, serverBean);
            }
        });
    }


}
