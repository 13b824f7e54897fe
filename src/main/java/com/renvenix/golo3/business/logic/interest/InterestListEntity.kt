/*
 * Groups the brand, model and tag interest lists; only the tag list is declared nullable.
 */
package com.renvenix.golo3.business.logic.interest

data class InterestListEntity(
        val brands: List<InterestEntity>,
        val models: List<InterestEntity>,
        val tags: List<InterestEntity>?
)
