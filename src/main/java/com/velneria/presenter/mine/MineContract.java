/*
 * Contract for the personal screen. The presenter's load and sign-in calls start requests, and the
 * view's refresh methods later receive user info, score, profit, sign-in status and update
 * details. The view does not extend BasePresenterView, so this screen has no shared progress,
 * toast or loading methods.
 */
package com.velneria.presenter.mine;

import com.renvenix.golo3.business.interfaces.im.mine.model.UpdateInfo;
import com.renvenix.golo3.business.logic.profit.Profit;
import com.renvenix.golo3.business.logic.score.ScoreAccount;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.google.gson.JsonObject;
import com.velneria.presenter.BasePresenter;

public interface MineContract {


    public interface View {


        /**
         * 刷新用户信息
         * @param userInfo
         */
        void refreshUserInfo(UserInfo userInfo);

        /**
         * 刷新用户积分
         * @param account
         */
        void refreshUserScore(ScoreAccount account);

        /**
         * 刷新用户收益
         * @param profit
         */
        void refreshUserProfit(Profit profit);

        /**
         * 刷新是否签到状态
         * @param isSignIn
         */
        void refreshIsSignInStatus(boolean isSignIn);

        /**
         * 刷新签到状态
         * @param obj
         */
        void refreshSignInStatus(JsonObject obj);


        /**
         * 刷新新版本
         * @param updateInfo
         */
        void refreshSoftNewVersion(UpdateInfo updateInfo);


    }

    public interface Presenter extends BasePresenter{


        /**
         * Each load method has a matching refresh method on the view, which is called later with
         * the result.
         */
        void loadUserInfo();

        void loadUserScore();

        void loadUserProfit();

        void loadIsSignIn();

        void signIn();

        void loadSoftNewVersion();


        /**
         * 销毁
         */
        @Override
        void onDestroy();

    }


}
