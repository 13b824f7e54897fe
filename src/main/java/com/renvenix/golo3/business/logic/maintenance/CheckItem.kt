package com.renvenix.golo3.business.logic.maintenance

import com.google.gson.annotations.SerializedName

/**
 * 检测信息数据类
 */
data class CheckItem(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,

        //最后保养里程 单位：km
        @SerializedName("last_mileage") val lastMileage: Int,
        //建议保养里程 单位：km
        @SerializedName("mileage") val mileage: Int,

        //保养日期(快要到期时 显示)
        @SerializedName("date") val date: String
)
