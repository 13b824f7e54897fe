/*
 * Switches the use-car layout from the clYbp panel to the mrl panel on tap, for logged-in users
 * only; YbpVisibleClickListener does the reverse.
 */
package com.velneria.activity.main

import android.view.View
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants

/**
 * Description：mrl 点击事件
 */
internal class MrlVisibleClickListener(
    private val loginView: View,
    private val binding: SixUseCarLayoutBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 防止多次点击
        if (Utils.isTooWorryClick(500)) {
            return
        }
        // This works straight on the binding, not the fragment; when logged out, both panels keep
        // their current visibility and login opens instead.
        if (UserInfoManager.getInstance().checkIsLogin()) {
            // 隐藏ybp，显示mrl
            binding.clYbp.visibility = View.GONE
            binding.mrl.visibility = View.VISIBLE
        } else {
            IntentUtils.startIntent(loginView.context, UriConstants.appLogin)
        }
    }
}
