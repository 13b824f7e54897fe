package com.renvenix.golo3.business.interfaces.car.archives.model

import com.google.gson.annotations.SerializedName

//主车系和车系（带字母）
data class CarSeriesData(@SerializedName("carSeriesName") val carSeriesName: String,
                         @SerializedName("subList") val subList: MutableList<CarFactorySubList>,
                         var letter: Char? = null)
