/*
 * Shows the current vehicle's notification items as a two-level expandable list, and lets the user
 * switch each item on or off for message or phone alerts, as chosen by the "type" extra. Loading,
 * toggling and threshold changes all go through CarNotifySettingLogic, whose results arrive later
 * in onMessageReceive, keyed by GET_NOTIFIES, SET_NOTIFY_STATUS or SET_NOTIFY_VALUE. Before each
 * request the touched entity is kept in currentSubEntity, and for threshold changes the request
 * map is kept in params. The response handler reads these to update that entity and redraw its
 * row. Two item ids open slider dialogs that convert between a slider position and the stored
 * value string, and both dialogs share the progress fields.
 */
package com.velneria.activity.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.SixAlertVibrationLayoutBinding;
import com.renvenix.golo3.databinding.SixAlertWaterDialogBinding;
import com.renvenix.golo3.general.control.RecyclerViewActivity;
import com.renvenix.golo3.general.expand.IExpandAble;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter2;
import com.renvenix.golo3.general.view.load.LoadFailView;
import com.velneria.utils.VehicleUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息提醒页面
 *
 */
public class VehicleNotifySettingActivity extends RecyclerViewActivity {
    /**
     * 消息通知
     */
    public static final int MSG_NOTIFY_TYPE = 1;
    /**
     * 电话通知
     */
    public static final int PHONE_NOTIFY_TYPE = 2;

    /**
     * Sends all server requests for this screen; its replies come back through onMessageReceive
     * only because onCreate registers this activity as a listener.
     */
    private CarNotifySettingLogic carNotifySettingLogic;

    /**
     * Created on the first successful load and reused after that, so a reload only swaps its data.
     */
    private MyRecyclerViewAdapter2<CarNotifySettingBase> adapter2;
    /**
     * Chooses which entity flag is shown and toggled (is_set_msg or is_set_call) and which request
     * key is sent (msg_data or call_data).
     */
    private int type;
    private Vehicle curCarCord;
    /**
     * Must be set before any status or value request is sent, because the response handler changes
     * and redraws this entity rather than one named in the reply.
     */
    private CarNotifySettingEntity currentSubEntity;
    private MaterialDialog.Builder dialog;
    private MaterialDialog.Builder dialog1;
    /**
     * Kept as a field so the value response can copy the sent "param" into the entity without a
     * new reload.
     */
    private Map<String, String> params;
    /**
     * Slider position when a dialog opened; OK sends a request only if changeProgress has moved
     * away from it.
     */
    private int progress;
    private int changeProgress;
    private DecimalFormat df;

    /**
     * Passing MSG_NOTIFY_TYPE or PHONE_NOTIFY_TYPE picks the page mode; onCreate falls back to
     * MSG_NOTIFY_TYPE when the extra is missing.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, VehicleNotifySettingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every request on this page uses this vehicle's serial_no or mine_car_id.
        curCarCord = VehicleUtils.checkTransCarCord(this);
        type = getIntent().getIntExtra("type", MSG_NOTIFY_TYPE);

        // This literal stays as the title only when type is neither known constant.
        String title = "消息提醒";
        if (type == MSG_NOTIFY_TYPE) {
            title = getString(R.string.car_notify_setting);
        } else if (type == PHONE_NOTIFY_TYPE) {
            title = getString(R.string.car_phone_setting);
        }

        initRecyclerView(R.drawable.six_back, title, create());

        carNotifySettingLogic = new CarNotifySettingLogic(this);
        // Registers for all three reply kinds; a reply of any other kind is ignored by
        // onMessageReceive.
        carNotifySettingLogic.addListener1(this, CarNotifySettingLogic.GET_NOTIFIES, CarNotifySettingLogic.SET_NOTIFY_STATUS, CarNotifySettingLogic.SET_NOTIFY_VALUE);
        df = new DecimalFormat("#.#");
        getNotifyItems();
    }

    /**
     * Shows the loading view, then asks for the item list of the current mode; the reply is
     * handled under GET_NOTIFIES.
     */
    private void getNotifyItems() {
        showLoadView(com.chad.library.R.string.loading);
        Map<String, String> map = new ArrayMap<>();
        map.put("serial_no", curCarCord.getSerial_no());
        carNotifySettingLogic.getNotifySettingItems(map,type);
    }

