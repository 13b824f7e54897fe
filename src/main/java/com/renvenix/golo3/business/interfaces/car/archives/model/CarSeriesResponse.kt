package com.renvenix.golo3.business.interfaces.car.archives.model

import com.google.gson.annotations.SerializedName

//主车系和车系
data class CarSeriesResponse(@SerializedName("code") val code: Int,
                             @SerializedName("msg") val msg: String,
                             @SerializedName("data") val data: MutableList<CarSeriesData>)
