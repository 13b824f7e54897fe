/*
 * Edits a licence plate that is split into a prefix, chosen in CarPlateActivity, and the remaining
 * characters typed into an edit field. The starting text and the rules come from the InputBuilder
 * in the "inputBuilder" extra, which must be present. Saving optionally uppercases the typed part,
 * validates it with checkContent, and returns prefix plus number in the "data" result extra.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.databinding.SixModifyCarnumBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.velneria.input.InputBuilder;

import java.util.Locale;

public class VehicleModifyCarNumActivity extends BaseActivity {

    private final static int REQUEST_PLATE = 101;

    private InputBuilder inputBuilder;
    private SixModifyCarnumBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(inflater, R.layout.six_modify_carnum, null, false);
        initView(R.drawable.six_back, R.string.pre__car_plate_info, binding.getRoot(), R.string.pre_save);
        binding.txtCarPlate.setOnClickListener(this);

        inputBuilder = (InputBuilder) getIntent().getSerializableExtra("inputBuilder");
        // Index 0 of the split is the prefix shown on the plate button; index 1 goes into the edit
        // field through handlerEdit.
        String[] plateDetail = Vehicle.getPlateDetail(inputBuilder.text);
        binding.txtCarPlate.setText(plateDetail[0]);
        inputBuilder.handlerEdit(binding.etCarPalte, plateDetail[1]);
    }

    @Override
    protected void rightClick(int id, View v) {
        super.rightClick(id, v);
        String carPlate = binding.txtCarPlate.getText().toString();
        String carNumber = binding.etCarPalte.getText().toString();
        // Uppercasing happens before validation, so checkContent sees the final text.
        if (inputBuilder.isUpCase) {
            carNumber = carNumber.toUpperCase(Locale.getDefault());
        }

        // If validation fails the screen stays open and nothing is returned.
        if (inputBuilder.checkContent(carNumber)) {
            Intent intent = new Intent();
            intent.putExtra("data", carPlate + carNumber);
            finishActivityForResultBack(intent);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.txt_car_plate) {
            showActivityForResult(CarPlateActivity.class, REQUEST_PLATE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no intent, so the current prefix is kept.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PLATE:
                // Only a returned "data" string replaces the prefix; the typed part is left
                // unchanged.
                if (data.hasExtra("data")) {
                    String stringExtra = data.getStringExtra("data");
                    binding.txtCarPlate.setText(stringExtra);
                }
                break;
            default:
                break;
        }
    }

}
