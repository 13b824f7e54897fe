/*
 * Gson-mapped diagnosis icon record; icon may be null, updateTime is mutable, and icon2 has no
 * SerializedName, so Gson matches it by field name.
 */
package com.renvenix.golo3.business.logic.carcare

import com.google.gson.annotations.SerializedName

data class DiagIconEntity(@SerializedName("serial_no") val serialNo:String,
                          @SerializedName("update_time") var updateTime:Long,
                          @SerializedName("report_type") val reportType:Int,
                          @SerializedName("golo_report_id") val goloReportId:String,
                          @SerializedName("icon") val icon:String?,val icon2:Int)
