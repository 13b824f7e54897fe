package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

/**
 * 描述: 文章实体
 */
data class ArticleEntity(
        @SerializedName("id") val id: String,
        @SerializedName("source") val source: String,
        @SerializedName("user_name") val userName: String,
        @SerializedName("user_id") val userId: String,
        @SerializedName("user_avatar") val userAvatar: String,
        @SerializedName("brand") val brand: String,
        @SerializedName("vehicle_model") val vehicleModel: String,
        @SerializedName("title") val title: String,
        @SerializedName("content") val content: String,
        @SerializedName("html_content") val htmlContent: String?,
        @SerializedName("images_url") val mediaUrl: String?,
        @SerializedName("href") val href: String,
        @SerializedName("praise_number") var praiseNumber: Int,
        @SerializedName("type") val type: String,
        @SerializedName("is_sys") val isSys: Int,
        @SerializedName("is_del") val isDel: Int,
        @SerializedName("create_time") val createTime: Long,
        @SerializedName("is_praise") var isPraise: Boolean,
        @SerializedName("video_cover_image_url") var videoCoverImageUrl: String,
        @SerializedName("video_url") var videoUrl: String,
        @SerializedName("image_attribute_list") var image_attribute_list: ImageAttributeList?,
        @SerializedName("golo_article_uuid") var golo_article_uuid: String?


)
