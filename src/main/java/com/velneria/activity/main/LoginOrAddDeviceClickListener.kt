/*
 * Routes a tap either to the add-device URI, for a logged-in user, or to the login URI, after
 * repeated taps are dropped.
 */
package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants

/**
 * Description： 添加设备点击事件
 */
internal class LoginOrAddDeviceClickListener(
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
            // 添加设备
            IntentUtils.startIntent(fragment.requireContext(), UriConstants.appAddDevice)
        } else {
            IntentUtils.startIntent(loginView.context, UriConstants.appLogin)
        }
    }
}
