/*
 * Shows the fixed other-help layout, titled with the key of the HelperEntity passed in the "data"
 * extra, so the extra must be present.
 */
package com.renvenix.golo.partner.battery.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BHelpOtherLayoutBinding;
import com.renvenix.golo.partner.battery.entity.HelperEntity;
import com.renvenix.golo3.six.control.BaseActivity;

public class HelpOtherActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperEntity helperEntity = (HelperEntity) getIntent().getSerializableExtra("data");
        BHelpOtherLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.b_help_other_layout, null, false);
        initView(R.drawable.b_back, helperEntity.key, binding.getRoot());
    }
}
