/*
 * Start-up and tear-down hooks for the message module; initPre and init only log, while destroy
 * does the real work.
 */
package com.renvenix.golo3.message

import android.content.Context

import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.message.business.MessageParameters
import com.renvenix.golo3.message.service.GoloService
import com.renvenix.golo3.message.task.ReceiveTask
import com.renvenix.golo3.message.xmpp.XConnection1

/**
 * 模块初始化操作
 */
object ModuleInit {


    @JvmStatic
    fun initPre(context: Context?){
        L.i("message.ModuleInit", "initPre")
    }

    @JvmStatic
    fun init(context: Context?) {
        L.i("message.ModuleInit", "init")
    }

    @JvmStatic
    fun destroy() {
        L.i("message.ModuleInit", "destroy")
        // destroy tears down the XConnection1 singleton first, then resets the static receive
        // flags and createCount, so a later start of the message service begins from a cleared
        // state.
        XConnection1.getInstance().onDestroy()
        ReceiveTask.isShowUnReadMsg = false
        GoloService.isRecOffMsgEnd = false
        MessageParameters.isNoticeOfflineRecEnd = false
        GoloService.isDEALINGMSG = false
        GoloService.createCount = 0
    }
}
