/*
 * A dialog anchored at the bottom of the screen that lets the user pick a day, a month or a year,
 * and reports the pick through ISelectDate with type code 1, 2 or 3 before closing. The
 * constructor builds the layout and calls switchRankDateType, which highlights one of three tabs
 * and calls handlerDateView to rebuild the content area. That area holds a DatePicker for days, a
 * three-page ViewPager of month grids for months, or one grid of years. The range runs from
 * January 1 2014 (minCalendar) to the moment of construction (maxCalendar). Month paging always
 * holds three consecutive years, and resetAdapter, switchYear and isCreate slide that window when
 * an edge page is reached.
 */
package com.velneria.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SelectDateLayoutBinding;
import com.renvenix.golo3.databinding.SelectDateMonthLayoutBinding;
import com.renvenix.golo3.general.six.control.MyViewPagerAdapter;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 选择日、月、年视图
 */
public class SelectDateVIew extends Dialog {
    /**
     * Static, so it is shared by every instance. It stays 0 until the first onWindowFocusChanged
     * measures llDatepicker; after that, the month and year layouts use it as a fixed height
     * instead of WRAP_CONTENT.
     */
    private static int                height;
    /**
     * May be null. Every pick checks it before calling, and the dialog is dismissed either way.
     */
    private        ISelectDate        selectDate;
    private        Context            context;
    private        SelectDateLayoutBinding binding;
    /**
     * calendar is the preselected date. minCalendar is January 1 2014 with the current time of
     * day. maxCalendar is the construction time, so the current year is the upper bound for every
     * view.
     */
    private Calendar calendar, minCalendar, maxCalendar;
    /**
     * Zero-based index of the highlighted tab: 0 day, 1 month, 2 year. It is -1 before the first
     * switch and after an unknown type code.
     */
    private int     currentIndex = -1;
    /**
     * The year last passed to resetAdapter. onPageScrolled rebuilds the pages starting at
     * switchYear - 1, so that year lands on the middle page.
     */
    private int     switchYear;
    /**
     * Set by resetAdapter when it moves the pager to an edge page that has more years beyond it.
     * onPageScrolled clears it and rebuilds the pages once the scroll settles.
     */
    private boolean isCreate;

    public SelectDateVIew(@NonNull Context context, int currentIndex) {
        // Preselects the current time.
        this(context, System.currentTimeMillis(), currentIndex);
    }

