/*
 * Holds one repair shop record as Gson reads it from JSON, with each @SerializedName giving the
 * JSON key; the coordinates, distance and report number arrive as strings, not numbers.
 */
package com.renvenix.golo3.business.logic.map

import com.google.gson.annotations.SerializedName

/**
 * Only businessScope, contactName and contactTelephone are nullable, but Gson fills fields by
 * reflection, so a missing key can still leave another String field null at runtime.
 */
data class RepairShop(
    @SerializedName("repairshop_id")
    val repairshopId: String,
    
    @SerializedName("store_name")
    val storeName: String,
    
    @SerializedName("address")
    val address: String,
    
    @SerializedName("lon")
    val lon: String,
    
    @SerializedName("lat")
    val lat: String,
    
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
    val contactTelephone: String?,
    
    @SerializedName("brand")
    val brand: String,
    
    @SerializedName("report_number")
    val reportNumber: String,
    
    @SerializedName("distance")
    val distance: String,
    
    @SerializedName("vehicleNumber")
    val vehicleNumber: String
)
