/*
 * Splits getting an SMS verification code into a presenter that sends the request and times the
 * countdown, and a view that is told of success and of each remaining second.
 */
package com.velneria.presenter.sms;

import com.velneria.presenter.BasePresenter;
import com.velneria.presenter.login.LoginContract;

import java.util.Map;

/**
 * 获取短信验证码：presenter 发送请求并计时，view 收到成功与倒计时回调
 */
public interface VerifyCodeContract {

    /**
     * Extends the login view, so an implementation must also supply every LoginContract.View
     * callback.
     */
    interface View extends LoginContract.View {

        /**
         * 验证码发送成功
         */
        void refreshGetVerifycodeSuccesful();

        /**
         * 倒计时剩余秒数
         * @param second
         */
        void refreshSmsTimeOnUiThread(int second);

        /**
         * 倒计时结束
         */
        void refreshSmsTimeStop();
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取验证码
         * @param params
         */
        void getVerifyCode(Map<String, String> params);

        /**
         * 取消请求
         */
        void cannel();
    }
}
