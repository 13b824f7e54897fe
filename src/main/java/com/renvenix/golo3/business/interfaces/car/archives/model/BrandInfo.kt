/*
 * Serializable vehicle archive record whose derived properties decide VIN editability, whether
 * series IDs are missing, and which series ID to use. An ID counts as missing when it is empty or
 * "0".
 */
package com.renvenix.golo3.business.interfaces.car.archives.model

import com.renvenix.golo3.general.tools.StringUtils
import java.io.Serializable

/**
 * As a data class, equals and hashCode cover all eleven fields, update_time included. Two records
 * that differ only in update time are not equal.
 */
data class BrandInfo(val autoCode:String,//车系code
                     val subCarSeriesId:String,//车型Id
                     val carSeriesName:String,//车系Name
                     val car_type_id:String,
                     val carSeriesId:String,
                     val subCarSeriesName:String,//车型Name
                     val car_brand_vin:String,//车系vin
                     val year:String,//年份
                     val displacement:String,//排量
                     val serial_no:String,//车辆SN
                     val update_time:Long//车辆最后更新时间
) : Serializable {


    /**
     * 车系、车系code、年份、排量均为空时VIN可编辑
     */
    val isVinEditable:Boolean get() = StringUtils.isEmpty(carSeriesName) && StringUtils.isEmpty(autoCode)
            && StringUtils.isEmpty(year) && StringUtils.isEmpty(displacement)

    /**
     * 检查车系/车型id是否为空
     * @return true : id为空或为"0" false : id均不为空
     */
    val isSeriesIdNull:Boolean get() = StringUtils.isEmpty(subCarSeriesId) || subCarSeriesId == "0" || StringUtils.isEmpty(carSeriesId) || carSeriesId == "0"

    /**
     * 获取车型id
     */
    val seriesId:String get() = when {
        // For subCarSeriesId "12" and carSeriesId "5", the result is "12". For subCarSeriesId "0"
        // or empty, the result is carSeriesId, which may itself be empty or "0".
        !StringUtils.isEmpty(subCarSeriesId) && subCarSeriesId != "0" -> subCarSeriesId
        else -> carSeriesId
    }
}