    // currentIndex 1.日 2.月 3.年
    public SelectDateVIew(@NonNull Context context, long current, int currentIndex) {
        // Inflating in the constructor rather than onCreate lets switchRankDateType fill the
        // content area before the dialog is shown.
        super(context, R.style.MyDialog2);
        this.context = context;
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(current);
        minCalendar = Calendar.getInstance();
        // Only year, month (0 is January) and day are replaced, so the time of day stays that of
        // construction.
        minCalendar.set(2014, 0, 1);
        maxCalendar = Calendar.getInstance();

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.select_date_layout, null, false);
        // Gives every tab the unselected look; switchRankDateType then highlights one of them.
        for (int i = 0; i < binding.rankDateType.getChildCount(); i++) {
            TextView child = (TextView) binding.rankDateType.getChildAt(i);
            child.setBackground(null);
            child.setTextColor(Color.parseColor("#626B80"));
        }
        binding.scrollLine.setOnClickListener(v -> dismiss());
        binding.dateType.setOnClickListener(v -> switchRankDateType(1));
        binding.monthType.setOnClickListener(v -> switchRankDateType(2));
        binding.yearType.setOnClickListener(v -> switchRankDateType(3));
        // A code outside 1..3 leaves currentIndex at -1, so no tab is highlighted and
        // handlerDateView falls through to its year branch.
        switchRankDateType(currentIndex);

    }

    public void setISelectDate(ISelectDate selectDate) {
        // Must be set before the user picks, or picks only dismiss the dialog.
        this.selectDate = selectDate;
    }

    // 顶部的日月年
    private void switchRankDateType(int currentIndex) {
        // Maps the 1-based type code to a child index, e.g. 2 (month) becomes 1. Any other value
        // stays -1.
        int index = -1;
        if (currentIndex == 1) {
            index = 0;
        } else if (currentIndex == 2) {
            index = 1;
        } else if (currentIndex == 3) {
            index = 2;
        }
        int xCount = binding.rankDateType.getChildCount();
        // Clears the old highlight only when the stored index is a valid child. On the first call
        // it is -1, so nothing is cleared.
        if (this.currentIndex >= 0 && this.currentIndex < xCount) {
            TextView child = (TextView) binding.rankDateType.getChildAt(this.currentIndex);
            child.setTextColor(Color.parseColor("#626B80"));
            child.setBackground(null);
        }
        if (index >= 0 && index < xCount) {
            TextView child = (TextView) binding.rankDateType.getChildAt(index);
            child.setTextColor(Color.WHITE);
            child.setBackgroundResource(R.drawable.trip_rank_select_date_type_bg);
        }
        // Stored before handlerDateView, which branches on it.
        this.currentIndex = index;
        handlerDateView();
    }

    private void handlerDateView() {
        // The content is rebuilt from scratch on every tab switch, so pager position and year
        // shown are not kept across tabs.
        binding.llDatepicker.removeAllViews();
        if (currentIndex == 0) {
            DatePicker datePicker = new DatePicker(context);
            // Limits picking to the range minCalendar to maxCalendar.
            datePicker.setMinDate(minCalendar.getTimeInMillis());
            datePicker.setMaxDate(maxCalendar.getTimeInMillis());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                                                                                         .WRAP_CONTENT, ViewGroup
                                                                                         .LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            binding.llDatepicker.addView(datePicker, params);
            // Strips the header from the platform picker's own layout so only the calendar part
            // shows.
            hideTop(datePicker);
            // Calendar.DATE is the day of month. The listener runs when the user changes the date;
            // it reports type 1 and closes.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar
                                                                                                            .DATE),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // A fresh instance that shadows the field. Year, month and day come from
                        // the picker, and the time of day is that of the tap.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, monthOfYear, dayOfMonth);
                        if (selectDate != null)
                            selectDate.selectDate(calendar.getTimeInMillis(), 1);
                        dismiss();
                    });
        } else if (currentIndex == 1) { // 月
            SelectDateMonthLayoutBinding monthLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R
                                                                                              .layout
                                                                                              .select_date_month_layout
                    , null, false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                 height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
            binding.llDatepicker.addView(monthLayoutBinding.getRoot(), params);

            ViewPager pager = monthLayoutBinding.viewpager.container;
            // The pager has no adapter yet, so resetAdapter builds a three-year window around the
            // preselected year.
            resetAdapter(pager, calendar.get(Calendar.YEAR));
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    L.i("SelectDateView", "onPageScrolled", "positionOffset=" + positionOffset + " " +
                            "positionOffsetPixels=" + positionOffsetPixels);
                    // Runs only once the scroll has settled (offset 0) after resetAdapter moved to
                    // an edge page. Example: pages 2016–2018 with switchYear 2016 are rebuilt as
                    // 2015–2017 and item 1 shows 2016 again, so the user can keep paging. isCreate
                    // is cleared first, so the scroll events from setCurrentItem(1) do not rebuild
                    // again.
                    if (isCreate && positionOffset == 0) {
                        isCreate = false;
                        List<GridView> gridViews = getViews(switchYear - 1);
                        pager.setAdapter(new MyViewPagerAdapter<>(gridViews));
                        pager.setCurrentItem(1);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    L.i("SelectDateView", "onPageSelected", "position=" + position);
                    // The year comes from the MonthAdapter of the page now shown; the casts hold
                    // for pages built by getViews.
                    GridView gridView = ((MyViewPagerAdapter<GridView>) pager.getAdapter()).getViews().get(position);
                    int year = ((MonthAdapter) gridView.getAdapter()).getYear();
                    monthLayoutBinding.titleYear.setText(String.valueOf(year));

                    // At the lower bound the back arrow is hidden and the forward arrow restored;
                    // the next block does the reverse at the upper bound.
                    if (year == minCalendar.get(Calendar.YEAR)) {
                        monthLayoutBinding.less.setVisibility(View.INVISIBLE);
                        if (monthLayoutBinding.plus.getVisibility() == View.INVISIBLE)
                            monthLayoutBinding.plus.setVisibility(View.VISIBLE);
                    }
                    if (year == maxCalendar.get(Calendar.YEAR)) {
                        monthLayoutBinding.plus.setVisibility(View.INVISIBLE);
                        if (monthLayoutBinding.less.getVisibility() == View.INVISIBLE)
                            monthLayoutBinding.less.setVisibility(View.VISIBLE);
                    }
                    // Passes the selected year back so that reaching an edge page shifts the
                    // window.
                    resetAdapter(monthLayoutBinding.viewpager.container, year);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Sets the arrows for the preselected year before any paging happens.
            int currentYear = calendar.get(Calendar.YEAR);
            if (currentYear == maxCalendar.get(Calendar.YEAR)) {
                monthLayoutBinding.plus.setVisibility(View.INVISIBLE);
            }
            if (currentYear == minCalendar.get(Calendar.YEAR)) {
                monthLayoutBinding.less.setVisibility(View.INVISIBLE);
            }
            monthLayoutBinding.less.setOnClickListener(v -> {
                // The title text is the source of the shown year, so the arrow steps from whatever
                // the title holds. The less arrow is hidden at the minimum year, so the title
                // cannot drop below it.
                int year = Integer.parseInt(monthLayoutBinding.titleYear.getText().toString()) - 1;
                monthLayoutBinding.titleYear.setText(String.valueOf(year));
                if (year == minCalendar.get(Calendar.YEAR))
                    monthLayoutBinding.less.setVisibility(View.INVISIBLE);
                if (monthLayoutBinding.plus.getVisibility() == View.INVISIBLE)
                    monthLayoutBinding.plus.setVisibility(View.VISIBLE);
                resetAdapter(monthLayoutBinding.viewpager.container, year);
            });
            monthLayoutBinding.plus.setOnClickListener(v -> {
                // Mirror of the less handler: the plus arrow is hidden once the maximum year is
                // reached.
                int year = Integer.parseInt(monthLayoutBinding.titleYear.getText().toString()) + 1;
                monthLayoutBinding.titleYear.setText(String.valueOf(year));
                if (year == maxCalendar.get(Calendar.YEAR))
                    monthLayoutBinding.plus.setVisibility(View.INVISIBLE);
                if (monthLayoutBinding.less.getVisibility() == View.INVISIBLE)
                    monthLayoutBinding.less.setVisibility(View.VISIBLE);
                resetAdapter(monthLayoutBinding.viewpager.container, year);
            });
            // Set last, and must hold plain digits because both arrow handlers parse it.
            monthLayoutBinding.titleYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));

        } else { // 年
            SelectDateMonthLayoutBinding monthLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R
                            .layout.select_date_month_layout,
                    null, false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                 height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
            // The year view reuses the month layout but hides its top bar and pager and shows the
            // plain grid instead.
            monthLayoutBinding.topLayout.setVisibility(View.GONE);
            binding.llDatepicker.addView(monthLayoutBinding.getRoot(), params);
            int startYear = minCalendar.get(Calendar.YEAR);
            int endYear = maxCalendar.get(Calendar.YEAR);
            List<Integer> yearTimes = new ArrayList<>();
            // Newest first: the list runs from maxCalendar's year down to 2014, one entry when
            // both are the same year.
            for (int i = endYear; i >= startYear; i--) {
                yearTimes.add(i);
            }

            YearAdapter adapter = new YearAdapter(context, yearTimes);
            // Years are laid out three to a row.
            monthLayoutBinding.gridMonth.setNumColumns(3);
            monthLayoutBinding.gridMonth.setAdapter(adapter);
            monthLayoutBinding.gridMonth.setVisibility(View.VISIBLE);
            monthLayoutBinding.viewpager.container.setVisibility(View.GONE);
        }
    }

    /**
     * Builds three six-column month grids for consecutive years starting at switchYear, e.g. 2015
     * gives pages for 2015, 2016 and 2017.
     */
    private List<GridView> getViews(int switchYear) {
        List<GridView> views = new ArrayList<>();
        int spacing = (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_10);
        for (int i = 0; i < 3; i++) {
            GridView gridView = new GridView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                       ViewGroup.LayoutParams.WRAP_CONTENT);
            gridView.setGravity(Gravity.CENTER);
            gridView.setVerticalSpacing(spacing);
            gridView.setNumColumns(6);
            gridView.setLayoutParams(params);

            views.add(gridView);
            MonthAdapter adapter = new MonthAdapter(context);
            // The post-increment gives each grid the next year; the parameter shadows the field,
            // which is left unchanged.
            adapter.setYear(switchYear++);
            gridView.setAdapter(adapter);
        }

        return views;
    }

    /**
     * On the first call (no adapter) it picks a window that keeps the year inside the bounds. For
     * the maximum year the window ends at it and shows item 2; for the minimum year it starts
     * there and shows item 0. Otherwise it is centred and shows item 1, e.g. 2016 gives pages
     * 2015–2017, item 1.
     */
    private void resetAdapter(ViewPager pager, int switchYear) {
        // Stores the requested year before the local copy is shifted to the window start, so
        // onPageScrolled centres on the requested year.
        this.switchYear = switchYear;
        if (pager.getAdapter() == null) {
            int defaultItem = 0;
            if (switchYear == maxCalendar.get(Calendar.YEAR)) {
                defaultItem = 2;
                switchYear--;
                switchYear--;
            } else if (switchYear == minCalendar.get(Calendar.YEAR)) {
                defaultItem = 0;
            } else {
                defaultItem = 1;
                switchYear--;
            }
            pager.setAdapter(new MyViewPagerAdapter<GridView>(getViews(switchYear)));
            pager.setCurrentItem(defaultItem);
        } else {
            // Later calls keep the pages and only move the pager. Page 0 and page 2 are the
            // window's first and last years.
            MyViewPagerAdapter<GridView> adapter = (MyViewPagerAdapter<GridView>) pager.getAdapter();
            List<GridView> gridViews = adapter.getViews();
            int startYear = ((MonthAdapter) gridViews.get(0).getAdapter()).getYear();
            int endYear = ((MonthAdapter) gridViews.get(2).getAdapter()).getYear();

            // The year is on an edge page and more years lie beyond it. Moving there with isCreate
            // set lets onPageScrolled rebuild the window around it.
            if (startYear == switchYear && switchYear > minCalendar.get(Calendar.YEAR)) { // 滑到首页
                isCreate = true;
                pager.setCurrentItem(0);
            } else if (endYear == switchYear && switchYear < maxCalendar.get(Calendar.YEAR)) { // 滑到尾页
                isCreate = true;
                pager.setCurrentItem(2);
            } else if (switchYear == minCalendar.get(Calendar.YEAR)) { // 定位到首页
                pager.setCurrentItem(0);
            } else if (switchYear == maxCalendar.get(Calendar.YEAR)) { // 定位到尾页
                pager.setCurrentItem(2);
            } else { // 定位到中间页
                pager.setCurrentItem(1);
            }
        }
    }

    /**
     * 获取每月的周一
     */
    private List<Long> getMonthWeekOnes(long currentMs) {
        // Collects the starting instant of each Monday-based week that touches the month of
        // currentMs. It goes to the 1st, steps back to that week's Monday when the 1st is not one,
        // then adds seven-day steps until the 1st of the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMs);
        // The time of day of currentMs is kept for every entry.
        calendar.set(Calendar.DATE, 1);

        // Index 0 through 6 runs Monday through Sunday, matching the text DateUtil.getWeek
        // returns.
        List<String> weekList = Stream.of("一", "二", "三", "四", "五", "六", "日").collect(Collectors.toList());
        int week = weekList.indexOf(DateUtil.getWeek(calendar.getTimeInMillis()));
        List<Long> dateList = new ArrayList<>();
        long dateMs = calendar.getTimeInMillis();
        // The weekday index is passed as the day count, e.g. 2 for a Wednesday. That Monday is
        // added here and the cursor moves a week on, so the loop does not add it twice. When the
        // 1st is a Monday, the loop adds it itself.
        if (week != 0) {
            dateMs = DateUtil.getBeforeTimeMs(calendar.getTimeInMillis(), week);
            dateList.add(dateMs);
            dateMs = DateUtil.getAfterTimeMs(dateMs, 7);
        }

        // Exclusive end: the 1st of the following month at the same time of day.
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(calendar.getTimeInMillis());
        endDate.add(Calendar.MONTH, 1);
        long endMs = endDate.getTimeInMillis();

        while (dateMs < endMs) {
            dateList.add(dateMs);
            dateMs = DateUtil.getAfterTimeMs(dateMs, 7);
        }
        return dateList;
    }

    // 隐藏顶部
    private void hideTop(DatePicker datePicker) {
        // Walks the DatePicker's internal view tree and compares its first child's id with
        // framework ids looked up by name. It handles one layout whose top is a selector and one
        // whose top is a header, and returns early when the expected children are absent.
        ViewGroup group = (ViewGroup) datePicker.getChildAt(0);
        if (group == null) {
            return;
        }
        View view = group.getChildAt(0);
        if (view == null) {
            return;
        }
        if (context.getResources().getIdentifier("day_picker_selector_layout", "id", "android") == view.getId()) {
            view.setVisibility(View.GONE);
            // After the selector is hidden, this container, the picker under it and that picker's
            // first child are set to wrap content. The calendar then keeps its own width and is
            // centred by CENTER_HORIZONTAL.
            ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            group.setLayoutParams(layoutParams);

            // This branch expects the second child to be a ViewGroup with at least one child.
            ViewGroup picker = (ViewGroup) group.getChildAt(1);
            ViewGroup.LayoutParams pickerLayoutParam = picker.getLayoutParams();
            pickerLayoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            picker.setLayoutParams(pickerLayoutParam);
            View groupChild = picker.getChildAt(0);
            ViewGroup.LayoutParams groupChildLayoutParam = groupChild.getLayoutParams();
            groupChildLayoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            groupChild.setLayoutParams(groupChildLayoutParam);
        } else if (context.getResources().getIdentifier("date_picker_header", "id", "android") == view.getId()) {
            view.setVisibility(View.GONE);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured only once; because height is static, later dialogs reuse this value. The second
        // element of the result is stored as the height.
        if (height == 0)
            height = WindowUtils.getViewWidhAndHeight(binding.llDatepicker)[1];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        setContentView(binding.getRoot());
    }

    /**
     * Lists the years handed in, highlights the preselected year, and on a tap reports that year
     * as type 3 and closes.
     */
    class YearAdapter extends BaseAdapter {
        private Context      context;
        private List<Integer> yearTimes;

        /**
         * Padding sizes are read once per adapter and applied to each new cell.
         */
        private int dp_10, dp_16;

        public YearAdapter(Context context, List<Integer> yearTimes) {
            this.context = context;
            this.yearTimes = yearTimes;
            dp_10 = (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_10);
            dp_16 = (int) WindowUtils.getDip(R.dimen.dp_16);
        }

        @Override
        public int getCount() {
            return yearTimes.size();
        }

        @Override
        public Object getItem(int position) {
            return yearTimes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Padding and layout parameters are set only when a cell is inflated; recycled cells
            // keep them.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.select_date_layout_grid_item, parent,
                                                                   false);
                holder.month = (TextView) convertView.findViewById(R.id.month);
                holder.month.setPadding(dp_16, dp_10, dp_16, dp_10);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                           ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.month.setLayoutParams(params);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final int year = yearTimes.get(position);
            holder.month.setText(String.valueOf(year));
            // Compares with the dialog's preselected calendar, not the local one in the click
            // handler.
            if (SelectDateVIew.this.calendar.get(Calendar.YEAR) == year) {
                holder.month.setBackgroundResource(R.drawable.bn_round_25_green);
                holder.month.setTextColor(Color.WHITE);
            } else {
                // Both branches set colour and background, so a recycled cell never keeps a
                // previous highlight.
                holder.month.setTextColor(Color.BLACK);
                holder.month.setBackground(null);
            }

            holder.month.setOnClickListener(v -> {
                // Only YEAR is replaced, so month, day and time are those of the tap.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                if (selectDate != null)
                    selectDate.selectDate(calendar.getTimeInMillis(), 3);
                dismiss();
            });
            return convertView;
        }

        private class ViewHolder {
            TextView month;
        }
    }

    /**
     * Shows the twelve months of the year given to setYear as two-digit labels. The preselected
     * month is highlighted when its year is shown, and a tap reports the 1st of that month as type
     * 2.
     */
    class MonthAdapter extends BaseAdapter {
        private List<String> list = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
                "12");

        private Context context;
        private int currentYear;
        private int year;
        private String month;

        public MonthAdapter(Context context) {
            this.context = context;

            // Captures the preselected year and the 1-based, zero-padded month so getView can
            // compare with labels as strings, e.g. Calendar.MONTH 2 becomes "03".
            currentYear = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            month++;
            if (month < 10) {
                this.month = "0" + month;
            } else {
                this.month = String.valueOf(month);
            }
        }

        public void setYear(int year) {
            // Redraws the grid for the new year; getViews sets it on every adapter right after
            // construction.
            this.year = year;
            notifyDataSetChanged();
        }

        public int getYear() {
            return year;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.select_date_layout_grid_item, parent,
                                                                   false);
                holder.month = (TextView) convertView.findViewById(R.id.month);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.month.setText(list.get(position));
            // Highlights only when both the shown year and the label match the preselected date.
            if (year == currentYear && month.equals(list.get(position))) {
                holder.month.setBackgroundResource(R.drawable.trip_statistics_month_bg);
                holder.month.setTextColor(Color.WHITE);
            } else {
                // Only for the newest year, each label is compared with the current month. With
                // month 5, for instance, 06–12 get the first resource colour, 05 the second and
                // 01–04 black.
                if (year == maxCalendar.get(Calendar.YEAR)) {
                    int month = Integer.parseInt(list.get(position));
                    int monthMax = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    if (month > monthMax) {
                        holder.month.setTextColor(WindowUtils.getColor(R.color.color_999999));
                    } else if (month == monthMax) {
                        holder.month.setTextColor(WindowUtils.getColor(R.color.color_03B097));
                    } else {
                        holder.month.setTextColor(Color.BLACK);
                    }
                } else {
                    holder.month.setTextColor(Color.BLACK);
                }
                holder.month.setBackground(null);
            }

            // The position is captured per bind, so a recycled cell's listener is replaced
            // together with its label.
            holder.month.setOnClickListener(v -> {
                int month = Integer.parseInt(list.get(position));
                // In the newest year, taps on months after maxCalendar's month do nothing and
                // leave the dialog open.
                if (year == maxCalendar.get(Calendar.YEAR) && month > maxCalendar.get(Calendar.MONTH) + 1) {

                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    // avoid rolling over into the next month on days the chosen month doesn't have
                    calendar.set(Calendar.DATE, 1);
                    calendar.set(Calendar.MONTH, month - 1);
                    // The label "03", for instance, sets Calendar.MONTH to 2; the time of day is
                    // that of the tap.
                    long monthRankMills = calendar.getTimeInMillis();
                    if (selectDate != null)
                        selectDate.selectDate(monthRankMills, 2);
                    dismiss();
                }
            });
            return convertView;
        }

        private class ViewHolder {
            TextView month;
        }

    }

    /**
     * time holds the picked instant, with only the fields the type needs taken from the pick. A
     * day sets year, month and day; a month sets year, month and day 1; a year sets only the year.
     * The remaining fields come from the moment of the tap.
     */
    public interface ISelectDate {
        // type 1.日 2.月 3.年
        void selectDate(long time, int type);
    }
}
