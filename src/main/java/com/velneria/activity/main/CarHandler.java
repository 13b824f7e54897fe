package com.velneria.activity.main;

import android.os.Bundle;
import android.view.View;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.msg.MsgLogic;
import com.renvenix.golo3.general.control.BaseFragment;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.PropertyListener;

/**
 * Car tab of the main screen. Tapping it needs no login. It listens to MsgLogic type 2 events to
 * show or hide the unread badge.
 */
public class CarHandler extends MainBaseHandler implements PropertyListener {

    private MsgLogic msgLogic;
    public CarHandler(BaseActivity activity) {
        super(activity);
        title = R.string.six_car_main;
        select_drawable = R.drawable.six_car_main_select;
        normal_drawable = R.drawable.six_car_main;
        clickIsNeedLogin = false;
        msgLogic = new MsgLogic();
        msgLogic.addListener1(this, 2);
    }

    @Override
    public BaseFragment getFragment(Bundle bundle) {
        // Any failure to create the fragment is swallowed, and the caller gets null.
        try {
            return BaseFragment.newInstance(bundle,NewCarFragment.class);
        } catch (Exception e) {
        }
        return null;
    }

    private void refreshNewMsgCount() {
        // text2 is the unread dot. It shows only for a positive count, so zero or a negative count
        // hides it.
        binding.text2.setVisibility(msgLogic.getUnReadMsg() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageReceive(Object object, int messageType, Object... changedInfo) {
        if (object instanceof MsgLogic) {
            if (messageType == 2) {
                // 最新的未读消息数
                refreshNewMsgCount();
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        refreshNewMsgCount();
    }

    @Override
    public void reset() {
        super.reset();
        if (msgLogic != null) {
            msgLogic.removeListener(this);
            msgLogic.onDestroy();
        }
        msgLogic = new MsgLogic();
        msgLogic.addListener1(this, 2);
        refreshNewMsgCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (msgLogic != null) {
            msgLogic.removeListener(this);
            msgLogic.onDestroy();
        }
    }
}
