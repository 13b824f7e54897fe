/*
 * Fills a nested lazy list with the entries of one group, drawing each through the activity's
 * GridItem with the orientation captured at construction.
 */
package com.velneria.activity.setting.activity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal class StaggeredGridNestedGroupContent(
    private val group: List<InterestPlusActivity.ItemData>,
    private val activity: InterestPlusActivity,
    private val orientation: InterestPlusActivity.StaggeredGridOrientation
) : (LazyListScope) -> Unit {
    /**
     * Same body as StaggeredGridGroupContent; lazyColumn is the LazyListScope receiving the
     * items.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // No key is given, so items are identified by position.
        lazyColumn.items(group) { data ->
            activity.GridItem(data, orientation)
        }
    }
}
