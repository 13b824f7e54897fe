package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

/**
@description 平均耗油
 */
data class ConsumptionEntity(
    @SerializedName("id") var id: Int?,
    @SerializedName("mine_car_id") val mineCarId: String,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("car_type_id") val carTypeId: String,
    @SerializedName("car_producing_year") val carProducingYear: String,
    @SerializedName("car_series_name") val carSeriesName: String,
    @SerializedName("car_series_id") val carSeriesId: Int,
    @SerializedName("mine_car_plate_num") val mineCarPlateNum: String,
    @SerializedName("oil_avg") val oilAvg: Double,
    @SerializedName("user_avatar") val userAvatar: UserAvatar
)
