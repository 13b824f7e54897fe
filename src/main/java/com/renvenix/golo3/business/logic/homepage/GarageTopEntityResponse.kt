/*
 * Holds one page of GarageTopEntity items as read from JSON, with @SerializedName mapping the
 * snake_case keys onto camelCase properties and page counters.
 */
package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

data class GarageTopEntityResponse(
        @SerializedName("values") val values:List<GarageTopEntity>,
        @SerializedName("total_size") val totalSize:Int,
        @SerializedName("page_num") val pageNum:Int,
        @SerializedName("current_page") val currentPage:Int,
        @SerializedName("page_size") val pageSize:Int
)
