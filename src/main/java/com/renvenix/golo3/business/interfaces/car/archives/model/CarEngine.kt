/*
 * Holds an engine's name and type with a mutable list of subtypes, each a name paired with a code.
 * Both classes are serializable, and their toString gives only the name, so a list of them shows
 * names.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model

import java.io.Serializable

data class CarEngine(
    val engine_name: String,
    val engine_type: String,
    val engine_subtypes: MutableList<EngineSubType>
) : Serializable {

    fun subTypesIsEmpty(): Boolean {
        return this.engine_subtypes.isEmpty()
    }

    /**
     * Returns the first subtype whose code equals the argument exactly, case included, or null
     * when the list is empty or nothing matches.
     */
    fun getEngineSubType(subType: String): EngineSubType? {
        if (subTypesIsEmpty()) return null
        for (temp in this.engine_subtypes) {
            if (subType == temp.code) {
                return temp
            }
        }
        return null
    }

    override fun toString(): String {
        return this.engine_name
    }


    data class EngineSubType(
        val name: String,
        val code: String
    ) : Serializable {
        override fun toString(): String {
            return this.name
        }
    }
}
