/*
 * Base for trip statistics tabs. At attach it takes the current vehicle and, according to
 * getDateType, builds the list of selectable periods from the vehicle's creation up to now, oldest
 * first, selecting the newest. loadView wraps a subclass view in a frame with previous and next
 * arrows. Each arrow moves dateIndex, relabels the period through setDate, and reloads through
 * loadData. refreshUI does the same relabel and reload whenever the tab becomes visible.
 * Subclasses supply getDateType and loadData, and getDate returns the selected period's label.
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.NewTripBaseStaticLayoutBinding;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class BaseTripStatisticsFragment extends BaseFragment {

    protected NewTripBaseStaticLayoutBinding binding;
    protected List<String> showDateList;
    protected Vehicle vehicle;
    protected int dateIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Read once at attach. The date lists built below and later requests all use this vehicle.
        vehicle = VehicleLogic.getInstance().getCurrentCarCord();

        // 1: week, 2: month, 3: year, 4: all
        switch (getDateType()) {
            case 2:
                showDateList = getMonthDateList();
                break;
            case 3:
                showDateList = getYearDateList();
                break;
            case 1:
                showDateList = getWeekDateList();
                break;
            case 4:
                showDateList = getAllDateList();
                break;
        }
        // The lists are built oldest first, so the last index is the newest period.
        dateIndex = showDateList.size() - 1;
    }

    protected View loadView(ViewGroup view) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_trip_base_static_layout, null, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        binding.contentLayout.addView(view, lp);
        // setDate hides the arrow at each end of the list, and hidden views take no clicks, which
        // keeps dateIndex within the list.
        binding.nextImg.setOnClickListener(v -> {
            dateIndex++;
            setDate();
            loadData();
        });
        binding.preImg.setOnClickListener(v -> {
            dateIndex--;
            setDate();
            loadData();
        });
        return binding.getRoot();
    }

    @CallSuper
    @Override
    protected void refreshUI(boolean isVisibleToUser) {
        super.refreshUI(isVisibleToUser);
        if (isVisibleToUser) {
            setDate();
            loadData();
        }
    }

    protected abstract void loadData();

    protected void setAllCountText(String allCount, String unit) {
        binding.allCountLayout.setVisibility(View.VISIBLE);
        SpannableText sp = new SpannableText(allCount + unit);
        // The unit is drawn smaller, at sp_16, than the count.
        sp.getSizeSpannable(WindowUtils.getSp(com.chad.library.R.dimen.sp_16), unit);
        binding.mileage.setText(sp.builder());
    }

    protected void setDate() {
        // With one entry both arrows are hidden. At the first entry only "next" shows, at the last
        // only "previous" shows, and in between both show.
        if (showDateList.size() == 1) {
            binding.preImg.setVisibility(View.INVISIBLE);
            binding.nextImg.setVisibility(View.INVISIBLE);
        } else {
            if (dateIndex > 0 && dateIndex < showDateList.size() - 1) {
                binding.preImg.setVisibility(View.VISIBLE);
                binding.nextImg.setVisibility(View.VISIBLE);
            } else if (dateIndex == 0) {
                binding.preImg.setVisibility(View.INVISIBLE);
                binding.nextImg.setVisibility(View.VISIBLE);
            } else if (dateIndex == showDateList.size() - 1) {
                binding.preImg.setVisibility(View.VISIBLE);
                binding.nextImg.setVisibility(View.INVISIBLE);
            }
        }

        // For weeks, the newest entry is labelled "本周" (this week) instead of its date range.
        if(getDateType() == 1) {
            if(dateIndex == showDateList.size() - 1) {
                binding.dateText.setText("本周");
            }else {
                String date = showDateList.get(dateIndex);
                binding.dateText.setText(date);
            }
        }else {
            String date = showDateList.get(dateIndex);
            binding.dateText.setText(date);
        }
    }

    protected String getDate() {
        return showDateList.get(dateIndex);
    }

    protected abstract int getDateType();

    private List<String> getWeekDateList() {
        // Each entry is a Monday-to-Sunday range "yyyy-MM-dd至yyyy-MM-dd". The fixed-width format
        // makes the string compare in the loop order dates correctly.
        String vehicleWeek1Date = getWeek1Date(vehicle.getCreated() * 1000L);
        String todayWeek1Date =  getWeek1Date(new Date().getTime());

        List<String> list = new ArrayList<>();
        list.add(todayWeek1Date + "至" + getWeek7Date4Week1(todayWeek1Date,"yyyy-MM-dd"));
        // Steps back 7 days at a time from this week's Monday until it reaches the creation week's
        // Monday, inserting each week at the front. A creation week after this week gives only
        // this week.
        while (todayWeek1Date.compareTo(vehicleWeek1Date) > 0) {
            String beforeTime = DateUtil.getString4Date(DateUtil.getBeforeTimeMs(DateUtil.getDate4String(todayWeek1Date, "yyyy-MM-dd"), 7), "yyyy-MM-dd");
            todayWeek1Date = beforeTime;
            list.add(0, todayWeek1Date + "至" + getWeek7Date4Week1(todayWeek1Date,"yyyy-MM-dd"));
        }
        return list;
    }

    /** 获取周一的日期*/
    private String getWeek1Date(long t) {
        // The position of DateUtil.getWeek's day name in this Monday-first list is the number of
        // days back to Monday. For example, "三" is at index 2, so a Wednesday steps back two days.
        List<String> weekList = Stream.of(new String[]{"一","二","三","四","五","六","日"}).collect(Collectors.toList());
        String week = DateUtil.getWeek(t);
        int index = weekList.indexOf(week);
        return DateUtil.getString4Date(DateUtil.getBeforeTimeMs(t, index), "yyyy-MM-dd");
    }

    /** 获取周日的日期*/
    private String getWeek7Date4Week1(String week,String format) {
        // Sunday is six days after the given Monday, parsed and formatted with the same pattern.
        return DateUtil.getString4Date(DateUtil.getAfterTimeMs(DateUtil.getDate4String(week, format),6), format);
    }

    private List<String> getMonthDateList() {
        String vehicleDate = DateUtil.getString4Date(vehicle.getCreated() * 1000L, "yyyy-MM");
        List<String> list = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        int todayMonth = instance.get(Calendar.MONTH) + 1;
        int currentYear = instance.get(Calendar.YEAR);
        String todayDate;
        // Zero-padded to match the "yyyy-MM" form of vehicleDate, so the loop's string compare
        // orders them by date.
        if (todayMonth < 10) {
            todayDate = currentYear + "-0" + todayMonth;
        } else {
            todayDate = currentYear + "-" + todayMonth;
        }
        list.add(todayDate);

        while (todayDate.compareTo(vehicleDate) > 0) {
            int sub = todayMonth - 1;
            if (sub > 0) {
                todayMonth = sub;
                if (todayMonth < 10) {
                    todayDate = currentYear + "-0" + todayMonth;
                } else {
                    todayDate = currentYear + "-" + todayMonth;
                }
            } else if (sub == 0) {
                currentYear--;
                todayMonth = 12;
                // December needs no zero padding.
                todayDate = (currentYear) + "-" + 12;
            }
            list.add(0, todayDate);
        }
        return list;
    }

    private List<String> getYearDateList() {
        List<String> list = new ArrayList<>();
        String vehicleYear = DateUtil.getString4Date(vehicle.getCreated() * 1000L, "yyyy");
        String currentYear = Calendar.getInstance().get(Calendar.YEAR) + "";
        list.add(currentYear);
        // Counts down one year at a time until it reaches the creation year; a creation year
        // later than the current year gives only the current year.
        while (currentYear.compareTo(vehicleYear) > 0) {
            currentYear = (Integer.parseInt(currentYear) - 1) + "";
            list.add(0, currentYear);
        }
        return list;
    }

    private List<String> getAllDateList() {
        // The all-time list has a single entry, "我的生涯", so setDate hides both arrows.
        return Stream.of("我的生涯").collect(Collectors.toList());
    }
}
