package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

/**
 * 描述: 品牌
 */
data class BrandEntity(
        @SerializedName("name") val brandName: String,
        @SerializedName("vehicleNumber") val vehicleNumber: String,
        @SerializedName("report_number") val report_number: String,
        @SerializedName("icon") val icon: String
)
