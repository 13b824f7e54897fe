/*
 * App-wide observable singleton that listeners can share for the LOCK_VIDEO event id.
 */
package com.renvenix.golo3.dvr.logic

import com.renvenix.golo3.general.tools.PropertyObservable

object VideoHandler : PropertyObservable() {
    val LOCK_VIDEO: Int = 1
}
