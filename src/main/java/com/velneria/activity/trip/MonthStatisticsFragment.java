/*
 * Monthly view of the trip mileage statistics: it sends the selected month as the request
 * parameter, pads the returned per-day map so each day of that month has an entry, and lays out
 * the personal-record cards. getParams and handlerResult override hooks of
 * BaseTripMileageStatisticsFragment. getDateType returns 2, which picks the monthly records out of
 * the result.
 */
package com.velneria.activity.trip;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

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

public class MonthStatisticsFragment extends BaseTripMileageStatisticsFragment {

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // The same getDate() value is parsed later with the "yyyy-MM" pattern, so it must be in
        // that form.
        map.put("date_time", getDate());
        return map;
    }

    @Override
    protected void handlerResult(TripStatisticsInfo tripStatisticsInfo) {
        // The base class handles the raw result first; the day map is replaced only afterwards.
        super.handlerResult(tripStatisticsInfo);
        // A LinkedHashMap keeps days in calendar order: keys 1..N are inserted first, and a server
        // entry for an existing day overwrites its value in place. A key outside that range is
        // appended at the end.
        Map<String, TripStatisticsInfo.Item> map = new LinkedHashMap<>();
        // For a 30-day month this gives keys "1" to "30", each holding an empty Item.
        int days4Month = DateUtil.getDays4Month(DateUtil.getDate4String(getDate(), "yyyy-MM"));
        for (int i = 1; i <= days4Month; i++) {
            map.put(i + "", new TripStatisticsInfo.Item());
        }
        Map<String, TripStatisticsInfo.Item> list = tripStatisticsInfo.list;
        if (list != null && !list.isEmpty()) {
            for (Map.Entry<String, TripStatisticsInfo.Item> entry : list.entrySet()) {
                String key = entry.getKey();
                // Only one leading zero is stripped, so "05" becomes "5" and matches a padded key,
                // while "15" is left as is.
                if (key.startsWith("0")) {
                    key = key.substring(1);
                }
                map.put(key, entry.getValue());
            }
        }
        // Days the server did not report now carry an empty Item instead of being absent.
        tripStatisticsInfo.list = map;
        handlerPersonalRecords(tripStatisticsInfo);
    }

    private void handlerPersonalRecords(TripStatisticsInfo data) {
        List<BaseView> list = new ArrayList<>();
        int dimensionPixelOffset;
        list.add(new BaseView(context).left(R.string.pre_personal_record));
        BaseViewUtils.addItems(context, list, binding.personalRecordsTitleLayout, null);
        List<TripStatisticsInfo.Record> recordMap = data.getRecordMap(getDateType());
        int size = recordMap.size();
        //添加真实数据Item
        binding.personalRecordsLayout.removeAllViews();
        // Text size used to shrink the unit suffix relative to the value.
        dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.sp_10);
        int width = binding.personalRecordsLayout.getWidth();
        int padding = 0;
        for (int i = 0; i < size; i++) {
            TripStatisticsInfo.Record record = recordMap.get(i);
            NewTripPersonalRecordsItemBinding newTripPersonalRecordsItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_trip_personal_records_item, null, false);
            newTripPersonalRecordsItemBinding.titleText.setText(record.name);
            final String text = record.getHandlerData() + record.unit;
            SpannableText spannableText = new SpannableText(text)
                    .getSizeSpannable(dimensionPixelOffset, record.unit);
            newTripPersonalRecordsItemBinding.dataText.setText(spannableText.builder());
            // Padding is measured once, from the first item, on the assumption that all cards are
            // the same width. For example, width 1000, itemWidth 300 and size 2 give (1000 - 600)
            // / 3 = 133 px for each gap.
            if (padding == 0) {
                int[] viewWidhAndHeight = WindowUtils.getViewWidhAndHeight(newTripPersonalRecordsItemBinding.getRoot());
                int itemWidth = viewWidhAndHeight[0];
                padding = (width - itemWidth * size) / (size + 1);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The item at index 1 is pinned to the right edge with a right margin. Every other
            // item gets only a left margin.
            if (i == 1) {
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.rightMargin = padding;
            } else {
                params.leftMargin = padding;
            }
            binding.personalRecordsLayout.addView(newTripPersonalRecordsItemBinding.getRoot(), params);
        }
    }

    @Override
    protected int getDateType() {
        // 2 is the month code, the same value NewTripRank1Activity uses for its "yyyy/MM" date
        // label.
        return 2;
    }
}
