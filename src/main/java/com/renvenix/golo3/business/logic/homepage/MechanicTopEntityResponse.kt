/*
 * Gson model for one page of mechanic ranking results: the list of entries plus paging counters,
 * each filled from the snake_case JSON key on its annotation.
 */
package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

data class MechanicTopEntityResponse(
    @SerializedName("values")
    val values: MutableList<MechanicTopEntity>,
    @SerializedName("total_size")
    val totalSize: Int,
    @SerializedName("page_num")
    val pageNum: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("page_size")
    val pageSize: Int
)
