/*
 * Opens HudsActivity from UseCarFragment for a logged-in user and sends anyone else to the login
 * URI, after first dropping repeated taps.
 */
package com.velneria.activity.main

import android.content.Intent
import android.view.View
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants

/**
 * Description：  HUDS按钮点击事件
 */
internal class HudsClickListener(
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
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the tap arrives.
            fragment.startActivity(Intent(fragment.requireActivity(), HudsActivity::class.java))
        } else {
            IntentUtils.startIntent(loginView.context, UriConstants.appLogin)
        }
    }
}
