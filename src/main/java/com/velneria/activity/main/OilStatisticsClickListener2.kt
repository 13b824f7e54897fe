package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants

internal class OilStatisticsClickListener2(
    private val loginView: View,
    private val fragment: UseCarFragment
) : View.OnClickListener {
    /**
     * Logged-in taps hand navigation to the fragment. OilStatisticsRunnable2, not this listener,
     * opens the oil statistics screen.
     */
    override fun onClick(v: View) {
        // 防止多次点击
        if (Utils.isTooWorryClick(500)) {
            return
        }
        // 检查是否登录
        if (UserInfoManager.getInstance().checkIsLogin()) {
            // The message asks the user to bind a device and is passed along with the runnable.
            fragment.skipOilStatisticsActivity(
                "请绑定设备后再查看数据",
                OilStatisticsRunnable2(fragment)
            )
        } else {
            IntentUtils.startIntent(loginView.context, UriConstants.appLogin)
        }
    }
}
