package com.renvenix.golo3.business.logic.homepage

import com.google.gson.annotations.SerializedName

/**
 * 首页-修车达人实体
 */
data class MechanicTopEntity (
        @SerializedName("id") var id:Int?,
        @SerializedName("vin_ct") val vinCt:Int,
        @SerializedName("province") val province:String,
        @SerializedName("cx") val cx:String,
        @SerializedName("city") val city:String,
        @SerializedName("golo_user_name") val goloUserName:String,
        @SerializedName("lon") val lon:String,
        @SerializedName("brand") val brand:String,
        @SerializedName("golo_user_id") val goloUserId:Int,
        @SerializedName("lat") val lat:String,
        @SerializedName("golo_address") val goloAddress:String,
        @SerializedName("avatar") val avatar:String,
        @SerializedName("brands") val listBrands:List<BrandEntity>?,
        @SerializedName("store_name") val storeName:String?)
