/*
 * Loads the report list in pages and keeps every loaded item in reportItems. Each request sends
 * the time of the oldest loaded item as a cursor, or "0" when nothing is loaded. On a non-empty
 * reply the items are merged and sorted newest first, and the bean's data is replaced with the
 * whole list before REPORT_REQUEST fires. Call clear() to start again from the first page.
 */
package com.renvenix.golo3.six.logic.report;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ReportLogic extends BaseLogic {

    public static final int REPORT_REQUEST = 0x01;
    private List<ReportItem> reportItems;

    public ReportLogic(Context context) {
        super(context);
    }

    public void getReport(Map<String, String> params) {
        if (reportItems == null || reportItems.isEmpty()) {
            // 首次请求时间传0，之后传已加载的最后一条的时间
            params.put("time", "0");
        } else {
            // The list is kept sorted newest first, so the last element is the oldest; with times
            // 300, 200 and 100 loaded the cursor sent is "100".
            params.put("time", String.valueOf(reportItems.get(reportItems.size() - 1).getTime()));
        }
        get(InterfaceConfig.REPORT_LIST, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<ReportItem>>>() {
            @Override
            public void onResponse(ServerBean<List<ReportItem>> bean) {
                if (bean.isSuc()) {
                    List<ReportItem> reportItem = bean.getData();
                    if (reportItem != null && !reportItem.isEmpty()) {
                        if (reportItems == null) {
                            // The first non-empty reply list becomes the cache itself, so later
                            // addAll and sort calls change that same list object.
                            reportItems = reportItem;
                        } else {
                            reportItems.addAll(reportItem);
                        }
                        Collections.sort(reportItems);
                        // Listeners get the full list gathered so far, not only this page.
                        bean.setData(reportItems);
                    } else {
                        if (reportItems == null || reportItems.isEmpty()) {
                            // -9996 marks an empty result with nothing loaded, while -9995 marks
                            // that earlier pages exist but no more came back.
                            bean.setCode(-9996);
                        } else {
                            bean.setCode(-9995);
                        }
                    }
                }
                // Fires for failed responses too, with the bean left as received.
                fireEvent(REPORT_REQUEST, bean);
            }
        });
    }

    /**
     * Passes straight through: the caller's callback gets the reply, no event fires and the cached
     * list is not touched.
     */
    public void getLastReportInfo(Map<String, String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ReportItem>>callBack) {
        get(InterfaceConfig.LAST_REPORT, params, callBack);
    }

    /**
     * Empties the list but keeps the same object; getReport then sees it as empty and sends "0"
     * again.
     */
    public void clear() {
        if (reportItems != null) {
            reportItems.clear();
        }
    }
}
