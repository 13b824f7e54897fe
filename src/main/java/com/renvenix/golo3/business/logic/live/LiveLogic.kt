/*
 * Wraps the camera endpoints as one method per action. Each method sends the caller's params
 * through BaseLogic's get or post, and its onResponse callback passes the parsed ServerBean to
 * fireEvent with a code from the companion object. No method returns the result, so code that
 * needs a result must match on that event code. The live-stream actions come in two sets, one for
 * the plain endpoints and one for the tcard endpoints, and each set has its own start, stop and
 * heartbeat codes.
 */
package com.renvenix.golo3.business.logic.live

import android.content.Context
import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.google.gson.JsonObject

class LiveLogic(context: Context) : BaseLogic(context) {

    /**
     * Event codes passed to fireEvent; each request method uses its own, so the values must stay
     * distinct.
     */
    companion object {
        const val START_LIVE = 1    // 开启直播
        const val STOP_LIVE = 2  //停止直播
        const val HEART_BEAT = 3   //心跳
        const val CAPTURE = 4  // 抓拍
        const val GET_RESOURCE = 5 //获取资源
        const val IS_ONLINE = 6 //是否有设备
        /**
         * Codes 7 to 9 belong to the tcard requests and are kept apart from 1 to 3, so the two
         * stream types deliver under different codes.
         */
        const val START_LIVE_TF = 7    // 开启直播
        const val STOP_LIVE_TF = 8  //停止直播
        const val HEART_BEAT_TF = 9   //心跳
        const val GPS_FILE_ADDR = 10
        const val DEVICE_STATUS = 11
        const val REAR_STATE = 12
    }


    /**是否有设备*/
    fun isOnline(params: Map<String, String?>) {
        get("xiaojing.is_online", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<OnlineInfo>> {

            override fun onResponse(result: ServerBean<OnlineInfo>) {
                fireEvent(IS_ONLINE, result)
            }
        })
    }

    /**开启直播*/
    fun startLive(params: Map<String, String?>) {
        // Uses post and expects the reply body as LiveInfo, with the command id, time left and
        // play URL.
        post("xiaojing.start_live", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LiveInfo>> {

            override fun onResponse(result: ServerBean<LiveInfo>) {
                fireEvent(START_LIVE, result)
            }
        })
    }

    /**结束直播*/
    fun stopLive(params: Map<String, String?>) {
        // The stop reply stays a raw JsonObject, while the start reply is parsed into LiveInfo.
        post("xiaojing.stop_live", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {

            override fun onResponse(result: ServerBean<JsonObject>) {
                fireEvent(STOP_LIVE, result)
            }
        })
    }

    /**心跳*/
    fun heartBeat(params: Map<String, String?>) {
        // Heartbeat replies parse into the same LiveInfo type as startLive.
        post("xiaojing.heart_beat", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LiveInfo>> {

            override fun onResponse(result: ServerBean<LiveInfo>) {
                fireEvent(HEART_BEAT, result)
            }
        })
    }

    /**抓拍*/
    fun capture(params: Map<String, String?>) {
        post("xiaojing.capture", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<CaptureInfo>> {
            override fun onResponse(result: ServerBean<CaptureInfo>) {
                // Passes params["type"] as a third argument so the receiver gets the requested
                // capture type; it is null when the key is absent or its value is null.
                fireEvent(CAPTURE, result, params["type"])
            }
        })
    }

    /**获取资源*/
    fun getResource(params: Map<String, String?>) {
        get("xiaojing.get_resource", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
            override fun onResponse(result: ServerBean<JsonObject>) {
                fireEvent(GET_RESOURCE, result)
            }
        })
    }

    /**开启直播*/
    fun startLiveTf(params: Map<String, String?>) {
        // Same reply type as startLive, but with a different endpoint and event code, so handlers
        // can tell the two streams apart.
        post("xiaojing.start_tcard_live", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LiveInfo>> {
            override fun onResponse(result: ServerBean<LiveInfo>) {
                fireEvent(START_LIVE_TF, result)
            }
        })
    }

    /**结束直播*/
    fun stopLiveTf(params: Map<String, String?>) {
        post("xiaojing.stop_tcard_live", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
            override fun onResponse(result: ServerBean<JsonObject>) {
                fireEvent(STOP_LIVE_TF, result)
            }
        })
    }

    /**心跳*/
    fun heartBeatTf(params: Map<String, String?>) {
        post("xiaojing.heart_beat_tcard", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LiveInfo>> {

            override fun onResponse(result: ServerBean<LiveInfo>) {
                fireEvent(HEART_BEAT_TF, result)
            }
        })
    }

    /**获取历史轨迹的下载地址*/
    fun getGpsFileAddr(params: Map<String, String?>) {
        get("xiaojing.get_tcard_kml", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {

            override fun onResponse(result: ServerBean<JsonObject>) {
                fireEvent(GPS_FILE_ADDR, result)
            }
        })
    }

    /**获取camera状态(是否capture或者直播*/
    fun getStatus(params: Map<String, String?>) {
        // The reply parses into DeviceData; as in every method of this class, only onResponse is
        // overridden.
        this.get("xiaojing.device_status", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<DeviceData>> {

            override fun onResponse(result: ServerBean<DeviceData>) {
                fireEvent(DEVICE_STATUS,result)
            }
        })
    }

    /**获取后置摄像头状态*/
    fun isRearSupport(params: Map<String, String?>) {
        // Despite its is-prefix, this returns nothing; the answer arrives as a CamsEntity under
        // the REAR_STATE event.
        this.get("xiaojing.get_device_ability", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<CamsEntity>> {

            override fun onResponse(result: ServerBean<CamsEntity>) {
                fireEvent(REAR_STATE,result)
            }
        })
    }

}
