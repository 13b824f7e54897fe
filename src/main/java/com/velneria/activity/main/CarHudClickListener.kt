/*
 * Handles a tap that opens CarHudActivity from UseCarFragment, but only for a logged-in user.
 * Anyone else is sent to the login URI instead.
 */
package com.velneria.activity.main

import android.content.Intent
import android.view.View
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants
import com.velneria.activity.car.CarHudActivity

internal class CarHudClickListener(
    private val loginView: View,
    private val fragment: UseCarFragment
) : View.OnClickListener {
    /**
     * A rejected repeat tap returns before the login check, so neither screen opens for it.
     */
    override fun onClick(v: View) {
        // 防止多次点击
        if (Utils.isTooWorryClick(500)) {
            return
        }
        // 检查是否登录
        if (UserInfoManager.getInstance().checkIsLogin()) {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the tap arrives.
            fragment.startActivity(Intent(fragment.requireActivity(), CarHudActivity::class.java))
        } else {
            IntentUtils.startIntent(loginView.context, UriConstants.appLogin)
        }
    }
}
