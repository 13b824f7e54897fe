/*
 * Connects to the dashcam's video client library and passes its messages on as events. Received
 * data fires RECV with the sender IP, port and text, and failed sends fire SENDFAIL with the text
 * that failed.
 */
package com.renvenix.golo3.dvr.logic

import android.content.Context
import com.renvenix.golo3.general.tools.PropertyObservable
import com.dp.recvvideo.videoclient

class WifiSocketManager(context: Context) : PropertyObservable() {
    companion object {
        const val RECV = 1
        const val SENDFAIL = 2
    }

    /**
     * Built before the callback and the init block, because property initializers run in
     * declaration order before init.
     */
    private var videoClient: videoclient = videoclient.getIns(21020)
    private var msgCallBack: videoclient.MsgCallBack = object : videoclient.MsgCallBack {
        override fun onRecv(strip: String?, port: Int, strData: String?) {
            fireEvent(RECV, strip, port, strData)
        }

        override fun onSendFail(strData: String?) {
            fireEvent(SENDFAIL, strData)
        }
    }

    init {
        videoclient.setMaxFrame(3)
        // The callback is registered on the library class itself, not on the videoClient instance.
        videoclient.setMsgCallBack(msgCallBack)
    }

}
