/*
 * Shows the DPF pre-tip layout for the vehicle that VehicleUtils.checkTransCarCord returns, titled
 * with its plate number. Tapping diag starts a NewDiagForDpf status check for that vehicle's
 * serial number.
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

public class BasicDpfDetctionActivity extends BaseActivity {

    private Vehicle currCar;
    private NewDiagForDpf newDiagForDpfDiag;
    DpfPretipBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // currCar is also used by initView for the title and by onClick for the serial, so it is
        // set first.
        currCar = VehicleUtils.checkTransCarCord(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.dpf_pretip, null, false);
        // Taps are routed to this activity's onClick.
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
        super.onClick(v);
        if (v.getId() == R.id.diag) {
            // The serial number is read at click time from the vehicle resolved in onCreate.
            newDiagForDpfDiag.start4CheckStatus(currCar.getSerial_no());
        }
    }
}
