/*
 * Shows one year of trip mileage statistics. The request sends the displayed date whole as
 * date_time. handlerResult hands the raw result to the base class, then replaces its list with
 * twelve month slots keyed "1" to "12". It then rebuilds the personal-records row from
 * getRecordMap, laying out record views in the binding inherited from the base fragment.
 */
package com.velneria.activity.trip;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.trip.TripStatisticsInfo;
import com.renvenix.golo3.databinding.NewTripPersonalRecordsItemBinding;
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
 *  描 述：年统计界面
 */

public class YearStatisticsFragment extends BaseTripMileageStatisticsFragment {

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Unlike the week view, the date is sent without splitting.
        params.put("date_time", getDate());
        return params;
    }

    @Override
    protected int getDateType() {
        // Selects the record set that getRecordMap returns in handlerPersonalRecords.
        return 3;
    }

    @Override
    protected void handlerResult(TripStatisticsInfo tripStatisticsInfo) {
        super.handlerResult(tripStatisticsInfo);
        LinkedHashMap<String, TripStatisticsInfo.Item> list = new LinkedHashMap<>();
        // Pre-fills months 1 to 12 with empty Items in calendar order so months without trips are
        // still shown.
        for (int i = 1; i <= 12; i++) {
            list.put(i + "", new TripStatisticsInfo.Item());
        }

        Map<String, TripStatisticsInfo.Item> data = tripStatisticsInfo.list;
        if (data != null && !data.isEmpty()) {
            for (Map.Entry<String, TripStatisticsInfo.Item> next : data.entrySet()) {
                // A server key replaces a slot only when it equals the slot's text exactly: '3'
                // overwrites the third slot in place, while '03' would be appended as a thirteenth
                // entry.
                list.put(next.getKey(), next.getValue());
            }
        }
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
                // The gap is computed once, from the first item's measured width, as (layout width
                // - item width × count) / (count + 1), truncated. A width of 1000, item width 300
                // and 3 items give 25.
                space = (parentHeight - itemWidth * size) / (size + 1);
            }

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only index 1 is aligned to the end edge with a right margin; the other records get
            // the gap as a left margin.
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
