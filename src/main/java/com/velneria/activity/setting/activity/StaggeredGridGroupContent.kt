/*
 * Supplies the content of a lazy list: when invoked with a LazyListScope, it adds one item per
 * group entry, in list order, each drawn by the activity with the fixed orientation.
 */
package com.velneria.activity.setting.activity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal class StaggeredGridGroupContent(
    private val group: List<InterestPlusActivity.ItemData>,
    private val activity: InterestPlusActivity,
    private val orientation: InterestPlusActivity.StaggeredGridOrientation
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(group) { data ->
            activity.GridItem(data, orientation)
        }
    }
}
