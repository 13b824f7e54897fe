// Stand-in for achartengine's XYSeriesRenderer (org.achartengine), not served by any registry.
package org.achartengine.renderer;

import android.graphics.Paint;

import org.achartengine.chart.PointStyle;

import java.text.NumberFormat;

/** How one series is drawn. */
public class XYSeriesRenderer {
    /**
     * The settings are public fields in this stub, so code can read them directly; in achartengine
     * they are private and read through getters such as getColor.
     */
    public int color = 0xFF0000FF;
    public float lineWidth = 1;
    public PointStyle pointStyle;
    public boolean fillPoints;
    public float pointStrokeWidth = 1;
    public boolean displayChartValues;
    public int displayChartValuesDistance = 100;
    public float chartValuesTextSize = 10;
    public float chartValuesSpacing = 5;
    public Paint.Align chartValuesTextAlign = Paint.Align.CENTER;
    public NumberFormat chartValuesFormat;
    public boolean gradientEnabled;
    public double gradientStartValue, gradientStopValue;
    public int gradientStartColor, gradientStopColor;

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setPointStyle(PointStyle pointStyle) {
        this.pointStyle = pointStyle;
    }

    public void setFillPoints(boolean fill) {
        this.fillPoints = fill;
    }

    public void setPointStrokeWidth(float width) {
        this.pointStrokeWidth = width;
    }

    public void setDisplayChartValues(boolean display) {
        this.displayChartValues = display;
    }

    /** Minimum distance in pixels between two shown values. */
    public void setDisplayChartValuesDistance(int distance) {
        this.displayChartValuesDistance = distance;
    }

    public void setChartValuesTextSize(float size) {
        this.chartValuesTextSize = size;
    }

    public void setChartValuesSpacing(float spacing) {
        this.chartValuesSpacing = spacing;
    }

    public void setChartValuesTextAlign(Paint.Align align) {
        this.chartValuesTextAlign = align;
    }

    public void setChartValuesFormat(NumberFormat format) {
        this.chartValuesFormat = format;
    }

    /** Bars shade from the start colour at the start value to the stop colour at the stop value. */
    public void setGradientEnabled(boolean enabled) {
        this.gradientEnabled = enabled;
    }

    public void setGradientStart(double value, int color) {
        gradientStartValue = value;
        gradientStartColor = color;
    }

    public void setGradientStop(double value, int color) {
        gradientStopValue = value;
        gradientStopColor = color;
    }
}
