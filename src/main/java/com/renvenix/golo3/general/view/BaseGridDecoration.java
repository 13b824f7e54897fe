/*
 * Spaces grid items so that outer edges get the full Rect inset and inner edges get half on each
 * side. The gap between two neighbours then adds up to the full value.
 */
package com.renvenix.golo3.general.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格equalspace修饰
 */
public class BaseGridDecoration extends RecyclerView.ItemDecoration {
    private Rect rect;

    public BaseGridDecoration(Rect rect) {
        this.rect = rect;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //1.得到itemPosition，这里表示第几个Item；
        int itemPosition = parent.getChildAdapterPosition(view);
        //2.得到totalCount,Item的总个数
        int totalCount = parent.getAdapter().getItemCount();
        //3.获取列数
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        //4.获取行数
        int rows;
        // The row count rounds up: 7 items in 3 columns give 3 rows. The cast above requires a
        // GridLayoutManager, and the column maths assumes each item spans one column.
        rows = totalCount / spanCount;
        if (totalCount % spanCount != 0) {
            rows++;
        }
        //5.根据itemPosition，spanCount设置offsets
        if (itemPosition % spanCount == 0) {   //第一列
            // Example with 3 columns and 7 items: item 4 gets half insets on all sides. Item 6
            // starts the last row, so its left and bottom insets are full and its top and right
            // insets are half.
            outRect.left = this.rect.left;
        } else {
            outRect.left = this.rect.left / 2;
        }
        int rowPosition = itemPosition / spanCount;//从0开始
        if (rowPosition < 1) { //第一行
            outRect.top = this.rect.top;
        } else {
            outRect.top = this.rect.top / 2;
        }

        if ((itemPosition + 1) % spanCount == 0) { //最后一列
            outRect.right = this.rect.right;
        } else {
            outRect.right = this.rect.right / 2;
        }

        if (rowPosition + 1 == rows) { //最后一行
            outRect.bottom = this.rect.bottom;
        } else {
            outRect.bottom = this.rect.bottom / 2;
        }
    }
}
