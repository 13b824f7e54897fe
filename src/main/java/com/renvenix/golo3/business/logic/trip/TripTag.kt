/*
 * Immutable serializable trip tag: level, title, icon, description and value.
 */
package com.renvenix.golo3.business.logic.trip

import java.io.Serializable

data class TripTag(val level: Int, val title: String, val icon: String, val description: String, val value: Int): Serializable
