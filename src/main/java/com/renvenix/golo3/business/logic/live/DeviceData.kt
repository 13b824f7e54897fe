/*
 * Immutable snapshot of one device's reported state, with position readings nested as a GpsData
 * value; every property is non-null, and equality covers all of them.
 */
package com.renvenix.golo3.business.logic.live

data class DeviceData(
        val CAT1temp: Int,
        val DVRtemp: Int,
        val accOff: Boolean,
        val accuracy: String,
        val auth_intelligent_transport: Int,
        val auth_remote_service: Int,
        val auth_traffic_improve: Int,
        val auth_travel_manage: Int,
        val cameraTemplate: String,
        val create_time: String,
        val customer: String,
        val frontResolution: String,
        val fullResolution: String,
        val gps_data: GpsData,
        val iccid: String,
        val imei: String,
        val is_online: Boolean,
        val last_status_time: String,
        val mainVersion: String,
        val mobile: String,
        val positionType: Int,
        val rearResolution: String,
        val sensitive: Int,
        val sn: String,
        val status: Int,
        val statusChangeTime: Long,
        val total_miles: Int,
        val versionType: String,
        val voltage: Int
)
