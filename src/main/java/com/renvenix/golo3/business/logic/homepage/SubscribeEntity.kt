/*
 * Pairs a numeric subscription id with its title, both read by Gson.
 */
package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

data class SubscribeEntity(
        @SerializedName("sub_id")
        val subId: Int,

        @SerializedName("title")
        val title: String
)
