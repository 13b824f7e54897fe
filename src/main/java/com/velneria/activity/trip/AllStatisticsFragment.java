/*
 * Builds the all-time statistics tab, which sends no extra request parameters and reports date
 * type 4. When a reply succeeds, the base class calls handlerResult before it draws the chart.
 * That lets this class pad the per-year map so every year from the vehicle's creation to the
 * current year has an entry. It then builds a personal-records strip: a title row that opens
 * PersonalRecordActivity, and one evenly spaced item per record.
 */
package com.velneria.activity.trip;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.trip.TripStatisticsInfo;
import com.renvenix.golo3.databinding.NewTripAllStatisticsPersonalRecordsLayoutBinding;
import com.renvenix.golo3.databinding.NewTripPersonalRecordsItemBinding;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AllStatisticsFragment extends BaseTripMileageStatisticsFragment {

    @Override
    protected Map<String, String> getParams() {
        // Returns a new mutable map on each call, because the base loadData adds "type" and
        // "serial_no" to it before sending.
        return new ArrayMap<>();
    }

    @Override
    protected void handlerResult(TripStatisticsInfo info) {
        super.handlerResult(info);
        // The vehicle's created value is multiplied by 1000, treating it as seconds, before it is
        // formatted as a four-digit year.
        int startYear = Integer.parseInt(DateUtil.getString4Date(vehicle.getCreated() * 1000L, "yyyy"));
        int currentYear = Integer.parseInt(DateUtil.getYear());
        // LinkedHashMap keeps the years in ascending insertion order. A server entry for a year
        // already present replaces the empty item without moving it, and unknown keys are appended
        // at the end. For example, a creation three years before the current year gives four keys,
        // oldest first.
        LinkedHashMap<String,TripStatisticsInfo.Item> map = new LinkedHashMap<>();
        for (int i = startYear; i <= currentYear; i++) {
            TripStatisticsInfo.Item item = new TripStatisticsInfo.Item();
            map.put(i + "",item);
        }
        Map<String, TripStatisticsInfo.Item> list = info.list;
        if(list != null && !list.isEmpty()) {
            for (Map.Entry<String, TripStatisticsInfo.Item> next : list.entrySet()) {
                map.put(next.getKey(), next.getValue());
            }
        }
        // Swaps in the padded map, so the chart drawn after this call shows every year, including
        // years with no trips.
        info.list = map;
        handlerPersonalRecords(info);
    }

    private void handlerPersonalRecords(TripStatisticsInfo info) {
        List<BaseView> list = new ArrayList<>();
        list.add(new BaseView(context)
                .left(R.string.pre_personal_record)
                .middle(R.string.pre_look_record, BaseView.MyGravity.RIGHT)
                .right(R.drawable.icon_enter));
        BaseViewUtils.addItems(context, list, binding.personalRecordsTitleLayout, v -> startActivity(new Intent(context, PersonalRecordActivity.class)));

        List<TripStatisticsInfo.Record> items = info.getRecordMap(getDateType());
        // Clears the previous records so that repeated replies do not stack strips.
        binding.personalRecordsLayout.removeAllViews();
        int textSize = resources.getDimensionPixelOffset(R.dimen.sp_10);
        // This local binding shadows the field. From here on, this.binding is the fragment's
        // mileage layout and binding is the newly inflated records strip.
        NewTripAllStatisticsPersonalRecordsLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_trip_all_statistics_personal_records_layout, null, false);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(-1,-2);
        this.binding.personalRecordsLayout.addView(binding.getRoot(),rp);
        // getWidth reflects the last layout pass and is 0 if the container has not yet been laid
        // out.
        int layoutWidth = this.binding.personalRecordsLayout.getWidth();
        int allWidth = 0;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            TripStatisticsInfo.Record item = items.get(i);
            NewTripPersonalRecordsItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_trip_personal_records_item, null, false);
            itemBinding.titleText.setText(item.name);
            String value = item.getHandlerData() + item.unit;
            SpannableText spannableText = new SpannableText(value).getSizeSpannable(textSize,item.unit);
            itemBinding.dataText.setText(spannableText.builder());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2,-2);
            // The gap is computed once, from the first item's measured width, and reused for every
            // item. Equal gaps go before each item and after the last one: gap = (width -
            // itemWidth * n) / (n + 1). For example, (1000 - 200 * 3) / 4 = 100.
            if(allWidth == 0) {
                int aveWidth = layoutWidth - (WindowUtils.getViewWidhAndHeight(itemBinding.getRoot())[0] * size);
                allWidth = aveWidth / (size + 1);
            }
            lp.leftMargin = allWidth;
            binding.firstLayout.addView(itemBinding.getRoot(), lp);
        }
    }

    @Override
    protected int getDateType() {
        return 4;
    }

}
