/*
 * Shows the vehicle's phone-call notification settings as groups with their items below, and lets
 * the user switch each item on or off. onCreate registers for messages 8 and 9 of
 * CarNotifySettingLogic and loads the groups. Message 8 brings the groups to refreshAdapter, and
 * message 9 answers a toggle sent by updateAlarm. The tapped item is held in
 * currentCarPhoneNotifySettingEntity between the request and its answer, and its flag changes
 * locally only after the server reports success.
 */
package com.velneria.activity.car;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.RecyclerViewActivity;
import com.renvenix.golo3.expand.IExpandAble;
import com.renvenix.golo3.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.view.MyRecyclerViewAdapter2;
import com.renvenix.golo3.view.load.LoadFailView;
import com.velneria.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VehiclePhoneNotifySettingActivity extends RecyclerViewActivity {

    private Vehicle curCarCord;
    private List<PhoneCarNotifyBase> phoneCarNotifyBases;
    private MyRecyclerViewAdapter2<PhoneCarNotifyBase> adapter2;
    private CarNotifySettingLogic carNotifySettingLogic;
    /**
     * Item whose toggle is in flight: updateAlarm sets it, and a successful message 9 flips its
     * is_set_call.
     */
    private CarPhoneNotifySettingEntity currentCarPhoneNotifySettingEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curCarCord = VehicleUtils.checkTransCarCord(this);
        initRecyclerView(R.drawable.six_back, R.string.car_phone_setting, 0);
        setEnabled(false);
        carNotifySettingLogic = new CarNotifySettingLogic(this);
        // 8: phone setting items, 9: phone setting update
        carNotifySettingLogic.addListener1(this, 8, 9);
        getAlarm();
    }


    /**
     * Also used as the retry action of the failure view. The answer comes back as message 8.
     */
    private void getAlarm() {
        showLoadView(R.string.loading);
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", curCarCord.getSerial_no());
        carNotifySettingLogic.getPhoneSettingItems(params);
    }

    /**
     * Each group's items are attached as sub-items before the list reaches the adapter. The
     * adapter is created once, with layout 0 for group rows and layout 1 for item rows, and later
     * loads only replace its data. expandAll opens every group, so all items show without a tap.
     */
    private void refreshAdapter(List<PhoneCarNotifyBase> phoneCarNotifyBases) {
        this.phoneCarNotifyBases = phoneCarNotifyBases;
        for (PhoneCarNotifyBase base : phoneCarNotifyBases) {
            for (CarPhoneNotifySettingEntity carNotifySettingEntity : base.getItems()) {
                base.addSubItem(carNotifySettingEntity);
            }
        }
        if (adapter2 == null) {
            adapter2 = new NotifySettingAdapter<>(phoneCarNotifyBases);
            adapter2.addBR(0, R.layout.six_vehicle_phone_notify_item_lv0, 8);
            adapter2.addBR(1, R.layout.six_vehicle_phone_notify_item_lv1, 22);
            setAdapter(adapter2);
        } else {
            adapter2.setNewData(phoneCarNotifyBases);
        }
        adapter2.expandAll();
    }

    @Override
    public void onMessageReceive(Object from, int what, Object... args) {
        super.onMessageReceive(from, what, args);
        if (from instanceof CarNotifySettingLogic) {
            if (what == 8) {
                dismissProgressDialog();
                ServerBean<List<PhoneCarNotifyBase>> bean = (ServerBean<List<PhoneCarNotifyBase>>) args[0];
                if (bean.isSuc()) {
                    refreshAdapter(bean.getData());
                } else {
                    // On code -9996 the list is replaced with an empty one before the failure view
                    // shows. Any other failure code leaves the rows already on screen.
                    if (bean.getCode() == -9996) {
                        refreshAdapter(new ArrayList<>());
                    }
                    loadFail(new LoadFailView.Builder(this)
                            .errorMsg(bean.showMsg())
                            .errorBtnMsg(R.string.again_try_click)
                            .onCLick(view -> getAlarm())
                            .build());
                }
            } else if (what == 9) {
                dismissProgressDialog();
                ServerBean<Object> bean = (ServerBean<Object>) args[0];
                if (bean.isSuc()) {
                    // Success only confirms the request, so the local flag is flipped here: 1
                    // becomes 0 and any other value becomes 1. notifyDataSetChanged then rebinds
                    // the checkboxes from the flags.
                    if (currentCarPhoneNotifySettingEntity.getIs_set_call() == 1) {
                        currentCarPhoneNotifySettingEntity.setIs_set_call(0);
                    } else {
                        currentCarPhoneNotifySettingEntity.setIs_set_call(1);
                    }
                    adapter2.notifyDataSetChanged();
                } else {
                    showToast(bean.showMsg());
                }
            }
        }
    }

    /**
     * Sends the full set of item ids that should be on after the toggle, not just the changed
     * item. A progress dialog stays up until message 9 arrives.
     */
    private void updateAlarm(CarPhoneNotifySettingEntity carPhoneNotifySettingEntity) {
        currentCarPhoneNotifySettingEntity = carPhoneNotifySettingEntity;
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", curCarCord.getSerial_no());
        params.put("call_data", getSetCall(carPhoneNotifySettingEntity));
        showProgressDialog(R.string.loading, null);
        carNotifySettingLogic.setPhoneSetting(params);
    }

    /**
     * Builds the comma-separated ids that will be enabled after toggling the given item. Every
     * other item with is_set_call 1 is kept, compared with equals. The given item is added at the
     * end only while it is 0, which turns it on, and left out while it is 1, which turns it off.
     * Example: items 3 on, 5 off and 7 on. Tapping 5 gives "3,7,5", and tapping 7 gives "3,".
     */
    private String getSetCall(CarPhoneNotifySettingEntity carPhoneNotifySettingEntity) {
        StringBuilder setCall = new StringBuilder();
        for (IExpandAble expandAble : phoneCarNotifyBases) {
            if (expandAble.getItemType() == 0) {
                for (CarPhoneNotifySettingEntity notifySettingEntity : ((PhoneCarNotifyBase) expandAble).getItems()) {
                    if (!notifySettingEntity.equals(carPhoneNotifySettingEntity)) {
                        if (notifySettingEntity.getIs_set_call() == 1) {
                            setCall.append(notifySettingEntity.getItem_id()).append(",");
                        }
                    }
                }
            }
        }
        if (carPhoneNotifySettingEntity.getIs_set_call() == 0) {
            setCall.append(carPhoneNotifySettingEntity.getItem_id());
        }
        return setCall.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (carNotifySettingLogic != null) {
            // Guarded because the logic exists only once onCreate has reached its creation.
            carNotifySettingLogic.cannelRequest();
        }
    }

    /**
     * Adds checkbox handling to item rows (type 1); group rows are bound by the base adapter
     * alone.
     */
    private class NotifySettingAdapter<E extends IExpandAble> extends MyRecyclerViewAdapter2<E> {

        public NotifySettingAdapter(List<E> data) {
            super(data);
        }

        @Override
        public void convert(MyRecyclerViewAdapter1.GenericViewHolder holder, E item) {
            super.convert(holder, item);
            final int itemType = holder.getItemViewType();
            if (itemType == 1) {
                CarPhoneNotifySettingEntity entity = (CarPhoneNotifySettingEntity) item;
                // The listener is removed before setChecked so that setting the state of a
                // recycled row does not fire an update for the wrong item.
                holder.setOnCheckedChangeListener(R.id.check, null);
                // Any value above 0 counts as checked.
                holder.setChecked(R.id.check, entity.getIs_set_call() <= 0 ? false : true);
                holder.setOnCheckedChangeListener(R.id.check, (b, ic) ->
                        updateAlarm(entity));
                // The checkbox and the whole row both call updateAlarm for the same entity.
                holder.itemView.setOnClickListener(view -> updateAlarm(entity));
            }
        }
    }
}
