/*
 * Validates login input from the view, builds request parameters and hands them to a LoginLogic,
 * then reports the result back to the view. Each login method returns with a toast at the first
 * failing check. It then shows a cancellable progress dialog and posts the request to the shared
 * handler after 500 ms. The presenter subscribes to LoginLogic's LOGIN event when constructed, and
 * onMessageReceive closes the dialog and signals success or shows the server's message.
 */
package com.velneria.presenter.login

import android.content.Context
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.LoginLogic
import com.renvenix.golo3.general.http.MD5Util
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.config.LoginInfo
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.TelephoneUtils
import com.renvenix.golo3.general.tools.Utils

class LoginPresenter(var view: LoginContract.View) : LoginContract.Presenter, PropertyListener {

    private var loginLogic: LoginLogic

    init {
        // view is cast to Context here and for the device id, so the view implementation must be a
        // Context; registering for LOGIN routes results into onMessageReceive.
        loginLogic = LoginLogic(view as Context)
        loginLogic.addListener1(this, LoginLogic.LOGIN)
    }

    override fun login(account: String, psw: String) {

        if (StringUtils.isEmpty(account)) {
            view.showToast("账号不能为空")
            return
        }

        // Only the length is checked, so an empty password fails here with the length message.
        if (psw.length < 6) {
            view.showToast("密码长度不能少于6位")
            return
        }

        val params: MutableMap<String, String> = LinkedHashMap()
        params["login_key"] = account     //登录key
        // Only the MD5 hash of the password is sent, never the plain text.
        params["password"] = MD5Util.MD5(psw)         //密码
        params["imei"] = TelephoneUtils.getAndroidId(view as Context)    //手机唯一标识
        params["d_model"] = android.os.Build.MODEL //设备型号
        params["lan"] = "zh"     //语言代码
        params["app_id"] = "YOUR_APP_ID" //接入的应用id
        params["time"] = System.currentTimeMillis().toString()     //当前时间戳
        params["system_ver"] = "Android " + android.os.Build.VERSION.RELEASE
        // Cancelling the dialog calls cancelRequest on this same LoginLogic.
        view.showProgressDialog(R.string.loading_login) { loginLogic.cancelRequest() }
        // The request starts 500 ms after the dialog appears; if ApplicationConfig.handler is
        // null, the safe call sends nothing.
        ApplicationConfig.handler?.postDelayed({
            loginLogic.login(params)
        }, 500)
    }

    override fun login4Mobile(
        mobile: String,
        code: String
    ) {

        if (StringUtils.isEmpty(mobile)) {
            view.showToast("手机号码不能为空")
            return
        }
        if (!Utils.isMobileNO2Contact(mobile)) {
            view.showToast(ApplicationConfig.context!!.getString(R.string.phone_format_error))
            return
        }
        if (StringUtils.isEmpty(code)) {
            view.showToast("验证码不能为空")
            return
        }

        val params: MutableMap<String, String> = LinkedHashMap()
        // Same fields as login, except verify_code replaces password; both go through
        // loginLogic.login.
        params["login_key"] = mobile     //登录key
        params["verify_code"] = code         //验证码
        params["imei"] = TelephoneUtils.getAndroidId(view as Context)    //手机唯一标识
        params["d_model"] = android.os.Build.MODEL //设备型号
        params["lan"] = "zh"     //语言代码
        params["app_id"] = "YOUR_APP_ID" //接入的应用id
        params["time"] = System.currentTimeMillis().toString()     //当前时间戳
        params["system_ver"] = "Android " + android.os.Build.VERSION.RELEASE

        view.showProgressDialog(R.string.loading_login) { loginLogic.cancelRequest() }
        ApplicationConfig.handler?.postDelayed({
            loginLogic.login(params)
        }, 500)
    }

    /**
     * Third-party login that also carries a phone number and a code; it sends no device, language
     * or time fields and uses thirdLogin.
     */
    override fun login4Third(
        mobile: String,
        code: String,
        open_id: String,
        type: Int,
        access_token: String
    ) {
        if (StringUtils.isEmpty(mobile)) {
            view.showToast("手机号码不能为空")
            return
        }
        if (!Utils.isMobileNO2Contact(mobile)) {
            view.showToast(ApplicationConfig.context!!.getString(R.string.phone_format_error))
            return
        }
        if (StringUtils.isEmpty(code)) {
            view.showToast("验证码不能为空")
            return
        }
        val params: MutableMap<String, String> = LinkedHashMap()
        params["mobile"] = mobile     //登录key手机号码
        params["verify_code"] = code //手机验证码
        params["open_id"] = open_id //第三方授权登录后返回的用户open_id
        params["type"] = type.toString() //第三方类型
        params["access_token"] = access_token //第三方返回的access_token

        view.showProgressDialog(R.string.loading_login) { loginLogic.cancelRequest() }
        ApplicationConfig.handler?.postDelayed({
            loginLogic.thirdLogin(params)
        }, 500)
    }

    /**
     * Overload with no phone or code: nothing is validated and only the three third-party fields
     * are sent.
     */
    override fun login4Third(open_id: String, type: Int, access_token: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["open_id"] = open_id //第三方授权登录后返回的用户open_id
        params["type"] = type.toString() //第三方类型
        params["access_token"] = access_token //第三方返回的access_token

        view.showProgressDialog(R.string.loading_login) { loginLogic.cancelRequest() }
        ApplicationConfig.handler?.postDelayed({
            loginLogic.thirdLogin(params)
        }, 500)
    }

    override fun onDestroy() {

    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        // Events from other senders, and other event ids, are ignored.
        if (sender is LoginLogic && eventID == LoginLogic.LOGIN){
            view.dismissProgressDialog()
            // args[0] must be a ServerBean; its type argument is not checked at runtime.
            val bean = args[0] as ServerBean<LoginInfo>
            if (bean.isSuc){
                view.loginSuccessful()
            } else {
                // On failure the message from showMsg is shown as a toast.
                view.showToast(bean.showMsg())
            }
        }
    }
}
