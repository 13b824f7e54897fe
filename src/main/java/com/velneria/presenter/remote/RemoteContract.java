/*
 * Splits the remote-diagnosis control screen into a view that only renders and a presenter that
 * holds the session. The presenter reads the session from an intent, picks the servicing or ended
 * state, and pushes technician info and steps to the view.
 */
package com.velneria.presenter.remote;

import android.content.Intent;

import com.renvenix.golo3.business.logic.diag.RemoteControl;
import com.velneria.presenter.BasePresenter;

import java.util.List;

/**
 * 远程诊断控车页面：presenter 读取会话并结束会话，view 显示技师、状态与步骤
 */
public interface RemoteContract {

    interface View {

        /**
         * 刷新技师信息
         * @param user
         */
        void refreshRemoteControlUserInfo(RemoteControl.ControlUser user);

        /**
         * 服务中
         */
        void refreshServicingState();

        /**
         * 服务结束
         */
        void refreshEndState();

        /**
         * 刷新步骤
         * @param list
         */
        void refreshData(List<RemoteControl.ControlInfo> list);
    }

    /**
     * finishRemoteControl only sends the end request; the ended state reaches the view later
     * through refreshEndState.
     */
    interface Presenter extends BasePresenter {

        /**
         * 从 intent 的 "obj" 读取远程诊断会话
         * @param intent
         */
        void initRemoteControlData(Intent intent);

        /**
         * 结束远程诊断
         */
        void finishRemoteControl();
    }
}
