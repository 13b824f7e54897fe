/*
 * Requests a footprint report for the serial number and time held by the base class and draws it
 * as a city count, a line of city names, a map in an ECharts web view and a tip containing the
 * rank. loadData sends the request and passes the response to the inherited handlerResult.
 * refreshView turns the city list into a JSON object keyed by city name with a [lon, lat] array
 * for each. That JSON is handed to the web view after a 500 ms delay.
 */
package com.velneria.activity.trip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.TripAnslysisFootFragmentLayoutBinding;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.analysis.FootReport;
import com.renvenix.golo3.tools.SpannableText;
import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class TripFootAnalysisFragment extends BaseTripAnalysisChildFragment<FootReport> {
    private TripAnslysisFootFragmentLayoutBinding mbinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mbinding = DataBindingUtil.inflate(inflater, R.layout.trip_anslysis_foot_fragment_layout, null, false);
        return loadView(mbinding.getRoot());
    }

    @Override
    protected void loadData() {
        super.loadData();
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serial_no);
        params.put("time", date);
        logic.getFootReport(params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<FootReport>>() {
                    @Override
                    public void onResponse(ServerBean<FootReport> bean) {
                        handlerResult(bean);
                    }
                }
        );
    }

    @Override
    protected void refreshView(FootReport bean) {
        super.refreshView(bean);
        if (bean == null) {
            bean = new FootReport();
        }
        int count = bean.getNum();

        // For example, count 12 gives "12\n全国城市(个)", and only the "12" is enlarged to 20sp.
        String countString = count + "\n全国城市(个)";
        int textSize = resources.getDimensionPixelSize(R.dimen.sp_20);
        SpannableText spannableText = new SpannableText(countString).getSizeSpannable(textSize, count + "");
        mbinding.countText.setText(spannableText.builder());

        // Gson's JsonObject.add replaces a member with the same name, so a duplicated city keeps
        // only its last coordinates, though its name still appears twice in the text.
        JsonObject json = new JsonObject();

        List<FootReport.FootCity> cityList = bean.getCity_list();
        StringBuilder builder = new StringBuilder();
        if (cityList != null && !cityList.isEmpty()) {
            for (FootReport.FootCity city : cityList) {
                JsonArray array = new JsonArray();
                array.add(city.lon);
                array.add(city.lat);
                json.add(city.city, array);
                // Names are separated by two spaces, and trailing spaces remain after the last
                // one.
                builder.append(city.city).append("  ");
            }
        }
        // The builder is empty when the city list is null or empty, and then the name line is
        // hidden.
        if (StringUtils.isEmpty(builder.toString())) {
            mbinding.cityNameText.setVisibility(View.GONE);
        } else {
            mbinding.cityNameText.setVisibility(View.VISIBLE);
            mbinding.cityNameText.setText(builder.toString());
        }
        // Posted on the shared handler 500 ms later, not called directly; the lambda captures this
        // json and mbinding.
        ApplicationConfig.handler.postDelayed(() -> mbinding.echarwebview.refreshEchartsWithOption(json.toString()), 500);

        String tipFormat = getString(R.string.pre_foot_analysis_tip);
        // The rank fills the second format slot and is also passed separately to setTip.
        setTip(String.format(tipFormat, count + "", bean.getRank() + ""), bean.getRank() + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the chart web view after the fragment's own teardown.
        mbinding.echarwebview.onDestroy();
    }
}
