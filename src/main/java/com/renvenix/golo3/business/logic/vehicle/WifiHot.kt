package com.renvenix.golo3.business.logic.vehicle

import java.io.Serializable

/**
 * Wifi热点
 */
class WifiHot : Serializable {
    /**
     * wifi状态
     */
    var wifi_status = 0

    /**
     * wifi名
     */
    var wifi_name: String? = null

    /**
     * wifi密码
     */
    var wifi_password: String? = null
}
