package com.renvenix.golo3.dvr.bean

/**
 *
 * 休眠云设置信息
 */
data class CloudSettingInfo(
    /**
     * 震动检测是否开启
     */
    var alarm_shake:Int,
    /**
     * 震动检测视频录制时长
     */
    var alarm_shake_vedio:Int,
    /**
     * 停车通知类型
     */
    var park_notify_type:Int,
    /**
     * 震动检测灵敏度
     */
    var sensitive:Int,
    /**
     * 距离停车多长时间无移动触发
     */
    var video_time:Int,
    /**
     * 震动检测时间间隔
     */
    var video_time_offset:Int,
    /**
     * 是否开启设备锁定
     */
    var device_locked:String,
    /**
     * 是否透传accoff数据
     */
    var alarm_accoff:String,
    /**
     * 云视频是否保存到本地
     */
    var cloud_video:String,
    /**
     * imei号
     */
    var imei:String
)
