/*
 * Describes one car with identifying and model fields plus a registration time, all as strings.
 */
package com.renvenix.golo3.business.logic.oil

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OilCar (
    val mine_car_id: String,
    val mine_car_plate_num: String,
    val car_type_id: String,
    val car_producing_year: String,
    val car_series_name: String,
    val car_sub_type_name: String,
    val reg_time: String,
) : Serializable
