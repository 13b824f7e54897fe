/*
 * Hosts three statistics pages in a view pager under a custom row of three title tabs. initTab
 * builds one equal-width TextView per title. A tab click and a page swipe both go through
 * setCurrentClick, which highlights the new tab, restores the previous one and moves the pager.
 * Tab index i shows the fragment at index i, and each fragment is a StatisticsFragment told its
 * kind through a "type" bundle argument.
 */
package com.velneria.activity.trip;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.NewTripAnalysisLayoutBinding;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.control.MyStatePagerAdapter;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行驶记录统计分析activity
 */
public class StatisticsActivity extends BaseActivity {
    private NewTripAnalysisLayoutBinding binding;
    /**
     * The order of the titles fixes the page order: the titles at indexes 0, 1 and 2 sit over the
     * fragments with type 2, 1 and 3.
     */
    private List<String> titles = Stream.of("行驶里程", "车辆足迹", "驾驶行为").collect(Collectors.toList());
    /**
     * Index of the highlighted tab. It is -1 before the first selection, so setCurrentClick then
     * has no previous tab to restore.
     */
    private volatile int currentClick = -1;
    private volatile int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.new_trip_analysis_layout, null, false);
        initView(R.drawable.six_back, R.string.pre_statics, binding.getRoot());
        // Must be set before initTab, which loops up to it and uses size - 1 to find the last tab.
        size = titles.size();
        initTab();

        try {

            List<Fragment> fragments = new ArrayList<>();

            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            fragments.add(BaseFragment.newInstance(bundle, StatisticsFragment.class));

            bundle = new Bundle();
            bundle.putInt("type", 1);
            fragments.add(BaseFragment.newInstance(bundle, StatisticsFragment.class));

            bundle = new Bundle();
            bundle.putInt("type", 3);
            fragments.add(BaseFragment.newInstance(bundle, StatisticsFragment.class));

            // 初始化各fragment
            binding.viewpage.setOffscreenPageLimit(fragments.size());
            binding.viewpage.setAdapter(new MyStatePagerAdapter(getSupportFragmentManager(), fragments));
            binding.viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the title row in step with the page shown after a swipe.
                    setCurrentClick(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even if fragment setup threw. With currentClick at -1 it highlights the first tab
        // and restores nothing.
        setCurrentClick(0);

    }

    private void initTab() {
        // This value is applied with COMPLEX_UNIT_PX below, so it is used as pixels without
        // further scaling.
        float textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_16);
        int padding = (int) WindowUtils.getDip(R.dimen.dp_6);
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(StatisticsActivity.this);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            textView.setPadding(0, padding, 0, padding);
            textView.setText(titles.get(i));
            textView.setTextColor(WindowUtils.getColor(R.color.color_333333));
            // The first and last tabs get edge-specific backgrounds and the rest get a middle one.
            // With three titles, only index 1 uses the middle one.
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.anslysis_title_no_select_left_bg);
            } else if (i == size - 1) {
                textView.setBackgroundResource(R.drawable.anslysis_title_no_select_right_bg);
            } else {
                textView.setBackgroundResource(R.drawable.anslysis_title_no_select_bg);
            }
            // The tag holds the tab index, which the click listener reads back.
            textView.setTag(i);
            // Zero width with weight 1 gives every tab an equal share of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            binding.titlesLayout.addView(textView, params);

            textView.setOnClickListener(v -> {
                int index = (int) v.getTag();
                // Clicking the tab that is already selected does nothing.
                if (index != currentClick) {
                    setCurrentClick(index);
                }
            });
        }
    }

    /**
     * 设置当前点击的tab
     *
     * @param position 点击的位置
     */
    private synchronized void setCurrentClick(int position) {
        // Positions out of range are ignored, so the getChildAt calls below always find a tab.
        if (position < 0 || position >= size)
            return;
        TextView textView = (TextView) binding.titlesLayout.getChildAt(position);
        textView.setTextColor(WindowUtils.getColor(R.color.color_white));

        if (position == 0) {
            textView.setBackgroundResource(R.drawable.anslysis_title_select_left_bg);
        } else if (position == size - 1) {
            textView.setBackgroundResource(R.drawable.anslysis_title_select_right_bg);
        } else {
            textView.setBackgroundResource(R.drawable.anslysis_title_select_bg);
        }

        // The previous tab is restyled after the new one. currentClick is updated only at the end,
        // so the old index is still known here.
        if (currentClick >= 0 && currentClick < size) {
            TextView text = (TextView) binding.titlesLayout.getChildAt(currentClick);
            text.setTextColor(WindowUtils.getColor(R.color.color_333333));
            if (currentClick == 0) {
                text.setBackgroundResource(R.drawable.anslysis_title_no_select_left_bg);
            } else if (currentClick == size - 1) {
                text.setBackgroundResource(R.drawable.anslysis_title_no_select_right_bg);
            } else {
                text.setBackgroundResource(R.drawable.anslysis_title_no_select_bg);
            }
        }
        // setCurrentItem can fire onPageSelected, which calls back into this method. Java locks
        // are reentrant, so the nested call proceeds on the same thread.
        binding.viewpage.setCurrentItem(position);
        currentClick = position;
    }

}
