/*
 * Turns an item-to-key function into an index-based one by looking up each index in items.
 */
package com.velneria.activity.setting.activity

internal class StaggeredGridAltItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.key.invoke(this.items[index])
    }
}
