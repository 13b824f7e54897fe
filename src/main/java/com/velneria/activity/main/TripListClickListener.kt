/*
 * Gates the trip list behind login: a logged-in tap gives skipOilStatisticsActivity the
 * bind-device prompt and a TripListRunnable, and the rest is up to that method.
 */
package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants

internal class TripListClickListener(
    private val loginView: View,
    private val fragment: UseCarFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 防止多次点击
        if (Utils.isTooWorryClick(500)) {
            return
        }
        // 检查是否登录
        if (UserInfoManager.getInstance().checkIsLogin()) {
            // TripListClickListener2 is the same except it passes TripListRunnable2.
            fragment.skipOilStatisticsActivity("请绑定设备后再查看数据", TripListRunnable(fragment))
        } else {
            IntentUtils.startIntent(loginView.context, UriConstants.appLogin)
        }
    }
}
