/*
 * Lists the emergency-contact SMS alert items for the current vehicle and lets each one be
 * switched on or off through a SmsNotifyPresenter, which calls back refreshAdvert with the
 * entities to show. Data is fetched again in each onResume, so changes made on the contact screens
 * opened from this list show up when the user returns. Each row can add a sub-row that opens a
 * separate editing screen, chosen by the item's item_id.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.velneria.presenter.vehicle.SmsNotifyContract;
import com.velneria.presenter.vehicle.SmsNotifyPresenter;
import com.velneria.utils.VehicleUtils;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 紧急联系人短信提醒设置页面
 */
public class VehicleSmsNotifySettingActivity extends RecyclerViewActivity implements SmsNotifyContract.View {
    /**
     * Created in onCreate before the first onResume, because onResume calls it to load data.
     */
    private SmsNotifyContract.Presenter presenter;

    private MyRecyclerViewAdapter1<SmsNotifyEntitiy> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Vehicle curCarCord = VehicleUtils.checkTransCarCord(this);
        presenter = new SmsNotifyPresenter(this, curCarCord);
        initRecyclerView(R.drawable.six_back, R.string.emergency_contact, create());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, including after the contact editing screens are
        // closed.
        presenter.getSmsData();
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshAdvert(List<SmsNotifyEntitiy> list) {
        // The adapter is created once from the first list; later calls only replace its data.
        if (adapter == null) {
            adapter = new SmsNotifyAdapter(R.layout.six_vehicle_notify_item1, 32, list);
            setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }

    public class SmsNotifyAdapter extends MyRecyclerViewAdapter1<SmsNotifyEntitiy> {

        public SmsNotifyAdapter(int layoutResId, int variableId, List<SmsNotifyEntitiy> items) {
            super(layoutResId, variableId, items);
        }

        @Override
        public void convert(GenericViewHolder helper, SmsNotifyEntitiy item) {
            super.convert(helper, item);
            if (item == null)
                return;
            helper.setText(R.id.item_name, item.remark);
            CheckBox checkBox = helper.getView(R.id.check);
            // The listener is removed before setChecked so binding a reused row does not send a
            // change request.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked("1".equals(item.show));
            // Both the row and the checkbox send the same entity to the presenter, which decides
            // the new state.
            helper.getView(R.id.menu_layout).setOnClickListener(view -> presenter.setSmsData(item));
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> presenter.setSmsData(item));
            // Items with no emergency_contact hide the contacts area and skip the sub-rows
            // entirely.
            if (item.emergency_contact == null) {
                helper.setVisible(R.id.contacts, false);
                return;
            } else {
                helper.setVisible(R.id.contacts, true);
            }

            LinearLayout itemsRoot = helper.getView(R.id.items);
            // Sub-rows from an earlier bind of this reused view are removed before new ones are
            // added.
            itemsRoot.removeAllViews();

            List list = new ArrayList<>();
            // Only item_id "1" and "100" add a sub-row; any other id leaves the contacts area
            // empty.
            if ("1".equals(item.item_id)) {
                helper.setText(R.id.tishi, R.string.impact_tishi);
                list.add(new BaseView(VehicleSmsNotifySettingActivity.this).left(R.string.sms_contact).middle(item.getContact(0), BaseView.MyGravity.RIGHT).right(R.drawable.icon_enter));
            } else if ("100".equals(item.item_id)) {
                helper.setText(R.id.tishi, R.string.tire_tishi);
                list.add(new BaseView(VehicleSmsNotifySettingActivity.this).left(R.string.emergency_contact).right(R.drawable.icon_enter));
            }

            BaseViewUtils.addItems(VehicleSmsNotifySettingActivity.this, list, itemsRoot, view -> {
                if ("100".equals(item.item_id)) {
                    Intent intent = new Intent(VehicleSmsNotifySettingActivity.this, ViolentCollisionActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                } else {
                    // The clicked view's index in list is passed as position_contact to tell the
                    // editing screen which contact was chosen.
                    int position = list.indexOf(view);
                    Intent intent = new Intent(VehicleSmsNotifySettingActivity.this, UpdateEmergencyContactActivity.class);
                    intent.putExtra("data", item);
                    intent.putExtra("position_contact", position);
                    startActivity(intent);
                }
            });
        }
    }

}
