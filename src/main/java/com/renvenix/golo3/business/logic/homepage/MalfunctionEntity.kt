package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

/**
 * 故障车榜参数实体
 */
data class MalfunctionEntity(
        @SerializedName("id") var id:Int?,
        @SerializedName("fault_description") val faultDescription:String,
        @SerializedName("vin_ct") val vinCt:Int,
        @SerializedName("brand") val brand:String,
        @SerializedName("cx") val cx:String,
        @SerializedName("fault_code") val faultCode:String
)
