/*
 * Shows a DPF pre-tip screen for the vehicle that VehicleUtils.checkTransCarCord returns, titled
 * with its plate number. Tapping the diag button asks NewDiagForDpf to check status for that
 * vehicle's serial number.
 */
package com.velneria.activity.car.dpf;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.DpfPretipBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.velneria.diag.NewDiagForDpf;
import com.velneria.utils.VehicleUtils;

public class BasicDpfActivity extends BaseActivity {

    private Vehicle currCar;
    private DpfPretipBinding binding;
    private NewDiagForDpf newDiagForDpfDiag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // currCar is read again in initView and in onClick, so it has to be set before either
        // runs.
        currCar = VehicleUtils.checkTransCarCord(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.dpf_pretip, null, false);
        // The activity is the listener, so taps arrive in onClick below.
        binding.diag.setOnClickListener(this);
        initView(R.drawable.six_back, currCar.getMine_car_plate_num(), binding.getRoot());
        // The helper is created after the view is built, so a tap can only reach it once it
        // exists.
        newDiagForDpfDiag = new NewDiagForDpf(this);
    }

    @Override
    protected void rightClick(int resId, View v) {
        super.rightClick(resId, v);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the diag button id is handled here.
        super.onClick(v);
        if (v.getId() == R.id.diag) {
            newDiagForDpfDiag.start4CheckStatus(currCar.getSerial_no());
        }
    }
}
