/*
 * Serializable data holder; every property has a default, so it can be built without arguments.
 */
package com.renvenix.golo.diagnostic.logic

import java.io.Serializable

data class Soft(
    val name: String="",
    val ver: String ="",
    var size: Long =0,
    val autoCode: String ="",
    val versionDetailId: String ="",
    val token: String ="",
    val cc: String=""
) : Serializable
