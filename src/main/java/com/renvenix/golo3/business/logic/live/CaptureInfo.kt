/*
 * Immutable pair of string identifiers, id and task_id, compared by value.
 */
package com.renvenix.golo3.business.logic.live

data class CaptureInfo(
    val id:String,
    val task_id:String
)
