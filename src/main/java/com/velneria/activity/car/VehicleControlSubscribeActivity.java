/*
 * Shows the control-service groups from the static ControlLogic.vehicleControlInfo, ordered bought
 * first, with a section label over the first row of each purchase state. Tapping a supported group
 * opens VehicleControlPayActivity. The list is rebuilt in onResume so changes made on the pay
 * screen appear on return.
 */
package com.velneria.activity.car;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo;
import com.renvenix.golo3.business.logic.vehicle.ControlLogic;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyRecyclerView;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VehicleControlSubscribeActivity extends RecyclerViewActivity {

    private MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView(R.drawable.six_back, R.string.pre_subscribe, new MyRecyclerView.Builder(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshAdapter();
    }

    protected void refreshAdapter() {
        ArrayList<VehicleControlGroupInfo> data = new ArrayList<>(ControlLogic.vehicleControlInfo.control_item);
        // Stable sort by is_buy descending, so bought groups form one block ahead of the rest and
        // keep their original relative order; the header logic in convert relies on this grouping.
        Collections.sort(data, (o1, o2) -> Integer.compare(o2.is_buy , o1.is_buy));

        // The adapter and its click handler are created once; later resumes only swap in the new
        // list.
        if(myAdapter == null){
            myAdapter = new MyAdapter(data);
            myAdapter.itemClick((view, position) -> {
                VehicleControlGroupInfo item = myAdapter.getItem(position);
                // Taps on unsupported groups do nothing.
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

        private int dp_40;

        public MyAdapter(List<VehicleControlGroupInfo> data) {
            super(R.layout.control_subscrbe_item, 41 , data);
            // The header height is resolved once here rather than on every bind.
            dp_40 = (int) WindowUtils.getDip(com.chad.library.R.dimen.dp_40);
        }

        @Override
        public void convert(MyRecyclerViewAdapter1.GenericViewHolder helper, VehicleControlGroupInfo item) {
            super.convert(helper, item);
            // The index one below this row's layout position is taken as the previous entry; a
            // negative value means the first row, which always gets a header.
            int position = helper.getLayoutPosition() - 1;
            // show the group header when the purchase state changes from the previous item
            boolean todo;
            if (position < 0) {
                todo = true;
            } else {
                VehicleControlGroupInfo itemBuy = getItem(position);
                // Example: sorted rows [bought, bought, not bought] give a header on row 0 with
                // the bought label and on row 2 with the selection label, and none on row 1.
                todo = itemBuy.is_buy != item.is_buy;
            }

            TextView subsrcbe_flag = (TextView) helper.getView(R.id.subsrcbe_flag_text);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subsrcbe_flag.getLayoutParams();
            if (todo) {
                if (item.is_buy == 1) {
                    subsrcbe_flag.setText("您已订阅");
                } else {
                    subsrcbe_flag.setText("选择订阅服务");
                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = dp_40;
            } else {
                // The header is hidden by shrinking it to zero size rather than changing
                // visibility; recycled views are reset on every bind because both branches set the
                // size.
                layoutParams.width = 0;
                layoutParams.height = 0;
            }
            subsrcbe_flag.setLayoutParams(layoutParams);

            TextView textView = (TextView) helper.getView(R.id.subscrbe_text);
            if (item.is_support == 1) {
                textView.setBackgroundResource(R.drawable.six_green_corners_selector);
            } else {
                textView.setBackgroundResource(R.drawable.six_e4e4e4_corners_selector);
            }
        }
    }
}
