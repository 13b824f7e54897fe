/*
 * Hosts the cost editor, giving daily-fee and fuel fragments one `CostRecordEntity` under "data"
 * in a shared `Bundle`. With no incoming record it builds an empty one with `Fee` and `Oil` parts,
 * stamps today's date on the fee and uses the add title. A record whose fee or oil part has an id
 * gets just the matching fragment, and the "add" extra forces a lone fuel fragment with the fuel
 * title. The tab strip is hidden whenever fewer than two tabs remain.
 */
package com.velneria.activity.maintenance;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.vehicle.CostRecordEntity;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.TabActivity;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddCostActivity extends TabActivity {
    CostRecordEntity carMaintenance;
    String mineCarId;
    Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int title = R.string.maintenance_cost_edit;
        // An incoming record needs non-null `Fee` and `Oil`, since both are dereferenced below
        // without checks.
        carMaintenance = (CostRecordEntity) getIntent().getSerializableExtra("data");
        if(carMaintenance==null){
            carMaintenance = new CostRecordEntity();
            CostRecordEntity.Fee fee = new CostRecordEntity.Fee();
            carMaintenance.setFee(fee);
            CostRecordEntity.Oil oil = new CostRecordEntity.Oil();
            carMaintenance.setOil(oil);
            title = R.string.maintenance_cost_add;
            fee.setDate_time(DateUtil.formatInternailYMD(System.currentTimeMillis(),false));
        }
        // Every record, new or edited, gets the current car's id before it is placed in the bundle
        // for the fragments.
        mineCarId = VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id();
        carMaintenance.getFee().setMine_car_id(mineCarId);
        bundle = new Bundle();
        bundle.putSerializable("data",carMaintenance);

        List<String> tabTitles = Stream.of("日常","加油").collect(Collectors.toList());
        List<Fragment> tabFragments = new ArrayList<>();
        try {
            tabFragments.add(BaseFragment.newInstance(bundle, AddCostNomalFragment.class));
            tabFragments.add(BaseFragment.newInstance(bundle,  AddCostOilFragment.class));
            // The fee id is tested first, so a record with ids on both parts opens only the
            // daily-fee fragment.
            if(!StringUtils.isEmpty(carMaintenance.getFee().getId())||!StringUtils.isEmpty(carMaintenance.getOil().getId())){
                tabFragments.clear();
                tabTitles = Stream.of("日常").collect(Collectors.toList());
                if(!StringUtils.isEmpty(carMaintenance.getFee().getId())){
                    tabFragments.add(BaseFragment.newInstance(bundle, AddCostNomalFragment.class));
                }else {
                    tabFragments.add(BaseFragment.newInstance(bundle,  AddCostOilFragment.class));
                }
            }

            // Checked last, so it overrides the single-fragment choice above even for an existing
            // record.
            if(getIntent().hasExtra("add")){
                tabFragments.clear();
                title = R.string.maintenance_cost_oil;
                tabTitles = Stream.of("日常").collect(Collectors.toList());
                tabFragments.add(BaseFragment.newInstance(bundle,  AddCostOilFragment.class));
            }

            // `initTab` consumes the final title and lists, so they must be settled before this
            // call.
            initTab(R.drawable.six_back, title, tabTitles, tabFragments, new int[0]);
            if(!StringUtils.isEmpty(carMaintenance.getFee().getId())||!StringUtils.isEmpty(carMaintenance.getOil().getId())){
                tabLayout.setVisibility(View.GONE);
            }
            // This catches every path that left one tab, making the id test above redundant for
            // hiding.
            if(tabTitles.size()<2){
                tabLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
