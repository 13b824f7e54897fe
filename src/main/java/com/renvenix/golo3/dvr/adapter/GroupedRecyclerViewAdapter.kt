/*
 * Flattens groups into one RecyclerView list where each group contributes an optional header, its
 * children and an optional footer. Subclasses report counts and layouts and bind each kind of row.
 * Every position lookup walks the groups from the start, recounting with hasHeader,
 * getChildrenCount and hasFooter, so those answers must stay stable between notifyDataChanged
 * calls. onBindViewHolder combines judgeType, getGroupPositionForPosition and
 * getChildPositionForPosition to turn an adapter position into a group and child index.
 */
package com.renvenix.golo3.dvr.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 分组列表适配器：每组依次为组头、子项、组尾，位置由各组数目换算。
 */
abstract class GroupedRecyclerViewAdapter(protected val mContext: Context) :
    RecyclerView.Adapter<BaseViewHolder>() {

  abstract fun getGroupCount(): Int

  abstract fun getChildrenCount(groupPosition: Int): Int

  abstract fun hasHeader(groupPosition: Int): Boolean

  open fun hasFooter(groupPosition: Int): Boolean = false

  abstract fun getHeaderLayout(viewType: Int): Int

  open fun getFooterLayout(viewType: Int): Int = 0

  abstract fun getChildLayout(viewType: Int): Int

  abstract fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int)

  open fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {}

  abstract fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int)

  fun notifyDataChanged() {
    notifyDataSetChanged()
  }

  /** 一组所占的条目数（组头、子项、组尾） */
  private fun countGroupItem(groupPosition: Int): Int {
    var count = getChildrenCount(groupPosition)
    if (hasHeader(groupPosition)) count++
    if (hasFooter(groupPosition)) count++
    return count
  }

  override fun getItemCount(): Int {
    var count = 0
    for (i in 0 until getGroupCount()) {
      count += countGroupItem(i)
    }
    return count
  }

  /**
   * 判断条目类型：TYPE_HEADER、TYPE_FOOTER 或 TYPE_CHILD
   */
  fun judgeType(position: Int): Int {
    // Example: group 0 has a header and 2 children, and group 1 has a header, 1 child and a
    // footer, giving rows H C C H C F. For position 4 the count reaches 4 at group 1's header, so
    // 4 < 4 fails. It then reaches 5 after the child, and 4 < 5 returns TYPE_CHILD.
    var itemCount = 0
    for (i in 0 until getGroupCount()) {
      if (hasHeader(i)) {
        itemCount++
        if (position < itemCount) return TYPE_HEADER
      }
      itemCount += getChildrenCount(i)
      if (position < itemCount) return TYPE_CHILD
      if (hasFooter(i)) {
        itemCount++
        if (position < itemCount) return TYPE_FOOTER
      }
    }
    // Reached when position is not below the total row count, and for every position when there
    // are no groups.
    return TYPE_NONE
  }

  /** 条目所在的组，越界时为 -1 */
  fun getGroupPositionForPosition(position: Int): Int {
    var count = 0
    for (i in 0 until getGroupCount()) {
      count += countGroupItem(i)
      if (position < count) return i
    }
    return -1
  }

  /** 条目在组内的子项下标，不是子项时为 -1 */
  fun getChildPositionForPosition(groupPosition: Int, position: Int): Int {
    if (groupPosition < 0 || groupPosition >= getGroupCount()) return -1
    var start = 0
    // start becomes the group's first adapter position. In the example above group 1 starts at 3
    // and moves to 4 past its header, so position 4 gives child 0.
    for (i in 0 until groupPosition) {
      start += countGroupItem(i)
    }
    if (hasHeader(groupPosition)) start++
    val child = position - start
    return if (child >= 0 && child < getChildrenCount(groupPosition)) child else -1
  }

  override fun getItemViewType(position: Int): Int = judgeType(position)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val layoutId = when (viewType) {
      // viewType here is the type constant itself, so getHeaderLayout always receives TYPE_HEADER
      // and getFooterLayout TYPE_FOOTER; TYPE_NONE falls to getChildLayout.
      TYPE_HEADER -> getHeaderLayout(viewType)
      TYPE_FOOTER -> getFooterLayout(viewType)
      else -> getChildLayout(viewType)
    }
    return BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false))
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    val groupPosition = getGroupPositionForPosition(position)
    // A TYPE_NONE position matches no branch and binds nothing.
    when (judgeType(position)) {
      TYPE_HEADER -> onBindHeaderViewHolder(holder, groupPosition)
      TYPE_FOOTER -> onBindFooterViewHolder(holder, groupPosition)
      TYPE_CHILD -> onBindChildViewHolder(holder, groupPosition, getChildPositionForPosition(groupPosition, position))
    }
  }

  companion object {
    const val TYPE_NONE = -1
    const val TYPE_HEADER = 0
    const val TYPE_FOOTER = 1
    const val TYPE_CHILD = 2
  }
}
