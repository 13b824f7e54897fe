/*
 * Lists diagnostic reports for the current vehicle, either to open one in a web view (list mode)
 * or to pick one and return it (select mode), as chosen by the REPORT_ACTION_TYPE extra. Reports
 * are requested through ReportLogic by the vehicle's serial number and come back in
 * onMessageReceive, which replaces reportItems and rebinds MyAdapter. In select mode a top panel
 * mirrors selectReport; row taps, row binding and the panel's delete icon all update it, and the
 * right title button returns it as REPORT_RESULT. A WithCarWindow popup switches the vehicle,
 * which cancels any pending request and reloads.
 */
package com.velneria.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.report.ReportItem;
import com.renvenix.golo3.business.logic.report.ReportLogic;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.SixReportLayoutBinding;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.MySwipeRefreshView;
import com.renvenix.golo3.general.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.google.gson.JsonObject;
import com.velneria.activity.device.FindDeviceActivity;
import com.velneria.utils.ReportUtils;
import com.velneria.view.WithCarWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyReportActivity extends BaseActivity {
    /**
     * 代表什么操作
     */
    public static String REPORT_ACTION_TYPE = "report_action_type";
    /**
     * 返回选择的对象
     */
    public static String REPORT_RESULT = "report_result";

    /**
     * 列表
     */
    public static int REPORT_TYPE_LIST = 1;
    /**
     * 选择
     */
    public static int REPORT_TYPE_SELECT = 2;
    private List<ReportItem> reportItems;
    private ReportItem.Type reportType = ReportItem.Type.ALL;
    private ReportLogic reportLogic;
    private Vehicle curCarCord;
    private WithCarWindow carWindow;
    private MyAdapter myAdapter;
    private MyRecyclerView myRecyclerView;
    private SixReportLayoutBinding sixReportLayoutBinding;
    private int action_type = REPORT_TYPE_LIST;//默认为报告列表展示
    private ReportItem selectReport = null;//选择的报告

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportLogic = new ReportLogic(this);
        reportLogic.addListener(this, ReportLogic.REPORT_REQUEST);
        reportItems = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            action_type = intent.getIntExtra(REPORT_ACTION_TYPE, 1);
            if (intent.hasExtra(REPORT_RESULT)) {
                // A preselected report only becomes visible in select mode, where initViews shows
                // the top panel.
                selectReport = (ReportItem) intent.getSerializableExtra(REPORT_RESULT);
            }
        }
        initViews();
    }

    private void initViews() {
        sixReportLayoutBinding = DataBindingUtil.inflate(inflater,R.layout.six_report_layout,null, false);

        if (action_type == REPORT_TYPE_SELECT) {
            sixReportLayoutBinding.topLayout.setVisibility(View.VISIBLE);
            initTopReportInfo(selectReport);
        }

        // Pull-down has an empty handler. Requests are issued only from load-more, the failure
        // view's retry button and a vehicle switch.
        myRecyclerView = MyRecyclerView.create(this)
                .refreshDirection(SwipeRefreshLayoutDirection.BOTTOM)
                .onRefreshListener(new MySwipeRefreshView.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                    }

                    @Override
                    public void onLoadMore() {
                        requestData();
                    }
                }).build();
        myRecyclerView.intoOtherViewGroupMatchParent((ViewGroup) sixReportLayoutBinding.getRoot());
        // curCarCord may be null here. setTitle is only reached from the vehicle callback, after a
        // non-null vehicle has been assigned.
        curCarCord = VehicleLogic.getInstance().getCurrentCarCord();
        // The title starts empty and shows the plate number only after a vehicle is picked in the
        // popup.
        initView(R.drawable.six_back, "", sixReportLayoutBinding.getRoot());
        carWindow = new WithCarWindow(this, selectCarCallBack);
    }

    private void setTitle() {
        resetTitleMiddleMenu(curCarCord.getMine_car_plate_num());
        TextView middleView = (TextView) this.middleView;
        middleView.setCompoundDrawablePadding((int) WindowUtils.getDip(R.dimen.dp_8));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.jiantou1);
        // The arrow is tinted black and placed after the plate number, and tapping the title opens
        // the vehicle chooser.
        drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        middleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        this.middleView.setOnClickListener(v -> carWindow.showDialog());
    }

    private void initTopReportInfo(ReportItem selectReport) {
        // A non-null report is stored and shown in the panel in place of the placeholder. A null
        // report clears the selection and restores the placeholder.
        if (selectReport != null) {
            this.selectReport = selectReport;
            sixReportLayoutBinding.reportItemLayout.reportNoChoose.setVisibility(View.GONE);
            sixReportLayoutBinding.reportItemLayout.rlReportLayout.setVisibility(View.VISIBLE);
            sixReportLayoutBinding.reportItemLayout.txtReportName.setText(selectReport.title);
            sixReportLayoutBinding.reportItemLayout.txtReportTime.setText(this.selectReport.getShowTime());
            // Without a report_url the fixed "G" logo is set; otherwise the image is loaded from
            // report_url, with the default report logo as placeholder and fallback.
            if (StringUtils.isEmpty(selectReport.report_url)) {
                ReportUtils.setReportLogo(sixReportLayoutBinding.reportItemLayout.imgReportType, "G");
            } else {
                ImageLoader.loadImg(sixReportLayoutBinding.reportItemLayout.imgReportType, selectReport.report_url,
                        R.drawable.ic_vehicle_report_golo_logo, R.drawable.ic_vehicle_report_golo_logo);
            }
            sixReportLayoutBinding.reportItemLayout.imgReportCheck.setVisibility(View.VISIBLE);
            sixReportLayoutBinding.reportItemLayout.imgReportCheck.setImageResource(R.drawable.delete_red);
            // The red delete icon clears the selection and rebinds the rows, so that no radio mark
            // stays checked.
            sixReportLayoutBinding.reportItemLayout.imgReportCheck.setOnClickListener(v -> {
                initTopReportInfo(null);
                if (myAdapter != null) {
                    myAdapter.setNewData(reportItems);
                }
            });
        } else {
            this.selectReport = null;
            sixReportLayoutBinding.reportItemLayout.reportNoChoose.setVisibility(View.VISIBLE);
            sixReportLayoutBinding.reportItemLayout.rlReportLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 请求当前车辆的报告数据
     */
    private void requestData() {

        // With no current vehicle, nothing is requested and the list stays as it is.
        if (curCarCord != null) {
            // A vehicle without a serial number gets an empty list and a prompt whose button opens
            // FindDeviceActivity for that vehicle. Otherwise the serial number is sent as
            // serial_no.
            if (StringUtils.isEmpty(curCarCord.getSerial_no())) {
                reportItems = new ArrayList<>();
                refreshAdapter();
                myRecyclerView.loadFail(new LoadFailView.Builder(this).errorMsg("绑定设备，才可以查看报告数据").errorBtnMsg(R.string.pre_bind_device).onCLick(v -> {
                    FindDeviceActivity.start(context, curCarCord);
                }).build());
            } else {
                myRecyclerView.showLoadView(R.string.loading);
                Map<String, String> data = new ArrayMap<>();
                data.put("serial_no", curCarCord.getSerial_no());
                reportLogic.getReport(data);
            }
        }
    }

    void refreshAdapter() {
        if (myAdapter == null) {
            myAdapter = new MyAdapter();
            myAdapter.itemClick((view, position) -> {
                ReportItem item = reportItems.get(position);
                // In list mode the report opens in ReportWebViewActivity with its title and URL,
                // plus a JSON expansion holding car_brand and report_id. In select mode the tapped
                // row becomes the selection, the rows are rebound so the radio mark moves, and the
                // top panel is updated.
                if (action_type == REPORT_TYPE_LIST) {
                    WebViewEntity entity = WebViewEntity.create(item.title, item.report_url);
                    JsonObject info = new JsonObject();
                    info.addProperty("car_brand", curCarCord.getCar_series_name());
                    info.addProperty("report_id", item.report_id);
                    entity.setExpansion(info.toString());
                    UrlWebViewActivity.start(context, entity,ReportWebViewActivity.class);
                } else {
                    selectReport = item;
                    refreshAdapter();
                    initTopReportInfo(selectReport);
                }
            });
            myRecyclerView.setBaseAdapter(myAdapter);
        } else {
            myAdapter.setNewData(reportItems);
        }
    }

    @Override
    public void onMessageReceive(Object o, int type, Object... objects) {
        super.onMessageReceive(o, type, objects);
        if (o instanceof ReportLogic) {
            switch (type) {
                case ReportLogic.REPORT_REQUEST:// 报告
                    ServerBean reportServerBean = (ServerBean) objects[0];
                    // On success, select mode adds the complete button, and the response data
                    // replaces the whole list. On failure the server message and drawable are
                    // shown, with a retry that repeats requestData.
                    if (reportServerBean.isSuc()) {
                        if (action_type == REPORT_TYPE_SELECT) {
                            resetTitleRightMenu(R.string.complete);
                        }
                        reportItems = (List<ReportItem>) reportServerBean.getData();
                        refreshAdapter();
                    } else {
                        myRecyclerView.loadFail(new LoadFailView.Builder(this).errorMsg(reportServerBean.showMsg()).errorDraw(reportServerBean.getDraw()).errorBtnMsg(R.string.again_try_click).onCLick(v -> requestData()).build());
                    }
                    break;
            }
        }
    }

    @Override
    protected void rightClick(int index, View v) {
        super.rightClick(index, v);// 点击完成，返回选择的报告
        // The right button returns a result only in select mode; selectReport is null if nothing
        // was picked or the pick was deleted.
        if (action_type == REPORT_TYPE_SELECT) {
            Intent intent = new Intent();
            intent.putExtra(REPORT_RESULT, selectReport);
            finishActivityForResultBack(intent);
        }
    }

    WithCarWindow.SelectCarCallBack selectCarCallBack = new WithCarWindow.SelectCarCallBack() {
        @Override
        public void selectCar(Vehicle selectSixCar, boolean isNoCar, int responseCode,
                              int responseIndex) {
            // Only a non-null vehicle with isNoCar set is acted on. The pending request is
            // cancelled before the vehicle changes, then the title is updated, the list emptied,
            // the logic cleared and a new request made.
            if (isNoCar && selectSixCar != null) {
                reportLogic.cancelRequest();
                curCarCord = selectSixCar;
                setTitle();
                reportItems = new ArrayList<>();
                refreshAdapter();
                reportLogic.clear();
                requestData();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests and unregisters, so that no result is delivered to the
        // destroyed activity.
        if (reportLogic != null) {
            reportLogic.cancelRequest();
            reportLogic.removeListener(this);
        }
        if (carWindow != null) {
            carWindow.onDestroy();
        }
    }

    /**
     * 体检报告
     */
    public class MyAdapter extends MyRecyclerViewAdapter1<ReportItem> {

        /**
         * The adapter starts from the reportItems list current at construction; later lists arrive
         * through setNewData.
         */
        public MyAdapter() {
            // 29: data binding variable id of the item layout
            super(R.layout.six_report_item_layout, 29, reportItems);
        }

        @Override
        public void convert(GenericViewHolder holder, final ReportItem item) {
            super.convert(holder, item);
            if (action_type == REPORT_TYPE_SELECT) {
                holder.setVisible(R.id.img_report_check, true);
                // Rows match the selection by report_url, so a report with an empty URL is never
                // marked. A match also refreshes the top panel with the bound item, which replaces
                // a preselected report with the loaded instance that has the same URL.
                if (selectReport != null && !StringUtils.isEmpty(selectReport.report_url) && selectReport.report_url.equals(item.report_url)) {
                    holder.setImageResource(R.id.img_report_check, R.drawable.radio_check);
                    initTopReportInfo(item);
                } else {
                    holder.setImageResource(R.id.img_report_check, R.drawable.radio_uncheck);
                }
            }
        }
    }
}