    /**
     * Each group's items must be attached as sub-items, or expandAll would show the groups with no
     * children.
     */
    private void refreshAdapter(List<CarNotifySettingBase> baseList) {
        /**
         * Step 1. Add the BEAN to adapter.
         */
        for (CarNotifySettingBase base : baseList) {
            for (CarNotifySettingEntity entity : base.getItems()) {
                base.addSubItem(entity);
            }
        }
        // The adapter and its two level layouts are set up once; later loads only call setNewData.
        if (adapter2 == null) {
            /**
             * Step 2. Bind layout resource to level.
             */
            adapter2 = new NotifySettingAdapter<>(baseList);
            adapter2.addBR(0, R.layout.six_vehicle_car_notify_setting_item_lv0, 5);
            adapter2.addBR(1, R.layout.six_vehicle_car_notify_setting_item_lv1, 6);
            setAdapter(adapter2);
        } else {
            adapter2.setNewData(baseList);
        }
        /**
         * Step 3. expand item view.
         */
        adapter2.expandAll();
    }

    @Override
    public void onMessageReceive(Object sender, int type, Object... args) {
        super.onMessageReceive(sender, type, args);
        if (sender instanceof CarNotifySettingLogic) {
            // Each reply kind first dismisses the progress dialog and then reads a ServerBean from
            // args[0].
            if (type == CarNotifySettingLogic.GET_NOTIFIES) {
                dismissProgressDialog();
                ServerBean bean = (ServerBean) args[0];
                if (bean.isSuc()) {
                    refreshAdapter((List<CarNotifySettingBase>) bean.getData());
                } else {
                    //no data
                    if (bean.getCode() == -9996) {
                        // With this code the list is cleared before the fail view is shown; any
                        // other failure code leaves the old rows in place under the fail view.
                        refreshAdapter(new ArrayList<>());
                    }
                    // The retry button calls getNotifyItems again, so the whole list is reloaded.
                    loadFail(new LoadFailView.Builder(this).errorMsg(bean.showMsg()).errorBtnMsg(R.string.again_try_click).onCLick(view -> getNotifyItems()).build());
                }
            } else if (type == CarNotifySettingLogic.SET_NOTIFY_STATUS) {
                dismissProgressDialog();
                ServerBean bean = (ServerBean) args[0];
                // The local flag is flipped only when the server accepts the change.
                if (bean.isSuc()) {
                    if (this.type == MSG_NOTIFY_TYPE)
                        currentSubEntity.is_set_msg = currentSubEntity.is_set_msg == 0 ? 1 : 0;
                    else if (this.type == PHONE_NOTIFY_TYPE)
                        currentSubEntity.is_set_call = currentSubEntity.is_set_call == 0 ? 1 : 0;
                } else {
                    showToast(bean.showMsg());
                }
                // The row is redrawn even on failure, so a checkbox the user already ticked goes
                // back to the entity's stored state.
                int position = adapter2.getData().indexOf(currentSubEntity);
                adapter2.notifyItemChanged(position);
            } else if (type == CarNotifySettingLogic.SET_NOTIFY_VALUE) {
                dismissProgressDialog();
                ServerBean bean = (ServerBean) args[0];
                if (bean.isSuc()) {
                    if (dialog != null)
                        dialog.build().dismiss();
                    // Copies the sent value into the entity so the row shows it without a reload.
                    currentSubEntity.value = params.get("param");
                    int position = adapter2.getData().indexOf(currentSubEntity);
                    adapter2.notifyItemChanged(position);
                } else {
                    showToast(bean.showMsg());
                }
                // Cleared only after a value reply; a status reply leaves it set until the next
                // request replaces it.
                currentSubEntity = null;
            }
        }
    }


