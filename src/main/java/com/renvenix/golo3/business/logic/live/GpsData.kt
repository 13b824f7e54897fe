/*
 * Immutable GPS reading with integer direction and speed, double coordinates and string time.
 */
package com.renvenix.golo3.business.logic.live

data class GpsData(val direct:Int ,val lat:Double,val lon:Double,val speed:Int,val time:String)
