package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

/**
@description FAQ
 */
data class FAQEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("user_id") val userId: String,
    @SerializedName("question") val question: String,
    @SerializedName("answer") val answer: String,
    @SerializedName("create_time") val createTime: Long,
    @SerializedName("is_recommend") val isRecommend: Int,
    @SerializedName("recommend_time") val recommendTime: Long
)
