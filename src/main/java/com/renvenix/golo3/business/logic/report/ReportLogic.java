/*
 * Loads the diagnosis report list page by page and keeps every page received in one list sorted
 * newest first. getReport derives the paging cursor from the oldest report held, merges each
 * successful non-empty reply and fires REPORT_REQUEST with the whole merged list. clear empties
 * that list, so the next getReport starts again from the first page. getLastReportInfo hands its
 * reply straight to the caller's callback.
 */
package com.renvenix.golo3.business.logic.report;

import android.content.Context;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 报告Logic
 */
public class ReportLogic extends BaseLogic {

    public static final int REPORT_REQUEST = 1;

    private List<ReportItem> reportItems;

    public ReportLogic(Context context) {
        super(context);
    }

    /**
     * 获取诊断报告列表
     */
    public void getReport(Map<String , String> params){
        // 以最后一条数据的time时间分页
        if(this.reportItems != null && !reportItems.isEmpty()){
            // After sorting, the oldest held report is last, and its time minus one asks for
            // strictly older reports: a last time of 1600 sends 1599.
            params.put("time",String.valueOf((reportItems.get(reportItems.size() - 1).time - 1)));
        }else{
            // "0" is sent when nothing is held, as on the first load or after clear.
            params.put("time","0");
        }
        get("report.get_standard_list", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<ReportItem>>>() {

            @Override
            public void onResponse(ServerBean<List<ReportItem>> result) {
                if(result.isSuc()){
                    List<ReportItem> reportItems = result.getData();
                    if(reportItems != null && !reportItems.isEmpty()){
                        if(ReportLogic.this.reportItems == null){
                            ReportLogic.this.reportItems = reportItems;
                        }else{
                            ReportLogic.this.reportItems.addAll(reportItems);
                        }
                        // 排序
                        Collections.sort(ReportLogic.this.reportItems);
                        // 排序之后的数据更新
                        result.setData(ReportLogic.this.reportItems);
                    }else{
                        if(ReportLogic.this.reportItems!= null&& !ReportLogic.this.reportItems.isEmpty()){
                            // An empty successful reply is marked -9995 when earlier pages are
                            // held and -9996 when nothing is held. This lets listeners tell the
                            // end of the list from no data at all.
                            result.setCode(-9995);
                        }else{
                            result.setCode(-9996);
                        }
                    }

                }
                fireEvent(REPORT_REQUEST, result);
            }
        });
    }

    /**
     * 获取最后一份报告信息
     */
    public void getLastReportInfo(Map<String , String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ReportItem>> callBack){
        get("report.get_last_report",params,callBack);
    }

    /**
     * 清除内存
     */
    public void clear(){
        if(reportItems != null){
            reportItems.clear();
        }
    }

}
