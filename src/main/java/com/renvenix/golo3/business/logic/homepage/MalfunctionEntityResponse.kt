/*
 * Holds one page of MalfunctionEntity items, laid out the same way as GarageTopEntityResponse:
 * values, then total_size, page_num, current_page and page_size mapped by @SerializedName.
 */
package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

data class MalfunctionEntityResponse(
        @SerializedName("values") val values:List<MalfunctionEntity>,
        @SerializedName("total_size") val totalSize:Int,
        @SerializedName("page_num") val pageNum:Int,
        @SerializedName("current_page") val currentPage:Int,
        @SerializedName("page_size") val pageSize:Int
)
