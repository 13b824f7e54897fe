/*
 * Builds achartengine bar and line charts for trip data. getRenderer gives every chart the same
 * base style, and each builder then overrides margins, axis maxima and labels on it. The two view
 * builders turn a map of per-day statistics into one single-point series per key, so each bar gets
 * its own gradient renderer. The remaining public methods fill a renderer and dataset supplied by
 * the caller with time-indexed speed or height samples or with thirty daily values. Colours are
 * read through ApplicationConfig.context, which must be set before any call.
 */
package com.renvenix.golo3.business.map.logic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.renvenix.golo3.business.R;
import com.renvenix.golo3.interfaces.map.model.RecordPlay;
import com.renvenix.golo3.interfaces.map.model.RecordPlayGps;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.logic.trip.TripStatisticsInfo;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.WindowUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * @Description 折线图逻辑
 */
public class LineLogic {

    /**
     * 计算文字的宽度和高度
     */
    private static float[] getTextWH(String text) {
        // Measured with a fresh Paint at its default text size, not the chart's label size, so the
        // result is only an estimate used for margin sizing.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float strWidth = paint.measureText(String.valueOf(text));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height.
        float strHeight = fontMetrics.descent - fontMetrics.ascent;
        return new float[]{strWidth, strHeight};
    }

    /**
     * 7天
     */
    public static View getMileageChartView(Context context, Map<String, TripStatisticsInfo.Item> map) {
        // Charts rounded mileage per map key, keeping the input map's iteration order. With a null
        // map, an empty chart with only the base style is returned.
        XYMultipleSeriesDataset barDataset = new XYMultipleSeriesDataset();
        XYMultipleSeriesRenderer barRenderer = getRenderer();
        barRenderer.setYTitle("KM");
        barRenderer.setLabelsTextSize(WindowUtils.sp2px(8));
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
        if (map != null) {
            for (Map.Entry<String, TripStatisticsInfo.Item> entry : map.entrySet()) {
                // roundSaveInt turns each mileage into an int, so bars and labels show whole
                // numbers.
                int mile = StringUtils.roundSaveInt(entry.getValue().getMileage_count());
                linkedHashMap.put(entry.getKey(), mile);
            }
            // The Y ceiling is the next multiple of 10 strictly above the maximum: 37 gives 40, 40
            // gives 50, and an all-zero map gives 10.
            int maxKey = getMAX(linkedHashMap)[0];
            int maxKey2 = maxKey + 1;
            while (maxKey2 % 10 != 0) {
                maxKey2++;
            }
            // Only two Y labels are drawn, at half the ceiling and at the ceiling, each placed one
            // unit below its value; for a ceiling of 40, "20" sits at 19 and "40" at 39.
            barRenderer.addYTextLabel(maxKey2 / 2 - 1, (maxKey2/2) + "");
            barRenderer.addYTextLabel(maxKey2 - 1, maxKey2 + "");
            DecimalFormat format = new DecimalFormat("#.#");
            barRenderer.setYLabelFormat(format, 0);

            float[] wh = getTextWH(String.valueOf(maxKey2));
            float[] ytitleHW = getTextWH(barRenderer.getYTitle());
            // The top margin fits the Y title height and the left margin fits the ceiling's label
            // width, each plus fixed padding.
            barRenderer.setMargins(new int[]{(int) ytitleHW[1] + 20, (int) wh[0] + 40, 0, 20});
            barDataset.clear();
            // Zero automatic labels on both axes, so only the text labels added in this method
            // appear.
            barRenderer.setXLabels(0);
            barRenderer.setYLabels(0);
            // Bars get narrower when the map has more than seven entries.
            if (map.size() <= 7) {
                barRenderer.setBarWidth(WindowUtils.dip2px(30));
            } else {
                barRenderer.setBarWidth(WindowUtils.dip2px(20));
            }
            // Leaves 10% headroom above the ceiling (40 becomes 44), so a value drawn over the
            // tallest bar has room.
            barRenderer.setYAxisMax(maxKey2 + 0.1 * maxKey2);
            // Bars sit at x = 1..n, so n + 0.5 keeps the last bar inside the plot.
            barRenderer.setXAxisMax(linkedHashMap.size() + 0.5);
            int i = 0;
            for (Map.Entry<String, Integer> entry : linkedHashMap.entrySet()) {
                int val = entry.getValue();
                double value = val;
                XYSeriesRenderer barSeriesRenderer = new XYSeriesRenderer();
                barSeriesRenderer.setGradientEnabled(true);
                // The gradient runs from 0 up to this bar's own value, so every bar spans the
                // whole gradient whatever its height.
                barSeriesRenderer.setGradientStop(value, Color.parseColor("#0FC2A8"));
                barSeriesRenderer.setGradientStart(0.0, Color.parseColor("#96D6B1"));
                barSeriesRenderer.setChartValuesTextSize(WindowUtils.sp2px(8));
                barSeriesRenderer.setChartValuesFormat(format);
                barRenderer.addSeriesRenderer(barSeriesRenderer);
                String date = entry.getKey();
                // 只在最大值的柱子上显示数值
                barSeriesRenderer.setDisplayChartValues(maxKey == val && maxKey != 0);
                // x starts at 1 and advances once per entry, matching the text label added for the
                // same key. Every bar equal to the maximum shows its value, so ties show several,
                // and an all-zero map shows none.
                i++;
                barRenderer.addXTextLabel(i, date);
                // Each key becomes its own single-point series, paired by index with the series
                // renderer added above.
                XYSeries barSeries = new XYSeries("");
                barSeries.add(i, value);
                barDataset.addSeries(barSeries);
            }
        }
        return ChartFactory.getBarChartView(context, barDataset, barRenderer, BarChart.Type.STACKED);
    }

