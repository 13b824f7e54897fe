/*
 * Orders car series in ascending order of the getStringWidth value of their name text.
 */
package com.velneria.activity.setting.activity

import com.renvenix.golo3.business.interfaces.car.archives.model.NewMCarSeries
import com.velneria.utils.getStringWidth
import kotlin.comparisons.compareValues

internal class InterestPlusActivityRefreshComparator:java.util.Comparator<NewMCarSeries> {
  open override fun compare(car1:NewMCarSeries, car2:NewMCarSeries):Int {
    val series1 = car1.series
    // A null series falls back to the brand, so a series-less car is ranked by its brand's width
    // instead.
    val width1 = if (series1 != null) series1.getStringWidth() else car1.brand.getStringWidth()
    val series2 = car2.series
    val width2 = if (series2 != null) series2.getStringWidth() else car2.brand.getStringWidth()
    // compareValues is negative when car1's width is smaller, placing narrower entries first.
    return compareValues(width1, width2)
  }
}
