/*
 * Gates the landscape screen behind login: a logged-in tap hands a LandscapeRunnable and a prompt
 * string to the fragment's skipOilStatisticsActivity, and what happens next is up to that method.
 */
package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants

internal class LandscapeClickListener(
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
            // Only the runnable differs from the oil-statistics and trip-list listeners; the
            // prompt string is the same.
            fragment.skipOilStatisticsActivity(
                "请绑定设备后再查看数据",
                LandscapeRunnable(fragment)
            )
        } else {
            IntentUtils.startIntent(loginView.context, UriConstants.appLogin)
        }
    }
}
