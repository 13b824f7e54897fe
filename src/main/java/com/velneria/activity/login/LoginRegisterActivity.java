package com.velneria.activity.login;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixLoginRegisterBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.six.utils.StatusUtils;

public class LoginRegisterActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtils.setStatusBarColor(this, Color.WHITE);
        // The binding is inflated with no parent and its root becomes the content. The handler is
        // set afterwards, so the layout's click bindings can reach it.
        SixLoginRegisterBinding binding = DataBindingUtil.inflate(inflater, R.layout.six_login_register,null,false);
        initView(binding.getRoot());
        binding.setLoginRegisterHanlder(new LoginRegisterHanlder(this));
    }
}
