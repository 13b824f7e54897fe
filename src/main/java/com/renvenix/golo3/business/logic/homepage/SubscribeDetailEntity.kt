/*
 * Gson model for one row of a subscribed fault ranking: fault code and description, brand, cx and
 * vin_ct, plus an id that may be null and can be reassigned.
 */
package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

data class SubscribeDetailEntity(
        @SerializedName("id")
        var id: Int?,
        @SerializedName("fault_description")
        val faultDescription: String,
        @SerializedName("vin_ct")
        val vinCt: Int,
        @SerializedName("brand")
        val brand: String,
        @SerializedName("cx")
        val cx: String,
        @SerializedName("fault_code")
        val faultCode: String
)
