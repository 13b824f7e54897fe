/*
 * Runs the app-level startup and shutdown for this module. initPre installs an ExceptionHandler
 * and one intercept listener on BaseInterface that sees HTTP results. init requests the config
 * URLs and only then loads rules and user info. destroy unregisters push, stops the trip and
 * serial-test logic and the message service, and clears the token. The listener has two paths: a
 * response whose JSON "code" equals TOKEN_LOSE posts logout and re-login work to
 * ApplicationConfig.handler, and a failed request maps its exception to a ServerReturnCode for the
 * caller's callback.
 */
package com.renvenix.golo3

import android.content.Context
import android.content.Intent
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.rule.RuleLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.config.ConfigLogic
import com.renvenix.golo3.general.six.config.ServerReturnCode
import com.renvenix.golo3.general.six.interfaces.BaseInterface
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.push.Tpush
import com.renvenix.golo3.utils.ExceptionHandler
import com.velneria.MainApplication
import com.velneria.activity.setting.activity.SerialNoTestLogic
import com.velneria.activity.trip.TripInit
import com.velneria.service.GoloMessageService
import com.velneria.utils.DiaglogUtil
import okhttp3.Response
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ModuleInit {
    @JvmStatic
    fun initPre(context: Context?): Unit {
        L.i("golo3.ModuleInit","initPre")
        val exceptionHandler = ExceptionHandler()
        exceptionHandler.init()
        BaseInterface.setInterceptListener(object : BaseInterface.InterceptListener {
            override fun intercept(response: Response, result: String) {
                L.d("golo3.ModuleInit",response.toString())
                L.d("golo3.ModuleInit",result)
                // An empty body skips parsing. If the body is not JSON or "code" is not an int,
                // parsing throws, and the catch at the end only prints the stack trace.
                if (!StringUtils.isEmpty(result)) {
                    try {
                        val jsonObject = JsonTools.parseObject(result)
                        if (jsonObject.has("code")
                                && jsonObject["code"].asInt == ServerReturnCode.TOKEN_LOSE) {
                            // The logout steps are posted to ApplicationConfig.handler and not run
                            // on the thread that delivered the response. If handler is null, the
                            // ?. call skips them entirely.
                            ApplicationConfig.handler?.post(Runnable {
                                Tpush.deleteToken()
                                MainApplication.exit()
                                DiaglogUtil.tokenLoseLogin()
                            })
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun <T> intercept(e: Exception, callBack: BaseInterface.HttpResponseEntityCallBack<T>?) {
                L.d("golo3.ModuleInit", "exception", e.toString())
                // REQUEST_EXCEPTION is the fallback for UnknownHostException,
                // IllegalArgumentException and any unlisted type. ConnectException is a subclass
                // of SocketException, so its branch must come before the SocketException one, or
                // it would map to NET_WORK_FAIL.
                var code: Int = ServerReturnCode.REQUEST_EXCEPTION

                if (e is SocketTimeoutException) {
                    //连接超时
                    code = ServerReturnCode.TIME_OUT
                } else if (e is UnknownHostException) {
                    //url错误，保持默认错误码
                } else if (e is ConnectException) {
                    //连接异常
                    code = ServerReturnCode.CONNECTION_FAIL
                } else if (e is IllegalArgumentException) {
                    //保持默认错误码
                }else if (e is SocketException) {
                    code = ServerReturnCode.NET_WORK_FAIL
                }
                // The callback gets the mapped code and the exception message, with null data. A
                // null callback means nothing is reported.
                callBack?.onResponse(code, e.message, null)
            }
        })
    }

    @JvmStatic
    fun init(context: Context?): Unit {
        L.i("golo3.ModuleInit","init")
        val configLogic = ConfigLogic()
        // Rules and user info load only after requestConfigUrls invokes this lambda, and that work
        // is posted to the handler.
        configLogic.requestConfigUrls{
            ApplicationConfig.handler?.post(Runnable {
                //请求规则
                RuleLogic(context!!).getRule()
                UserInfoManager.getInstance().init()
            })
        }
        // Listens for the trip lottery messages, which open LotteryActivity.
        TripInit.getInstance().init()
    }

    @JvmStatic
    fun destroy(): Unit {
        L.i("golo3.ModuleInit","destroy")
        Tpush.unRegister()
        SerialNoTestLogic.onDestroy()
        TripInit.getInstance().onDestroy()
        // The service is stopped through the top activity's context. With no activity on the
        // stack, stopService is not called.
        ActivityStackUtils.topActivity()?.let {
            it.stopService(Intent(it, GoloMessageService::class.java))
        }
        UserInfoManager.getInstance().cleanToken()
    }
}
