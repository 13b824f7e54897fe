/*
 * Shows the prompt screen for one-key code clearing by reusing the basic detection layout with its
 * button and text relabelled. Tapping that button starts the clearing through CarClearCodeMain
 * with the vehicle serial number read by VehicleUtils.checkTransCarCord.
 */
package com.velneria.activity.car.diag;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.BasicDetectionBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.velneria.diag.CarClearCodeMain;
import com.velneria.utils.VehicleUtils;

/**
 *
 * 一键清码提示界面
 */
public class OneKeyClearCodeActivity extends BaseActivity {

    private BasicDetectionBinding binding;
    private Vehicle carCord;//清码车辆
    private CarClearCodeMain carClearCodeMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carCord = VehicleUtils.checkTransCarCord(this);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.basic_detection, null, false);
        binding.diag.setText(R.string.pre_one_key_clear_code);
        binding.diag.setOnClickListener(this);
        binding.text1.setText(R.string.one_key_clear_code_tishi);
        initView(R.drawable.six_back, R.string.pre_one_key_clear_code, binding.getRoot());
        carClearCodeMain = new CarClearCodeMain(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the diag button starts the run, and there is no check against repeated taps, so
        // each tap calls start again.
        if (v.getId() == R.id.diag) {
            carClearCodeMain.start(carCord.getSerial_no());
        }
    }
}
