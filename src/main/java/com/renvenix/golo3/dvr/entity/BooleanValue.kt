/*
 * Wraps one Boolean as a concrete subtype of the sealed ItemValue type.
 */
package com.renvenix.golo3.dvr.entity

data class BooleanValue(val value: Boolean) : ItemValue()
