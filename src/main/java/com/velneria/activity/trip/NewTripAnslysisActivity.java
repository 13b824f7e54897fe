/*
 * Hosts two pages, footprint and driving-behaviour analysis, under a row of text tabs built by
 * hand above a ViewPager. onCreate fills titles and size, creates one TextView tab per title, then
 * adds two BaseTripAnalysisFragment pages with TYPE 1 and 3. Tab clicks and page swipes both go
 * through setCurrentClick. It restyles the new and previous tabs, moves the pager and records the
 * selection in currentClick.
 */
package com.velneria.activity.trip;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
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

/**
 * @Desc 足迹分析 驾驶行为分析
 */

public class NewTripAnslysisActivity extends BaseActivity {

    private NewTripAnalysisLayoutBinding binding;
    /**
     * -1 means no tab is selected yet, so the first selection has no previous tab to restyle.
     */
    private volatile int currentClick = -1;
    private List<String> titles;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.new_trip_analysis_layout, null, false);
        initView(R.drawable.six_back, R.string.pre_trip_analysis, binding.getRoot());
        titles = Stream.of(getString(R.string.pre_footprint), getString(R.string.pre_driving_behavior)).collect(Collectors.toList());
        // Must be set before initTab, which builds one tab per count and uses this field, declared
        // further down.
        size = titles.size();
        initTab();
        try {
            List<Fragment> fragments = new ArrayList<>();
            Bundle footPrint = new Bundle();
            footPrint.putInt("TYPE", 1);
            fragments.add(BaseFragment.newInstance(footPrint, BaseTripAnalysisFragment.class));
            Bundle behavior = new Bundle();
            behavior.putInt("TYPE", 3);
            fragments.add(BaseFragment.newInstance(behavior, BaseTripAnalysisFragment.class));
            // With a limit equal to the page count, both pages stay created.
            binding.viewpage.setOffscreenPageLimit(fragments.size());
            binding.viewpage.setAdapter(new MyStatePagerAdapter(getSupportFragmentManager(), fragments));
            binding.viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    setCurrentClick(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the pager is set up, so the first tab is highlighted and page 0 is shown at
        // start.
        setCurrentClick(0);
    }

    private void initTab() {
        int margin = (int) resources.getDimension(R.dimen.dp_18);
        int size_16 = resources.getDimensionPixelSize(com.chad.library.R.dimen.sp_16);
        int distance_6 = (int) resources.getDimension(R.dimen.dp_6);
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_16);
            textView.setPadding(0, distance_6, 0, distance_6);
            textView.setText(titles.get(i));
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            textView.setBackgroundResource(R.drawable.anslysis_title_no_select_bg);
            // The tag stores the tab's index; the click handler reads it back to choose the page.
            textView.setTag(i);
            // Zero width with weight 1 makes the tabs share the row equally; only tabs after the
            // first get a left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            if (i != 0) {
                params.leftMargin = margin;
            }
            binding.titlesLayout.addView(textView, params);
            textView.setOnClickListener(v -> {
                int tagInt = (int) v.getTag();
                // Clicking the tab that is already selected does nothing.
                if (tagInt != currentClick) {
                    setCurrentClick(tagInt);
                }
            });
        }
    }

    /**
     * The tab count, used as the upper bound for every index in setCurrentClick.
     */
    private volatile int size;

    /**
     * Indexes outside 0..size-1 are ignored. The new tab is styled first, then the previous one is
     * reset. setCurrentItem may call back through onPageSelected with the same index, and that
     * repeat only applies the same styles again.
     */
    private synchronized void setCurrentClick(int currentClick) {
        if (currentClick >= 0 && currentClick < size) {
            TextView tabView = (TextView) binding.titlesLayout.getChildAt(currentClick);
            tabView.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabView.setBackgroundResource(R.drawable.anslysis_title_select_bg);
            if (this.currentClick >= 0 && this.currentClick < size) {
                TextView lastTabView = (TextView) binding.titlesLayout.getChildAt(this.currentClick);
                lastTabView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                lastTabView.setBackgroundResource(R.drawable.anslysis_title_no_select_bg);
            }
            binding.viewpage.setCurrentItem(currentClick);
            // Updated last, so during the call this.currentClick still names the previously
            // selected tab.
            this.currentClick = currentClick;
        }
    }
}
