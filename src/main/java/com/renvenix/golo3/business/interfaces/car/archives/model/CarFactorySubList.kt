package com.renvenix.golo3.business.interfaces.car.archives.model

import com.google.gson.annotations.SerializedName

//车系实体
data class CarFactorySubList(
    @SerializedName("carSeriesId") val carSeriesId: String,
    @SerializedName("carSeriesName") val carSeriesName: String,
    @SerializedName("company_id") val companyId: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("subList") val subList: List<MCarSeries>? = null
)
