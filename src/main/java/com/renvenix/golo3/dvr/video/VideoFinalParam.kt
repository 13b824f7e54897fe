package com.renvenix.golo3.dvr.video

object VideoFinalParam {

    /** DVR设备ip地址（默认为记录仪热点地址，可改为其它地址） */
    @JvmField
    var DVR_IP = "192.168.42.129"
    /**
     * Built from DVR_IP when read and carries no port, so DVR_PORT has to be added
     * separately.
     */
    val DVR_URL get() = "http://$DVR_IP"
    const val DVR_PORT = 21010

    const val HEART_PORT = 20110
    const val MSG_PORT = 21020

    const val MSG_HEARTBEAT_TIME = 1536
    const val MSG_RECEIVE_TRIP = 2048
    const val MSG_GET_FRAME = 1792
    //接收错误报文
    const val MSG_RECEIVE_FAIL = 2304


    //获取封面
    const val GET_THUMB_URL = "/.thumb/"
    //获取碰撞列表
    const val GET_HANDLOCK_VIDEO_LIST_URL = "/cgi-bin/cgi-dir?handlock"
    //获取自动锁校列表
    const val GET_AUTOLOCK_VIDEO_LIST_URL = "/cgi-bin/cgi-dir?autolock"
    //获取常规视频
    const val GET_NORMAL_VIDEO_LIST_URL = "/cgi-bin/cgi-dir?normal"
    //获取拍照视频
    const val GET_CATCH_VIDEO_LIST_URL = "/cgi-bin/cgi-dir?park"
    //获取拍照图片
    const val GET_PICTURE_LIST_URL = "/cgi-bin/cgi-dir?picture"

    /**
     * Ends with "?" so the query string is appended directly, as with DELETE_URL.
     */
    const val GET_FLV = "/cgi-bin/cgi-file?"
    //删除文件
    const val DELETE_URL = "/cgi-bin/cgi-del?"


    const val SNED_LOCK_VIDEO_CMDID = 0xA0CF //发送锁死命令
    const val REPLY_LOCK_VIDEO_CMDID = 0xA0D0 //dvr返回上传成功


}
