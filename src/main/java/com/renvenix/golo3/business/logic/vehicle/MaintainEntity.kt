/*
 * Describes one maintenance item read by Gson from snake_case JSON keys. The mileage and month
 * intervals stay strings, while the remaining mileage and days are numbers.
 */
package com.renvenix.golo3.business.logic.vehicle

import com.google.gson.annotations.SerializedName

data class MaintainEntity(
    @SerializedName("item_id") val itemId: String, // 保养项目id
    @SerializedName("item_name") val itemName: String, // 保养项目名称
    @SerializedName("mileage_interval") val mileageInterval: String, // 保养里程差
    @SerializedName("month_interval") val monthInterval: String, // 保养月份差
    @SerializedName("remain_mileage") val remainMileage: Double, // 保养剩余里程
    @SerializedName("remain_day") val remainDay: Int // 保养剩余时间

)
