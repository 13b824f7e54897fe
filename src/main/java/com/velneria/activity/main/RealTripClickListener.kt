/*
 * Opens RealTripActivity from UseCarFragment for a logged-in user and the login URI for anyone
 * else; repeated taps are dropped before the login check.
 */
package com.velneria.activity.main

import android.content.Intent
import android.view.View
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants

/**
 * Description：实时行程按钮点击事件
 */
internal class RealTripClickListener(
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
            // Unlike the trip-list and oil listeners, this starts the activity directly, with no
            // skipOilStatisticsActivity step.
            fragment.startActivity(Intent(fragment.requireActivity(), RealTripActivity::class.java))
        } else {
            IntentUtils.startIntent(loginView.context, UriConstants.appLogin)
        }
    }
}
