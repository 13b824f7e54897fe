/*
 * Shows the vehicle-control password menu. Two rows are built as BaseView items and added to the
 * menu_layout container, and one click handler sends each row, by its view id, to the reset screen
 * or the change screen.
 */
package com.velneria.activity.setting.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.velneria.activity.car.VehicleControlResetPswActivity;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名称: CarControlMainActivity
 * 摘       要: 车辆控制密码设置页
 **/
public class CarControlMainActivity extends BaseActivity {

    /**
     * View ids for the two rows. The click handler switches on these same values, so they must
     * stay distinct.
     */
    private static final int ID1 = 1;
    private static final int ID2 = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.drawable.six_back, R.string.pre_car_control_password, R.layout.control_pwd_layout);

        List<BaseView> list = new ArrayList<>();
        list.add(new BaseView(this).left(R.string.pre_reset_psw).id(ID1).right(R.drawable.icon_enter));
        list.add(new BaseView(this).left(R.string.change_password).id(ID2).right(R.drawable.icon_enter));

        // Rows appear in list order, with reset first. A click whose id matches neither case does
        // nothing.
        BaseViewUtils.addItems(this, list, (LinearLayout) findViewById(R.id.menu_layout), v -> {
            switch (v.getId()) {
                case ID1:
                    showActivity(VehicleControlResetPswActivity.class);
                    break;

                case ID2:
                    showActivity(ChangeControlPwdActivity.class);
                    break;
            }
        });
    }
}
