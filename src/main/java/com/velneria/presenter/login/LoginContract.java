package com.velneria.presenter.login;

import com.velneria.presenter.BasePresenter;
import com.velneria.presenter.BasePresenterView;

/**
 * Login screen contract: the presenter offers account, mobile-code and third-party login, and the
 * view is told only about success.
 */
public interface LoginContract {

    interface View extends BasePresenterView<Presenter> {

        /**
         * 登录成功
         */
        void loginSuccessful();

    }

    /**
     * The two login4Third overloads differ in their inputs: one takes profile fields, the other
     * takes an open id, a third-party type and an auth code.
     */
    interface Presenter extends BasePresenter{

        /**
         * 账号登录
         * @param account
         * @param pwd
         */
        void login(String account , String pwd);


        /**
         * 手机号登录
         * @param mobile
         * @param code
         */
        void login4Mobile( String mobile , String code);

        /**
         * 第三方登录
         * @param nickName
         * @param unionId
         * @param openId
         * @param sex
         * @param logo
         */
        void login4Third(String nickName ,
                                String unionId ,String openId,
                                int sex ,String logo);


        /**
         * 第三方登录
         * @param openId
         * @param thirdType
         * @param authCode
         */
        void login4Third(String openId,int thirdType,String authCode);




    }

}
