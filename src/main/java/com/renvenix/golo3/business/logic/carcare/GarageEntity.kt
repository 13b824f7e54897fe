/*
 * Holds one repair shop record as Gson parses it from JSON, with each @SerializedName key mapping
 * a snake_case field onto a camelCase property. The properties marked nullable may come back as
 * null, and the rest are declared non-null.
 */
package com.renvenix.golo3.business.logic.carcare

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields by reflection rather than through this constructor, so a key missing from
 * the JSON can still leave a non-null property null. Note that reportNumber arrives as a String
 * although it is a count, and vehicleNumber is the one key written in camelCase. Brands come both
 * as a formatted string (brand_format) and as a list of BrandEntity (listBrands). Being a data
 * class, equals and copy cover every property.
 */
data class GarageEntity(@SerializedName("repairshop_id") val repairShopId: String, // 维修店铺id
                        @SerializedName("store_name") val storeName: String, // 门店名称
                        @SerializedName("address") val address: String, // 门店地址
                        @SerializedName("lon") val longitude: Double, // 经度
                        @SerializedName("lat") val latitude: Double, // 纬度
                        @SerializedName("province") val province: String, // 省
                        @SerializedName("city") val city: String, // 市
                        @SerializedName("store_type") val storeType: String, // 门店类型
                        @SerializedName("business_scope") val businessScope: String?, // 经营范围
                        @SerializedName("contact_name") val contactName: String?, // 联系人名称
                        @SerializedName("contact_telephone") val contactTelephone: String?, // 联系人电话
                        @SerializedName("brand") val brand: String?, // 经营车型
                        @SerializedName("report_number") val reportNumber: String, // 上报检测数量
                        @SerializedName("distance") val distance: Double, // 距离
                        @SerializedName("vehicleNumber") val vehicleNumber: Int, // 车辆数量
                        @SerializedName("avatar") val avatar: String, // 头像地址
                        @SerializedName("remark_format") val remark_format: String, // 门店备注
                        @SerializedName("brand_format") val brand_format: String?, // 经营车型
                        @SerializedName("brands") val listBrands: List<BrandEntity>?,
                        @SerializedName("picture") val picture: String // 门店照片
)
