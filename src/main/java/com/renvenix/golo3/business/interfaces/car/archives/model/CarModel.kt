/*
 * Mutable serializable record of a car model that carries its IDs, type names, engine type and an
 * abroad flag.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model

import java.io.Serializable

class CarModel : Serializable {
    var id: Int = 0
    var lanId: Int = 0

    /**
     * 汽车ID
     */
    var carSubDetailId: Int = 0

    /**
     * 汽车配置ID
     */
    var detailId: Int = 0
    /**
     * 车型
     */
    var carType: String? = null
    /**
     * 车型(这是诊断需要的车型)
     */
    var diagCarModel: String? = null
    var carModel: String? = null// 型号
    var detailName: String? = null
    var engineType: Int = 0
    private var isAbroad:Int = 0

    /**
     * The abroad flag is an Int, not a Boolean. isAbroad(), setAbroad and setIsAbroad all read or
     * write the same private field, so either setter has the same effect.
     */
    fun isAbroad(): Int {
        return isAbroad
    }

    fun setAbroad(abroad: Int) {
        isAbroad = abroad
    }

    fun setIsAbroad(abroad: Int) {
        isAbroad = abroad
    }

    override fun toString(): String {
        // Returns an empty text whenever carType is null.
        return this.carType ?: ""
    }

    companion object {

        /**
         * Fixed version ID for Java serialization; changing it makes stored CarModel objects fail
         * to deserialize with InvalidClassException.
         */
        private const val serialVersionUID = -1380322151657538164L
    }
}
