/*
 * Mutable serializable record of a vehicle device and its car: plate, series and model codes,
 * fuel, binding and GPS state, timestamps and image URLs. Most fields are nullable strings left
 * null until set, and the companion holds device-type name strings.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model

import com.renvenix.golo3.general.tools.DateUtil
import java.io.Serializable

/**
 * 车辆实体类
 */
class Device : Serializable {
    var serial_no: String? = null
    var ver: String? = null
    var device_type: String? = null     // vci设备类型
    var mine_car_plate_num: String? = null
    var mine_car_id: String? = null
    var car_series_id: String? = null//车系
    var auto_code: String? = null       // 车型编码，车型的唯一标识
    var oil_type: String? = null //汽油型号
    var oil_price: String? = null //油价
    var car_series_name: String? = null//车系名称
    var car_type_id: String? = null     // CarSubDetailId,车型
    var car_brand_vin: String? = null
    var current_mileage: String? = null
    var is_commercial: String? = null
    /**
     * Both timestamps default to 0, and showCreateTime treats 0 as unset.
     */
    var create_time: Long = 0
    var reg_time: Long = 0

    var is_bind: Int = 0 //是否是bind状态

    var qrcode_url: String? = null
    var driving_license_url: String? = null
    var pub_id: String? = null
    var gps_status: Int = 0 //接收服务器的gps_status  0是未绑定 1是已绑定

    var commercial_engine_type: String? = null//请求服务器加的参数commercial_engine_type
    var vehicle_type: Int = 0 //是否是公有车 0私家车(默认值) 1公有车

    /**
     * create_time is multiplied by 1000 before formatting, so it is read as seconds; for example,
     * 1700000000 becomes 1700000000000 ms. Zero returns null instead of a formatted epoch-start
     * time.
     */
    fun showCreateTime(): String? {
        if (create_time == 0L) {
            return null
        }
        return DateUtil.getString4Date(create_time * 1000, "yyyy-MM-dd HH:mm")
    }

    companion object {
        private const val serialVersionUID = 270846487821498554L
        const val CAR_KEY_TYPE = "golo_4AP"
        /**
         * One string that holds two names separated by a comma, as X4_TYPE also does.
         */
        const val X3_TYPE = "GX,goloX3_AIT"
        const val X4_TYPE = "goloX4_BSK,golo_AIT4"
        const val LOGGER_TYPE = "GL_DASHCAM"
        const val Four_A_TYPE = "golo_4A_Plus"
    }
}
