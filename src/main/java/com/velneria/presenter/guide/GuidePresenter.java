/*
 * Decides on launch whether to show the guide or go straight to the main screen, using a boolean
 * kept in the "guid" preferences. saveGuideState clears that flag, so later launches skip the
 * guide.
 */
package com.velneria.presenter.guide;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.SPUtils;

public class GuidePresenter implements GuideContract.Presenter {

    public static final String SHARE_NAME =  "guid";
    public static final String SHARE_GUIDE_STATE_KEY =  "isguid";
    public static final String SHARE_SHOW_PRIVACY =  "isshowprivacy";

    GuideContract.View view;

    public GuidePresenter(GuideContract.View view) {
        this.view = view;
    }


    @Override
    public void initGuideState() {
        // A missing key reads as true, so a fresh install shows the guide.
        boolean isFirstInstall = getSharedPreferences().getBoolean(SHARE_GUIDE_STATE_KEY, true);
        ApplicationConfig.appInfo.firstInstall = isFirstInstall;
        if (isFirstInstall) {
            view.showView();
        } else {
            view.skipMain();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void saveGuideState() {
        // The flag is written before skipMain, so the next launch reads false.
        getSharedPreferences().edit().putBoolean(SHARE_GUIDE_STATE_KEY,false).apply();
        SPUtils.getInstance(SHARE_NAME).save(SHARE_SHOW_PRIVACY, true);
        view.skipMain();
    }

    SharedPreferences getSharedPreferences() {
        // The view must also be a Context; any other view fails this cast.
        return ((Context) view).getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
    }
}
