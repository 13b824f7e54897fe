/*
 * Reports navigation failures to the user as toasts chosen by error code.
 */
package com.velneria.utils;

import android.content.Context;

import com.renvenix.golo3.general.tools.Utils;

public class DefaultNaviCallBack implements MapUri.NaviCallBack {
    private final Context mContext;

    public DefaultNaviCallBack(Context context) {
        this.mContext = context;
    }

    @Override
    public void naviCall(int error) {
        // Code 1 means no supported map app was found; codes other than 1 and 2 show nothing.
        switch (error) {
            case 1:
                Utils.showToast(mContext, "抱歉，没有找到相应的地图导航应用，目前只支持百度、高德");
                break;

            case 2:
                Utils.showToast(mContext, "");
                break;

            default:
                break;
        }
    }
}
