/*
 * Image view that follows the finger when dragged, keeping its bounds inside the screen size that
 * is read when it is created. The view registers itself as its own touch listener. A down event
 * records the start point, and each move event shifts the view by the change since the previous
 * event and then stores the new point. Position is applied through layout(), so a later layout
 * pass of the parent can place the view elsewhere.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.renvenix.golo3.general.tools.WindowUtils;

/**
 * @ClassName: DragView
 * @Description: 可拖动的ImageView控件
 */
public class DragView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Raw screen coordinates of the previous touch event, used as the reference for each move's
     * delta.
     */
    int lastX, lastY;
    /**
     * Screen bounds used for clamping are read once per instance and do not follow later size
     * changes.
     */
    final int screenWidth = WindowUtils.getScreenWidthAndHeight()[0];
    final int screenHeight = WindowUtils.getScreenWidthAndHeight()[1];

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // False, so onTouchEvent still runs and normal click handling keeps working; only a view
        // that is not clickable takes the down event itself, or no move events would follow.
        boolean continueDrag = false;
        int action = event.getAction();
        Log.i("TAG", "Touch:" + action);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 获取手指触点坐标
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                continueDrag = !v.isClickable();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta uses raw screen coordinates because view-local coordinates would shift
                // as the view moves under the finger.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;

                //设置不超出屏幕范围
                if (left < 0) {
                    // Each clamp keeps the size fixed by moving the opposite edge. For example, a
                    // left of -15 on a 100-wide view becomes 0, with the right edge at 100.
                    left = 0;
                    right = left + v.getWidth();
                }

                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }

                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - v.getHeight();
                }

                // The view is moved by setting its bounds directly. The reference point is then
                // updated, so the next delta counts from this event and not from the down point.
                v.layout(left, top, right, bottom);
                Log.i("", "position：" + left + ", " + top + ", " + right + ", " + bottom);
                // 记录坐标点
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;

            default:
                break;
        }
        return continueDrag;
    }

}
