/*
 * Lays out a horizontal staggered grid again by hand after the superclass has done its own layout,
 * so that items fill columns from the bottom upward. Each column takes `rows` items before the
 * next column starts to the right. The layout pass re-adds every adapter item and measures it.
 * Scrolling is left entirely to the superclass.
 */
package com.velneria.activity.setting.adapter

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class HorizontalWaterfallLayoutManager(private val rows: Int = 3) : StaggeredGridLayoutManager(rows, HORIZONTAL) {
    private val itemPositions = mutableListOf<Rect>()
    private var totalWidth = 0
    private var totalHeight = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)

        itemPositions.clear()
        totalHeight = 0
        totalWidth = 0

        // With an empty adapter the method returns after the reset above, so the running state
        // stays at zero.
        if (state.itemCount == 0) return
        // The RecyclerView's own height becomes the baseline, and every column grows upward from
        // it.
        totalHeight = height

        var left = 0
        var top = 0
        var maxHeight = 0
        var itemsInColumn = 0
        var columnHeight = 0
        var column = 0

        for (i in 0 until state.itemCount) {
            // Without a recycler no view can be obtained, so each position is skipped.
            val view = recycler?.getViewForPosition(i) ?: continue
            addView(view)
            measureChildWithMargins(view, 0, 0)

            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)

            // Example with rows = 3, item height 100 and a baseline of 600: items 0, 1 and 2 get
            // tops 500, 400 and 300 at left 0. Item 3 falls into the else branch.
            if (itemsInColumn < rows) {
                // 从底部开始布局
                layoutDecoratedWithMargins(
                    view,
                    left,
                    totalHeight - columnHeight - height,
                    left + width,
                    totalHeight - columnHeight
                )

                maxHeight = maxOf(maxHeight, height)
                columnHeight += height
                itemsInColumn++
            } else {
                column++
                left = column * width
                totalWidth = left + width
                // 从底部开始布局
                layoutDecoratedWithMargins(
                    view,
                    left,
                    totalHeight + top - height,
                    left + width,
                    totalHeight + top
                )

                // After the reset, the following items stack above this one at this left.
                itemsInColumn = 1
                columnHeight = height
            }

            itemPositions.add(Rect(left, totalHeight - columnHeight - height, left + width, totalHeight - columnHeight))
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        // The superclass already shifts children by the distance it reports.
        return scrolled
    }

    /**
     * Reports horizontal scrolling as possible whatever the content width.
     */
    override fun canScrollHorizontally(): Boolean = true

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }
}
