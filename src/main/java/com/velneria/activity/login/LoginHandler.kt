/*
 * Click handlers that the login layout binds to: moreClick opens a bottom dialog built once with
 * the instance, and userSmsCodeClick opens SMS-code login.
 */
package com.velneria.activity.login

import android.view.View
import com.renvenix.golo3.R
import com.renvenix.golo3.general.view.BottomDiag

class LoginHandler(private val loginActivity: LoginActivity) {
    private val diag: BottomDiag = BottomDiag.Builder(loginActivity)
        .items(
            intArrayOf(R.string.switch_account, R.string.registerString)
        )
        .withCancel(true)

        .onItemClickListener { dialog, position ->
            when (position) {
                // Positions follow the items array, so 0 is switch_account and 1 is
                // registerString; any other position does nothing.
                0 -> {
                    loginActivity.showActivity(AccountPswLoginActivity::class.java)
                }
                1 -> {
                    loginActivity.showActivity(RegistActivity::class.java)
                }
            }
        }
        .builder()

    fun moreClick(view: View) {
        diag.show()
    }

    fun userSmsCodeClick(view: View) {
        loginActivity.showActivity(SmsCodeLoginActivity::class.java)
    }

}
