/*
 * One interest option with a check value; check, brand and model can be reassigned after parsing,
 * name cannot.
 */
package com.renvenix.golo3.business.logic.interest

import com.google.gson.annotations.SerializedName

data class InterestEntity(
        @SerializedName(value = "name")
        val name: String?,

        @SerializedName(value = "check")
        var check: Int,

        @SerializedName(value = "brand")
        var brand: String?,

        @SerializedName(value = "model")
        var model: String?
)