    /**
     * 30天
     */
    public static View getMileage4MonthChartView(Context context, Map<String, TripStatisticsInfo.Item> map) {
        // Same as the seven-day chart, except that bar width is left at the library default and
        // most X labels become a dot.
        XYMultipleSeriesDataset barDataset = new XYMultipleSeriesDataset();
        XYMultipleSeriesRenderer barRenderer = getRenderer();
        barRenderer.setYTitle("KM");
        barRenderer.setLabelsTextSize(WindowUtils.sp2px(8));
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
        if (map != null) {
            for (Map.Entry<String, TripStatisticsInfo.Item> entry : map.entrySet()) {

                int mile = StringUtils.roundSaveInt(entry.getValue().getMileage_count());
                linkedHashMap.put(entry.getKey(), mile);
            }
            int maxKey = getMAX(linkedHashMap)[0];
            int maxKey2 = maxKey + 1;
            while (maxKey2 % 10 != 0) {
                maxKey2++;
            }
            DecimalFormat format = new DecimalFormat("#.#");
            barRenderer.setYLabelFormat(format, 0);

            float[] wh = getTextWH(String.valueOf(maxKey2));
            float[] ytitleHW = getTextWH(barRenderer.getYTitle());
            barRenderer.setMargins(new int[]{(int) ytitleHW[1] + 20, (int) wh[0] + 40, 0, 20});
            barDataset.clear();
            barRenderer.setXLabels(0);
            barRenderer.setYLabels(0);
            // Same half-and-ceiling labelling as the seven-day chart: a ceiling of 50 puts "25" at
            // 24 and "50" at 49.
            int mid = maxKey2 / 2;
            barRenderer.addYTextLabel(mid - 1, mid + "");
            barRenderer.addYTextLabel(maxKey2 - 1, maxKey2 + "");
            barRenderer.setYAxisMax(maxKey2 + 0.1 * maxKey2);
            barRenderer.setXAxisMax(linkedHashMap.size() + 0.5);
            int i = 0;
            for (Map.Entry<String, Integer> entry : linkedHashMap.entrySet()) {
                int val = entry.getValue();
                double value = val;
                XYSeriesRenderer barSeriesRenderer = new XYSeriesRenderer();
                barSeriesRenderer.setGradientEnabled(true);
                barSeriesRenderer.setGradientStop(value, Color.parseColor("#0FC2A8"));
                barSeriesRenderer.setGradientStart(0.0, Color.parseColor("#96D6B1"));
                barSeriesRenderer.setChartValuesTextSize(WindowUtils.sp2px(8));
                barSeriesRenderer.setChartValuesFormat(format);
                barRenderer.addSeriesRenderer(barSeriesRenderer);
                String date = entry.getKey();
                barSeriesRenderer.setDisplayChartValues(maxKey == val && maxKey != 0);

                // i counts from 1, so the dates appear at positions 1, 5, 10, 15 and so on.
                i++;
                // 只显示第一天和每5天的日期，其余用圆点代替
                if (i == 1 || i % 5 == 0) {
                    barRenderer.addXTextLabel(i, date);
                } else {
                    barRenderer.addXTextLabel(i, "·");
                }
                XYSeries barSeries = new XYSeries("");
                barSeries.add(i, value);
                barDataset.addSeries(barSeries);
            }
        }
        return ChartFactory.getBarChartView(context, barDataset, barRenderer, BarChart.Type.STACKED);
    }

