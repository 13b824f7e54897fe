/*
 * Grid layout manager that installs its own span lookup in every constructor and asks the grouped
 * adapter what kind of item each position holds. Child items get their width from
 * getChildSpanSize, which is one cell. Every other item takes the full row of spanCount cells, and
 * so does every item when no adapter was given. Example: with spanCount 3, a header takes 3 spans
 * and each child takes 1, so three children share a row.
 */
package com.renvenix.golo3.dvr.adapter

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

class GroupedGridLayoutManager : GridLayoutManager {
  /**
   * Read by the lookup on every call; when it is null, all items are full width.
   */
  private var mAdapter: GroupedRecyclerViewAdapter? = null

  constructor(context: Context?, spanCount: Int, adapter: GroupedRecyclerViewAdapter?) : super(context, spanCount) {
    mAdapter = adapter
    setSpanSizeLookup()
  }

  constructor(
      context: Context?,
      spanCount: Int,
      orientation: Int,
      reverseLayout: Boolean,
      adapter: GroupedRecyclerViewAdapter?
  ) : super(context, spanCount, orientation, reverseLayout) {
    mAdapter = adapter
    setSpanSizeLookup()
  }

  constructor(
      context: Context?,
      attrs: AttributeSet?,
      defStyleAttr: Int,
      defStyleRes: Int,
      adapter: GroupedRecyclerViewAdapter?
  ) : super(context, attrs, defStyleAttr, defStyleRes) {
    mAdapter = adapter
    setSpanSizeLookup()
  }

  /**
   * Calls super because this class's own setSpanSizeLookup override does nothing.
   */
  private fun setSpanSizeLookup() {
    super.setSpanSizeLookup(object : SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        val spanCount = spanCount
        if (mAdapter != null) {
          val judgeType = mAdapter!!.judgeType(position)
          // 2 is the adapter's child item type; headers take the full row
          if (judgeType == 2) {
            // Converts the flat position into a group index, then into an index inside that group.
            val groupPossition: Int = mAdapter!!.getGroupPositionForPosition(position)
            val childPossition: Int = mAdapter!!.getChildPositionForPosition(groupPossition, position)
            return getChildSpanSize(groupPossition, childPossition)
          }
        }
        return spanCount
      }
    })
  }

  // Lookups set from outside are ignored; the grouped lookup above stays in place
  override fun setSpanSizeLookup(spanSizeLookup: SpanSizeLookup) {}
  /**
   * Returns 1 for every child, whatever its group or position.
   */
  fun getChildSpanSize(groupPosition: Int, childPosition: Int): Int {
    return 1
  }
}
