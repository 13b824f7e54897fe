/*
 * Stateless singleton function mapping each BrandEntity to its brandName as a CharSequence.
 */
package com.velneria.activity.main

import com.renvenix.golo3.business.logic.homepage.BrandEntity

object BrandNameFunction : Function1<BrandEntity, CharSequence> {
    override fun invoke(brand: BrandEntity): CharSequence {
        return brand.brandName
    }
}