    /**
     * Binds level-1 rows (item view type 1) to their entity's flag for the current mode and wires
     * the row, checkbox and name click handlers.
     */
    private class NotifySettingAdapter<E extends IExpandAble> extends MyRecyclerViewAdapter2<E> {

        public NotifySettingAdapter(List<E> data) {
            super(data);
        }

        @Override
        public void convert(MyRecyclerViewAdapter1.GenericViewHolder helper, E item) {
            super.convert(helper, item);
            if (helper.getItemViewType() == 1) {
                CarNotifySettingEntity entity = (CarNotifySettingEntity) item;
                CheckBox checkBox = helper.getView(R.id.check);
                // The listener is removed before setChecked, because a reused row would otherwise
                // fire its old handler and send a toggle request while binding.
                checkBox.setOnCheckedChangeListener(null);

                if (type == MSG_NOTIFY_TYPE)
                    checkBox.setChecked(entity.getIs_set_msg() > 0);
                else if (type == PHONE_NOTIFY_TYPE)
                    checkBox.setChecked(entity.getIs_set_call() > 0);

                // Any checkbox change sends the inverted current flag, not the new checked state,
                // so the server always gets the opposite of what the entity holds.
                checkBox.setOnCheckedChangeListener((compoundButton, b) -> setNotifyStatus(entity));

                helper.itemView.setOnClickListener(null);
                // Tapping anywhere on the row sends the same toggle as the checkbox.
                helper.itemView.setOnClickListener(view -> setNotifyStatus(entity));

                helper.getView(R.id.item_name).setOnClickListener(null);
                helper.getView(R.id.item_name).setOnClickListener(view -> {
                    switch (entity.getItem_id()) {
                        case 2:
                            // The dialog opens only when the item's value parses to a nonzero
                            // number; for example "0" does nothing, and a value that is not a
                            // number throws.
                            if (Double.parseDouble(entity.getValue()) != 0)
                                showWaterDialog(entity);
                            break;
                        case 15:
                            if (Double.parseDouble(entity.getValue()) != 0)
                                showVibrationDialog(entity);
                            break;
                        default:
                            break;
                    }
                });
            }
        }
    }

    /**
     * Builds "item_id:newFlag", where newFlag is 1 when the current flag is 0 and 0 otherwise; for
     * example item 2 with is_set_msg 0 sends msg_data "2:1".
     */
    private void setNotifyStatus(CarNotifySettingEntity entity) {
        currentSubEntity = entity;
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", curCarCord.getSerial_no());
        if (type == PHONE_NOTIFY_TYPE) {
            params.put("call_data", entity.item_id + ":" + (entity.is_set_call == 0 ? 1 : 0));
        } else if (type == MSG_NOTIFY_TYPE) {
            params.put("msg_data", entity.item_id + ":" + (entity.is_set_msg == 0 ? 1 : 0));
        }
        // This request cannot be cancelled from the dialog, unlike the value request.
        showProgressDialog(com.chad.library.R.string.loading, null);
        carNotifySettingLogic.setNotifyStatus(params);
    }

    /**
     * 显示水温阈值设置对话框
     */
    private void showWaterDialog(CarNotifySettingEntity entity) {
        if (dialog != null && !isFinishing()) {
            dialog.build().dismiss();
            dialog = null;
        }
        dialog = new MaterialDialog.Builder(this);
        SixAlertWaterDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.six_alert_water_dialog, null, false);
        dialog.title(R.string.pl_set_wather_tp_th).customView(binding.getRoot(), false).
                negativeText(R.string.Cancel).
                positiveText(R.string.Ok).onPositive((tdialog, which) -> {
            if (progress != changeProgress) {
                // The slider stores the value minus 100, so position 15 sends "115".
                int value = changeProgress + 100;
                setNotifyValue(entity, String.valueOf(value));
            } else {
                tdialog.dismiss();
            }
        }).show();
        // A range of 0..20 gives sent values from 100 to 120.
        binding.seekTpt.setMax(20);
        if (entity != null) {
            // The stored value must be an integer string; for example "110" opens the slider at
            // 10.
            int result = Integer.parseInt(entity.value);
            result = result - 100;
            progress = result;
            changeProgress = progress;
            binding.seekTpt.setProgress(progress);
        }