    private static XYMultipleSeriesRenderer getRenderer() {
        // Base style shared by all charts: white background and margins, fixed axis and label
        // colours, no legend, and no pan or zoom. Callers change settings after this returns, so
        // their later calls win.
        XYMultipleSeriesRenderer barRenderer = new XYMultipleSeriesRenderer();
        barRenderer.setAxisTitleTextSize(10f);
        barRenderer.setApplyBackgroundColor(true);
        int colorRes = ContextCompat.getColor(ApplicationConfig.context, R.color.white);
        barRenderer.setBackgroundColor(colorRes);// 背景颜色
        barRenderer.setMarginsColor(colorRes);
        barRenderer.setAxesColor(ContextCompat.getColor(ApplicationConfig.context, R.color.six_content));// 坐标轴颜色
        barRenderer.setAxisTitleTextSize(WindowUtils.sp2px(10));// 坐标轴文字字体
        int color = ContextCompat.getColor(ApplicationConfig.context, R.color.color_333333);
        barRenderer.setLabelsColor(color);// 文字颜色
        barRenderer.setXLabelsColor(color);
        barRenderer.setYLabelsColor(0, color);
        barRenderer.setFitLegend(false);
        barRenderer.setLabelsTextSize(WindowUtils.sp2px(10));
        barRenderer.setMargins(new int[]{40, 40, 40, 100});// 上左下右
        // Initial range is x 0..7 and y 0..999; the builders replace the maxima with setXAxisMax
        // and setYAxisMax.
        barRenderer.setRange(new double[]{0, 7, 0, 999});
        barRenderer.setYLabelsAlign(Paint.Align.RIGHT);//坐标的对齐方式
        barRenderer.setLegendTextSize(55f);
        barRenderer.setYLabelsPadding(10f);//Y轴文字距离Y轴的位置
        barRenderer.setYLabelsVerticalPadding(-8f);
        barRenderer.setInScroll(true);

        barRenderer.setPanEnabled(false, false);
        barRenderer.setZoomEnabled(false, false);
        barRenderer.setShowLegend(false);
        return barRenderer;
    }

    /**
     * Labels x positions 1..n with the given names. Adds one value-displaying series renderer per
     * name, with colours taken by index from the six-entry array.
     */
    private static XYMultipleSeriesRenderer getBarRenderer(ArrayList<String> names) {
        int colors[] = new int[]{0xFF57CAF2, 0xFFFF6D60, 0xFF00A9B3, 0xFFB885DC, 0xFFA2D567, 0xFFFBB323};
        XYMultipleSeriesRenderer barRenderer = getRenderer();
        barRenderer.setXLabels(0);
        barRenderer.setYLabels(10);
        int size = names.size();
        for (int i = 0; i < size; i++) {
            barRenderer.addXTextLabel(i + 1, names.get(i));
        }
        int color_len = colors.length;
        for (int i = 0; i < size; i++) {
            XYSeriesRenderer barSeriesRenderer = new XYSeriesRenderer();
            barSeriesRenderer.setDisplayChartValues(true);
            barSeriesRenderer.setColor(colors[i]);
            barSeriesRenderer.setChartValuesTextSize(WindowUtils.sp2px(10));
            barSeriesRenderer.setChartValuesFormat(new DecimalFormat("#.#"));
            barRenderer.addSeriesRenderer(barSeriesRenderer);
        }
        return barRenderer;
    }


