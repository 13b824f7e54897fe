/*
 * Wraps any Number as an ItemValue, so numbers can fill ItemValue slots.
 */
package com.renvenix.golo3.dvr.entity

data class NumberValue(val value: Number) : ItemValue()
