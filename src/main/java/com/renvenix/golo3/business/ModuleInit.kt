/*
 * Business module lifecycle. initPre only logs. init records privacy consent for the Baidu map SDK
 * and then initializes it. destroy clears chat content, login notifications, timers, the database,
 * the unread push cache, diagnosis, and vehicle and trip state.
 */
package com.renvenix.golo3.business

import android.content.Context
import com.baidu.mapapi.SDKInitializer
import com.renvenix.golo3.business.db.DaoMaster
import com.renvenix.golo3.business.logic.diag.DiagInit
import com.renvenix.golo3.business.logic.im.message.event.Notifications
import com.renvenix.golo3.business.logic.im.message.provider.MessageContent
import com.renvenix.golo3.business.logic.trip.TripCacheManager
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.business.push.BasePushMapMsgLogic
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.TimerTaskUtils

object ModuleInit {
    @JvmStatic
    fun initPre(context: Context?): Unit {
        L.i("business.ModuleInit","initPre")
    }

    @JvmStatic
    fun init(context: Context?): Unit {
        L.i("business.ModuleInit","init")
        //设置是否已同意隐私政策
        SDKInitializer.setAgreePrivacy(context, true)
        //初始化地图sdk
        SDKInitializer.initialize(context)
    }

    @JvmStatic
    fun destroy(): Unit {
        L.i("business.ModuleInit","destroy")
        //清除聊天内容
        MessageContent.clear()
        //清除通知
        Notifications.getInstance().cancelAllNoties4Login()
        //清除当前计时器任务
        TimerTaskUtils.stopAllTimer()
        //清除数据库操作
        if (!StringUtils.isEmpty(GoloInterface.login_id)) {
            // The database is released only when GoloInterface.login_id is non-empty.
            DaoMaster.release()
        }
        //清除缓存信息
        BasePushMapMsgLogic.initAllUnReadMsg("")

        //清除诊断
        DiagInit.getInstance().onDestroy()

        // The vehicle and trip singletons are torn down last, after the message, notification and
        // database cleanup above.
        VehicleLogic.getInstance().destroy()
        TripCacheManager.getInstance().destory()
    }
}
