/*
 * Runs the start-up work that follows a login. It reads the user through userInfoAndCheck and the
 * token from UserInfoManager, and does nothing unless both are present. When they are, it
 * registers the user id and token with GoloInterface first, then initialises vehicle, message,
 * diagnosis, push-unread, message-service, work-history and common modules, and finally posts
 * fixed user settings.
 */
package com.renvenix.golo3.business.logic.login

import androidx.collection.ArrayMap
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.CommonLogic
import com.renvenix.golo3.business.logic.diag.DiagInit
import com.renvenix.golo3.business.logic.im.message.task.WorkTask
import com.renvenix.golo3.business.logic.msg.MsgLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.business.push.BasePushMsgLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.message.business.MessageParameters

object LoginAfterHandler {
    /**
     * 登录后的一些操作
     */
    @JvmStatic
    fun loginHandler() {
        L.d("LoginAfterHandler", "loginHandler", "login")
        val userInfoManager = UserInfoManager.getInstance()
        //登录
        val userInfo = userInfoManager.userInfoAndCheck
        val token = userInfoManager.token
        // An empty token skips the whole sequence, even when user info exists.
        if (userInfo != null && !StringUtils.isEmpty(token)) {
            // The login id is registered before any of the modules below are started.
            GoloInterface.initLoginId(userInfo.user_id, token)
            VehicleLogic.getInstance().init()
            MsgLogic().init()
            DiagInit.getInstance().init()
            BasePushMsgLogic.initAllUnReadMsg(userInfo.user_id)
            MessageParameters.startMsgService(ApplicationConfig.context, "action_login")
            WorkTask.updateHistoryList()
            CommonLogic(ApplicationConfig.context).init()
            val params: MutableMap<String, String?> =
                ArrayMap<String, String?>()
            // The settings are sent as the strings "0" and "1", not as numbers.
            params["auto_detect"] = "0"
            params["map"] = "1"
            // No callback is passed, so the result of user.set_conf is not reported to anyone.
            GoloInterface(ApplicationConfig.context).post<ServerBean<String>>(
                "user.set_conf",
                params, null
            )
        }
    }
}
