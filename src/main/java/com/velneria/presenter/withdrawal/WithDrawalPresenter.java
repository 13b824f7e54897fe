package com.velneria.presenter.withdrawal;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renvenix.golo.partner.wxapi.WXManager;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.profit.Profit;
import com.renvenix.golo3.business.logic.profit.ProfitLogic;
import com.renvenix.golo3.business.logic.profit.WithDrawalLogic;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.StringUtils;

/**
 * 提现：先经微信授权取得 openid 与 access_token，再提交提现申请
 */
public class WithDrawalPresenter implements WithDrawalContract.Presenter, PropertyListener {

    private final WithDrawalContract.View view;
    private final ProfitLogic profitLogic;
    private final WithDrawalLogic withDrawalLogic;
    private final WXManager wxManager;
    /**
     * 等待微信授权的提现金额
     */
    private double money;

    public WithDrawalPresenter(WithDrawalContract.View view) {
        this.view = view;
        Context context = (Context) view;
        profitLogic = new ProfitLogic(context);
        profitLogic.addListener(this, ProfitLogic.PROFIT_ACCOUNT);
        withDrawalLogic = new WithDrawalLogic(context);
        withDrawalLogic.addListener(this, WithDrawalLogic.WITHDRAWAL);
        wxManager = WXManager.getInstance(context);
        wxManager.addListener(this, WXManager.RECEIVE);
    }

    @Override
    public void getWithDrawalMoney() {
        view.showProgressDialog(R.string.loading, profitLogic::cancelRequest);
        profitLogic.getAccount();
    }

    @Override
    public void applyWithDrawal(double money) {
        this.money = money;
        if (!wxManager.auth()) {
            this.money = 0;
            view.showToast(R.string.pre_wx_login_fail);
        }
    }

    @Override
    public void onMessageReceive(Object sender, int eventID, Object... args) {
        if (sender instanceof ProfitLogic) {
            view.dismissProgressDialog();
            view.refreshWithDrawalMoney((ServerBean<Profit>) args[0]);
        } else if (sender instanceof WithDrawalLogic) {
            view.dismissProgressDialog();
            view.refreshApplyWithDrawal((ServerBean<JsonObject>) args[0]);
        } else if (sender instanceof WXManager && money > 0) {
            final double amount = money;
            money = 0;
            // 授权成功时第一个参数为0，第二个为换取令牌的code
            if ((Integer) args[0] != 0 || args.length < 2) {
                view.showToast(R.string.pre_wx_login_fail);
                return;
            }
            view.showProgressDialog(R.string.loading, withDrawalLogic::cancelRequest);
            wxManager.getToken(args[1].toString(), (status, headStr, result) ->
                    ApplicationConfig.handler.post(() -> {
                        JsonObject jsonObject = status == 0 ? JsonTools.parseObject(result) : null;
                        String openId = jsonObject != null && jsonObject.has("openid") ? jsonObject.get("openid").getAsString() : "";
                        String accessToken = jsonObject != null && jsonObject.has("access_token") ? jsonObject.get("access_token").getAsString() : "";
                        if (StringUtils.isEmpty(openId) || StringUtils.isEmpty(accessToken)) {
                            view.dismissProgressDialog();
                            view.showToast(R.string.pre_wx_login_fail);
                        } else {
                            withDrawalLogic.withDrawal4WX(openId, accessToken, amount);
                        }
                    }));
        }
    }

    @Override
    public void onDestroy() {
        profitLogic.removeListener(this);
        withDrawalLogic.removeListener(this);
        wxManager.removeListener(this);
    }
}
