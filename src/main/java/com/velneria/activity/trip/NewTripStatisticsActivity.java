/*
 * Builds a four-tab statistics screen: a row of TextView tabs created in code above a ViewPager
 * holding four fragments (week, month, year, total), where tab i and page i always correspond. Tab
 * clicks and page swipes both go through setCurrentClick, which highlights the chosen tab,
 * restores the old one and moves the pager. currentClick is the one index of the highlighted tab.
 * size must be set from titles before initTab runs, and initTab must run before any
 * setCurrentClick, because tabs are looked up by child index in titlesLayout.
 */
package com.velneria.activity.trip;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.databinding.NewTripAnalysisLayoutBinding;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.control.MyStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewTripStatisticsActivity extends BaseActivity {
    private NewTripAnalysisLayoutBinding binding;
    /**
     * The order here must match the order fragments are added in onCreate, since tab index i
     * selects pager page i.
     */
    private List<String> titles = Stream.of("周", "月", "年", "总").collect(Collectors.toList());
    private volatile int size;
    /**
     * -1 means no tab is highlighted yet, so the first setCurrentClick(0) skips the deselect
     * branch.
     */
    private volatile int currentClick = -1;// 当前选中的tab下标

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.new_trip_analysis_layout, null, false);
        initView(R.drawable.six_back, R.string.trip_statistical, binding.getRoot());
        // initTab loops up to size and setCurrentClick rejects indexes at or above it, so with
        // size still 0 no tab would be built or selectable.
        size = titles.size();
        initTab();
        try {
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(BaseFragment.newInstance(null, WeekStatisticsFragment.class));
            fragments.add(BaseFragment.newInstance(null, MonthStatisticsFragment.class));
            fragments.add(BaseFragment.newInstance(null, YearStatisticsFragment.class));
            fragments.add(BaseFragment.newInstance(null, AllStatisticsFragment.class));
            // A limit equal to the fragment count (4) keeps every page alive instead of recreating
            // it when the user jumps across tabs.
            binding.viewpage.setOffscreenPageLimit(fragments.size());
            binding.viewpage.setAdapter(new MyStatePagerAdapter(getSupportFragmentManager(), fragments));
            binding.viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab highlight in step with swipes; the setCurrentItem inside
                    // targets the page already shown.
                    setCurrentClick(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try block so the first tab is highlighted even if pager setup threw;
        // currentClick is still -1, so nothing is deselected.
        setCurrentClick(0);
    }

    private void initTab() {
        // Used as the left margin between tabs, while vMargin becomes each tab's top and bottom
        // padding.
        int padding = (int) resources.getDimension(R.dimen.dp_18);
        int textSize = resources.getDimensionPixelSize(com.chad.library.R.dimen.sp_16);
        int vMargin = (int) resources.getDimension(R.dimen.dp_6);
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            // getDimensionPixelSize already returned pixels, so the size is applied as px to avoid
            // scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setPadding(0, vMargin, 0, vMargin);
            textView.setText(titles.get(i));
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            textView.setBackgroundResource(R.drawable.anslysis_title_no_select_bg);
            // Stores the tab index so the click listener can read which tab fired.
            textView.setTag(i);
            // Zero width with weight 1 splits the row equally among the tabs.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            // The first tab gets no left margin, so gaps appear only between tabs.
            if (i != 0) {
                layoutParams.leftMargin = padding;
            }
            binding.titlesLayout.addView(textView, layoutParams);
            textView.setOnClickListener(view -> {
                int index = (int) view.getTag();
                // 点击已选中的tab时不处理
                if (index != currentClick) {
                    setCurrentClick(index);
                }
            });
        }
    }

    /**
     * Ignores out-of-range indexes, restyles the new tab as selected, then the previous one as
     * unselected. Callers avoid passing the already selected index: the click listener checks for
     * it, and onPageSelected reports only page changes.
     */
    private synchronized void setCurrentClick(int index) {
        if (index < 0 || index >= size) {
            return;
        }
        TextView nextView = (TextView) binding.titlesLayout.getChildAt(index);
        nextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        nextView.setBackgroundResource(R.drawable.anslysis_title_select_bg);
        if (currentClick >= 0 && currentClick < size) {
            TextView currentView = (TextView) binding.titlesLayout.getChildAt(currentClick);
            currentView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            currentView.setBackgroundResource(R.drawable.anslysis_title_no_select_bg);
        }
        binding.viewpage.setCurrentItem(index);
        // Updated last so the deselect step above still sees the previous index.
        currentClick = index;
    }
}
