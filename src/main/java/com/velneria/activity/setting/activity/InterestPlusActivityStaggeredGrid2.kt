/*
 * Builds the lazy-row content of a staggered grid: each inner list of groupedItems becomes one
 * vertical lazy column, and each entry in that column is drawn by the activity's GridItem with the
 * given orientation.
 */
package com.velneria.activity.setting.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Renders every group of items as its own fixed-width column inside the row.
internal class InterestPlusActivityStaggeredGrid2(private val groupedItems:List<List<InterestPlusActivity.ItemData>>, private val activity:InterestPlusActivity, private val orientation:InterestPlusActivity.StaggeredGridOrientation, private val dirty:Int):Function1<LazyListScope, Unit> {
  override fun invoke(lazyRowScope: LazyListScope): Unit {
    // One row item per group, so three inner lists produce three columns side by side.
    lazyRowScope.items(groupedItems) { columnItems ->
      LazyColumn(modifier = Modifier.width(200.dp).padding(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Each column spaces its items 4dp apart inside 4dp padding, independently of the other
        // columns' heights.
        items(columnItems) { itemData ->
          activity.GridItem(itemData, orientation)
        }
      }
    }
  }
}
