/*
 * Shows the current vehicle's maintenance cycles as an expandable two-level list, lets the user
 * tick sub-items, and returns the ticked ones to the caller. onCreate registers for
 * GET_MAINTEN_CYLE and reads preselected ids from the "data" extra, then getData sends the
 * request. onMessageReceive passes a successful reply to refreshAdapter, which nests each sublist
 * under its cycle and preselects beans whose id is in items. Ticking a row toggles it in
 * selectItem, and the sure button returns that list under "seleteItem".
 */
package com.velneria.activity.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.CarmaintenanceLogic;
import com.renvenix.golo3.business.logic.vehicle.MaintenanceCyle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.expand.IExpandAble;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter2;
import com.renvenix.golo3.general.view.load.LoadFailView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 养护车辆--养护项目
 *
 */
public class MaintenanceProjectActivity extends RecyclerViewActivity {

    private CarmaintenanceLogic mCarmaintenanceLogic;
    private Vehicle carCord;
    /**
     * Ids preselected by the caller, compared as strings against each bean's id; it stays empty
     * when no "data" extra is passed.
     */
    private List<String> items = new ArrayList<>();
    /**
     * Beans currently ticked, shared by refreshAdapter, selectAlarm, convert and rightClick;
     * membership is decided by List.contains, so by the beans' equals.
     */
    private List<MaintenanceCyle.SublistBean> selectItem = new ArrayList<>();
    private MaintenanceProjectAdapter<MaintenanceCyle> dapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carCord = VehicleLogic.getInstance().getCurrentCarCord();
        mCarmaintenanceLogic = new CarmaintenanceLogic(this);
        // The listener is registered before getData runs, so the reply to the first request
        // reaches onMessageReceive.
        mCarmaintenanceLogic.addListener1(this, CarmaintenanceLogic.GET_MAINTEN_CYLE);
        initRecyclerView(R.drawable.six_back, R.string.maintenance_project, create(), R.string.sure);
        // Read before getData so that refreshAdapter can compare each bean against the preselected
        // ids.
        if (getIntent().hasExtra("data")) {
            items = (List<String>) getIntent().getSerializableExtra("data");
        }
        getData();
    }

    private void getData() {
        showLoadView(R.string.loading);
        mCarmaintenanceLogic.getMaintenCycle(carCord.getMine_car_id(), Utils.getRequestLanguage());
    }

    @Override
    public void onMessageReceive(Object from, int actionId, Object... args) {
        super.onMessageReceive(from, actionId, args);
        if (from instanceof CarmaintenanceLogic) {
            if (actionId == CarmaintenanceLogic.GET_MAINTEN_CYLE) {
                ServerBean<List<MaintenanceCyle>> entity = (ServerBean<List<MaintenanceCyle>>) args[0];
                if (entity.isSuc()) {
                    refreshAdapter(entity.getData());
                } else {
                    // Code -9996 empties the list by refreshing with an empty one before the
                    // failure view is shown; other failures leave the previous rows in place.
                    if (entity.getCode() == -9996) {
                        refreshAdapter(new ArrayList<>());
                    }
                    // The retry button calls getData again, which shows the loading view once more
                    // and resends the request.
                    loadFail(new LoadFailView.Builder(this).errorMsg(entity.showMsg()).errorBtnMsg(R.string.again_try_click).onCLick(v -> {
                        getData();
                    }).build());
                }
            }
        }
    }

    private void refreshAdapter(List<MaintenanceCyle> data) {
        // Each sub-item is attached to its cycle through addSubItem so the adapter can expand it;
        // for example, a bean with id 7 is preselected when items holds "7".
        for (MaintenanceCyle cyle : data) {
            for (MaintenanceCyle.SublistBean bean : cyle.getSublist()) {
                cyle.addSubItem(bean);
                if (items.contains(String.valueOf(bean.id))) {
                    selectItem.add(bean);
                }
            }
        }
        // The adapter and its two layouts are set up only once; later replies just swap in the new
        // data.
        if (dapter == null) {
            dapter = new MaintenanceProjectAdapter<>(data);
            // 20 and 33 are the data binding variable ids of the item layouts
            dapter.addBR(0, R.layout.six_vehicle_maintenance_item_lv0, 20);
            dapter.addBR(1, R.layout.six_vehicle_maintenance_item_lv1, 33);
            setAdapter(dapter);
        } else {
            dapter.setNewData(data);
        }
        // Opens every cycle so its sub-items show without a tap.
        dapter.expandAll();
    }

    @Override
    protected void rightClick(int id, View view) {
        super.rightClick(id, view);
        Intent itent = new Intent();
        itent.putExtra("seleteItem", (Serializable) selectItem);
        finishActivityForResultBack(itent);
    }

    /**
     * Adds the bean if absent and removes it if present, then redraws the whole list so every
     * checkbox shows the new state.
     */
    private void selectAlarm(MaintenanceCyle.SublistBean bean) {
        if (!selectItem.contains(bean)) {
            selectItem.add(bean);
        } else {
            selectItem.remove(bean);
        }
        dapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCarmaintenanceLogic != null) {
            mCarmaintenanceLogic.cancelRequest();
        }
    }

    private class MaintenanceProjectAdapter<E extends IExpandAble> extends MyRecyclerViewAdapter2<E> {

        public MaintenanceProjectAdapter(List<E> data) {
            super(data);
        }

        @Override
        public void convert(MyRecyclerViewAdapter1.GenericViewHolder holder, E item) {
            super.convert(holder, item);
            int itemViewType = holder.getItemViewType();
            // Type 1 rows are the sub-items registered with the lv1 layout; type 0 cycle rows get
            // only the base binding.
            if (itemViewType == 1) {
                MaintenanceCyle.SublistBean bean = (MaintenanceCyle.SublistBean) item;
                // The old listener is cleared before setChecked, so restoring a recycled row's
                // state does not call selectAlarm and flip the selection.
                holder.setOnCheckedChangeListener(R.id.check, null);
                holder.setChecked(R.id.check, selectItem.contains(bean));
                holder.setOnCheckedChangeListener(R.id.check, (buttonView, isChecked) -> {
                    selectAlarm(bean);
                });
                // Tapping anywhere on the row toggles the same bean as the checkbox does.
                holder.itemView.setOnClickListener(v -> {
                    selectAlarm(bean);
                });
            }
        }
    }
}
