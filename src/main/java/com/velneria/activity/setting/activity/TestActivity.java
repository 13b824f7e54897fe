/*
 * Test screen with two clickable entries. One opens TestCreateCarActivity. The other lets the user
 * pick a cached vehicle and enter a 12-digit serial for it. setSerial writes that serial, plus a
 * creation time one year back, into the Vehicle object and registers the serial in
 * SerialNoTestLogic, so feature actions are blocked for it. A third row only displays the red
 * warning text.
 */
package com.velneria.activity.setting.activity;

import android.os.Bundle;
import android.text.InputType;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.velneria.utils.DiaglogUtil;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TestActivity extends BaseActivity {
    /**
     * Ids for the two clickable rows. The warning row has no id set and is ignored by the click
     * handler.
     */
    private static final int ID1 = 100;
    private static final int ID2 = 101;
    /**
     * Shown as the warning row. Inside the list-dialog callback, the lambda parameter also named
     * text shadows this field.
     */
    private String text = "如果设置了指定车辆的序列号，则无法进行全车体检、清故障码、DPF、全车保养、远程控车、删除行程、解绑设备、隐藏掉车辆详情的(保险，年检，电子围栏，保养周期，车辆提醒，电话提醒，紧急联系人), 只能查看，不能操作，编辑";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleLogic = VehicleLogic.getInstance();
        // The listener for QUERY_DEVICE_4_SERIAL is removed again in onDestroy.
        vehicleLogic.addListener(this, VehicleLogic.QUERY_DEVICE_4_SERIAL);
        init();
    }


    private VehicleLogic vehicleLogic;

    private void init() {
        BaseItemsLayoutBinding bind = DataBindingUtil.inflate(inflater, R.layout.base_items_layout, null, false);
        initView(R.drawable.six_back, "Test", bind.getRoot());
        List<BaseView> items = new ArrayList<>();
        items.add(new BaseView(this).left("生成车辆").id(ID2).right(R.drawable.icon_enter));
        items.add(new BaseView(this).left("设置序列号").id(ID1).right(R.drawable.icon_enter));
        items.add(new BaseView(this).right(text).rightColor(WindowUtils.getColor(R.color.emergency_red)).marginTop((int) WindowUtils.getDip(R.dimen.dp_30)));
        BaseViewUtils.addItems(this, items, bind.itemLayout, v -> {
            if (v.getId() == ID1) {
                // Reads the vehicle list held by the VehicleLogic singleton. A null or empty list
                // stops with a toast.
                List<Vehicle> carCords = VehicleLogic.getInstance().getCarCords();
                if (carCords == null || carCords.isEmpty()) {
                    showToast("暂无车辆请先添加车辆");
                    return;
                }
                // With one vehicle the serial prompt opens directly. With more, the user picks a
                // plate number, and the first plate is preselected.
                if (carCords.size() == 1) {
                    Vehicle vehicle = carCords.get(0);
                    setSerial(vehicle);
                } else {
                    List<String> plates = new ArrayList<>();
                    for (Vehicle vehicle : carCords) {
                        plates.add(vehicle.getMine_car_plate_num());
                    }
                    DiaglogUtil.showListSelectDialog(context, plates, plates.get(0), text -> {
                        // Maps the chosen plate back to a vehicle by index. If two vehicles share
                        // a plate, indexOf returns the first one, so that vehicle is the one
                        // changed.
                        int position = plates.indexOf(text);
                        Vehicle vehicle = carCords.get(position);
                        setSerial(vehicle);
                    });
                }
            } else if (v.getId() == ID2) {
                showActivity(TestCreateCarActivity.class);
            }
        });
    }

    /**
     * The input callback does nothing. The value is read from the dialog's edit text only when
     * confirm is pressed.
     */
    private void setSerial(Vehicle vehicle) {
        new MaterialDialog
                .Builder(context)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("请输入序列号", "", false, (data1, inputText1) -> {
                }).negativeText(R.string.Cancel)
                .positiveText(R.string.confirm).onPositive((dialog, which) -> {
            String content = dialog.getInputEditText().getText().toString();
            // Requires exactly 12 numeric characters. Otherwise the handler returns after a toast
            // and nothing is written.
            if (!StringUtils.isSpecifiedLengthisNumeric(12, content)) {
                showToast("序列号格式不正确");
                return;
            }
            if (vehicle != null) {
                vehicle.setSerial_no(content);
                // Sets the creation time to now minus one calendar year, stored as seconds rather
                // than milliseconds.
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                c.add(Calendar.YEAR, -1);
                long time = (c.getTimeInMillis() / 1000);
                vehicle.setCreated(time);
                // Once recorded here, SerialNoTestLogic.isActionTip returns true for this serial
                // and blocks the action.
                SerialNoTestLogic.put(content, true);
            }
        }
        ).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (vehicleLogic != null) {
            vehicleLogic.removeListener(this);
        }
    }



}
