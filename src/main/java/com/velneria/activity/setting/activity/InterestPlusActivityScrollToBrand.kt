/*
 * Scrolls the rv2 grid so the first series of the tapped brand sits at the top.
 */
package com.velneria.activity.setting.activity

import androidx.recyclerview.widget.GridLayoutManager

internal fun InterestPlusActivity.scrollToBrand(item:InterestPlusActivity.BrandItem) {
  // indexOfFirst yields -1 when no entry in seriesList has that brand.
  val index = seriesList.indexOfFirst { car -> car.brand == item.newMCarSeries!!.brand }
  (binding.rv2.layoutManager as GridLayoutManager).scrollToPositionWithOffset(index, 0)
}
