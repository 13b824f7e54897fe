/*
 * Checks whether the logged-in user has a bound mobile number and, if not, shows a dialog that
 * cannot be cancelled and offers to open the phone binding screen. The overloads differ only in
 * what follows a button press. One opens the screen or runs a cancel callback. The other opens it
 * for a result and can finish the current activity. Each returns false when no user info is
 * available or the number is unbound, so callers should stop their action on false.
 */
package com.velneria.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.view.dialog.BaseDialog
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.velneria.activity.mine.ChangePhoneNumber
import kotlin.jvm.JvmStatic

object BindMobileHelper {
    @JvmStatic
    fun isBindMobile(context: Context): Boolean {
        // Passes no cancel action, so pressing cancel only closes the dialog.
        return isBindMobile(context, null)
    }

    /**
     * 判断当前登录用户是否绑定手机号。
     *
     * @param cancelRunnable 当点击取消按钮时，额外处理
     * @return true :已绑定手机号
     */
    @JvmStatic
    fun isBindMobile(context: Context?, cancelRunnable: Runnable?): Boolean {
        // With no user info, the check returns false without showing any dialog.
        val userInfo = UserInfoManager.getInstance().userInfoAndCheck ?: return false
        // Only the exact string "1" counts as bound; null or any other value shows the dialog.
        if ("1" != userInfo.is_bind_mobile) {
            val builder = TipDialog1.Builder(context)
            builder.title(R.string.diag_alert_title_info)
                    .content("请先绑定手机号码")
                    .buttonText(R.string.pre_cancel, R.string.bind_phone_num)
                    .buttonClick { dialog: BaseDialog, buttonIndex: Int, view: View? ->
                        dialog.dismiss()
                        // Index 1 is the bind button, matching the order given to buttonText.
                        if (buttonIndex == 1) {
                            if (context != null) {
                                context.startActivity(Intent(context, ChangePhoneNumber::class.java))
                            }
                        } else {
                            cancelRunnable?.run()
                        }
                    }
            // The dialog can only be closed through its buttons, so the user must pick one.
            builder.cancelable(false).canceledOnTouchOutside(false)
            val dialog = builder.build()
            dialog.show()
            // Returns false at once; the user's choice is handled later in the click callback.
            return false
        }
        return true
    }

    /**
     * 判断当前登录用户是否绑定手机号
     * @param requestCode ：当跳转到手机绑定的Activity时，在其返回时的回调里面处理；
     * @param cancelFinishAct 点击取消时是否关闭当前Activity
     *
     * @return true :已绑定手机号
     */
    @JvmStatic
    fun isBindMobile(context: Context, requestCode: Int, cancelFinishAct: Boolean): Boolean {
        val userInfo = UserInfoManager.getInstance().userInfoAndCheck ?: return false
        if ("1" != userInfo.is_bind_mobile) {
            val builder = TipDialog1.Builder(context)
            builder.title(R.string.diag_alert_title_info)
                    .content("请先绑定手机号码")
                    .buttonText(R.string.pre_cancel, R.string.bind_phone_num)
                    .buttonClick { dialog: BaseDialog, buttonIndex: Int, view: View? ->
                        dialog.dismiss()
                        if (buttonIndex == 1) {
                            // The context is cast to Activity to start the screen for a result, so
                            // this overload needs an Activity; requestCode comes back in that
                            // activity's onActivityResult.
                            val intent = Intent(context, ChangePhoneNumber::class.java)
                            (context as Activity).startActivityForResult(intent, requestCode)
                        } else {
                            if (cancelFinishAct) ActivityStackUtils.finishActivity(context.javaClass)
                        }
                    }
            builder.cancelable(false).canceledOnTouchOutside(false)
            val dialog = builder.build()
            dialog.show()
            return false
        }
        return true
    }
}
