/*
 * Immutable pair of integers, front and rear, with generated value equality and copy.
 */
package com.renvenix.golo3.business.logic.live

data class CamsEntity(val front:Int,val rear:Int)
