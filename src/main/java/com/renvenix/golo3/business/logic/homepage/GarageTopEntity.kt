package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

/**
@description 推荐门店
 */
data class GarageTopEntity(
    @SerializedName("id") var id: Int?,
    @SerializedName("vin_ct") val vinCt: Int,//号料次数
    @SerializedName("province") val province: String,
    @SerializedName("city") val city: String,
    @SerializedName("store_name") val storeName: String,
    @SerializedName("lon") val lon: String,
    @SerializedName("store_type") val storeType: String,
    @SerializedName("lat") val lat: String,
    @SerializedName("store_address") val goloAddress: String,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("remark_format") val remark_format: String,
    @SerializedName("brand_format") val brand_format: String?,
    @SerializedName("brand") val brand: String,
    @SerializedName("brands") val listBrands: MutableList<BrandEntity>?,//合作品牌
    @SerializedName("contact_telephone") val contactTelephone: String?,
    @SerializedName("picture") val picture: String
)
