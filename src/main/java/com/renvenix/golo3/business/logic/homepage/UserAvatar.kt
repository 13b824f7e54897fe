/*
 * Holds two image URLs for an avatar, either of which may be null.
 */
package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

data class UserAvatar(
        @SerializedName("url")
        val url: String?,

        @SerializedName("thumb")
        val thumb: String?
)
