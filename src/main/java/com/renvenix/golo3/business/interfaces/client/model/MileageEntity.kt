/*
 * Serializable record holding a vehicle mileage entry: a time and a total mileage, both optional
 * strings.
 */
package com.renvenix.golo3.business.interfaces.client.model

import java.io.Serializable

/**
 * 功能：车辆里程维护entity
 */
class MileageEntity : Serializable {
    var time: String? = null//时间
    var total_mileage: String? = null//总里程

    companion object {
        private const val serialVersionUID = -889593023079713503L
    }
}
