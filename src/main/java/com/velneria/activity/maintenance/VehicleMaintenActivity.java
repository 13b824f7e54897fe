/*
 * Opens a single-tab page for one vehicle, showing whole-car maintenance, insurance or yearly
 * inspection according to a type value. The vehicle id and type come from the query parameters of
 * the launching Uri when there is one, and from intent extras otherwise. An empty id, or one that
 * VehicleLogic cannot resolve to a vehicle, shows a toast and finishes the screen. The chosen
 * fragment receives the vehicle's mine_car_id in its arguments, and the title bar's right button
 * is forwarded to whichever fragment is current.
 */
package com.velneria.activity.maintenance;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.TabActivity;
import com.renvenix.golo3.general.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 保养相关
 *
 */
public class VehicleMaintenActivity extends TabActivity {

 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        //mine_car_id都不能为空
        String mine_car_id;
        int type = 1;
        if (uri != null) {
            mine_car_id = uri.getQueryParameter("mine_car_id");
            try {
                // A missing or non-numeric type parameter throws, the exception is swallowed, and
                // type stays 1; for example, "?mine_car_id=5&type=abc" opens the maintenance page.
                type = Integer.parseInt(Objects.requireNonNull(uri.getQueryParameter("type")));
            } catch (Exception ignored) {
            }
        } else {
            mine_car_id = getIntent().getStringExtra("mine_car_id");
            type = getIntent().getIntExtra("type", 1);
        }
        if (StringUtils.isEmpty(mine_car_id)) {
            showToast("车辆ID不正确");
            finish();
            return;
        }
        Vehicle vehicle = VehicleLogic.getInstance().getCarCord4MineCarId(mine_car_id);
        if (vehicle == null) {
            showToast("车辆不存在");
            finish();
            return;
        }
        // The id is replaced with the one stored on the resolved vehicle, so the fragment gets the
        // value VehicleLogic holds.
        mine_car_id = vehicle.getMine_car_id();
        // A single empty subtitle matches the one fragment added below, which gives exactly one
        // tab.
        List<String> subTitles = Stream.of("").collect(Collectors.toList());
        List<Fragment> list = new ArrayList<>();
        int resID;
        try {
            switch (type) {
                case 1:
                    resID = R.string.pre_whole_car_maintenance;
                    Bundle bundlec = new Bundle();
                    bundlec.putString("mine_car_id",mine_car_id);
                    list.add(BaseFragment.newInstance(bundlec, MaintenFragment.class));
                    break;
                case 2:
                    resID = R.string.pre_insurance;
                    Bundle bundle = new Bundle();
                    bundle.putString("mine_car_id",mine_car_id);
                    list.add(BaseFragment.newInstance(bundle, InsuranceFragment.class));
                    break;
                case 3:
                    resID = R.string.pre_yearly_inspection;
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("mine_car_id",mine_car_id);
                    list.add(BaseFragment.newInstance(bundle1, InspectionFragment.class));
                    break;
                // Any type other than 2 or 3 falls back to the maintenance page, the same as type
                // 1.
                default:
                    resID = R.string.pre_whole_car_maintenance;
                    Bundle bundled = new Bundle();
                    bundled.putString("mine_car_id",mine_car_id);
                    list.add(BaseFragment.newInstance(bundled, MaintenFragment.class));
                    break;
            }
            initTab(R.drawable.six_back, resID, subTitles, list, R.drawable.six_add);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void rightClick(int id, View view) {
        super.rightClick(id, view);
        // The right button's action belongs to the page, so the click is passed on to the current
        // fragment, which onCreate created through BaseFragment.newInstance.
        BaseFragment fragment = (BaseFragment) getCurrentFragment();
       fragment.rightClick(id,view);
    }

    @Override
    public void onPageChange(int position) {
        super.onPageChange(position);
        // The right menu is visible only on the first page, which is the only page when there is a
        // single tab.
        resetRightTitleMenuVisible(position == 0, 0);
    }
}
