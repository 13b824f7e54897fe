/*
 * Shows one week of trip mileage statistics. The request sends a start and end date split from the
 * displayed date range. handlerResult first passes the raw result to the base class, then replaces
 * its list with a seven-slot weekday map. It then rebuilds the personal-records row, using the
 * context and binding inherited from the base fragment.
 */
package com.velneria.activity.trip;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.trip.TripStatisticsInfo;
import com.renvenix.golo3.databinding.NewTripPersonalRecordsItemBinding;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *  包 名： com.velneria.activity.trip
 *  描 述：周统计界面
 */

public class WeekStatisticsFragment extends BaseTripMileageStatisticsFragment {

    /**
     * Keys for the chart slots, Monday to Sunday; their order fixes the iteration order of the
     * LinkedHashMap built in handlerResult.
     */
    private List<String> weeks = Stream.of("一", "二", "三", "四", "五", "六", "日").collect(Collectors.toList());

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The displayed date must contain the 至 separator between start and end, so 'A至B' gives
        // start_date A and end_date B; without it, date[1] throws ArrayIndexOutOfBoundsException.
        String[] date = getDate().split("至");
        params.put("start_date", date[0]);
        params.put("end_date", date[1]);
        return params;
    }

    @Override
    protected int getDateType() {
        // Passed to getRecordMap below to select which records this view shows.
        return 1;
    }

    @Override
    protected void handlerResult(TripStatisticsInfo tripStatisticsInfo) {
        super.handlerResult(tripStatisticsInfo);

        // Every weekday starts with an empty Item so days without trips still appear.
        LinkedHashMap<String, TripStatisticsInfo.Item> list = new LinkedHashMap<>();
        for (String week : weeks) {
            list.put(week, new TripStatisticsInfo.Item());
        }

        Map<String, TripStatisticsInfo.Item> data = tripStatisticsInfo.list;
        if (data != null && !data.isEmpty()) {
            for (Map.Entry<String, TripStatisticsInfo.Item> next : data.entrySet()) {
                // Each server key is a yyyy-MM-dd date turned into a weekday label. A label equal
                // to a pre-filled key replaces that empty Item in place and keeps the
                // Monday-to-Sunday order; any other label is appended after them.
                list.put(DateUtil.getWeek(next.getKey(), "yyyy-MM-dd"), next.getValue());
            }
        }
        // The list is overwritten only after super.handlerResult has already received the raw map.
        tripStatisticsInfo.list = list;

        handlerPersonalRecords(tripStatisticsInfo);
    }

    private void handlerPersonalRecords(TripStatisticsInfo info) {
        List<BaseView> viewList = new ArrayList<>();

        viewList.add(new BaseView(context)
                .left(R.string.pre_personal_record)
        );
        BaseViewUtils.addItems(context, viewList, binding.personalRecordsTitleLayout, null);

        List<TripStatisticsInfo.Record> list = info.getRecordMap(getDateType());
        int size = list.size();
        // Cleared first so a repeated result does not stack duplicate record views.
        binding.personalRecordsLayout.removeAllViews();
        int space = 0;
        float fontSize = WindowUtils.getSp(R.dimen.sp_10);
        // Holds the records layout's width.
        int parentHeight = binding.personalRecordsLayout.getWidth();
        for (int i = 0; i < size; i++) {
            TripStatisticsInfo.Record item = list.get(i);
            NewTripPersonalRecordsItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_trip_personal_records_item, null, false);
            itemBinding.titleText.setText(item.name);
            String data = item.getHandlerData() + item.unit;
            SpannableText spannableText = new SpannableText(data)
                    .getSizeSpannable(fontSize, item.unit);
            itemBinding.dataText.setText(spannableText.builder());

            if (space == 0) {
                int itemWidth = WindowUtils.getViewWidhAndHeight(itemBinding.getRoot())[0];
                // The gap is measured once, from the first inflated item, and splits the leftover
                // width into size+1 equal parts, truncated. With width 1000, item width 200 and
                // two items, the gap is (1000-400)/3 = 200. It is retried on a later item only if
                // it comes out 0.
                space = (parentHeight - itemWidth * size) / (size + 1);
            }

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The second record is pinned to the end edge with the gap as its right margin; every
            // other record is offset from the start edge by the gap.
            if (i == 1) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                lp.rightMargin = space;
            } else {
                lp.leftMargin = space;
            }
            binding.personalRecordsLayout.addView(itemBinding.getRoot(), lp);
        }

    }
}
