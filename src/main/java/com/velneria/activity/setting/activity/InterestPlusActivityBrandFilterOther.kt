/*
 * Predicate that accepts only non-parent car series whose brand equals the reference's current
 * element, so reassigning that element changes later matches.
 */
package com.velneria.activity.setting.activity

import com.renvenix.golo3.business.interfaces.car.archives.model.NewMCarSeries
import kotlin.jvm.internal.Ref

internal class InterestPlusActivityBrandFilterOther(private val brand:Ref.ObjectRef<String>):Function1<NewMCarSeries, Boolean> {
  open override fun invoke(it:NewMCarSeries):Boolean {
    return it.brand == brand.element && !it.isParent
  }
}
