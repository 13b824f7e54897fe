// Stand-in for achartengine's GraphicalView (org.achartengine), not served by any registry.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

/** Draws a bar chart (barType set) or a curved line chart from a dataset and its renderer. */
public class GraphicalView extends View {
    private final XYMultipleSeriesDataset mDataset;
    private final XYMultipleSeriesRenderer mRenderer;
    private final BarChart.Type mBarType;
    private final float mSmoothness;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double mXMin, mXMax, mYMin, mYMax;
    private boolean mRangeSet;
    private float mLastX, mLastY;

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
                  BarChart.Type barType, float smoothness) {
        super(context);
        mDataset = dataset;
        mRenderer = renderer;
        mBarType = barType;
        mSmoothness = smoothness;
    }

    /** Redraws from the current dataset and renderer. */
    public void repaint() {
        // Also drops any panned range, because panning here moves only this view's own bounds;
        // achartengine's panning writes the new range into the renderer, where a repaint keeps it.
        mRangeSet = false;
        postInvalidate();
    }

    private void computeRange() {
        double xMin = Double.MAX_VALUE, xMax = -Double.MAX_VALUE, yMin = Double.MAX_VALUE, yMax = -Double.MAX_VALUE;
        for (int s = 0; s < mDataset.getSeriesCount(); s++) {
            XYSeries series = mDataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                xMin = Math.min(xMin, series.getX(i));
                xMax = Math.max(xMax, series.getX(i));
                yMin = Math.min(yMin, series.getY(i));
                yMax = Math.max(yMax, series.getY(i));
            }
        }
        if (xMin > xMax) { xMin = 0; xMax = 1; yMin = 0; yMax = 1; }
        if (mBarType != null) yMin = Math.min(yMin, 0);
        mXMin = Double.isNaN(mRenderer.xMin) ? xMin : mRenderer.xMin;
        mXMax = Double.isNaN(mRenderer.xMax) ? xMax : mRenderer.xMax;
        mYMin = Double.isNaN(mRenderer.yMin) ? yMin : mRenderer.yMin;
        mYMax = Double.isNaN(mRenderer.yMax) ? yMax : mRenderer.yMax;
        if (mXMax <= mXMin) mXMax = mXMin + 1;
        if (mYMax <= mYMin) mYMax = mYMin + 1;
        mRangeSet = true;
    }

    private float left() { return mRenderer.margins[1]; }

    private float top() { return mRenderer.margins[0]; }

    private float right() { return getWidth() - mRenderer.margins[3]; }

    private float bottom() { return getHeight() - mRenderer.margins[2] - (mRenderer.showLegend ? mRenderer.legendTextSize * 1.5f : 0); }

    private float sx(double x) { return (float) (left() + (x - mXMin) / (mXMax - mXMin) * (right() - left())); }

    private float sy(double y) { return (float) (bottom() - (y - mYMin) / (mYMax - mYMin) * (bottom() - top())); }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mRangeSet) computeRange();
        XYMultipleSeriesRenderer r = mRenderer;
        if (r.applyBackgroundColor) canvas.drawColor(r.marginsColorSet ? r.marginsColor : r.backgroundColor);
        if (r.applyBackgroundColor) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(r.backgroundColor);
            canvas.drawRect(left(), top(), right(), bottom(), mPaint);
        }
        canvas.save();
        canvas.clipRect(left(), top(), right(), bottom());
        int count = mDataset.getSeriesCount();
        for (int s = 0; s < count && s < r.getSeriesRendererCount(); s++) {
            if (mBarType != null) drawBars(canvas, mDataset.getSeriesAt(s), r.getSeriesRendererAt(s), s, count);
            else drawLine(canvas, mDataset.getSeriesAt(s), r.getSeriesRendererAt(s));
        }
        canvas.restore();
        drawAxesAndLabels(canvas);
        if (r.showLegend) drawLegend(canvas);
    }

    private void drawBars(Canvas canvas, XYSeries series, XYSeriesRenderer sr, int index, int count) {
        int n = Math.max(1, series.getItemCount());
        float width = mRenderer.barWidth > 0 ? mRenderer.barWidth : (right() - left()) / (float) (n * 2);
        int slots = mBarType == BarChart.Type.STACKED ? 1 : count;
        float offset = mBarType == BarChart.Type.STACKED ? 0 : (index - (slots - 1) / 2f) * width / slots;
        float barW = width / slots;
        float zero = sy(Math.max(mYMin, 0));
        for (int i = 0; i < series.getItemCount(); i++) {
            float x = sx(series.getX(i)) + offset, y = sy(series.getY(i));
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(sr.color);
            if (sr.gradientEnabled) {
                mPaint.setShader(new LinearGradient(0, sy(sr.gradientStopValue), 0, sy(sr.gradientStartValue),
                        sr.gradientStopColor, sr.gradientStartColor, Shader.TileMode.CLAMP));
            }
            canvas.drawRect(x - barW / 2, Math.min(y, zero), x + barW / 2, Math.max(y, zero), mPaint);
            mPaint.setShader(null);
            if (sr.displayChartValues) drawValue(canvas, sr, series.getY(i), x, Math.min(y, zero) - sr.chartValuesSpacing);
        }
    }

    private void drawLine(Canvas canvas, XYSeries series, XYSeriesRenderer sr) {
        int n = series.getItemCount();
        if (n == 0) return;
        Path path = new Path();
        float px = sx(series.getX(0)), py = sy(series.getY(0));
        path.moveTo(px, py);
        for (int i = 1; i < n; i++) {
            float x = sx(series.getX(i)), y = sy(series.getY(i));
            float dx = (x - px) * mSmoothness;
            path.cubicTo(px + dx, py, x - dx, y, x, y);
            px = x;
            py = y;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(sr.lineWidth);
        mPaint.setColor(sr.color);
        canvas.drawPath(path, mPaint);
        float lastValueX = -Float.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            float x = sx(series.getX(i)), y = sy(series.getY(i));
            if (sr.pointStyle != null) {
                mPaint.setStyle(sr.fillPoints ? Paint.Style.FILL : Paint.Style.STROKE);
                canvas.drawCircle(x, y, Math.max(mRenderer.pointSize, sr.pointStrokeWidth / 2), mPaint);
            }
            if (sr.displayChartValues && x - lastValueX >= sr.displayChartValuesDistance) {
                drawValue(canvas, sr, series.getY(i), x, y - sr.chartValuesSpacing);
                lastValueX = x;
            }
        }
    }

    private void drawValue(Canvas canvas, XYSeriesRenderer sr, double value, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(sr.color);
        mPaint.setTextSize(sr.chartValuesTextSize);
        mPaint.setTextAlign(sr.chartValuesTextAlign);
        canvas.drawText(sr.chartValuesFormat != null ? sr.chartValuesFormat.format(value) : String.valueOf(value), x, y, mPaint);
    }

    private void drawAxesAndLabels(Canvas canvas) {
        XYMultipleSeriesRenderer r = mRenderer;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(r.axesColor);
        canvas.drawLine(left(), bottom(), right(), bottom(), mPaint);
        canvas.drawLine(left(), top(), left(), bottom(), mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(r.labelsTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(r.xLabelsColor);
        for (int i = 0; i < r.xLabels && r.xLabels > 0; i++) {
            // Steps split the range evenly, so labels can be fractional, e.g. 0 to 10 with 4
            // labels gives 0, 3.33, 6.67, 10; achartengine picks rounded steps instead.
            double x = mXMin + (mXMax - mXMin) * i / Math.max(1, r.xLabels - 1);
            canvas.drawText(format(x, null), sx(x), bottom() + r.labelsTextSize * 1.2f, mPaint);
        }
        for (Map.Entry<Double, String> e : r.xTextLabels.entrySet()) {
            float x = sx(e.getKey());
            if (x >= left() - 1 && x <= right() + 1) canvas.drawText(e.getValue(), x, bottom() + r.labelsTextSize * 1.2f, mPaint);
        }
        mPaint.setColor(r.yLabelsColor);
        mPaint.setTextAlign(r.yLabelsAlign);
        float yLabelX = r.yLabelsAlign == Paint.Align.RIGHT ? left() - r.yLabelsPadding
                : r.yLabelsAlign == Paint.Align.LEFT ? r.yLabelsPadding : left() / 2;
        for (int i = 0; i < r.yLabels && r.yLabels > 0; i++) {
            double y = mYMin + (mYMax - mYMin) * i / Math.max(1, r.yLabels - 1);
            canvas.drawText(format(y, r.yLabelFormat), yLabelX, sy(y) - r.yLabelsVerticalPadding, mPaint);
        }
        for (Map.Entry<Double, String> e : r.yTextLabels.entrySet()) {
            canvas.drawText(e.getValue(), yLabelX, sy(e.getKey()) - r.yLabelsVerticalPadding, mPaint);
        }
        if (r.yTitle != null && !r.yTitle.isEmpty()) {
            mPaint.setColor(r.labelsColor);
            mPaint.setTextSize(r.axisTitleTextSize);
            mPaint.setTextAlign(Paint.Align.LEFT);
            // Drawn level, above the plot's top left corner; achartengine draws the Y title turned
            // along the axis.
            canvas.drawText(r.yTitle, 0, top() - r.axisTitleTextSize / 2, mPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        float x = left(), y = getHeight() - mRenderer.margins[2] - mRenderer.legendTextSize * 0.3f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mRenderer.legendTextSize);
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < mDataset.getSeriesCount() && s < mRenderer.getSeriesRendererCount(); s++) {
            String title = mDataset.getSeriesAt(s).getTitle();
            if (title == null || title.isEmpty()) continue;
            mPaint.setColor(mRenderer.getSeriesRendererAt(s).color);
            canvas.drawRect(x, y - mRenderer.legendTextSize * 0.7f, x + mRenderer.legendTextSize * 0.7f, y, mPaint);
            x += mRenderer.legendTextSize;
            mPaint.setColor(mRenderer.labelsColor);
            canvas.drawText(title, x, y, mPaint);
            x += mPaint.measureText(title) + mRenderer.legendTextSize;
        }
    }

    private static String format(double v, java.text.NumberFormat f) {
        if (f != null) return f.format(v);
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    /** Drags move the visible range on the axes where panning is on, within the pan limits. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        XYMultipleSeriesRenderer r = mRenderer;
        // Only drags are handled: zoomX and zoomY are never read, so pinching does nothing here,
        // where achartengine zooms the enabled axes.
        if (!r.panX && !r.panY) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
            if (r.inScroll && getParent() != null) getParent().requestDisallowInterceptTouchEvent(r.panX && !r.panY);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && mRangeSet) {
            if (r.panX) {
                double dx = (mLastX - event.getX()) / (right() - left()) * (mXMax - mXMin);
                if (r.panLimits != null) dx = Math.max(r.panLimits[0] - mXMin, Math.min(r.panLimits[1] - mXMax, dx));
                mXMin += dx;
                mXMax += dx;
            }
            if (r.panY) {
                double dy = (event.getY() - mLastY) / (bottom() - top()) * (mYMax - mYMin);
                if (r.panLimits != null) dy = Math.max(r.panLimits[2] - mYMin, Math.min(r.panLimits[3] - mYMax, dy));
                mYMin += dy;
                mYMax += dy;
            }
            mLastX = event.getX();
            mLastY = event.getY();
            invalidate();
            return true;
        }
        return true;
    }
}
