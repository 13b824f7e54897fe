/*
 * Serializable value that holds a level's title, level text and icon.
 */
package com.renvenix.golo3.business.logic.oil

import java.io.Serializable

data class OilLastLivel(val title: String, val level: String, val icon: String) : Serializable {
}
