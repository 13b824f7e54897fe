/*
 * Car list payload: two counts plus the NewEnergyCar entries.
 */
package com.renvenix.golo3.business.logic.newenergy

data class NewEnergyResponse(val totalCount: Int, val total: Int,
                             val list: List<NewEnergyCar>)
