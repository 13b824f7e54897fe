/*
 * Scrolls the rv1 grid so the first brand item whose series has the tapped letter sits at the top.
 */
package com.velneria.activity.setting.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.logger.Logger

internal fun InterestPlusActivity.scrollToLetter(item:InterestPlusActivity.LetterItem) {
  val index = itemAdapter1.itemList.items.indexOfFirst { brandItem ->
    val car = brandItem.newMCarSeries
    // Items with a null series never match, so headers or placeholders without series data are
    // skipped.
    car != null && car.letter == item.letterEntity!!.letter
  }
  Logger.d("xxposition:$index")
  (binding.rv1.layoutManager as GridLayoutManager).scrollToPositionWithOffset(index, 0)
}
