// Stand-in for achartengine's XYMultipleSeriesRenderer (org.achartengine), not served by any registry.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** How a whole chart is drawn: axes, labels, margins, range, and one renderer per series. */
public class XYMultipleSeriesRenderer {
    final List<XYSeriesRenderer> renderers = new ArrayList<>();
    public boolean applyBackgroundColor;
    public int backgroundColor = 0xFF000000;
    public int marginsColor;
    public boolean marginsColorSet;
    public int axesColor = 0xFFAAAAAA;
    public int gridColor = 0x33FFFFFF;
    public int labelsColor = 0xFFAAAAAA;
    public int xLabelsColor = 0xFFAAAAAA;
    public int yLabelsColor = 0xFFAAAAAA;
    public float labelsTextSize = 10;
    public float axisTitleTextSize = 12;
    public float legendTextSize = 12;
    public boolean showLegend = true;
    public boolean fitLegend;
    /** {top, left, bottom, right} in pixels. */
    public int[] margins = {20, 30, 10, 20};
    public double xMin = Double.NaN, xMax = Double.NaN, yMin = Double.NaN, yMax = Double.NaN;
    public double[] panLimits;
    public boolean panX = true, panY = true;
    public boolean zoomX = true, zoomY = true;
    public int xLabels = 5, yLabels = 5;
    public final TreeMap<Double, String> xTextLabels = new TreeMap<>();
    public final TreeMap<Double, String> yTextLabels = new TreeMap<>();
    public NumberFormat yLabelFormat;
    public Paint.Align yLabelsAlign = Paint.Align.CENTER;
    public float yLabelsPadding;
    public float yLabelsVerticalPadding;
    public String yTitle = "";
    public float barWidth = -1;
    public float pointSize = 3;
    public boolean inScroll;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public void removeAllRenderers() {
        renderers.clear();
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
        marginsColorSet = true;
    }

    public void setAxesColor(int color) {
        axesColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public void setXLabelsColor(int color) {
        xLabelsColor = color;
    }

    /** The stand-in has one Y scale; scale is ignored. */
    public void setYLabelsColor(int scale, int color) {
        yLabelsColor = color;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public void setAxisTitleTextSize(float size) {
        axisTitleTextSize = size;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    /** Legend rows fit the view width; the stand-in's legend is one row anyway. */
    public void setFitLegend(boolean fit) {
        fitLegend = fit;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    /** {xMin, xMax, yMin, yMax}. */
    public void setRange(double[] range) {
        xMin = range[0];
        xMax = range[1];
        yMin = range[2];
        yMax = range[3];
    }

    public void setXAxisMax(double max) {
        xMax = max;
    }

    public void setYAxisMax(double max) {
        yMax = max;
    }

    /** {xMin, xMax, yMin, yMax} that panning may not pass. */
    public void setPanLimits(double[] limits) {
        panLimits = limits;
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
        panX = enabledX;
        panY = enabledY;
    }

    public void setZoomEnabled(boolean enabledX, boolean enabledY) {
        // Only stored: the view here never zooms, while achartengine lets a pinch zoom the enabled
        // axes.
        zoomX = enabledX;
        zoomY = enabledY;
    }

    /** Number of numeric labels on the X axis (0 for none). */
    public void setXLabels(int count) {
        xLabels = count;
    }

    public void setYLabels(int count) {
        yLabels = count;
    }

    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    public void addYTextLabel(double y, String text) {
        yTextLabels.put(y, text);
    }

    public void setYLabelFormat(NumberFormat format, int scale) {
        yLabelFormat = format;
    }

    public void setYLabelsAlign(Paint.Align align) {
        yLabelsAlign = align;
    }

    public void setYLabelsPadding(float padding) {
        yLabelsPadding = padding;
    }

    public void setYLabelsVerticalPadding(float padding) {
        yLabelsVerticalPadding = padding;
    }

    public String getYTitle() {
        return yTitle;
    }

    public void setYTitle(String title) {
        yTitle = title;
    }

    /** In pixels; below 0 the bars share the plot width. */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public void setPointSize(float size) {
        pointSize = size;
    }

    /** The chart sits in a scrolling parent: vertical drags are left to the parent. */
    public void setInScroll(boolean inScroll) {
        this.inScroll = inScroll;
    }
}
