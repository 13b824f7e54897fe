/*
 * Gson-mapped brand record; JSON "name" fills brandName, and the other properties take JSON keys
 * of the same name.
 */
package com.renvenix.golo3.business.logic.carcare

import com.google.gson.annotations.SerializedName

data class BrandEntity(@SerializedName("name") val brandName:String,
                       @SerializedName("vehicleNumber") val vehicleNumber:String,
                       @SerializedName("report_number") val report_number:String,
                       @SerializedName("icon") val icon:String)
