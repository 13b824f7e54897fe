/*
 * Opens a rent-car web page that needs the user's mobile number. loadUrl does nothing without user
 * info. Without a mobile it shows a dialog that cannot be dismissed. "Bind" launches
 * ChangePhoneNumber, and the activity result runs loadUrl again to re-check. "Cancel" finishes the
 * page. With a mobile it builds the page URL from the current time and the number.
 */
package com.velneria.activity.car

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.tools.StringUtils
import com.velneria.activity.mine.ChangePhoneNumber

class LiXingWebViewActivity : UrlWebViewActivity() {

    // 绑定手机号返回后重新加载
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        loadUrl()
    }

    override fun initCheck(): Boolean {
        // The entity is created from this string, with a title bar and isBindMobile set.
        entity = WebViewEntity.create("便捷租车").apply {
            withTitleBar = true
            isBindMobile = true
        };
        return true
    }

    override fun loadUrl() {
        val userInfoAndCheck = UserInfoManager.getInstance().userInfoAndCheck
        if (userInfoAndCheck == null) {
            return
        }

        val mobile = userInfoAndCheck.mobile
        if (StringUtils.isEmpty(mobile)) {
            MaterialDialog.Builder(context)
                .content(R.string.pre_bind_phone_number_use).negativeText(R.string.Cancel)
                .positiveText(R.string.pre_quick_bind).canceledOnTouchOutside(false).cancelable(false)
                .autoDismiss(false).onPositive { dialog: MaterialDialog, _: DialogAction ->
                    dialog.dismiss()

                    mLauncher.launch(Intent(this, ChangePhoneNumber::class.java))
                }.onNegative { dialog: MaterialDialog, _: DialogAction ->
                    dialog.dismiss()
                    finish()
                }.show()
            return
        }

        // For example, at time 1000 ms the URL carries timestamp=1000 followed by the phone, ahead
        // of the #/home fragment.
        val loadUrl = String.format(
            "https://rentcar.example/api/h5RentCar/dist/index.html?bid=golo&timestamp=%s&phone=%s#/home",
            System.currentTimeMillis(), mobile
        )
        webView.loadUrl(loadUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 1000 also reloads the page.
        if (requestCode == 1000) {
            loadUrl()
        }
    }
}
