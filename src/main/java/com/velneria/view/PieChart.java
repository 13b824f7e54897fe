package com.velneria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图: 每块的 angle 是占整圆的百分比 (0–100), 按列表顺序从 12 点方向顺时针画, 右侧列出颜色与名称.
 */
public class PieChart extends View {

    public static class PieChartBean {
        public int color;
        public String valuer;
        /** 占比, 百分数 */
        public float angle;
    }

    private final List<PieChartBean> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PieChartBean> beans) {
        data.clear();
        if (beans != null) {
            data.addAll(beans);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // 左半边画圆, 右半边画图例
        float d = Math.min(w / 2f, h);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (h - d) / 2;
        oval.set(left, top, left + d, top + d);
        float start = -90;
        paint.setStyle(Paint.Style.FILL);
        for (PieChartBean bean : data) {
            float sweep = bean.angle * 360f / 100f;
            paint.setColor(bean.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        if (data.isEmpty()) {
            return;
        }
        float lineH = Math.min(d / data.size(), d / 5);
        float textSize = lineH * 0.6f;
        paint.setTextSize(textSize);
        float x = left + d + lineH;
        float y = top + (d - lineH * data.size()) / 2;
        for (PieChartBean bean : data) {
            paint.setColor(bean.color);
            canvas.drawRect(x, y + lineH * 0.25f, x + lineH * 0.5f, y + lineH * 0.75f, paint);
            paint.setColor(Color.DKGRAY);
            String label = bean.valuer == null ? "" : bean.valuer;
            canvas.drawText(label + " " + Math.round(bean.angle) + "%", x + lineH * 0.8f, y + lineH * 0.5f + textSize / 3, paint);
            y += lineH;
        }
    }
}
