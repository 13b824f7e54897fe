package com.renvenix.golo3.business.logic.newenergy

import com.google.gson.annotations.SerializedName

/**
 * 新能源车
 */
data class NewEnergyCar(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("short_desc")
        val shortDesc: String,
        @SerializedName("category_id")
        val categoryId: Int,
        @SerializedName("image")
        val image: String,
        @SerializedName("pc_images")
        val pcImages: String,
        @SerializedName("goods_price")
        val goodsPrice: String,
        @SerializedName("high_goods_price")
        val highGoodsPrice: String,
        @SerializedName("consult_url")
        val consultUrl: String,
        @SerializedName("drive_appoint_url")
        val driveAppointUrl: String,
        @SerializedName("order_url")
        val orderUrl: String,
        @SerializedName("info_url")
        val infoUrl: String,
        @SerializedName("car_labels")
        val car_labels: List<String>
)
