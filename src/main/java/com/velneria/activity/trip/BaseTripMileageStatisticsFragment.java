/*
 * Base for mileage-style statistics tabs. It places its own layout inside the date-navigation
 * frame, then draws a chart and a fixed list of stat rows from default data. Calls run in this
 * order: onAttach creates TripStatisticsLogic and subscribes to its statistics message, and
 * onCreateView builds the views with defaults. loadData, triggered by the base class, shows
 * progress and sends the request. onMessageReceive then accepts only matching replies and runs the
 * handlerResult hook, the chart and the rows in that order. Subclasses supply getParams and
 * getDateType, and may override handlerResult and initOtherViews.
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.map.LineLogic;
import com.renvenix.golo3.business.logic.trip.TripStatisticsInfo;
import com.renvenix.golo3.business.logic.trip.TripStatisticsLogic;
import com.renvenix.golo3.databinding.NewTripMileageStaticLayoutBinding;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseTripMileageStatisticsFragment extends BaseTripStatisticsFragment {

    /**
     * Row keys for BaseViewUtils.getBaseView. Each must differ from the others so that setSpan
     * updates the intended row.
     */
    private final static int drivingTimeId = 256;
    private final static int averagePriceId = 272;
    private final static int averageCarbonEmissionId = 273;
    private final static int averageTripCountId = 274;
    private final static int fuelConsumptionId = 257;
    private final static int averageFuelId = 258;
    private final static int averageSpeedId = 259;
    private final static int tripCountId = 20;
    private final static int priceId = 21;
    private final static int carbonEmissionId = 22;
    private final static int averageMileageId = 23;
    private final static int averageDrivingTimeId = 264;
    /**
     * Hides the base class's binding field. This one holds the mileage layout, whose contentLayout
     * is handed to loadView to be wrapped in the base frame.
     */
    protected NewTripMileageStaticLayoutBinding binding;
    private List<BaseView> baseViewList;
    private TripStatisticsLogic tripStatisticsLogic;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        tripStatisticsLogic = new TripStatisticsLogic(context);
        // Subscribes only to TRIP_GET_WEEK_STATISTICS, the one message onMessageReceive handles.
        // That reply is used for every date type.
        tripStatisticsLogic.addListener1(this, TripStatisticsLogic.TRIP_GET_WEEK_STATISTICS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.new_trip_mileage_static_layout, null, false);
        // loadView returns the base frame's root, so both this binding and the base binding are
        // set after this line.
        View view = loadView(binding.contentLayout);
        // Default info gives the chart and rows content before the first reply arrives.
        setChartView(TripStatisticsInfo.createDefault(getDateType()));

        // This must run before setBaseViews, which looks up rows in baseViewList and would
        // otherwise find none.
        initBaseViews();

        setBaseViews(TripStatisticsInfo.createDefault(getDateType()));
        initOtherViews(binding.contentLayout);
        return view;
    }

    protected void initOtherViews(LinearLayout contentLayout) {

    }

    private void setChartView(TripStatisticsInfo info) {
        // Removes the old chart so each redraw leaves exactly one. Date type 2 (month) uses the
        // month chart, and every other type uses the general mileage chart.
        binding.chartLayout.removeAllViews();
        View view = getDateType() == 2 ?
                LineLogic.getMileage4MonthChartView(context, info.list) :
                LineLogic.getMileageChartView(context, info.list);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,-2);
        binding.chartLayout.addView(view,lp);
    }

    private void initBaseViews() {
        baseViewList = new ArrayList<>();
        int iconSize = (int) WindowUtils.getDip(R.dimen.dp_18);
        int[] iconSizes = new int[]{iconSize,iconSize};
        int textColor = Color.parseColor("#2A292B");
        // Rows appear in the order they are added. The first five are totals and the rest are
        // averages.
        baseViewList.add(new BaseView(context).id(drivingTimeId).left(R.drawable.drivingtime).left(iconSizes).middle("行驶时长").middleColor(textColor));
        baseViewList.add(new BaseView(context).id(fuelConsumptionId).left(R.drawable.fuel_consumption).left(iconSizes).middle("油耗").middleColor(textColor));
        baseViewList.add(new BaseView(context).id(priceId).left(R.drawable.pre_statistics_price).left(iconSizes).middle("费用").middleColor(textColor));
        baseViewList.add(new BaseView(context).id(carbonEmissionId).left(R.drawable.pre_statistics_carbon_emission).left(iconSizes).middle("碳排放").middleColor(textColor));
        baseViewList.add(new BaseView(context).id(tripCountId).left(R.drawable.pre_trip_count).left(iconSizes).middle("总段数").middleColor(textColor));

        int paddingTop10 = (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_10);
        // A top margin in the six_bg colour separates the totals group from the averages group.
        baseViewList.add(new BaseView(context).id(averageMileageId).left(R.drawable.average_mileage).left(iconSizes).middle("平均里程").middleColor(textColor).marginTop(paddingTop10, WindowUtils.getColor(R.color.six_bg)));
        baseViewList.add(new BaseView(context).id(averageDrivingTimeId).left(R.drawable.drivingtime).left(iconSizes).middle("平均时长").middleColor(textColor));
        baseViewList.add(new BaseView(context).id(averageFuelId).left(R.drawable.fuel_consumption).left(iconSizes).middle("平均油耗").middleColor(textColor));
        baseViewList.add(new BaseView(context).id(averagePriceId).left(R.drawable.pre_statistics_price).left(iconSizes).middle("平均费用").middleColor(textColor));
        baseViewList.add(new BaseView(context).id(averageSpeedId).left(R.drawable.average_speed).left(iconSizes).middle("平均速度").middleColor(textColor));
        baseViewList.add(new BaseView(context).id(averageCarbonEmissionId).left(R.drawable.pre_statistics_carbon_emission).left(iconSizes).middle("平均碳排放").middleColor(textColor));
        baseViewList.add(new BaseView(context).id(averageTripCountId).left(R.drawable.pre_trip_count).left(iconSizes).middle("平均段数").middleColor(textColor));
        BaseViewUtils.addItems(context,baseViewList,binding.staticDatas,null);
    }

    private void setBaseViews(TripStatisticsInfo info) {
        // Total mileage goes to the base header via setAllCountText, rounded by
        // StringUtils.roundSaveInt, with the unit "公里".
        setAllCountText(StringUtils.roundSaveInt(info.mileage_count) + "", "公里");
        // Passes both "h" and "min" as units, so both parts of the hours-and-minutes text get the
        // unit styling.
        setSpan(drivingTimeId, DateUtil.getHM4Minutes(info.time_total), "h", "min");
        setSpan(fuelConsumptionId, info.oil_count + "L", "L");
        setSpan(averageFuelId, info.oil_avg + "L/100km", "L/100km");
        setSpan(averageSpeedId, info.speed_avg + "km/h", "km/h");
        setSpan(tripCountId, info.trip_count + "段", "段");
        setSpan(priceId, info.op_count + "元", "元");
        setSpan(carbonEmissionId, info.co2_count + "kg", "kg");
        setSpan(averageMileageId, info.mileage_avg + "km/d", "km/d");
        setSpan(averageDrivingTimeId, info.time_total_avg + "h/d", "h/d");
        setSpan(averagePriceId, info.op_avg + "元/d", "元/d");
        setSpan(averageCarbonEmissionId, info.co2_avg + "kg/d", "kg/d");
        setSpan(averageTripCountId, info.trip_count_avg + "段/d", "段/d");
    }

    /**
     * Replaces the row's right view with a new TextView on every call. The value is drawn at sp_24
     * in color_333333, and each unit substring is styled at sp_14 in color_999999. For example,
     * "12.5L" with unit "L" shows a large dark "12.5" and a smaller grey "L".
     */
    private void setSpan(int id, String text, String... unit) {
        BaseView baseView = BaseViewUtils.getBaseView(baseViewList, id);
        TextView textView = new TextView(context);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/BarlowCondensed-BoldItalic.ttf"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,WindowUtils.getSp(R.dimen.sp_24));
        baseView.right(textView).rightColor(WindowUtils.getColor(R.color.color_333333));
        textView.setText(text);
        SpannableText sp = new SpannableText(text);
        sp.getSizeSpannable(WindowUtils.getSp(com.chad.library.R.dimen.sp_14), unit).getColorSpannable(WindowUtils.getColor(R.color.color_999999),unit);
        textView.setText(sp.builder());
    }

    @Override
    protected void loadData() {
        // The dialog is closed at the start of onMessageReceive.
        showProgressDialog(com.chad.library.R.string.loading, null);
        Map<String, String> params = getParams();
        // The base class's date type and the current vehicle's serial number are added to the
        // subclass's parameters.
        params.put("type", getDateType() + "");
        params.put("serial_no", vehicle.getSerial_no());
        tripStatisticsLogic.getTripStatistics(params);
    }

    protected abstract Map<String,String> getParams();

    @Override
    public void onMessageReceive(Object sender, int what, Object... args) {
        super.onMessageReceive(sender, what, args);
        // Dismissed before any filtering, so any received message closes the progress dialog.
        dismissProgressDialog();
        if(sender instanceof TripStatisticsLogic) {
            if (what == TripStatisticsLogic.TRIP_GET_WEEK_STATISTICS) {
                // args[1] carries the serial number of the request, and replies for any vehicle
                // other than the current one are dropped. args[0] is the ServerBean holding the
                // result.
                if(args[1].toString().equals(vehicle.getSerial_no())) {
                    ServerBean<TripStatisticsInfo> sb = ((ServerBean<TripStatisticsInfo>) args[0]);
                    if(sb.isSuc()) {
                        TripStatisticsInfo info = sb.getData();
                        // handlerResult runs before setChartView so that a subclass can reshape
                        // info.list first, as the all-time tab does by padding years.
                        handlerResult(info);
                        setChartView(info);
                        setBaseViews(info);
                    }else {
                        // Code -9996 shows "暂無统计数据" (no statistics data yet), and any other
                        // failure shows "统计数据加载失败" (statistics failed to load). Both paths then
                        // reset the views to defaults.
                        if(sb.getCode() == -9996) {
                            showToast("暂无统计数据");
                        }else {
                            showToast("统计数据加载失败");
                        }
                        // On failure, subclasses receive an empty TripStatisticsInfo, while the
                        // chart and rows are redrawn from the default for the date type.
                        handlerResult(new TripStatisticsInfo());
                        setChartView(TripStatisticsInfo.createDefault(getDateType()));
                        setBaseViews(TripStatisticsInfo.createDefault(getDateType()));
                    }
                }
            }
        }
    }

    /**
     * Empty hook, called before the chart and rows are redrawn from the same info.
     */
    protected void handlerResult(TripStatisticsInfo info) {

    }
}
