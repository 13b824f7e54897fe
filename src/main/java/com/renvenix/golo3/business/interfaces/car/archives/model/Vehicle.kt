/*
 * Holds one bound vehicle's record, with equality and hashing keyed only on mine_car_id. Display
 * helpers combine series name and type for passenger cars, and look up an engine name through the
 * shared VehicleLogic instance for commercial ones. That instance also supplies the current
 * vehicle and the synced plate prefix table used to split plate numbers.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model

import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.tools.StringUtils
import java.io.Serializable
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * 车辆信息
 */
class Vehicle : Serializable {
    var user_id: String? = null
    var pub_id: String? = null
    var mine_car_id: String? = null
    var car_brand_vin: String? = null
    var car_series_id: String? = null
    var car_type_id: String? = null
    var car_series_name: String? = null
    var mine_car_plate_num: String? = null
    var car_producing_year: String? = null
    var current_mileage: String? = null
    var driving_license_id: String? = null
    var is_qrcode: String? = null
    var is_default: String? = null
    var qrcode_url: String? = null
    var device_type: String? = null
    var serial_no: String? = null
    var auto_code: String? = null
    var is_commercial: String? = null
    var gps_status = 0
    var created: Long = 0
    var oil_type: String? = null
    var commercial_engine_type: String? = null
    var vehicle_type = 0

    val oil_price: String? = null

    var reg_time: Long = 0

    var name: String? = null

    var xiaojing: List<Logger>? = null

    data class Logger(
        val sn: String? = null,
        val imei: String? = null
    ) : Serializable

    /**
     * A null is_commercial counts as "0", and any value other than "1" also returns false.
     */
    fun isCommercial(): Boolean {
        return "1" == (is_commercial ?: "0")
    }

    fun isPassenger(): Boolean {
        // is_commercial 为空时按 0 处理，0 为乘用车
        return "0" == (is_commercial ?: "0")
    }

    /**
     * True when carCord is null, has another mine_car_id, or has a different serial number, with
     * null and empty serials both treated as "".
     */
    fun isLoadData(carCord: Vehicle?): Boolean {
        return !equals(carCord)
            || !(if (StringUtils.isEmpty(carCord?.serial_no)) "" else carCord?.serial_no).equals(if (!StringUtils.isEmpty(serial_no)) serial_no else "")
    }

    /**
     * 获取车辆描述
     */
    fun showBindVehicle(): String? {
        return if (isPassenger()) {
            if (!car_type_id.isNullOrBlank() && !car_series_name.isNullOrBlank()) {
                // Case-sensitive check: series "A4" with type "A4 2.0T" gives "A4 2.0T", while
                // type "2.0T" gives "A42.0T" with no separator.
                if (car_type_id!!.contains(car_series_name!!, false)) {
                    car_type_id
                } else {
                    car_series_name + car_type_id
                }
            } else {
                if (car_type_id.isNullOrBlank() && car_series_name.isNullOrBlank()) {
                    return null
                }
                if (car_type_id.isNullOrBlank()) car_series_name else car_type_id
            }
        } else {
            // Yields null when the engine lookup returns null.
            VehicleLogic.getInstance().getCarEngine4Type(this.commercial_engine_type)?.engine_name
        }
    }

    fun showBindVehicle1(): String? {
        val showBindVehicle = showBindVehicle()
        // The plate follows two spaces; with no description the bare plate, possibly null, is
        // returned.
        return if (showBindVehicle != null) "$showBindVehicle  $mine_car_plate_num" else mine_car_plate_num
    }

    fun isCurrent(): Boolean {
        // Identity check, so an equal copy with the same mine_car_id is not current.
        return VehicleLogic.getInstance().getCurrentCarCord() === this
    }

    fun hasCurrentImei(imei: String): Boolean {
        val exists = xiaojing
        exists?.takeIf { it.isNotEmpty() }?.forEach {
            if (imei == it.imei) return true
        }
        return false
    }

    companion object {
        private const val serialVersionUID: Long = 270846487821498554

        /**
         * 将车牌号拆解为省前缀和其余部分 比如 川B12345 沪DA12345等
         */
        @JvmStatic
        fun getPlateDetail(car_plate: String?): Array<String>? {
            if (car_plate.isNullOrBlank()) {
                return arrayOf("京A", "")
            }
            val prefix1 = car_plate.substring(0, 1)
            val prefix2 = car_plate.substring(0, 2).uppercase(Locale.ROOT)
            val syncCarPlate = VehicleLogic.getInstance().getSyncCarPlate()
            // The first group whose first entry starts with the plate's first character decides
            // the split: for "川B12345", a group holding "川B" gives ["川B", "12345"]; otherwise the
            // result is the group's first entry plus the text after one character.
            for (carPlate in syncCarPlate) {
                val plates = carPlate.plates
                if (plates[0].substring(0, 1) == prefix1) {
                    return if (plates.contains(prefix2)) {
                        arrayOf(prefix2, car_plate.substring(2))
                    } else {
                        arrayOf(plates[0], car_plate.substring(1))
                    }
                }
            }
            // Null means no synced group matched the first character.
            return null
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Vehicle) {
            other.mine_car_id == this.mine_car_id
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 when mine_car_id is null, consistent with equals on
        // that field.
        return this.mine_car_id.hashCode()
    }
}
