/*
 * Wraps one real-time vehicle snapshot: a list of id/value stream entries, a GPS record and a
 * status code. Each numeric getter looks up a stream entry by a fixed id and parses its text
 * value. When the entry is missing, or its value is null or unparseable, the getter returns zero.
 * Coordinates come from the GPS record, and convertLatlng hands them with the record's gps_model
 * to MapUtils. Every field is a mutable var, so each getter reflects the values present when it is
 * called.
 */
package com.renvenix.golo3.business.logic.map

import com.baidu.mapapi.model.LatLng
import com.renvenix.golo3.business.logic.map.utils.MapUtils
import java.io.Serializable

data class TravelRealGps (
    var ds: List<DsObj>?,
    var gps: GpsObj?,
    var car_status: Int = 0
) : Serializable {

    /**
     * True when ds is null or has no entries; getStreamObj checks this before dereferencing ds
     * with !!.
     */
    private val isEmpty: Boolean
        get() = ds == null || ds!!.isEmpty()

    /**
     * Linear scan returning the first entry whose id equals streamedId, so with duplicate ids the
     * earlier entry wins. Entries with a null id never match, because the argument is non-null.
     */
    private fun getStreamObj(streamedId: String): DsObj? {
        if (isEmpty) {
            return null
        }
        for (obj in ds!!) {
            if (streamedId == obj.id) {
                return obj
            }
        }
        return null
    }

    fun getTripSn(): Int {
        val obj = getStreamObj("0000051B")
        if (obj == null) {
            return 0
        }
        // A null value throws from !! and non-numeric text throws from toInt; both are swallowed
        // and fall through to 0. For example, a value of "12.5" fails toInt and yields 0.
        try {
            return obj.value!!.toInt()
        } catch (e: Exception) {

        }

        return 0
    }

    fun getMile(): Double {
        val obj = getStreamObj("0000051A")
        if (obj == null) {
            return 0.0
        }
        // Same pattern as getTripSn, but parsed as Double, so "12.5" gives 12.5 and bad or null
        // text gives 0.0.
        try {
            return obj.value!!.toDouble()
        } catch (e: Exception) {

        }

        return 0.0
    }

    fun getSpeed(): Int {
        val obj = getStreamObj("0000030B")
        if (obj == null) {
            return 0
        }
        try {
            return obj.value!!.toInt()
        } catch (e: Exception) {

        }

        return 0
    }

    fun getRpm(): Int {
        val obj = getStreamObj("00000300")
        if (obj == null) {
            return 0
        }
        try {
            return obj.value!!.toInt()
        } catch (e: Exception) {

        }

        return 0
    }

    /**
     * Tries the first id and uses the second only when no entry with the first id exists. If the
     * first entry exists but its value fails to parse, the result is 0 and the fallback id is
     * never tried.
     */
    fun getVoltage(): Float {
        var obj = getStreamObj("000001F0")
        if (obj == null) {
            obj = getStreamObj("00000AF0")
            if (obj == null) {
                return 0.0f
            } else {
                try {
                    return obj.value!!.toFloat()
                } catch (ex: Exception) {
                }
                return 0.0f
            }
        }
        try {
            return obj.value!!.toFloat()
        } catch (e: Exception) {
        }

        return 0.0f
    }

    /**
     * Maps car_status 1, 2 and 3 to their labels; 0 and any other value, negatives included, keep
     * the default label.
     */
    fun getStatusTip(): String {
        var name = "熄火"
        when (car_status) {
            1 -> name = "唤醒"
            2 -> name = "怠速"
            3 -> name = "行驶"
        }
        return name
    }


    /**
     * Null when gps is missing or either coordinate is exactly 0.0, so a real point on the equator
     * or prime meridian is also treated as absent.
     */
    val latLng: com.baidu.mapapi.model.LatLng?
        get() {
            if (gps == null) {
                return null
            }
            return if (gps!!.lat != 0.0 && gps!!.lon != 0.0) com.baidu.mapapi.model.LatLng(gps!!.lat, gps!!.lon) else null
        }
    //转换过后的
    val convertLatlng:  com.baidu.mapapi.model.LatLng?
        get() {
            var latLng =latLng
            var  realLatLng:  com.baidu.mapapi.model.LatLng? = null
            // A non-null latLng implies gps was non-null when it was read, which is what the gps!!
            // below relies on.
            if(latLng!=null){
                realLatLng=  MapUtils.converTLatLng(latLng,gps!!.gps_model)
            }
            return realLatLng
        }
    /**
     * One stream entry; the outer getters read only its id and value.
     */
    data class DsObj(
        var id: String?,
        var name: String?,
        var value: String?,
        var unit_name: String?,
        var GPSTimeInDefaultTimeZone: String?,
        var GPSTime: String?,
        var DeviceTimeZone: String?,
        var is_support: Int = 0
    ) : Serializable {
        /**
         * Unlike the outer getters, this returns -1 rather than 0 on null or unparseable text, and
         * prints the stack trace.
         */
        fun intValue(): Int {
            try {
                return Integer.valueOf(value!!)
            } catch (e: Exception) {
                e.printStackTrace()
                return -1
            }

        }

        /**
         * Float counterpart of intValue, returning -1f on null or unparseable text.
         */
        fun floatValue(): Float {
            try {
                return java.lang.Float.valueOf(value!!)
            } catch (e: Exception) {
                e.printStackTrace()
                return -1f
            }

        }

        companion object {

            private val serialVersionUID = -4087996503814945744L
        }
    }

    /**
     * Of these fields, the enclosing class reads only lat, lon and gps_model.
     */
    data class GpsObj(
        var signal_count: Int = 0,
        var signal_strength: Int = 0,
        var sudden_up_count: Int = 0,
        var sudden_down_count: Int = 0,
        var sudden_turn_count: Int = 0,
        var is_missing: Int = 0,
        var lat: Double = 0.toDouble(),
        var lon: Double = 0.toDouble(),
        var gps_time: String?,
        var gps_time_stamp: Long = 0,
        var gps_speed: Double = 0.toDouble(),
        var direction: Int = 0,
        var gps_model: Int = 0,
        var trip_sn: Int = 0,
        var data_speed: Int = 0,
        var rpm: Double = 0.toDouble(),
        var temperature: Double = 0.toDouble(),
        var idle_rate: Double = 0.toDouble(),
        var sudden_count: Int = 0,
        var speeding_count: Int = 0,
        var status: Int = 0,
        var sys_time: String?,
        var sys_time_stamp: Int = 0,
        var delay_time: Int = 0,
        var delay_time_stamp: Int = 0,
        var score: Int = 0,
        var height: Double = 0.toDouble(),
        var address: String = ""
    ) : Serializable {

        companion object {

            private val serialVersionUID = -908684112139311077L
        }
    }

    companion object {
        private val serialVersionUID = -1057342934306872565L
    }
}