    /**
     * Sets the Y title from the first name when there are one or two names, pads the Y maximum,
     * and adds one single-point series per series renderer already present. For maxX 150 the step
     * is 50, giving an axis max of 205.5; for 1200 the step is 200, giving 1405.5; at 100 or below
     * only 5.5 is added.
     */
    private static void setBarDataSouce(XYMultipleSeriesRenderer barRenderer, XYMultipleSeriesDataset barDataset, double[] values, String[] names, double maxX) {
        if (barRenderer == null && barDataset == null) {
            return;
        }
        barDataset.clear();
        int size = names.length;
        if (size == 1) {
            barRenderer.setYTitle(names[0]);
        } else if (names.length == 2) {
            barRenderer.setYTitle(names[0]);
        }
        double step = 0.0;
        if (maxX > 1000) {
            step = 200;
        } else if (maxX > 100) {
            step = 50;
        }
        maxX = maxX + step;
        barRenderer.setYAxisMax(maxX + 5.5);

        // The series count follows the renderer, not values or names, so values needs at least as
        // many entries as there are renderers.
        int length = barRenderer.getSeriesRendererCount();
        for (int i = 0; i < length; i++) {
            XYSeries billSeries = new XYSeries("");
            billSeries.add(i + 1, values[i]);
            barDataset.addSeries(billSeries);
        }
    }

