import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

/**
 * 左右滑动分列瀑布流
 */
class CustomStaggeredGridLayoutManager(//RecyclerView的行数
    private val rows: Int = 3,
    private val orientation: Int = RecyclerView.HORIZONTAL
) : RecyclerView.LayoutManager() {

    //RecyclerView的总高度
    private var totalHeight = 0

    //RecyclerView的总宽度
    private var totalWidth = 0

    //记录每个child view的位置信息
    private val itemPositions: MutableList<Rect> = ArrayList()

    /**
     * Items fill a column with up to `rows` entries, then start the next column to the right.
     * Every rectangle is stacked upward from the bottom edge, totalHeight being the RecyclerView's height.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        //清空位置信息
        itemPositions.clear()
        // The last pass's views go to the scrap, so a relayout does not add them a second time.
        if (recycler != null) detachAndScrapAttachedViews(recycler)
        // Reset so a relayout starts afresh instead of adding to the last pass's size; items stack up from the current height.
        totalHeight = height
        totalWidth = 0
        // An empty adapter lays out nothing and leaves itemPositions empty.
        if (state.itemCount == 0) {
            //没有Item，界面空着吧
            return
        }
        var lineHeight = 0// 当前列最大条目高度
        var offsetX = 0
        val offsetY = 0
        var top = 0
        var tempRows = 0
        //当前列序号
        var column = 0

        //得到所有条目的个数
        val itemCount = state.itemCount
        //遍历所有的条目
        for (i in 0 until itemCount) {
            // With no recycler, no view is added or recorded.
            if (recycler == null) continue
            //遍历到的每个条目对应的view
            val view: View = recycler.getViewForPosition(i)
            //添加条目view
            addView(view)

            //对view进行测量
            measureChildWithMargins(view, 0, 0)
            val viewHeight = getDecoratedMeasuredHeight(view)//测量的高度
            val viewWidth = getDecoratedMeasuredWidth(view)//测量的宽度
            // Example with rows = 3: items 0, 1 and 2 go in column 0, and item 3 starts column 1.
            if (tempRows < rows) {//当前行可继续排列
                //对view进行布局
                layoutDecoratedWithMargins(view, offsetX, totalHeight - top - viewHeight, offsetX + viewWidth, totalHeight - top)
                //求行最大高度
                lineHeight = Math.max(lineHeight, viewHeight)
                //累积行高度
                top += viewHeight
                tempRows++
            } else {//排不动只能换下一列了
                // This item takes the new column's first row, so the next one goes above it.
                tempRows = 1
                top = viewHeight
                column++
                offsetX = column * viewWidth
                totalWidth = offsetX + viewWidth
                //对view进行布局
                layoutDecoratedWithMargins(view, offsetX, totalHeight + offsetY - viewHeight, offsetX + viewWidth, totalHeight + offsetY)
            }
            itemPositions.add(Rect(offsetX, totalHeight - top - viewHeight, offsetX + viewWidth, totalHeight - top))
        }
    }

    /**
     * WRAP_CONTENT on both axes lets each child keep its own measured size.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val travel = dx
        offsetChildrenHorizontal(-travel)
        return travel
    }

    /**
     * This returns true whatever orientation was passed in.
     */
    override fun canScrollHorizontally(): Boolean {
        return true
    }
}
