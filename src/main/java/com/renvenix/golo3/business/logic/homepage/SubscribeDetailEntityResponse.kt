/*
 * Holds one page of subscription detail records as Gson maps them from JSON, with the paging
 * counters the response sends beside the list.
 */
package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

data class SubscribeDetailEntityResponse (

        @SerializedName("values")
        val values: List<SubscribeDetailEntity>,

        @SerializedName("total_size")
        val totalSize: Int,

        @SerializedName("page_num")
        val pageNum: Int,

        @SerializedName("current_page")
        val currentPage: Int,

        @SerializedName("page_size")
        val pageSize: Int
)
