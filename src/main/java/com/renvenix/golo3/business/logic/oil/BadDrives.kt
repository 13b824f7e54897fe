package com.renvenix.golo3.business.logic.oil

import java.io.Serializable

/**
 * Carries an id, a name and a count, all as strings.
 */
data class BadDrives(
    val id: String,
    val name: String,
    val count: String,
) : Serializable