        binding.seekTpt.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Tracks only the latest position; nothing is sent until OK is pressed.
                changeProgress = progress;
            }
        });

    }

    private void showVibrationDialog(CarNotifySettingEntity entity) {
        if (dialog1 != null && !isFinishing()) {
            dialog1.build().dismiss();
            dialog1 = null;
        }
        dialog1 = new MaterialDialog.Builder(this);
        SixAlertVibrationLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.six_alert_vibration_layout, null, false);
        dialog1.title(R.string.golo_box_threshold_set).customView(binding.getRoot(), false).
                negativeText(R.string.Cancel).
                positiveText(R.string.Ok).onPositive((tdialog, which) -> {
            // Uses getVibration to turn the slider position back into a threshold string.
            if (progress != changeProgress) {
                String value = getVibration(changeProgress);
                setNotifyValue(entity, value);
            } else {
                tdialog.dismiss();
            }
        }).show();
        // Positions run from 0 to 99 across the three bands handled by getVibration.
        binding.seekVibration.setMax(99);
        if (entity != null) {
            float current = Float.parseFloat(entity.value);
            // Values above 2 map into the top band; for example 3.0 gives (1.0 × 4) + 67 = 71.
            if (current > 2) {
                progress = (int) ((current - 2.0f) * 4 + 67);
            } else if (current >= 0 && current <= 1) {
                progress = (int) ((current - 0.3) * 47.142857142857146);
            } else {
                // Values between 1 and 2 are scaled by 33; for example 1.5 gives 49.5, truncated
                // to 49.
                progress = (int) (current * 33);
            }
            changeProgress = progress;
            binding.seekVibration.setProgress(progress);
        }

        binding.seekVibration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changeProgress = progress;
            }
        });
    }


    /**
     * @param position seek bar progress, 0---99
     * @return formatted vibration threshold, empty when the progress is outside the mapped ranges
     */
    private String getVibration(int position) {
        // Three slider bands: 0..33 gives 0.3..1.0 (33 gives "1"), 34..66 gives progress/33 (66
        // gives "2"), and 67..99 gives 2 plus a quarter per step (99 gives "10").
        String vibration = "";
        float progress = Float.parseFloat(position + "");
        if (progress >= 0 && progress <= 33) {
            vibration = df.format((progress * 0.02121212121212121) + 0.3);
        } else if (progress <= 66 && progress > 33) {
            // progress is a float, so this divides without truncation; for example 50 gives 1.515,
            // which df formats as "1.5".
            vibration = df.format(progress / 33);
        } else if (progress >= 67 && progress <= 99) {
            vibration = df.format((progress - 67) / 4.0 + 2);
        }
        return vibration;
    }

    private void setNotifyValue(CarNotifySettingEntity entity, String value) {
        currentSubEntity = entity;
        // A new map is made for each request so the reply handler reads the value of this request.
        params = new ArrayMap<>();
        params.put("mine_car_id", curCarCord.getMine_car_id());
        params.put("item_id", String.valueOf(entity.item_id));
        params.put("param", value);
        // Cancelling the progress dialog also cancels the pending request, so no value reply
        // arrives for it.
        showProgressDialog(com.chad.library.R.string.loading, () -> carNotifySettingLogic.cancelRequest());
        carNotifySettingLogic.setNotifyValue(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending so no reply reaches this closed activity.
        if (carNotifySettingLogic != null) {
            carNotifySettingLogic.cancelRequest();
        }
    }

}
