/*
 * A test page listing one item that assigns a chosen vehicle a 12-digit serial number and a red
 * note on what that blocks. Clicking the item picks the vehicle from VehicleLogic's list, directly
 * or through a list dialog of plates, then opens a numeric input dialog. A valid entry updates the
 * vehicle's serial and creation time and flags the car in SerialNoTestLogic.
 */
package com.renvenix.golo3.setting.activity;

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

/**
 * @Description: 临时页面,用于测试
 */
public class TestActivity extends BaseActivity {

    /**
     * Id given to the "set serial number" row so that the click handler can recognise it.
     */
    private final static int ID1 = 100;

    private VehicleLogic vehicleLogic;
    /**
     * Shown as the red note row; it lists the features blocked for a car flagged with a test
     * serial.
     */
    private String text = "如果设置了指定车辆的序列号，则无法进行全车体检、清故障码、DPF、全车保养、远程控车、删除行程、解绑设备、隐藏掉车辆详情的(保险，年检，电子围栏，保养周期，车辆提醒，电话提醒，紧急联系人), 只能查看，不能操作，编辑";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleLogic = VehicleLogic.getInstance();
        // The listener is registered here and removed in onDestroy.
        vehicleLogic.addListener(this, 64);
        init();
    }

    private void init(){
        BaseItemsLayoutBinding binding = DataBindingUtil.inflate(inflater,R.layout.base_items_layout,null,false);
        initView(R.drawable.six_back,"Test",binding.getRoot());
        List<BaseView> baseViews = new ArrayList<>();
        baseViews.add(new BaseView(this).left("设置序列号").id(ID1).right(R.drawable.icon_enter));
        baseViews.add(new BaseView(this).right(text).rightColor(WindowUtils.getColor(R.color.emergency_red)).marginTop((int) WindowUtils.getDip(R.dimen.dp_30)));
        BaseViewUtils.addItems(this,baseViews,binding.itemLayout,v -> {
            if(v.getId() == ID1){
                List<Vehicle> carCords = VehicleLogic.getInstance().getCarCords();
                // With no vehicles there is nothing to assign a serial to, so only a toast is
                // shown.
                if(carCords == null || carCords.isEmpty()){
                    showToast("暂无车辆请先添加车辆");
                    return;
                }
                if(carCords.size() == 1){
                    setSerial(carCords.get(0));
                }else{
                    //多辆车选择一辆进行填写序列号
                    List<String> plates = new ArrayList<>();
                    for(Vehicle vehicle : carCords){
                        plates.add(vehicle.getMine_car_plate_num());
                    }
                    DiaglogUtil.showListSelectDialog(context, plates, plates.get(0), (plate) -> {
                        // The chosen plate is mapped back to its vehicle by position; if two
                        // vehicles share a plate, indexOf returns the first of them.
                        int index = plates.indexOf(plate);
                        setSerial(carCords.get(index));
                    });
                }
            }
        });

    }

    private void setSerial(Vehicle vehicle){
        new MaterialDialog.Builder(context)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("请输入序列号", "", false, (dialog, input) -> {
                })
                .negativeText(R.string.Cancel)
                .positiveText(R.string.confirm)
                .onPositive((dialog, button) -> {
                    // The input callback does nothing, so the text is read from the field and
                    // checked only when the confirm button is pressed.
                    String content = dialog.getInputEditText().getText().toString();
                    // The value must be numeric and exactly 12 characters; anything else shows a
                    // toast and changes nothing.
                    if(!StringUtils.isNumeric(content) || content.length() != 12){
                        showToast("序列号格式不正确");
                        return;
                    }
                    if(vehicle !=null){
                        vehicle.setSerial_no(content);
                        //将添加时间修改为一年之前
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        calendar.add(Calendar.YEAR,-1);
                        // Sets the creation time to one year before now, stored in seconds rather
                        // than milliseconds.
                        vehicle.setCreated(calendar.getTimeInMillis()/1000);

                        //添加序列号变更标记
                        SerialNoTestLogic.put(vehicle.getMine_car_id(),true);
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(vehicleLogic != null){
            vehicleLogic.removeListener(this);
        }
    }
}
