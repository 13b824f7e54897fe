/*
 * Opens the screen for the "other" help entry. It reads the HelperEntity from the "data" extra and
 * uses its key as the title over a fixed inflated layout.
 */
package com.renvenix.golo3.battery.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.battery.R;
import com.renvenix.golo3.battery.databinding.BHelpOtherLayoutBinding;
import com.renvenix.golo3.battery.entity.HelperEntity;
import com.renvenix.golo3.general.six.control.BaseActivity;

public class HelpOtherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Needs the extra set by HelpActivity, since reading key below requires a non-null entity.
        HelperEntity helperEntity = (HelperEntity) intent.getSerializableExtra("data");
        BHelpOtherLayoutBinding layoutBinding = DataBindingUtil.inflate(inflater, R.layout.b_help_other_layout, null, false);
        initView(R.drawable.b_back, helperEntity.key, layoutBinding.getRoot());
    }
}
