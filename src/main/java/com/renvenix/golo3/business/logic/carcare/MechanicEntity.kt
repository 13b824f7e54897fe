/*
 * Gson builds this immutable record of a repair shop and its mechanic from server JSON, mapping
 * each mixed snake_case or camelCase key to a property through @SerializedName. Only userName,
 * businessScope, contactName, brand and listBrands may be null.
 */
package com.renvenix.golo3.business.logic.carcare

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "lon" maps to longitude and "lat" to latitude. The single brand string and the
 * listBrands list (key "brands") are separate fields.
 */
data class MechanicEntity(
    @SerializedName("goloUserId")
    val goloUserId: String,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("repairshop_id")
    val repairShopId: String,
    @SerializedName("store_name")
    val storeName: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("lon")
    val longitude: Double,
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("province")
    val province: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("store_type")
    val storeType: String,
    @SerializedName("business_scope")
    val businessScope: String?,
    @SerializedName("contact_name")
    val contactName: String?,
    @SerializedName("contact_telephone")
    val contactTelephone: String,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("report_number")
    val reportNumber: Int,
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("vehicleNumber")
    val vehicleNumber: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("brands")
    val listBrands: List<BrandEntity>?
)
