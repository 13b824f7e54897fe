/*
 * Requests a driving-behaviour report for the serial number and date held by the base class and
 * draws it as a count of bad events, a tip sentence and a pie chart of behaviour types. loadData
 * sends the request and passes the response to the inherited handlerResult. refreshView draws a
 * report, using an empty BehaviorReport when given null. The three int arrays filled in onAttach
 * are parallel tables, all indexed by the report's showTagId().
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.TripAnslysisBehaviorFragmentLayoutBinding;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.analysis.BehaviorReport;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.SpannableText;
import com.velneria.view.PieChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TripBehaviorAnalysisFragment extends BaseTripAnalysisChildFragment<BehaviorReport> {
    private TripAnslysisBehaviorFragmentLayoutBinding mBinding;

    private int[] titles;
    private int[] compareStrings;
    private int[] compareValues;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        titles = new int[]{R.string.record_report_behaviour_title_1, R.string.record_report_behaviour_title_2, R.string.record_report_behaviour_title_3};
        compareStrings = new int[]{R.string.record_report_less_than, R.string.record_report_less_than_or_equals, R.string.record_report_more_than};
        // Parallel to compareStrings: index 0 reads as less-than plus "1", 1 as less-than-or-equal
        // plus "2", 2 as more-than plus "2".
        compareValues = new int[]{1, 2, 2};

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.trip_anslysis_behavior_fragment_layout, null, false);
        return loadView(mBinding.getRoot());
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Sends the date under "date", while the footprint fragment sends the same field as
        // "time".
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serial_no);
        params.put("date", date);
        logic.getBehaviorReport(params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<BehaviorReport>>() {
                    @Override
                    public void onResponse(ServerBean<BehaviorReport> bean) {
                        handlerResult(bean);
                    }
                }
        );
    }

    @Override
    protected void refreshView(BehaviorReport bean) {
        super.refreshView(bean);
        if (bean == null) {
            bean = new BehaviorReport();
        }
        // For example, bad_total 5 gives "5次", and getSizeSpannable sets only the "次" part to
        // 14sp.
        String badTotalString = (bean.getBad_total() + "次");
        int size = resources.getDimensionPixelSize(com.chad.library.R.dimen.sp_14);
        SpannableText spannableText = new SpannableText(badTotalString)
                .getSizeSpannable(size, "次");
        mBinding.countText.setText(spannableText.builder());

        List<Map<String, Integer>> badDrivings = bean.getBad_driving_arr();
        String tipFormat = getString(R.string.record_report_behaviour_tip);
        // showTagId() indexes all three tables, so it has to return 0 to 2 or an
        // ArrayIndexOutOfBoundsException follows. For example, tag 1 yields the less-than-or-equal
        // text followed by "2".
        String compare = getString(compareStrings[bean.showTagId()]) + compareValues[bean.showTagId()];
        String percentage = getString(titles[bean.showTagId()]);
        // The label text goes into the format and is also passed to setTip on its own.
        setTip(String.format(tipFormat, compare, percentage), percentage);
        List<PieChart.PieChartBean> datas = new ArrayList<>();
        // With no bad-behaviour entries, the chart shows a single grey slice labelled as having no
        // bad behaviour and filling the whole value of 100.
        if (badDrivings.isEmpty()) {
            PieChart.PieChartBean p = new PieChart.PieChartBean();
            p.color = Color.GRAY;
            p.valuer = "无不良行为";
            p.angle = 100;
            datas.add(p);
        } else {
            // Slice values are shares of 100. Because lastAngle is an int, the compound +=
            // truncates: three equal thirds add up as 33 and then 66, so the last item receives 34
            // and the total is exactly 100.
            int lastAngle = 0;
            for (int i = 0; i < badDrivings.size(); i++) {
                Map<String, Integer> badDrivingMap = badDrivings.get(i);
                for (Map.Entry<String, Integer> entry : badDrivingMap.entrySet()) {
                    PieChart.PieChartBean p = new PieChart.PieChartBean();
                    p.color = getColor(entry.getKey());
                    p.valuer = entry.getKey();
                    float angle;
                    // The remainder is assigned per map, so each entry of the final map gets 100
                    // minus the shares added so far.
                    if (i == badDrivings.size() - 1) {
                        // 最后一项取剩余角度
                        angle = 100 - lastAngle;
                    } else {
                        // Share of all bad events as a percentage; for example, a value of 2 with
                        // bad_total 6 gives 33.33.
                        angle = entry.getValue() / (float) bean.getBad_total() * 100;
                        L.i("jh", "key=" + entry.getKey() + "value=" + entry.getValue() + "angle=" + angle);
                        lastAngle += angle;
                    }
                    p.angle = angle;
                    datas.add(p);
                }
            }
        }
        mBinding.piechart.setData(datas);
    }

    /**
     * Maps each behaviour name to a fixed slice colour. Any name not listed falls back to the same
     * colour as the first case.
     */
    private int getColor(String value) {
        switch (value) {
            case "急加速":
                return Color.parseColor("#FF6C60");
            case "怠速时间过长":
                return Color.parseColor("#E15623");
            case "疲劳驾驶":
                return Color.parseColor("#58C9F3");
            case "急加油":
                return Color.parseColor("#ED66CF");
            case "预热时间过长":
                return Color.parseColor("#B984DC");
            case "冷车高速行驶":
                return Color.parseColor("#00A8B3");
            case "低油量下行驶":
                return Color.parseColor("#23D28A");
            case "夜间不开灯行驶":
                return Color.parseColor("#64ba25");
            case "手刹未解除行驶":
                return Color.parseColor("#a3d467");
            case "空挡滑行":
                return Color.parseColor("#fbb323");
            case "停车不挂P/N档":
                return Color.parseColor("#8640b3");
            case "超速":
                return Color.parseColor("#bdc401");
            case "未系安全带":
                return Color.parseColor("#7f5956");
            case "车门未关":
                return Color.parseColor("#486c8d");
            case "尾箱未关":
                return Color.parseColor("#38765c");
        }
        return Color.parseColor("#FF6C60");
    }


}
