/*
 * Adds onLoginClick, which sets a click listener that does nothing when Utils.isTooWorryClick(500)
 * returns true. Otherwise it runs block with this view if checkIsLogin passes, and opens
 * UriConstants.appLogin if it does not.
 */
package com.velneria.view

import android.view.View

import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants

fun View.onLoginClick(block: (View) -> Unit) {
    this.setOnClickListener {
        if (Utils.isTooWorryClick(500)) {
            return@setOnClickListener
        }
        if (UserInfoManager.getInstance().checkIsLogin()) {
            block(this)
        } else {
            IntentUtils.startIntent(this.context, UriConstants.appLogin)
        }
    }
}
