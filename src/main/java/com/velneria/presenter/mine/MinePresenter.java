/*
 * Backs the personal screen. Load and sign-in calls start requests on the score, profit and
 * personal logic objects, and onMessageReceive routes each reply to the matching view refresh.
 * When a score or profit request fails, it shows a toast and passes an empty ScoreAccount or
 * Profit. User-info changes and new-version replies are pushed to the view as they arrive. The
 * latest update info is kept for loadSoftNewVersion.
 */
package com.velneria.presenter.mine;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.mine.model.UpdateInfo;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.business.logic.personal.PersonalLogic;
import com.renvenix.golo3.business.logic.profit.Profit;
import com.renvenix.golo3.business.logic.profit.ProfitLogic;
import com.renvenix.golo3.business.logic.score.ScoreAccount;
import com.renvenix.golo3.business.logic.score.ScoreLogic;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.Utils;
import com.google.gson.JsonObject;
import com.velneria.utils.AppUpdate;

import java.util.Objects;

public class MinePresenter implements MineContract.Presenter,PropertyListener {

    private MineContract.View mineView;

    private UserInfoManager userInfoManager;

    private ScoreLogic scoreLogic;

    private ProfitLogic benefitLogic;

    private PersonalLogic mPersonalLogic;

    private AppUpdate appUpdate;

    /**
     * The last update info from a NEW_MSG reply; it is null until the first reply and can stay
     * null if the reply carried no data.
     */
    private UpdateInfo updateInfo;

    public MinePresenter(MineContract.View mineView) {
        this.mineView = mineView;
        appUpdate = new AppUpdate();
        appUpdate.addListener(this , AppUpdate.NEW_MSG);

        userInfoManager = UserInfoManager.getInstance();
        userInfoManager.addListener(this , UserInfoManager.USER_INFO_CHANGE);

        Context context = null;
        // The context comes from a Fragment view, where it is null while the fragment is detached,
        // or from an Activity view. Any other view leaves it null for the logic objects.
        if(mineView instanceof Fragment){
            context = ((Fragment) mineView).getContext();
        }else if(mineView instanceof Activity){
            context =  (Activity)mineView ;
        }
        scoreLogic = new ScoreLogic(context);
        scoreLogic.addListener(this , ScoreLogic.SCORE_ACCOUNT);
        benefitLogic = new ProfitLogic(context);
        benefitLogic.addListener(this , ProfitLogic.PROFIT_ACCOUNT);
        mPersonalLogic = new PersonalLogic(context);
        mPersonalLogic.addListener1(this , PersonalLogic.IS_SIGN_IN, PersonalLogic.SIGN_IN);
    }

    @Override
    public void loadUserInfo() {
       UserInfo userInfo =  userInfoManager.getUserInfoAndCheck();
       // When there is no user info, nothing is refreshed and the view keeps what it shows.
       if(userInfo==null){
           return;
       }
       mineView.refreshUserInfo(userInfo);
    }

    @Override
    public void loadUserScore() {
        scoreLogic.getAccount();
    }

    @Override
    public void loadUserProfit() {
        benefitLogic.getAccount();
    }

    @Override
    public void loadIsSignIn() {
        mPersonalLogic.isSingIn();
    }

    @Override
    public void signIn() {
        mPersonalLogic.signIn();
    }

    @Override
    public void loadSoftNewVersion() {
        // Sends the cached update info, which is null if no NEW_MSG reply has arrived yet.
        mineView.refreshSoftNewVersion(updateInfo);
    }



    @Override
    public void onMessageReceive(Object who, int action, Object... obj) {
        if(who instanceof AppUpdate){
            if(action==AppUpdate.NEW_MSG){
                ServerBean serverBean = (ServerBean) obj[0];
                // The reply's data replaces the cached update info and goes straight to the view.
                updateInfo= (UpdateInfo) serverBean.getData();
                loadSoftNewVersion();
            }
        }else if(who instanceof ScoreLogic){
            if (action == ScoreLogic.SCORE_ACCOUNT) {
                ServerBean serverBean = (ServerBean) obj[0];
                if (serverBean.isSuc()) {
                    ScoreAccount scoreAccount= (ScoreAccount) serverBean.getData();
                    mineView.refreshUserScore(scoreAccount);
                } else {
                    Utils.showToast(ApplicationConfig.context, R.string.pre_how_match_score_load_fail);
                    // A failed score request shows a toast and passes an empty account, so the
                    // view still gets a value to show.
                    mineView.refreshUserScore(new ScoreAccount());
                }
            }
        }else if(who instanceof ProfitLogic){
            ServerBean serverBean = (ServerBean) obj[0];
            if (serverBean.isSuc()) {
                Profit profit = (Profit) serverBean.getData();
                mineView.refreshUserProfit(profit);
            } else {
                Utils.showToast(ApplicationConfig.context, R.string.pre_profiy_get_fail);
                // A failed profit request mirrors the score case: a toast plus an empty Profit.
                mineView.refreshUserProfit(new Profit());
            }
        }else if (who instanceof UserInfoManager){
            if(action==UserInfoManager.USER_INFO_CHANGE){
                // A user-info change re-reads the info, going through the same null check as
                // loadUserInfo.
                loadUserInfo();
            }
        }else if (who instanceof PersonalLogic) {
            if (action == PersonalLogic.IS_SIGN_IN) {
                ServerBean serverBean = (ServerBean)obj[0];
                if (serverBean.isSuc()) {
                    // Signed in means the JSON field is_sign_in equals 1. requireNonNull throws
                    // NullPointerException if a successful reply has no data.
                    mineView.refreshIsSignInStatus(Objects.requireNonNull((JsonObject) serverBean.getData()).get("is_sign_in").getAsInt() == 1);
                } else {
                    mineView.refreshIsSignInStatus(false);
                }
            } else if (action == PersonalLogic.SIGN_IN) {
                ServerBean serverBean = (ServerBean)obj[0];
                if (serverBean.isSuc()) {
                    mineView.refreshSignInStatus((JsonObject) serverBean.getData());
                } else {
                    // When sign-in fails, the server's message is shown as a toast and the view is
                    // not refreshed.
                    Utils.showToast(ApplicationConfig.context,serverBean.showMsg());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes this presenter from appUpdate and from the shared UserInfoManager.
        if(appUpdate!=null){
            appUpdate.removeListener(this);
        }
        if(userInfoManager!=null){
            userInfoManager.removeListener(this);
        }
    }
}
