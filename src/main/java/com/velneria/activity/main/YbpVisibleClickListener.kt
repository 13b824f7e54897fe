/*
 * Mirror of MrlVisibleClickListener: a logged-in tap shows the clYbp panel and hides mrl, while a
 * logged-out tap opens the login URI.
 */
package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants

/**
 * Description： ybp按钮点击事件
 */
internal class YbpVisibleClickListener(
    private val loginView: View,
    private val binding: SixUseCarLayoutBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 防止多次点击
        if (Utils.isTooWorryClick(500)) {
            return
        }
        // Both views are set on every tap, so the result does not depend on the state the previous
        // tap left.
        if (UserInfoManager.getInstance().checkIsLogin()) {
            // 显示ybp，隐藏mrl
            binding.clYbp.visibility = View.VISIBLE
            binding.mrl.visibility = View.GONE
        } else {
            IntentUtils.startIntent(loginView.context, UriConstants.appLogin)
        }
    }
}
