/*
 * Shows the pre-check screen whose diag button starts a vehicle diagnosis through CarDiagMain for
 * the vehicle read by VehicleUtils.checkTransCarCord. The entry call is chosen by the status
 * extra, and the right-hand title action opens ReportTabActivity.
 */
package com.velneria.activity.car.diag;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.BasicDetectionBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.Utils;
import com.velneria.activity.report.ReportTabActivity;
import com.velneria.diag.CarDiagMain;
import com.velneria.utils.VehicleUtils;

public class BasicDetectionActivity extends BaseActivity {

    private Vehicle currCar;
    private CarDiagMain carDiagMain;//诊断服务
    /**
     * 当前车辆状态
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing status extra falls back to 9, which lands in the default branch of onClick.
        status = getIntent().getIntExtra("status", 9);
        currCar = VehicleUtils.checkTransCarCord(this);
        BasicDetectionBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.basic_detection, null, false);
        binding.diag.setOnClickListener(this);
        initView(R.drawable.six_back, R.string.pre_vehicle_physical_examination, binding.getRoot(),
                R.drawable.pre_report);
        carDiagMain = new CarDiagMain(this);
    }

    /**
     * 右边点击事件
     *
     * @param position 选中的哪一个按钮
     * @param child
     */
    @Override
    protected void rightClick(int position, View child) {
        super.rightClick(position, child);
        ReportTabActivity.start(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // When Utils.isTooWorryClick() reports true, the tap is dropped before any diagnosis call
        // is made.
        if (Utils.isTooWorryClick()) {
            return;
        }
        // Only status 2 goes to start4CheckStatus; every other value, including the default 9,
        // goes to start, and both receive the vehicle serial number.
        switch (status) {
            case 2:
                carDiagMain.start4CheckStatus(currCar.getSerial_no());
                break;
            default:
                carDiagMain.start(currCar.getSerial_no());
                break;
        }
    }
}