    /**
     * Both accumulators start at 0, so the returned maximum is never below 0 and the minimum never
     * above 0; both are truncated to int. Index 0 holds the maximum, index 1 the minimum.
     */
    public static int[] getMAX(LinkedHashMap<String, Integer> map) {
        double maxX = 0, minY = 0;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            double value = entry.getValue();
            minY = Math.min(minY, value);
            maxX = Math.max(maxX, value);
        }
        return new int[]{(int) maxX, (int) minY};
    }

    public static XYMultipleSeriesRenderer getSingleLineChart() {
        // Line-chart style on top of the base renderer, with one series renderer and
        // horizontal-only panning; the caller fills the dataset, for example through setTimeValue
        // or setThirtyDataSouce.
        XYMultipleSeriesRenderer renderer = getRenderer();
        // 设置点的大小
        renderer.setPointSize(5.5f);
        // 设置轴的颜色
        renderer.setAxesColor(Color.parseColor("#1dbafb"));
        renderer.setGridColor(0xff959595);
        renderer.setMargins(new int[]{30, 100, 0, 25});// 上左下右
        renderer.setPanEnabled(true, false);
        // 设置Y轴文字到Y坐标的距离
        renderer.setYLabelsPadding(5f);

        XYSeriesRenderer xyRenderre = new XYSeriesRenderer();
        // 各点上的文字显示
        xyRenderre.setDisplayChartValues(false);
        xyRenderre.setDisplayChartValuesDistance(200);
        xyRenderre.setChartValuesTextAlign(Paint.Align.LEFT);

        xyRenderre.setColor(0xff5bcaf3);
        xyRenderre.setPointStyle(PointStyle.POINT);
        xyRenderre.setLineWidth(5f);
        xyRenderre.setFillPoints(true);

        xyRenderre.setChartValuesTextSize(35f);
        xyRenderre.setChartValuesSpacing(10f);

        xyRenderre.setPointStrokeWidth(22f);

        renderer.addSeriesRenderer(xyRenderre);
        return renderer;
    }

    /**
     * 30天的时速设置
     */
    public static void setThirtyDataSouce(@NonNull XYMultipleSeriesRenderer barRenderer, @NonNull XYMultipleSeriesDataset barDataset, List<Double> list) {
        // Plots the list entries at x = 0..size-1 as one series. The Y maximum is the largest
        // value plus 10, and the X maximum is 31 whatever the list size.
        barDataset.clear();
        barRenderer.setLabelsTextSize(WindowUtils.sp2px(8));// 字体大小
        barRenderer.setMargins(new int[]{10, 40, 0, 40});// 上左下右
        barRenderer.setPanEnabled(false, false);

        XYSeries billSeries = new XYSeries("");
        for (int i = 0; i < list.size(); i++) {
            billSeries.add(i, list.get(i));
        }
        barRenderer.setYLabels(20);
        barRenderer.setXLabels(10);
        barRenderer.setYAxisMax(billSeries.getMaxY() + 10);
        barRenderer.setXAxisMax(31);
        barDataset.addSeries(billSeries);
    }

    /**
     * 车速的设置
     */
    public static void setSpeed(@NonNull XYMultipleSeriesRenderer barRenderer, @NonNull XYMultipleSeriesDataset barDataset, List<RecordPlay> recordPlays) {
        // A null list leaves the renderer and dataset untouched. Otherwise each record's HH:mm
        // time and speed value go to setTimeValue; setHeight does the same with heights.
        if (recordPlays == null) {
            return;
        }
        int listCount = recordPlays.size();
        String[] names = new String[listCount];
        double[] values = new double[listCount];
        for (int j = 0; j < listCount; j++) {
            names[j] = recordPlays.get(j).showTime("HH:mm");
            values[j] = recordPlays.get(j).getCarSpeedValue();
        }
        setTimeValue(barRenderer, barDataset, names, values);
    }

    /**
     * 高度设置
     */
    public static void setHeight(@NonNull XYMultipleSeriesRenderer barRenderer, @NonNull XYMultipleSeriesDataset barDataset, List<RecordPlayGps> recordPlays) {
        if (recordPlays == null) {
            return;
        }
        int listCount = recordPlays.size();
        String[] names = new String[listCount];
        double[] values = new double[listCount];
        for (int j = 0; j < listCount; j++) {
            names[j] = recordPlays.get(j).showTime("HH:mm");
            values[j] = recordPlays.get(j).getHeight();
        }
        setTimeValue(barRenderer, barDataset, names, values);
    }

    /**
     * 按时间标签设置barRenderer、barDataset的数据
     */
    public static void setTimeValue(@NonNull XYMultipleSeriesRenderer barRenderer, @NonNull XYMultipleSeriesDataset barDataset, String[] names, double[] values) {
        // Plots values at x = 0..n-1, labels only some points with their time, and allows panning
        // up to three units past the last point.
        if (names == null || values == null) {
            return;
        }
        barDataset.clear();
        barRenderer.setXLabels(0);
        int listCount = names.length;
        int move = 3;
        barRenderer.setPanLimits(new double[]{0, listCount + move, 0, 0});
        int step = 0;
        // About four labels under 200 points and eight from 200 up: 100 points give a step of 25,
        // with labels at 0, 25, 50 and 75, and 240 points give 30. Under four points the division
        // gives 0, which is raised to 1 so the label loop still advances.
        if (listCount >= 200) {
            step = (listCount / 8);
        } else {
            step = (listCount / 4);
        }
        barRenderer.setXAxisMax(listCount + move);
        if (step == 0) {
            step = 1;
        }

        // Both arrays are indexed up to names.length, so values needs at least as many entries as
        // names.
        for (int j = 0; j < listCount; j = j + step) {
            barRenderer.addXTextLabel(j, names[j]);
        }
        XYSeries billSeries = new XYSeries("");
        for (int i = 0; i < listCount; i++) {
            billSeries.add(i, values[i]);
        }
        barRenderer.setYLabels(10);
        barRenderer.setYAxisMax(billSeries.getMaxY() + 3);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The left margin is twice the measured width of the text for the Y maximum plus 20, so
        // larger values get more room for their labels.
        barRenderer.setMargins(new int[]{10, (int) paint.measureText(String.valueOf(billSeries.getMaxY() + 20)) * 2, 0, 100});// 上左下右
        barDataset.addSeries(billSeries);
    }
}
