/*
 * Orders car-series data by its letter field, so sorting with it groups entries alphabetically by
 * letter.
 */
package com.velneria.activity.setting.activity

import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeriesData
import kotlin.comparisons.compareValues

// Entries without a letter sort last.
internal class InterestPlusActivityLetterComparator:java.util.Comparator<CarSeriesData> {
  open override fun compare(a:CarSeriesData, b:CarSeriesData):Int {
    return compareValues(a.letter ?: '\uffff', b.letter ?: '\uffff')
  }
}
