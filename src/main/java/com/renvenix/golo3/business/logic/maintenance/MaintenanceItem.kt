package com.renvenix.golo3.business.logic.maintenance

import com.google.gson.annotations.SerializedName

/**
 * 保养信息数据类
 */
data class MaintenanceItem(

        @SerializedName("id") val id: Int,
        @SerializedName("type_id") val typeId: Int,
        @SerializedName("mileage") val mileage: String,
        @SerializedName("name") val name: String,
        @SerializedName("last_mileage") val lastMileage: Int,
        @SerializedName("date") val date: String
)
