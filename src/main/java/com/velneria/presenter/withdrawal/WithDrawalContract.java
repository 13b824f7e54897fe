package com.velneria.presenter.withdrawal;

import com.google.gson.JsonObject;
import com.renvenix.golo3.business.logic.profit.Profit;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.velneria.presenter.BasePresenter;
import com.velneria.presenter.BasePresenterView;

/**
 * 提现：presenter 读取可提现金额并提交提现申请
 */
public interface WithDrawalContract {

    interface View extends BasePresenterView<Presenter> {

        /**
         * 可提现金额与最低提现金额
         */
        void refreshWithDrawalMoney(ServerBean<Profit> bean);

        /**
         * 提现申请结果
         */
        void refreshApplyWithDrawal(ServerBean<JsonObject> bean);
    }

    interface Presenter extends BasePresenter {

        void getWithDrawalMoney();

        /**
         * 提现到微信
         * @param money 金额
         */
        void applyWithDrawal(double money);
    }
}
