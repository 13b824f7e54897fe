/*
 * Builds the inner tabbed pager for one statistics page, with four period tabs whose fragments
 * depend on the "type" argument read when the fragment attaches. Type 2 gets four separate period
 * fragments and type 1 gets four FootStatisticsFragment instances. Any other type gets four
 * BehaviorStatisticsFragment instances, and each of these is told its period through a "date_type"
 * argument.
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行驶统计信息fragment
 */
public class StatisticsFragment extends TabFragment {



    //拿到每个分析的类型
    private int type;

    private List<String> titles = Stream.of("周", "月", "年", "总").collect(Collectors.toList());


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Read in onAttach so it is set before onCreateView chooses the fragments. A missing value
        // defaults to 0, which falls into the behavior branch.
        type = bundle.getInt("type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            List<Fragment> fragments = new ArrayList<>();
            if (type == 2) {
                fragments.add(BaseFragment.newInstance(null, WeekStatisticsFragment.class));
                fragments.add(BaseFragment.newInstance(null, MonthStatisticsFragment.class));
                fragments.add(BaseFragment.newInstance(null, YearStatisticsFragment.class));
                fragments.add(BaseFragment.newInstance(null, AllStatisticsFragment.class));
            } else {
                // The counter moves inside the body: ++i stores 1 to 4 as date_type, and the loop
                // ends once i reaches 4.
                for (int i = 0, size = titles.size(); i < size; ) {
                    Bundle bundle = new Bundle();

                    bundle.putInt("date_type", ++i);

                    if (type == 1) {
                        fragments.add(BaseFragment.newInstance(bundle, FootStatisticsFragment.class));
                    } else {
                        fragments.add(BaseFragment.newInstance(bundle, BehaviorStatisticsFragment.class));
                    }
                }
            }
            view = initTab(titles, fragments);
            tabLayout.setTabTextColors(WindowUtils.getColor(R.color.color_333333), WindowUtils.getColor(R.color.color_03B097));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if building the tabs threw.
        return view;
    }
}
