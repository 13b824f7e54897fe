/*
 * Requests an SMS verification code through RegistLogic and, after a successful send, can run a
 * countdown that pushes the remaining seconds to the view once per second. Both request methods
 * check the phone number in the parameter map, remember their kind in requestType, show a
 * cancellable progress dialog and start the request. The shared GET_CODE callback uses requestType
 * to decide what counts as success. Starting, stopping and destroying all refer to one named
 * timer, and cannel() stops both the pending request and that timer.
 */
package com.velneria.presenter.sms

import android.content.Context
import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.RegistLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.TimerTaskUtils
import com.renvenix.golo3.general.tools.Utils
import com.google.gson.JsonObject

/**
 *   Description: 获取验证码
 */
class VerifyCodePresenter @JvmOverloads constructor(
        private val view: VerifyCodeContract.View, timerSecond: Int = 0
) : VerifyCodeContract.Presenter, PropertyListener {

    private var registerLogic: RegistLogic? = null
    private var requestType: Int = 0
    var temp_seconds: Int = 0
    private// 定时多少秒，如果小于1，则没有定时任务
    val seconds: Int
    init {
        // The view must also be a Context, or this cast throws ClassCastException.
        registerLogic = RegistLogic(view as Context)
        registerLogic?.addListener(this, RegistLogic.GET_CODE)
        this.seconds = timerSecond
    }

    fun getVerifyCode1(params: Map<String, String>?) {
        if (params == null || params.isEmpty()) {
            view.showToast(R.string.phone_format_error)
            return
        }

        val account = params["keyword"]
        if (StringUtils.isEmpty(account) || !Utils.isMobileNO2Contact(account!!)) {
            view.showToast(R.string.phone_format_error)
            return
        }

        // Type 1 treats any successful reply as sent; see onMessageReceive.
        requestType = 1
        view.showProgressDialog(com.chad.library.R.string.loading) { cannel() }
        registerLogic?.getVerifyCode1(params.toMutableMap())
    }

    override fun getVerifyCode(params: Map<String, String>?) {
        if (params == null || params.isEmpty()) {
            view.showToast(R.string.phone_format_error)
            return
        }

        val account = params["req_info"]
        if (StringUtils.isEmpty(account) || !Utils.isMobileNO2Contact(account!!)) {
            view.showToast(R.string.phone_format_error)
            return
        }

        // Type 0 also needs is_send == 1 in the reply data before it counts as sent.
        requestType = 0
        view.showProgressDialog(com.chad.library.R.string.loading) { cannel() }
        registerLogic?.getVerifyCode(params.toMutableMap())
    }

    override fun cannel() {
        registerLogic?.cancelRequest()

        stopTime()
    }


    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        if (sender is RegistLogic) {
            if (eventID == RegistLogic.GET_CODE) {
                view.dismissProgressDialog()

                // Unchecked cast: the first event argument is assumed to be a ServerBean carrying
                // a JsonObject.
                val smsArgs = args[0] as ServerBean<JsonObject>
                if (smsArgs.isSuc) {
                    // requestType is read at reply time, so it reflects whichever request method
                    // was called last.
                    when (requestType) {
                        1 -> {
                            startTime()
                            return
                        }
                        0 -> {
                            val data = smsArgs.data
                            val isSendElement = data?.get("is_send")
                            val isSend = isSendElement?.asInt
                            // A successful reply with is_send missing or not 1 falls through to
                            // the failure toast below.
                            if (isSend != null && isSend == 1){
                                startTime()
                                return
                            }
                        }
                    }
                }

                // 异常情况给默认值
                val msg = if (StringUtils.isEmpty(smsArgs.msg)) {
                    (view as Context).getString(R.string.send_very_code_fail)
                } else {
                    smsArgs.msg
                }
                view.showToast(msg)
            }
        }
    }

    private fun startTime() {
        view.refreshGetVerifycodeSuccesful()
        // With seconds below 1, the view is told the send worked but no countdown runs.
        if (seconds < 1) {
            return
        }
        temp_seconds = seconds

        // With seconds = 60, the first tick shows 60 and each later tick shows one less; the tick
        // that shows 1 drops temp_seconds to 0, and stopTime resets it and stops the timer.
        TimerTaskUtils.startTimer(
                "VerifyCodePresenter", 1000, {
            view.refreshSmsTimeOnUiThread(temp_seconds)
            temp_seconds--
            if (temp_seconds == 0) {
                stopTime()
            }
        }, ApplicationConfig.handler
        )
    }

    /**
     * 停止计时
     */
    private fun stopTime() {
        view.refreshSmsTimeStop()
        if (seconds < 1) {
            return
        }
        // Restoring the full value makes the next countdown start from the top.
        temp_seconds = seconds
        TimerTaskUtils.stopTimer("VerifyCodePresenter")
    }

    override fun onDestroy() {
        TimerTaskUtils.stopTimer("VerifyCodePresenter")
    }
}
