/*
 * Predicate that accepts only non-parent car series whose brand equals the element held in the
 * shared reference, read afresh on each call.
 */
package com.velneria.activity.setting.activity

import com.renvenix.golo3.business.interfaces.car.archives.model.NewMCarSeries
import kotlin.jvm.internal.Ref

internal class InterestPlusActivityBrandFilter(private val brand:Ref.ObjectRef<String>):Function1<NewMCarSeries, Boolean> {
  open override fun invoke(it:NewMCarSeries):Boolean {
    return it.brand == brand.element && !it.isParent
  }
}
