/*
 * Shows the reports for the current vehicle's bound device as one tab page, and the type argument
 * picks which kind of report the server is asked for. onAttach reads type and subscribes to
 * REPORT_REQUEST results. The first visible refreshUI with an empty list, or a pull-up, calls
 * requestData. onMessageReceive then passes the returned list to refreshAdapter or shows a retry
 * screen. reportItems always holds the latest list, and onDestroy cancels the pending request and
 * unsubscribes.
 */
package com.velneria.activity.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.report.ReportItem;
import com.renvenix.golo3.business.logic.report.ReportLogic;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.control.RecyclerViewFragment;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 检测报告列表（ReportTabActivity 的页签）：参数 type 为 1 时是其他报告，否则是 golo 报告
 */
public class ReportFragment extends RecyclerViewFragment {

    private ReportLogic reportLogic;
    private MyRecyclerViewAdapter1<ReportItem> adapter;
    private List<ReportItem> reportItems = new ArrayList<>();
    private int type;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // bundle comes from the base class; with no bundle or no "type" key, type is 0, so
        // requests carry no type parameter.
        type = bundle == null ? 0 : bundle.getInt("type", 0);
        reportLogic = new ReportLogic(context);
        // Only REPORT_REQUEST events from this logic are handled in onMessageReceive; the listener
        // stays registered until onDestroy.
        reportLogic.addListener(this, ReportLogic.REPORT_REQUEST);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 只有上拉加载更多，继续取下一页
        return loadView(createList()
                .refreshDirection(SwipeRefreshLayoutDirection.BOTTOM)
                .onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
                    // Pulling from the top is disabled by the BOTTOM direction, so this callback
                    // does nothing.
                    @Override
                    public void onRefresh() {
                    }

                    @Override
                    public void onLoadMore() {
                        // The answer goes through onMessageReceive like any other, so the
                        // adapter's data is replaced with the returned list.
                        requestData();
                    }
                }));
    }

    @Override
    protected void refreshUI(boolean isVisible) {
        super.refreshUI(isVisible);
        // A request is sent only when the tab becomes visible with an empty list, so returning to
        // a filled tab reloads nothing.
        if (isVisible && !myRecyclerView.hasData()) {
            requestData();
        }
    }

    private void requestData() {
        Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
        // With no bound device serial nothing is sent, and the failure view shows a bind-device
        // message with no retry button.
        if (vehicle == null || StringUtils.isEmpty(vehicle.getSerial_no())) {
            loadFail(new LoadFailView.Builder(context).errorMsg("绑定设备，才可以查看报告数据").build());
            return;
        }
        showLoadView(R.string.loading);
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", vehicle.getSerial_no());
        // Only type 1 adds the parameter; any other value, e.g. the default 0, omits it.
        if (type == 1) {
            params.put("type", String.valueOf(type));
        }
        reportLogic.getReport(params);
    }

    @Override
    public void onMessageReceive(Object sender, int what, Object... args) {
        super.onMessageReceive(sender, what, args);
        // Events from other senders or with other ids are left to the base handler only.
        if (sender instanceof ReportLogic && what == ReportLogic.REPORT_REQUEST) {
            ServerBean bean = (ServerBean) args[0];
            if (bean.isSuc()) {
                reportItems = (List<ReportItem>) bean.getData();
                refreshAdapter();
            } else {
                // The retry button reruns requestData, which repeats the device check before
                // sending again.
                loadFail(new LoadFailView.Builder(context).errorMsg(bean.showMsg()).errorDraw(bean.getDraw())
                        .errorBtnMsg(R.string.again_try_click).onCLick(v -> requestData()).build());
            }
        }
    }

    private void refreshAdapter() {
        // The adapter and its click handler are built once; later successes only swap the data via
        // setNewData.
        if (adapter == null) {
            // 29: data binding variable id of the item layout
            adapter = new MyRecyclerViewAdapter1<>(R.layout.six_report_item_layout, 29, reportItems);
            adapter.itemClick((view, position) -> {
                // The item is read from the adapter at click time, so it matches the list last
                // given to it.
                ReportItem item = adapter.getItem(position);
                WebViewEntity entity = WebViewEntity.create(item.title, item.report_url);
                JsonObject info = new JsonObject();
                Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
                // With no current vehicle the brand is left out, but report_id is still sent.
                if (vehicle != null) {
                    info.addProperty(ReportWebViewActivity.CAR_BRAND, vehicle.getCar_series_name());
                }
                info.addProperty("report_id", item.report_id);
                // The extra fields travel as one JSON string inside the entity opened in
                // ReportWebViewActivity.
                entity.setExpansion(info.toString());
                UrlWebViewActivity.start(context, entity, ReportWebViewActivity.class);
            });
            setAdapter(adapter);
        } else {
            adapter.setNewData(reportItems);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // reportLogic is null if the fragment was never attached, so there is nothing to cancel.
        if (reportLogic != null) {
            reportLogic.cancelRequest();
            reportLogic.removeListener(this);
        }
    }
}
