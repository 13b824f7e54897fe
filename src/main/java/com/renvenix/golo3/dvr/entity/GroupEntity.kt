/*
 * Groups ChildEntity items under one date string; either field may be null.
 */
package com.renvenix.golo3.dvr.entity

import java.io.Serializable

data class GroupEntity(
    var date: String? = null,
    var children: MutableList<ChildEntity>? = null
) : Serializable
