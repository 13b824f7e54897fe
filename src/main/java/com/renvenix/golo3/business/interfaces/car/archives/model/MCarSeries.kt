/*
 * Holds one car series entry (its id, name and auto code), with each serialized field name given
 * explicitly.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model

import com.google.gson.annotations.SerializedName

data class MCarSeries(
    @SerializedName("carSeriesId")
    val carSeriesId: String,
    @SerializedName("carSeriesName")
    val carSeriesName: String,
    @SerializedName("autoCode")
    val autoCode: String
)
