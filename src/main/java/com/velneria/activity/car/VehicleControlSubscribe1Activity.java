/*
 * Lists the control-service groups held in the static ControlLogic.vehicleControlInfo and opens
 * VehicleControlPayActivity for a tapped group that is supported. The list is rebuilt in onResume,
 * so purchase state changed on the pay screen shows up on return.
 */
package com.velneria.activity.car;

import android.os.Bundle;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo;
import com.renvenix.golo3.business.logic.vehicle.ControlLogic;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VehicleControlSubscribe1Activity extends RecyclerViewActivity {

    private MyRecyclerViewAdapter1<VehicleControlGroupInfo> myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView(R.drawable.six_back, R.string.pre_subscribe, create());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshAdapter();
    }

    protected void refreshAdapter() {
        ArrayList<VehicleControlGroupInfo> data = new ArrayList<>(ControlLogic.vehicleControlInfo.control_item);
        // Collections.sort is stable, so after these two sorts items are ordered by is_buy
        // descending and, within equal is_buy, by is_support descending: e.g. (buy 0, sup 1), (buy
        // 1, sup 0), (buy 1, sup 1) become (1,1), (1,0), (0,1).
        Collections.sort(data, (o1, o2) -> Integer.compare(o2.is_support , o1.is_support));
        Collections.sort(data, (o1, o2) -> Integer.compare(o2.is_buy , o1.is_buy));

        // The adapter and its click handler are created once; later resumes only replace its data.
        if(myAdapter == null){
            myAdapter = new MyAdapter(data);
            myAdapter.itemClick((view, position) -> {
                VehicleControlGroupInfo item = myAdapter.getItem(position);
                // Unsupported groups ignore taps.
                if (item.is_support == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    showActivity(VehicleControlPayActivity.class, bundle);
                }
            });
            setAdapter(myAdapter);
        } else {
            myAdapter.setNewData(data);
        }
    }

    public static class MyAdapter extends MyRecyclerViewAdapter1<VehicleControlGroupInfo> {

        public MyAdapter(List<VehicleControlGroupInfo> data) {
            super(R.layout.control_subscrbe_item1, 41 , data);
        }

        @Override
        public void convert(MyRecyclerViewAdapter1.GenericViewHolder helper, VehicleControlGroupInfo item) {
            super.convert(helper, item);
            TextView textView = (TextView) helper.getView(R.id.subscrbe_text);
            // Picks one of three backgrounds: supported and bought, supported but not bought, or
            // unsupported.
            if (item.is_support == 1) {
                if (item.is_buy == 1) {
                    textView.setBackgroundResource(R.drawable.six_green_corners_selector);
                } else {
                    textView.setBackgroundResource(R.drawable.six_ffd1d0_corners_selector);
                }
            } else {
                textView.setBackgroundResource(R.drawable.six_e4e4e4_corners_selector);
            }
        }
    }
}
