/*
 * Requests a vehicle's trip footprint statistics, meaning travel days and visited cities, for the
 * period chosen in the base fragment and shows them. loadData builds the parameters from the date
 * type, TripStatisticsLogic answers with TRIP_GET_WEEK_STATISTICS, and onMessageReceive passes
 * matching responses to handlerResult. refreshView fills two counter texts, a header and one row
 * per city in baseViewList, and a JSON object of city coordinates that is sent to the chart web
 * view.
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.trip.TripStatisticsInfo;
import com.renvenix.golo3.business.logic.trip.TripStatisticsLogic;
import com.renvenix.golo3.databinding.TripAnslysisFootFragmentLayoutBinding;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velneria.view.BaseView;

import java.util.List;
import java.util.Map;

/**
 * @Description: 行程足迹统计片段
 */
public class FootStatisticsFragment extends BaseTripOtherStatisticsFragment<TripStatisticsInfo> {

    private TripAnslysisFootFragmentLayoutBinding mbinding;
    private TripStatisticsLogic tripStatisticsLogic;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The logic is created and subscribed on attach, before loadData can send a request.
        tripStatisticsLogic = new TripStatisticsLogic(context);
        tripStatisticsLogic.addListener(this, TripStatisticsLogic.TRIP_GET_WEEK_STATISTICS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mbinding = DataBindingUtil.inflate(inflater, R.layout.trip_anslysis_foot_fragment_layout, null, false);
        return loadView(mbinding.getRoot());
    }

    @Override
    protected void loadData() {
        showProgressDialog(com.chad.library.R.string.loading, null);
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", vehicle.getSerial_no());
        int dateType = getDateType();
        String date = getDate();
        // Types 2 and 3 send a single date_time; type 1 expects a range "A至B", sent as start_date
        // A and end_date B. Other types send only type and keywords.
        if (dateType == 2 || dateType == 3) {
            params.put("date_time", date);
        } else if (dateType == 1) {
            String[] dates = date.split("至");
            params.put("start_date", dates[0]);
            params.put("end_date", dates[1]);
        }
        params.put("type", dateType +"");
        params.put("keywords","day_total,foot_citys"); //业务区分

        tripStatisticsLogic.getTripStatistics(params);
    }

    @Override
    public void onMessageReceive(Object who, int type, Object... values) {
        super.onMessageReceive(who, type, values);
        if (who instanceof TripStatisticsLogic && type == TripStatisticsLogic.TRIP_GET_WEEK_STATISTICS) {
            // values[1] carries the serial number of the request, so answers for a different
            // vehicle are dropped.
            if (!values[1].toString().equals(vehicle.getSerial_no())) return;
            ServerBean bean = (ServerBean) values[0];
            handlerResult(bean);
        }
    }

    @Override
    protected void refreshView(TripStatisticsInfo statistics){
        super.refreshView(statistics);
        // A null result becomes an empty info object, so the texts and chart still refresh.
        if (statistics == null) {
            statistics = new TripStatisticsInfo();
        }
        List<TripStatisticsInfo.CityItem> items = statistics.foot_citys;
        int citySize = items.size();
        float smallSize = WindowUtils.getSp(R.dimen.sp_20);
        String countText = "足迹城市(个)   " + citySize;
        // Only the number part of the text gets the smaller size.
        SpannableText rstTimeSpannable = new SpannableText(countText).getSizeSpannable(smallSize, citySize + "");
        mbinding.countText.setText(rstTimeSpannable.builder());

        int dayNum = statistics.day_total;
        String dayText = "出行天数(天)   " + dayNum;
        SpannableText daySpannable = new SpannableText(dayText).getSizeSpannable(smallSize, dayNum+"");
        mbinding.dayText.setText(daySpannable.builder());

        // Maps each city name to [lon, lat]; a repeated city name replaces the earlier entry in
        // the object.
        JsonObject object = new JsonObject();
        if (!items.isEmpty()) { //出行城市列表
            // A header row comes first, then one row per city showing its day count, e.g. "3天".
            baseViewList.add(new BaseView(context)
                    .bgColor(WindowUtils.getColor(R.color.six_bg))
                    .left(R.drawable.pre_list_icon)
                    .middle("出行城市", BaseView.MyGravity.LEFT)
                    .middleColor(WindowUtils.getColor(R.color.color_333333)));
            for (TripStatisticsInfo.CityItem item : items) {

                JsonArray array = new JsonArray();
                array.add(Double.valueOf(item.lon));
                array.add(Double.valueOf(item.lat));
                object.add(item.city, array);

                String unit = "天";
                String middleText = item.count + unit;
                BaseView baseView = new BaseView(context).left(item.city);
                setBaseViewStyle(baseView, middleText, unit);
                baseViewList.add(baseView);
            }

        } else {
            // With no cities the row list is emptied, so no header is shown.
            baseViewList.clear();
        }
        setBaseViewLayout();

        // The chart receives the JSON string after a 500 ms delay on the shared handler; with no
        // cities it receives an empty object.
        ApplicationConfig.handler.postDelayed(()-> mbinding.echarwebview.refreshEchartsWithOption(object.toString()), 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The chart web view is destroyed together with the fragment.
        mbinding.echarwebview.onDestroy();
    }
}
