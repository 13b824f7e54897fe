/*
 * Pairs an id with a value, each of which can be any ItemValue subtype.
 */
package com.renvenix.golo3.dvr.entity

data class SettingItem(val id: ItemValue, val value: ItemValue)
