/*
 * Shows one common-problem answer. It reads the entity from the "data" extra, titles the screen
 * with its group name, and binds the entity to the layout so its question and answer fields are
 * displayed.
 */
package com.renvenix.golo3.battery.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.battery.BR;
import com.renvenix.golo3.battery.R;
import com.renvenix.golo3.battery.databinding.BHelpQuestionLayoutBinding;
import com.renvenix.golo3.battery.entity.HelperEntity;
import com.renvenix.golo3.general.six.control.BaseActivity;

public class HelpQuestionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        HelperEntity helperEntity = (HelperEntity) intent.getSerializableExtra("data");
        BHelpQuestionLayoutBinding layoutBinding = DataBindingUtil.inflate(inflater, R.layout.b_help_question_layout, null, false);
        initView(R.drawable.b_back, helperEntity.type_name, layoutBinding.getRoot());
        // The layout variable here is helpEntity1, which is not the same as helpEntity used by the
        // list row layout.
        layoutBinding.setVariable(BR.helpEntity1, helperEntity);
    }
}
