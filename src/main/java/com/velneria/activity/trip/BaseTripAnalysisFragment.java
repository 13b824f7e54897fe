/*
 * Builds the month tabs for one analysis type. On attach it reads TYPE and fills titles with
 * yyyy-MM months, from the current month back to the month the current vehicle was created. With
 * no current vehicle it uses only the current month. The first time the page becomes visible,
 * initDateTab makes one child page per month and links the pager to the tab bar. Each page is a
 * TripFootAnalysisFragment when TYPE is 1 and a TripBehaviorAnalysisFragment otherwise.
 */
package com.velneria.activity.trip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.databinding.TripAnslysisFragmentLayoutBinding;
import com.renvenix.golo3.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.six.control.MyStatePagerAdapter;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.tools.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Desc trip
 */

public class BaseTripAnalysisFragment extends BaseFragment {

    /**
     * Static and shared by every instance and both analysis types; it is rebuilt on each attach
     * from the current vehicle and date.
     */
    private static List<String> titles;
    /**
     * 1 selects footprint pages, and any other value selects behaviour pages;
     * NewTripAnslysisActivity passes 1 or 3.
     */
    private int type;
    private TripAnslysisFragmentLayoutBinding mBinding;
    /**
     * Makes the tabs and pages get built only once per fragment instance.
     */
    private boolean initTable;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Vehicle vehicle = VehicleLogic.getInstance().getCurrentCarCord();
        type = bundle.getInt("TYPE");
        // Reset just before the check, so the check always passes and the list is rebuilt on every
        // attach.
        titles = null;
        if (titles == null) {
            if (vehicle == null) {
                Calendar calendar = Calendar.getInstance();
                // Calendar months start at 0, hence the +1. Months below 10 are zero-padded, so
                // March gives "Y-03", and the strings order correctly under compareTo.
                int m = calendar.get(Calendar.MONTH) + 1;
                int y = calendar.get(Calendar.YEAR);
                titles = Stream.of(m < 10 ? y + "-0" + m : y + "-" + m).collect(Collectors.toList());
            } else {
                // created is in seconds and is turned into milliseconds, then formatted as yyyy-MM
                // to match the padded month strings.
                String createDate = DateUtil.getString4Date(vehicle.getCreated() * 1000L, "yyyy-MM");
                titles = new ArrayList<>();
                Calendar calendar = Calendar.getInstance();
                int m = calendar.get(Calendar.MONTH) + 1;
                int y = calendar.get(Calendar.YEAR);
                String month = m < 10 ? y + "-0" + m : y + "-" + m;
                titles.add(month);
                // Steps back one month at a time, newest first, and stops once month is not later
                // than createDate; a later creation gives only the current month. Current month
                // March of year Y, created November of Y-1: Y-03, Y-02, Y-01, (Y-1)-12, (Y-1)-11.
                while (month.compareTo(createDate) > 0) {
                    m--;
                    if (m > 0) {
                        month = m < 10 ? y + "-0" + m : y + "-" + m;
                    } else if (m == 0) {
                        y--;
                        m = 12;
                        month = y + "-" + 12;
                    }
                    titles.add(month);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.trip_anslysis_fragment_layout, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void refreshUI(boolean isVisibleToUser) {
        super.refreshUI(isVisibleToUser);
        if (isVisibleToUser) {
            if (!initTable) {
                initTable = true;
                initDateTab();
            }
        }
    }

    private void initDateTab() {
        int size = titles.size();
        // Fewer than six months are laid out as fixed tabs, and six or more as scrollable ones.
        if (size < 6) {
            // fixed tabs
            mBinding.tablayout.setTabMode(1);
        } else {
            // scrollable tabs
            mBinding.tablayout.setTabMode(0);
        }
        List<Fragment> fragments = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("DATE", titles.get(i));
                if (type == 1) {
                    fragments.add(BaseFragment.newInstance(bundle, TripFootAnalysisFragment.class));
                } else {
                    fragments.add(BaseFragment.newInstance(bundle, TripBehaviorAnalysisFragment.class));
                }
            } catch (Exception e) {
                // The loop stops at the first failure, leaving only the pages built so far.
                e.printStackTrace();
                break;
            }
        }
        MyStatePagerAdapter adapter = new MyStatePagerAdapter(getChildFragmentManager(), fragments, titles);
        mBinding.viewpage.setAdapter(adapter);
        // Every month page stays alive, so each child keeps its isLoad flag and does not load
        // again when revisited.
        mBinding.viewpage.setOffscreenPageLimit(adapter.getCount());
        mBinding.tablayout.setupWithViewPager(mBinding.viewpage);
        mBinding.tablayout.setTabsFromPagerAdapter(adapter);
    }

}
