/*
 * Turns an item-to-content-type function into an index-based one by looking up each index in
 * items.
 */
package com.velneria.activity.setting.activity

internal class StaggeredGridAltContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.contentType.invoke(this.items[index])
    }
}
