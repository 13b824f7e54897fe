/*
 * Shows a single help question: it reads the HelperEntity from the "data" extra, uses its
 * type_name as the title and binds the whole entity to the layout variable so the layout renders
 * its fields.
 */
package com.renvenix.golo.partner.battery.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.databinding.BHelpQuestionLayoutBinding;
import com.renvenix.golo.partner.battery.entity.HelperEntity;
import com.renvenix.golo3.six.control.BaseActivity;

public class HelpQuestionActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperEntity helperEntity = (HelperEntity) getIntent().getSerializableExtra("data");
        BHelpQuestionLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.b_help_question_layout, null, false);
        initView(R.drawable.b_back, helperEntity.type_name, binding.getRoot());
        binding.setVariable(BR.helpEntity1, helperEntity);
    }
}
