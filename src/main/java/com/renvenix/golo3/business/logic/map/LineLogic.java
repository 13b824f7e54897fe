/*
 * Builds AChartEngine bar and line charts for the mileage, fuel-cost, fuel-consumption and
 * per-minute vehicle data screens. The four bar-chart methods start from getRenderer's shared
 * base, which has a white background, pan and zoom turned off and no legend. They round the
 * largest value from getMAX or getMAXA up to a multiple of ten for the y axis. When data is
 * present they add one single-point series with its own XYSeriesRenderer per map entry, then
 * return a View from ChartFactory. The line-chart helpers instead fill a renderer and dataset
 * supplied by the caller, often one from getSingleLineChart or getOilLineChart, and show only
 * every step-th x label. AChartEngine pairs series n with series renderer n, so renderers and
 * series must be added in matching order.
 */
package com.renvenix.golo3.business.logic.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.renvenix.golo3.business.R;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlay;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayGps;
import com.renvenix.golo3.business.logic.oil.ChartList;
import com.renvenix.golo3.business.logic.oil.FuelChartInfo;
import com.renvenix.golo3.business.logic.oil.Trips;
import com.renvenix.golo3.business.logic.trip.TripStatisticsInfo;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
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
 * Stateless helper: every member is static and there are no fields, so calls share nothing except
 * the renderer and dataset objects passed in.
 */
public class LineLogic {

    /**
     * Returns {width, height} of the text measured with a fresh anti-aliased Paint at its default
     * text size, not at the chart's label size. Height is descent minus ascent, a positive value
     * because ascent is negative. Callers size the left margin from the width, and the mileage
     * charts also size the top margin from the y title's height.
     */
    private static float[] getTextWH(String str) {
        Paint localPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        float ylabelTextWidth = localPaint.measureText(String.valueOf(str));
        Paint.FontMetrics f = localPaint.getFontMetrics();
        return new float[]{ylabelTextWidth, f.descent - f.ascent};
    }


    /**
     * 加油消费视图04
     *
     * @param context 上下文
     * @param list    里程列表
     * @return 返回加油消费视图04
     */
    public static View getExpensesChart(Context context, List<Trips> list) {
        // A new renderer and dataset are made on each call, so separate views never share chart
        // state.
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        XYMultipleSeriesRenderer multiRenderer = getRenderer();

        // LinkedHashMap keeps insertion order, so bars are drawn left to right in the order
        // entries were put; here at most one entry is ever added.
        LinkedHashMap<String, Double> mileageMap = new LinkedHashMap<>();
        // If the list is null this stays 0 and nothing is configured, so the view shows an empty
        // chart on getRenderer's default ranges.
        int YMax = 0;

        // An empty, non-null list still passes this check and yields a single bar with zero cost.
        if (list != null) {
            double all_mileage = 0;
            double all_cost = 0;
            // Mileage and cost are summed over every trip, so the chart shows one total bar rather
            // than one bar per trip.
            for (Trips trip : list) {
                all_mileage += trip.getMileage();
                all_cost += trip.getOil_cost();
            }
            all_mileage = StringUtils.roundSaveDigit(all_mileage, 1);
            // The key becomes the x label text, built from the rounded total mileage, and the
            // total cost is the bar height.
            mileageMap.put("近" + all_mileage + "KM", all_cost);

            // Only element 0, the maximum, is used here; getMAXA truncates it to an int.
            int[] sat = getMAXA(mileageMap);
            // Example: a total cost of 123.4 truncates to 123, becomes 124, and the loop below
            // raises it to 130. A maximum of exactly 10 gives 11 and then 20, so the top label is
            // always above the integer maximum.
            YMax = sat[0] + 1;

            while (YMax % 10 != 0)
                YMax++;

            // Only two y labels are drawn, at half and full height, each placed one unit below the
            // value it shows. With YMax 130, "65" sits at y 64 and "130" at y 129.
            multiRenderer.addYTextLabel(YMax / 2 - 1, (YMax / 2) + "");
            multiRenderer.addYTextLabel(YMax - 1, YMax + "");

            multiRenderer.setYLabelFormat(new DecimalFormat("#.#"), 0);

            float[] ylabelWH = getTextWH(String.valueOf(YMax));
            float[] TitleWH = getTextWH(multiRenderer.getYTitle());
            int padding = 10;

            // AChartEngine margins are top, left, bottom, right; the left margin is three times
            // the width of the top label plus 20 px, so the labels are not clipped.
            multiRenderer.setMargins(new int[]{padding,
                    (int) ylabelWH[0] * 3 + padding * 2, 0, padding * 2});

            dataset.clear();

            // A count of zero turns off AChartEngine's automatic numeric labels, so only the text
            // labels added by this method appear.
            multiRenderer.setXLabels(0);
            multiRenderer.setYLabels(0);

            // The bar width is picked from the number of trips in the list: 30 dp for up to seven,
            // otherwise 20 dp.
            if (list.size() <= 7) {
                multiRenderer.setBarWidth(WindowUtils.dip2px(30));
            } else {
                multiRenderer.setBarWidth(WindowUtils.dip2px(20));
            }


            // Adds 10% headroom above the top label so value text drawn over a full-height bar
            // still fits, e.g. 130 gives an axis max of 143.
            multiRenderer.setYAxisMax(YMax + YMax * 0.1);
            // The x range runs from getRenderer's minimum of 0 to 3, so the single bar at x 1 sits
            // near the left with space to its right.
            multiRenderer.setXAxisMax(3);// 每个按钮预留位置

            String mile;
            double value;

            int i = 0;

            // Each entry gets its own series and renderer. A STACKED bar chart with one point per
            // series then draws each bar at its own x position with its own value-text setting.
            for (Map.Entry<String, Double> entry : mileageMap.entrySet()) {
                value = entry.getValue(); // 得到值
                XYSeriesRenderer renderer = new XYSeriesRenderer();
                renderer.setGradientEnabled(false); // 是否使用渐变实现
                renderer.setColor(Color.parseColor("#D3D3D3"));
                renderer.setChartValuesTextSize(WindowUtils.sp2px(8));
                renderer.setChartValuesFormat(new DecimalFormat("#.#"));

                multiRenderer.addSeriesRenderer(renderer);

                mile = entry.getKey();

                // Value text is hidden on zero-height bars so no stray "0" appears on the axis.
                renderer.setDisplayChartValues(value != 0);

                // Bars start at x 1, not 0, so the first bar is not cut off by the y axis.
                i += 1;
                multiRenderer.addXTextLabel(i, mile);

                XYSeries valueSeriesAudio = new XYSeries("");
                valueSeriesAudio.add(i, value);
                dataset.addSeries(valueSeriesAudio);
            }
        }

        return ChartFactory.getBarChartView(context, dataset, multiRenderer, BarChart.Type.STACKED);
    }

    /**
     * 加油消费视图05
     *
     * @param context 上下文
     * @param list    里程列表
     * @return 返回加油消费视图05
     */
    public static View getExpensesAllChart(Context context, List<ChartList> list) {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        XYMultipleSeriesRenderer multiRenderer = getRenderer();

        LinkedHashMap<String, Double> mileageMap = new LinkedHashMap<>();
        int YMax = 0;
        double value;
        int i = 0;
        String mile;

        if (list != null) {
            int[] sat;
            // One entry per ChartList keyed by its date. A repeated date replaces the earlier
            // value but keeps the position where that date was first inserted.
            for (ChartList ver : list) {
                value = ver.getOp_count();
                // Values are rounded to one decimal before the maximum is taken, so the bar
                // heights and the value text agree.
                value = StringUtils.roundSaveDigit(value, 1);
                mileageMap.put(ver.getDate(), value);
            }
            sat = getMAXA(mileageMap);
            // Example: counts 3.5, 12.0 and 7.2 give a maximum of 12, then 13, rounded up to 20;
            // the y labels read "10" and "20" and the axis max is 22.
            YMax = sat[0] + 1;

            while (YMax % 10 != 0)
                YMax++;

            multiRenderer.addYTextLabel(YMax / 2 - 1, (YMax / 2) + "");
            multiRenderer.addYTextLabel(YMax - 1, YMax + "");

            multiRenderer.setYLabelFormat(new DecimalFormat("#.#"), 0);

            float[] ylabelWH = getTextWH(String.valueOf(YMax));
            float[] TitleWH = getTextWH(multiRenderer.getYTitle());
            int padding = 10;

            multiRenderer.setMargins(new int[]{padding,
                    (int) ylabelWH[0] * 3 + padding * 2, 0, padding * 2});

            dataset.clear();

            multiRenderer.setXLabels(0);
            multiRenderer.setYLabels(0);

            if (list.size() <= 7) {
                multiRenderer.setBarWidth(WindowUtils.dip2px(30));
            } else {
                multiRenderer.setBarWidth(WindowUtils.dip2px(20));
            }


            multiRenderer.setYAxisMax(YMax + YMax * 0.1);

            // The x axis always spans at least five units, so a few dates do not stretch into very
            // wide gaps. For eight dates it becomes 9, leaving half a bar's room past the last
            // one.
            if (mileageMap.size() < 5)
                multiRenderer.setXAxisMax(5);// 每个按钮预留位置
            else
                multiRenderer.setXAxisMax(mileageMap.size() + 1);


            // Horizontal pan and zoom are switched on, overriding getRenderer, so long date ranges
            // can be scrolled; the y axis stays fixed.
            multiRenderer.setPanEnabled(true, false);

            multiRenderer.setZoomEnabled(true, false);

            multiRenderer.setFitLegend(true);

            for (Map.Entry<String, Double> entry : mileageMap.entrySet()) {
                value = entry.getValue(); // 得到值
                XYSeriesRenderer renderer = new XYSeriesRenderer();
                renderer.setGradientEnabled(false); // 是否使用渐变实现
                renderer.setColor(Color.parseColor("#D3D3D3"));
                renderer.setChartValuesTextSize(WindowUtils.sp2px(8));
                renderer.setChartValuesFormat(new DecimalFormat("#.#"));

                multiRenderer.addSeriesRenderer(renderer);

                mile = entry.getKey();

                // Only zero values have their value text hidden; every non-zero bar shows its
                // number.
                renderer.setDisplayChartValues(value != 0);

                i += 1;
                multiRenderer.addXTextLabel(i, mile);

                XYSeries valueSeriesAudio = new XYSeries("");
                valueSeriesAudio.add(i, value);
                dataset.addSeries(valueSeriesAudio);
            }
        } else {
            // With a null list a single empty-label zero bar is drawn so the axes and labels still
            // render. The maximum is 0, YMax becomes 10, the labels read "5" and "10" and the axis
            // max is 11.
            mileageMap.put("", 0.0);
            int[] sat = getMAXA(mileageMap);
            int max = sat[0];
            YMax = max + 1;
            while (YMax % 10 != 0)
                YMax++;

            multiRenderer.addYTextLabel(YMax / 2 - 1, (YMax / 2) + "");
            multiRenderer.addYTextLabel(YMax - 1, YMax + "");

            multiRenderer.setYLabelFormat(new DecimalFormat("#.#"), 0);

            float[] ylabelWH = getTextWH(String.valueOf(YMax));
            float[] TitleWH = getTextWH(multiRenderer.getYTitle());
            int padding = 10;

            multiRenderer.setMargins(new int[]{padding,
                    (int) ylabelWH[0] * 3 + padding * 2, 0, padding * 2});

            dataset.clear();

            multiRenderer.setXLabels(0);
            multiRenderer.setYLabels(0);

            // The placeholder bar always uses the narrower 20 dp width, since there is no list
            // size to test.
            multiRenderer.setBarWidth(WindowUtils.dip2px(20));


            multiRenderer.setYAxisMax(YMax + YMax * 0.1);

            // The map holds exactly one entry here, so the x axis max is 4.
            if (mileageMap.size() < 5)
                multiRenderer.setXAxisMax(4);// 每个按钮预留位置
            else
                multiRenderer.setXAxisMax(mileageMap.size() + 1);

            for (Map.Entry<String, Double> entry : mileageMap.entrySet()) {
                value = entry.getValue(); // 得到值
                XYSeriesRenderer renderer = new XYSeriesRenderer();
                renderer.setGradientEnabled(false); // 是否使用渐变实现
                renderer.setColor(Color.parseColor("#D3D3D3"));
                renderer.setChartValuesTextSize(WindowUtils.sp2px(8));
                renderer.setChartValuesFormat(new DecimalFormat("#.#"));

                multiRenderer.addSeriesRenderer(renderer);

                mile = entry.getKey();

                // Because the only value is 0 and max is 0, this condition is false and the
                // placeholder shows no value text.
                renderer.setDisplayChartValues(max == value && max != 0);

                i += 1;
                multiRenderer.addXTextLabel(i, mile);

                XYSeries valueSeriesAudio = new XYSeries("");
                valueSeriesAudio.add(i, value);
                dataset.addSeries(valueSeriesAudio);
            }
        }

        return ChartFactory.getBarChartView(context, dataset, multiRenderer, BarChart.Type.STACKED);
    }


    /**
     * 获取 里程视图
     *
     * @param mileageInfoList 里程视图数据
     * @param context         上下文
     * @return 返回 里程视图
     */
    public static View getMileageChartView(Context context, Map<String, TripStatisticsInfo.Item> mileageInfoList) {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        XYMultipleSeriesRenderer multiRenderer = getRenderer();
        // The "KM" title is also measured below to size the top margin, so changing it changes the
        // layout.
        multiRenderer.setYTitle("KM");
        multiRenderer.setLabelsTextSize(WindowUtils.sp2px(8));


        LinkedHashMap<String, Integer> mileageMap = new LinkedHashMap<>();
        // Starts at 1 but is overwritten whenever data is present; with a null map it is unused
        // and an empty chart is returned.
        int mixYml = 1;
        if (mileageInfoList != null) {
            int value;
            for (Map.Entry<String, TripStatisticsInfo.Item> entry : mileageInfoList.entrySet()) {
                // Mileage is rounded to an int, so bars and their value text show whole
                // kilometres, and the keys keep the iteration order of the caller's map.
                value = StringUtils.roundSaveInt(entry.getValue().mileage_count); // 得到值
                mileageMap.put(entry.getKey(), value);
            }
            int[] kb = getMAX(mileageMap);
            int max = kb[0];

            // Example: a peak of 47 km becomes 48 and then 50, so the y labels read "25" and "50"
            // and the axis max is 55.
            mixYml = max + 1;

            while (mixYml % 10 != 0)
                mixYml++;

            multiRenderer.addYTextLabel(mixYml / 2 - 1, (mixYml / 2) + "");
            multiRenderer.addYTextLabel(mixYml - 1, mixYml + "");

            multiRenderer.setYLabelFormat(new DecimalFormat("#.#"), 0);

            float[] ylabelWH = getTextWH(String.valueOf(mixYml));
            float[] TitleWH = getTextWH(multiRenderer.getYTitle());
            int padding = 20;  // 设置坐标轴与绘图区域间的距离

            // The top margin is the title's text height plus 20 px, so "KM" fits above the plot;
            // the left margin is one label width plus 40 px.
            multiRenderer.setMargins(new int[]{(int) TitleWH[1] + padding, (int) ylabelWH[0] + padding * 2, 0, padding});

            dataset.clear();

            multiRenderer.setXLabels(0);  //  设置横坐标数据个数
            multiRenderer.setYLabels(0);  //  设置纵坐标数据个数

            // The width is chosen from the number of input entries: up to seven get 30 dp, more
            // get 20 dp.
            if (mileageInfoList.size() <= 7) {

                multiRenderer.setBarWidth(WindowUtils.dip2px(30));

            } else {

                multiRenderer.setBarWidth(WindowUtils.dip2px(20));

            }


            multiRenderer.setYAxisMax(mixYml + mixYml * 0.1);
            // With n bars at x 1..n, an x max of n + 0.5 leaves half a unit to the right of the
            // last bar.
            multiRenderer.setXAxisMax(mileageMap.size() + 0.5);
            int ml_count = 0;
            for (Map.Entry<String, Integer> entry : mileageMap.entrySet()) {

                XYSeriesRenderer renderer = new XYSeriesRenderer();
                final double MaxL = entry.getValue(); // 得到值
                renderer.setGradientEnabled(true); // 是否使用渐变实现
                value = entry.getValue();
                // The gradient runs from 0 to this bar's own height, so every bar shows the full
                // colour sweep whatever its value.
                renderer.setGradientStop(value, Color.parseColor("#0FC2A8"));
                renderer.setGradientStart(0, Color.parseColor("#96D6B1"));
                renderer.setChartValuesTextSize(WindowUtils.sp2px(8));
                renderer.setChartValuesFormat(new DecimalFormat("#.#"));
                multiRenderer.addSeriesRenderer(renderer);
                String mileage = entry.getKey();
                // Only bars equal to the maximum show their value. Values 12, 47 and 47 label the
                // second and third bars, and an all-zero map labels none.
                renderer.setDisplayChartValues(max == value && max != 0);
                // Pre-increment places the bars at x 1..n, matching the point added to the series
                // just below.
                multiRenderer.addXTextLabel(++ml_count, mileage);

                XYSeries valueSeriesAudio = new XYSeries("");
                valueSeriesAudio.add(ml_count, MaxL);
                dataset.addSeries(valueSeriesAudio);
            }
        }
        return ChartFactory.getBarChartView(context, dataset, multiRenderer,
                BarChart.Type.STACKED);
    }

    /**
     * Daily variant of getMileageChartView for month views: it uses the same rounding, y labels
     * and gradient, keeps the library's default bar width and marks only some days on the x axis.
     * With a null map it returns an empty chart.
     */
    public static View getMileage4MonthChartView(Context context, Map<String, TripStatisticsInfo.Item> mileageInfoList) {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        XYMultipleSeriesRenderer multiRenderer = getRenderer();
        multiRenderer.setYTitle("KM");
        multiRenderer.setLabelsTextSize(WindowUtils.sp2px(8));


        LinkedHashMap<String, Integer> mileageMap = new LinkedHashMap<>();
        int mixYml = 1;
        if (mileageInfoList != null) {
            int value;
            for (Map.Entry<String, TripStatisticsInfo.Item> entry : mileageInfoList.entrySet()) {
                value = StringUtils.roundSaveInt(entry.getValue().mileage_count); // 得到值
                mileageMap.put(entry.getKey(), value);
            }
            int[] kb = getMAX(mileageMap);
            // The maximum decides both the y-axis top and which bars show their value text below.
            int max = kb[0];

            mixYml = max + 1;

            while (mixYml % 10 != 0)
                mixYml++;


            multiRenderer.setYLabelFormat(new DecimalFormat("#.#"), 0);

            float[] ylabelWH = getTextWH(String.valueOf(mixYml));
            float[] TitleWH = getTextWH(multiRenderer.getYTitle());
            int padding = 20;  // 设置坐标轴与绘图区域间的距离

            multiRenderer.setMargins(new int[]{(int) TitleWH[1] + padding, (int) ylabelWH[0] + padding * 2, 0, padding});

            dataset.clear();

            multiRenderer.setXLabels(0);  //  设置横坐标数据个数
            multiRenderer.setYLabels(0);  //  设置纵坐标数据个数

            multiRenderer.addYTextLabel(mixYml / 2 - 1, (mixYml / 2) + "");
            multiRenderer.addYTextLabel(mixYml - 1, mixYml + "");

            multiRenderer.setYAxisMax(mixYml + mixYml * 0.1);
            // x max is the entry count plus half a unit, so the last day's bar is not flush with
            // the right edge.
            multiRenderer.setXAxisMax(mileageMap.size() + 0.5);
            double MaxL;
            int ml_count = 0, day_count;
            for (Map.Entry<String, Integer> entry : mileageMap.entrySet()) {

                XYSeriesRenderer renderer = new XYSeriesRenderer();
                MaxL = entry.getValue(); // 得到值
                renderer.setGradientEnabled(true); // 是否使用渐变实现
                renderer.setGradientStop(MaxL, Color.parseColor("#0FC2A8"));
                renderer.setGradientStart(0, Color.parseColor("#96D6B1"));
                renderer.setChartValuesTextSize(WindowUtils.sp2px(8));
                renderer.setChartValuesFormat(new DecimalFormat("#.#"));
                multiRenderer.addSeriesRenderer(renderer);
                String mileage = entry.getKey();
                // MaxL is a double holding an int, so the comparison is exact; every bar tied for
                // the peak shows its number, and an all-zero month shows none.
                renderer.setDisplayChartValues(max == MaxL && max != 0);
                // For a 31-day map the real date appears at positions 1, 5, 10, 15, 20, 25 and 30,
                // and the other 24 get the dot.
                day_count = ++ml_count;
                // 只在第一天和每隔 5 天显示日期，其余用圆点占位
                if (day_count == 1 || day_count % 5 == 0) {
                    multiRenderer.addXTextLabel(day_count, mileage);
                } else {
                    multiRenderer.addXTextLabel(day_count, "·");
                }

                XYSeries valueSeriesAudio = new XYSeries("");
                valueSeriesAudio.add(day_count, MaxL);
                dataset.addSeries(valueSeriesAudio);
            }


        }


        return ChartFactory.getBarChartView(context, dataset, multiRenderer, BarChart.Type.STACKED);
    }


    /**
     * 创建通用的图表渲染器
     *
     * @return 返回绘图实体类
     */
    @SuppressWarnings("deprecation")
    private static XYMultipleSeriesRenderer getRenderer() {
        // Every chart method in this class, apart from the setters that receive a renderer, begins
        // from this base and then overrides the margins, axis maxima and labels it needs.
        XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
        multiRenderer.setAxisTitleTextSize(10);

        // The background and margin colours are the same, so the plot area and its surroundings
        // form one white panel.
        multiRenderer.setApplyBackgroundColor(true);
        int backgroundColor = WindowUtils.getColor(R.color.color_white);
        multiRenderer.setBackgroundColor(backgroundColor);
        multiRenderer.setMarginsColor(backgroundColor);

        multiRenderer.setAxesColor(WindowUtils.getColor(R.color.six_content));


        // The axis title size is set in scaled pixels so it follows the user's font-size setting;
        // this call replaces the fixed size of 10 set above.
        multiRenderer.setAxisTitleTextSize(WindowUtils.sp2px(10));

        int labelColor = WindowUtils.getColor(R.color.color_333333);
        multiRenderer.setLabelsColor(labelColor);
        multiRenderer.setXLabelsColor(labelColor);
        // The y label colour is set for scale 0, the only y scale these charts use.
        multiRenderer.setYLabelsColor(0, labelColor);
        multiRenderer.setFitLegend(false);

        multiRenderer.setLabelsTextSize(WindowUtils.sp2px(10));

        // These default margins apply only to callers that do not set their own; every bar-chart
        // method here replaces them.
        multiRenderer.setMargins((new int[]{40, 40, 40, 100}));// 设置坐标轴与绘图区域间的距离
        // The range is x 0..7 and y 0..999. Callers override the maxima, while the minimums of 0
        // stay and fix where the axes start.
        multiRenderer.setRange(new double[]{0, 7, 0, 999});
        multiRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        multiRenderer.setLegendTextSize(55);
        multiRenderer.setYLabelsPadding(10);  //  设置Y 坐标轴数据 与绘制区域左边的距离
        multiRenderer.setYLabelsVerticalPadding(-8); //  设置Y 坐标轴数据的垂直偏移
        // In-scroll mode lets the chart sit inside a scrolling parent view.
        multiRenderer.setInScroll(true);
        // Pan and zoom are off by default; only getExpensesAllChart, getSingleLineChart and
        // setAllOilFuel switch horizontal movement back on.
        multiRenderer.setPanEnabled(false, false);
        multiRenderer.setZoomEnabled(false, false);
        multiRenderer.setShowLegend(false);

        return multiRenderer;
    }


    /**
     * 获取自定义柱状图
     *
     * @param legendTitleArr 标题组
     * @return 返回自定义 柱状图
     */
    @SuppressWarnings({"deprecation", "unused"})
    private static XYMultipleSeriesRenderer getBarRenderer(ArrayList<String> legendTitleArr) {
        // 控制柱体颜色的渲染器，按照0 1 2 3的顺序来描述每一根柱体的颜色
        int[] color = new int[]{0xFF57CAF2, 0xFFFF6D60, 0xFF00A9B3, 0xFFB885DC, 0xFFA2D567, 0xFFFBB323};
        // 获取画布
        XYMultipleSeriesRenderer barRenderer = getRenderer();

        // Unlike the bar views above, this renderer keeps ten automatic numeric y labels but no
        // automatic x labels.
        barRenderer.setXLabels(0);
        barRenderer.setYLabels(10);

        // There is one x label and one series renderer per title, with colours taken from the
        // six-entry table by index, so at most six titles can be given.
        int barCount = legendTitleArr.size();

        for (int i = 0; i < barCount; i++) {
            // Titles are placed at x 1..n, the same positions setBarDataSouce gives the values.
            barRenderer.addXTextLabel(i + 1, legendTitleArr.get(i));
        }

        for (int j = 0; j < barCount; j++) {
            XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
            seriesRenderer.setDisplayChartValues(true);
            seriesRenderer.setColor(color[j]);
            seriesRenderer.setChartValuesTextSize(WindowUtils.sp2px(10));
            seriesRenderer.setChartValuesFormat(new DecimalFormat("#.#"));
            barRenderer.addSeriesRenderer(seriesRenderer);
        }
        return barRenderer;
    }

    /**
     * 向画布添加数据
     *
     * @param render  画布
     * @param dataset 数据标签
     * @param vlaues  数据集
     * @param XLegend 标题组
     * @param barMax  范围
     */
    @SuppressWarnings("unused")
    private static void setBarDataSouce(XYMultipleSeriesRenderer render, XYMultipleSeriesDataset dataset,
                                        double[] vlaues, String[] XLegend, double barMax) {
        if (render == null && dataset == null) {
            return;
        }

        // Clearing first means a repeat call replaces the bars instead of adding a second set.
        dataset.clear();

        // The y title comes from the first legend entry when there are one or two entries;
        // otherwise the title is left as it was.
        if (XLegend.length == 1) {
            render.setYTitle(XLegend[0]);
        } else if (XLegend.length == 2) {
            render.setYTitle(XLegend[0]);
        }
        // Headroom grows with the scale. Example: 1200 becomes 1400 and then 1405.5, 150 becomes
        // 200 and then 205.5, and 80 becomes 85.5.
        if (barMax > 1000) {
            barMax = barMax + 200;
        } else if (barMax > 100) {
            barMax = barMax + 50;
        }

        render.setYAxisMax(barMax + 5.5);

        // One single-point series is made per existing series renderer, with value j placed at x j
        // + 1, so vlaues needs at least as many elements as there are renderers.
        for (int j = 0; j < render.getSeriesRendererCount(); j++) {
            XYSeries series = new XYSeries("");
            series.add(j + 1, vlaues[j]);
            dataset.addSeries(series);
        }
    }

    /**
     * 获取 MAP Avalue 值中 最大与最小值
     *
     * @param mileageMap 集合
     * @return 返回最大值与最小值
     */
    public static int[] getMAX(LinkedHashMap<String, Integer> mileageMap) {
        double value;
        // Both bounds start at 0, so the maximum is never below 0 and the minimum never above 0;
        // an empty map returns {0, 0}.
        double MaxKey = 0;
        double MinKey = 0;
        for (Map.Entry<String, Integer> entry : mileageMap.entrySet()) {
            value = entry.getValue(); // 得到值
            MinKey = Math.min(MinKey, value);
            MaxKey = Math.max(MaxKey, value);
        }

        // The bounds are cast to int, which truncates toward zero; callers in this class read only
        // element 0.
        return new int[]{(int) MaxKey, (int) MinKey};
    }

    /**
     * 获取 MAP Avalue 值中 最大与最小值
     *
     * @param mileageMap 集合
     * @return 返回最大值与最小值
     */
    public static int[] getMAXA(LinkedHashMap<String, Double> mileageMap) {
        double value;
        // Same as getMAX but for double values. The cast truncates, so a maximum of 123.9 is
        // returned as 123 and the callers' "+1 then round up to ten" step still clears it.
        double MaxKey = 0;
        double MinKey = 0;
        for (Map.Entry<String, Double> entry : mileageMap.entrySet()) {
            value = entry.getValue(); // 得到值
            MinKey = Math.min(MinKey, value);
            MaxKey = Math.max(MaxKey, value);
        }

        return new int[]{(int) MaxKey, (int) MinKey};
    }


    /**
     * 单折线视图
     *
     * @return 返回单折线视图
     */
    public static XYMultipleSeriesRenderer getSingleLineChart() {

        // Builds a renderer with one line-series renderer, so the dataset drawn with it should
        // hold one series, as setThirtyDataSouce or setTimeValue provide.
        XYMultipleSeriesRenderer renderer_line = getRenderer();

        renderer_line.setPointSize(5.5f);
        renderer_line.setAxesColor(Color.parseColor("#1dbafb"));
        renderer_line.setGridColor(0xFF959595);
        renderer_line.setMargins(new int[]{30, 100, 0, 25});
        // Unlike getOilLineChart, this renderer allows horizontal panning; setThirtyDataSouce
        // turns it off again if used with this renderer.
        renderer_line.setPanEnabled(true, false);  // X轴允许移动，Y轴不允许移动
        renderer_line.setYLabelsPadding(5.0f);
        XYSeriesRenderer oilRenderer = new XYSeriesRenderer();
        // Point values are not drawn on the line; the settings for their text size, spacing and
        // alignment only matter if display is turned back on.
        oilRenderer.setDisplayChartValues(false);
        oilRenderer.setDisplayChartValuesDistance(200);
        oilRenderer.setChartValuesTextAlign(Paint.Align.LEFT);
        oilRenderer.setColor(0xFF5BCAF3);
        oilRenderer.setPointStyle(PointStyle.POINT);
        oilRenderer.setLineWidth(5f);   // 设置线的宽度
        oilRenderer.setFillPoints(true);  // 是否实心描点
        oilRenderer.setChartValuesTextSize(35);  //  线上点值的字体大小
        oilRenderer.setChartValuesSpacing(10);
        oilRenderer.setPointStrokeWidth(22f);
        renderer_line.addSeriesRenderer(oilRenderer);

        return renderer_line;
    }

    /**
     * 单折线视图
     *
     * @return 返回用于显示油耗百公里视图
     */
    public static XYMultipleSeriesRenderer getOilLineChart() {

        // Same as getSingleLineChart except that panning is disabled on both axes.
        XYMultipleSeriesRenderer renderer_line = getRenderer();

        renderer_line.setPointSize(5.5f);
        renderer_line.setAxesColor(Color.parseColor("#1dbafb"));
        renderer_line.setGridColor(0xFF959595);
        renderer_line.setMargins(new int[]{30, 100, 0, 25});
        renderer_line.setPanEnabled(false, false);  // X轴、Y轴均不允许移动
        renderer_line.setYLabelsPadding(5.0f);
        XYSeriesRenderer oilRenderer = new XYSeriesRenderer();
        oilRenderer.setDisplayChartValues(false);
        oilRenderer.setDisplayChartValuesDistance(200);
        oilRenderer.setChartValuesTextAlign(Paint.Align.LEFT);
        oilRenderer.setColor(0xFF5BCAF3);
        oilRenderer.setPointStyle(PointStyle.POINT);
        oilRenderer.setLineWidth(5f);   // 设置线的宽度
        oilRenderer.setFillPoints(true);  // 是否实心描点
        oilRenderer.setChartValuesTextSize(35);  //  线上点值的字体大小
        oilRenderer.setChartValuesSpacing(10);
        oilRenderer.setPointStrokeWidth(22f);

        renderer_line.addSeriesRenderer(oilRenderer);
        return renderer_line;
    }


    /**
     * 单折线显示
     *
     * @param renderer 绘图实体类
     * @param dataset  数据集标签
     * @param list     数据集合
     */
    public static void setThirtyDataSouce(XYMultipleSeriesRenderer renderer, XYMultipleSeriesDataset dataset,
                                          List<Double> list) {
        // Clearing the dataset first means repeated calls replace the line instead of stacking
        // series.
        dataset.clear();
        renderer.setLabelsTextSize(WindowUtils.sp2px(8));
        renderer.setMargins(new int[]{10, 40, 0, 40});
        renderer.setPanEnabled(false, false);  // X轴、Y轴均不允许移动
        XYSeries aotype2 = new XYSeries("");
        // Points are placed at x 0..n-1 in list order, one per value.
        for (int j = 0; j < list.size(); j++) {
            aotype2.add(j, list.get(j));
        }


        // Automatic labels are used here, up to 20 on y and 10 on x, instead of text labels.
        renderer.setYLabels(20);
        renderer.setXLabels(10);

        // Example: a highest value of 42 sets the y max to 52.
        renderer.setYAxisMax(aotype2.getMaxY() + 10);
        // x max is fixed at 31, which fits 32 points at x 0..31 whatever the list length; with
        // panning disabled just above, later points stay outside the view.
        renderer.setXAxisMax(31);
        dataset.addSeries(aotype2);
    }

    /**
     * 车速每分钟报告显示
     *
     * @param render 图表实体类
     * @param data   图表数据集标签
     * @param list   回放数据列表
     */
    public static void setSpeed(XYMultipleSeriesRenderer render, XYMultipleSeriesDataset data, List<RecordPlay> list) {

        // A null list returns before the dataset is touched, so any series already in it stays on
        // screen.
        if (list == null) {
            return;
        }
        int size = list.size();
        String[] XLabels = new String[size];
        double[] avTemp = new double[size];
        // Labels are formatted to minute resolution by RecordPlay.showTime.
        String unit = "HH:mm";
        for (int i = 0; i < size; i++) {
            XLabels[i] = list.get(i).showTime(unit);
            avTemp[i] = list.get(i).getCarSpeedValue();
        }
        setTimeValue(render, data, XLabels, avTemp);
    }

    /**
     * 冷却水每分钟报告显示
     * @param render 图表实体类
     * @param data   图表数据集标签
     * @param list 回放数据列表
     */
    public static void setWater(XYMultipleSeriesRenderer render, XYMultipleSeriesDataset data,
                                List<RecordPlay> list) {
        // Same flow as setSpeed but plots the coolant value; a null list leaves the chart
        // unchanged.
        if (list == null) {
            return;
        }
        int size = list.size();
        String[] XLabels = new String[size];
        double[] avTemp = new double[size];
        String unit = "HH:mm";
        for (int i = 0; i < size; i++) {
            XLabels[i] = list.get(i).showTime(unit);
            avTemp[i] = list.get(i).getWaterValue();
        }
        setTimeValue(render, data, XLabels, avTemp);
    }

    /**
     * 海拔每分钟报告显示
     * @param render 图表实体类
     * @param data  图表数据集标签
     * @param list 回放数据列表
     */
    public static void setHeight(XYMultipleSeriesRenderer render, XYMultipleSeriesDataset data,
                                 List<RecordPlayGps> list) {
        // Same flow as setSpeed but reads the height of each GPS playback record.
        if (list == null) {
            return;
        }
        int size = list.size();
        String[] XLabels = new String[size];
        double[] avTemp = new double[size];
        String unit = "HH:mm";
        for (int i = 0; i < size; i++) {
            XLabels[i] = list.get(i).showTime(unit);
            avTemp[i] = list.get(i).getHeight();
        }
        setTimeValue(render, data, XLabels, avTemp);
    }

    /**
     * 油耗备用方法
     *
     * @param color 颜色值
     * @return 返回油耗显示备用方法
     */
    private static XYSeriesRenderer getCustomRenderer(int color) {
        // Shared line style for the multi-series charts: only the colour varies between series,
        // and the points have a thinner outline than in getSingleLineChart.
        XYSeriesRenderer oilRenderer = new XYSeriesRenderer();
        oilRenderer.setDisplayChartValuesDistance(200);
        oilRenderer.setChartValuesTextAlign(Paint.Align.LEFT);
        oilRenderer.setColor(color);
        oilRenderer.setPointStyle(PointStyle.POINT);
        oilRenderer.setLineWidth(5f);   // 设置线的宽度
        oilRenderer.setFillPoints(true);  // 是否实心描点
        oilRenderer.setChartValuesTextSize(35);
        oilRenderer.setChartValuesSpacing(10);
        oilRenderer.setPointStrokeWidth(10f);
        return oilRenderer;
    }

    /**
     * 消费数据显示
     *
     * @param renderer   数据实体类
     * @param dataset    数据集合
     * @param oilCost    同车型油耗
     * @param oilAverage 平均油耗值
     * @param list       油耗规范数据列表
     * @param key        key关键字
     */
    public static void setOilFuel(XYMultipleSeriesRenderer renderer, XYMultipleSeriesDataset dataset, double oilCost,
                                  double oilAverage, List<FuelChartInfo> list, String key) {

        // Three renderers are appended to whatever the renderer already holds, and series are
        // matched to renderers by index. The key series, the average line and the same-model line
        // take the renderer slots in that order, after any renderers added earlier.
        XYSeriesRenderer ar1 = getCustomRenderer(Color.parseColor("#8F939E"));
        XYSeriesRenderer ar2 = getCustomRenderer(Color.parseColor("#377CD2"));
        XYSeriesRenderer ar3 = getCustomRenderer(Color.parseColor("#DA5F5F"));
        renderer.addSeriesRenderer(ar1);
        renderer.addSeriesRenderer(ar2);
        renderer.addSeriesRenderer(ar3);
        FuelChartInfo ci1;
        int size = list.size();
        String[] data = new String[size];
        double[] oilConsumption = new double[size];
        double c;
        double total_mile = 0;
        for (int i = 0; i < size; i++) {
            ci1 = list.get(i);
            // The date field is parsed as a number and summed, so each label shows a running
            // distance. Items of 3 and 2.5 give labels for totals of 3 and 5.5 km; a non-numeric
            // value makes Double.valueOf throw.
            c = Double.valueOf(list.get(i).getDate());
            total_mile = total_mile + c;
            data[i] = StringUtils.roundSaveDigit(total_mile, 1) + "km";
            oilConsumption[i] = ci1.getFuelValue();
        }

        dataset.clear();
        renderer.setXLabels(0);
        // Panning is limited to x 1..size + 3 and the y limits are both 0.
        renderer.setPanLimits(new double[]{1, size + 3, 0, 0});
        // Example: 300 points give step 37, 8 or fewer give step 1, and 20 give step 5, so the
        // axis shows about four to eight labels.
        int step = 0;
        if (size >= 200) {
            step = size / 8 + 0;
        } else if (size <= 8) {
            step = 1;
        } else {
            step = size / 4 + 0;
        }
        if (step < 1) {
            step = 1;
        }

        // With fewer than five points the axis is widened to 4, and the reference lines are drawn
        // across that full width.
        int maxXLabelBB = size;
        if (size < 5) {
            renderer.setXAxisMax(4);
            maxXLabelBB = 4;
        } else {
            renderer.setXAxisMax(size);
        }

        // Both the labels and the plotted points use the step, so the points between them are
        // skipped, not averaged. With 20 points and step 5 only x 1, 6, 11 and 16 appear.
        for (int i = 0; i < size; i = i + step) {
            renderer.addXTextLabel(i + 1, data[i]);
        }

        XYSeries aotype2 = new XYSeries(key);
        for (int j = 0; j < size; j = j + step) {
            aotype2.add(j + 1, oilConsumption[j]);
        }
        dataset.addSeries(aotype2);

        XYSeries aotype3 = new XYSeries("平均油耗");
        // The average line is flat, sampled from x 0 to maxXLabelBB with the same step; for 3
        // points it has x 0..4, five points.
        for (int j = 0; j <= maxXLabelBB; j = j + step) {
            aotype3.add(j, oilAverage);
        }
        dataset.addSeries(aotype3);

        XYSeries aotype4 = new XYSeries("同车型油耗");
        for (int j = 0; j <= maxXLabelBB; j = j + step) {
            aotype4.add(j, oilCost);
        }
        dataset.addSeries(aotype4);

        // The y max is the largest of the three values, each truncated to an int, plus 10.
        // Example: a same-model value of 8.7, a series maximum of 9.2 and an average of 7.5 give
        // 9, so the axis max is 19.
        int maxYML = (int) oilCost;
        int mix = (int) aotype2.getMaxY();

        maxYML = (maxYML >= mix ? maxYML : mix);
        maxYML = (maxYML >= oilAverage ? maxYML : (int) oilAverage);
        maxYML = (maxYML >= oilCost ? maxYML : (int) oilCost);

        int max = maxYML + 10;
        renderer.setYLabels(5);

        renderer.setYAxisMax(max);

        // The left margin is three times the width of the top y value's text, measured after
        // rounding to one decimal.
        float[] ylabelWH = getTextWH(String.valueOf(StringUtils.roundSaveDigit(max, 1)));
        renderer.setMargins(new int[]{20, (int) ylabelWH[0] * 3, 0, 50});
    }

    /**
     * 消费数据显示
     *
     * @param renderer   数据实体类
     * @param dataset    数据集合
     * @param oilCost    同车型油耗
     * @param oilAverage 平均油耗值
     * @param list       油耗规范数据列表
     * @param key        key关键字
     */
    public static void setAllOilFuel(XYMultipleSeriesRenderer renderer, XYMultipleSeriesDataset dataset, double oilCost,
                                  double oilAverage, List<FuelChartInfo> list, String key) {

        // Differs from setOilFuel in that the x labels are the raw date strings, the pan limits
        // are x 0..size, and horizontal pan and zoom are enabled at the end.
        XYSeriesRenderer ar1 = getCustomRenderer(Color.parseColor("#8F939E"));
        XYSeriesRenderer ar2 = getCustomRenderer(Color.parseColor("#377CD2"));
        XYSeriesRenderer ar3 = getCustomRenderer(Color.parseColor("#DA5F5F"));
        renderer.addSeriesRenderer(ar1);
        renderer.addSeriesRenderer(ar2);
        renderer.addSeriesRenderer(ar3);
        FuelChartInfo ci1;
        int size = list.size();
        String[] data = new String[size];
        double[] oilConsumption = new double[size];

        for (int i = 0; i < size; i++) {
            ci1 = list.get(i);
            data[i] = ci1.getDate();
            oilConsumption[i] = ci1.getFuelValue();
        }

        dataset.clear();
        renderer.setXLabels(0);
        // Panning is bounded to x 0..size, the same range the data points and labels occupy.
        renderer.setPanLimits(new double[]{0, size, 0, 0});
        int step = 0;
        if (size >= 200) {
            step = size / 8 + 0;
        } else if (size <= 8) {
            step = 1;
        } else {
            step = size / 4 + 0;
        }
        if (step < 1) {
            step = 1;
        }

        int maxXLabelBB = size;
        if (size < 5) {
            renderer.setXAxisMax(4);
            maxXLabelBB = 4;
        } else {
            renderer.setXAxisMax(size);
        }

        // Every step-th date is labelled and only those points are plotted; with 40 points the
        // step is 10, giving points at x 1, 11, 21 and 31.
        for (int i = 0; i < size; i = i + step) {
            renderer.addXTextLabel(i + 1, data[i]);
        }

        XYSeries aotype2 = new XYSeries(key);
        for (int j = 0; j < size; j = j + step) {
            aotype2.add(j + 1, oilConsumption[j]);
        }
        dataset.addSeries(aotype2);

        XYSeries aotype3 = new XYSeries("平均油耗");
        for (int j = 0; j <= maxXLabelBB; j = j + step) {
            aotype3.add(j, oilAverage);
        }
        dataset.addSeries(aotype3);

        XYSeries aotype4 = new XYSeries("同车型油耗");
        for (int j = 0; j <= maxXLabelBB; j = j + step) {
            aotype4.add(j, oilCost);
        }
        dataset.addSeries(aotype4);

        // Here the y max is taken from the truncated same-model value, the series maximum and the
        // average, plus 10.
        int maxYML = (int) oilCost;
        int mix = (int) aotype2.getMaxY();

        maxYML = (maxYML >= mix ? maxYML : mix);
        maxYML = (maxYML >= oilAverage ? maxYML : (int) oilAverage);

        int max = maxYML + 10;
        renderer.setYLabels(5);

        renderer.setYAxisMax(max);

        float[] ylabelWH = getTextWH(String.valueOf(StringUtils.roundSaveDigit(max, 1)));
        renderer.setMargins(new int[]{20, (int) ylabelWH[0] * 3, 0, 50});
        // Horizontal pan and zoom are switched on after the data is set, so users can scroll long
        // date ranges while the y axis stays fixed.
        renderer.setPanEnabled(true, false);
        renderer.setZoomEnabled(true, false);
        renderer.setFitLegend(true);
    }

    /**
     * 车速，油门，车门，刹车
     * @param renderer 绘图实体类
     * @param dataset 数据集合
     * @param mNonstandard 不规则性数据
     */
    public static void setNonstandard(XYMultipleSeriesRenderer renderer, XYMultipleSeriesDataset dataset,
                                      JsonObject mNonstandard) {
        // A null object returns before any renderer is added, so the renderer is left unchanged.
        if(mNonstandard == null){
            return;
        }

        // The four renderers are added in speed, throttle, door and brake order, matching the
        // order the series are added below.
        XYSeriesRenderer oilRenderer = getCustomRenderer(Color.parseColor("#D33636"));
        XYSeriesRenderer a1 = getCustomRenderer(Color.parseColor("#1288F7"));
        XYSeriesRenderer a2 = getCustomRenderer(Color.parseColor("#2CE10A"));
        XYSeriesRenderer a3 = getCustomRenderer(Color.parseColor("#A40AE1"));
        renderer.addSeriesRenderer(oilRenderer);
        renderer.addSeriesRenderer(a1);
        renderer.addSeriesRenderer(a2);
        renderer.addSeriesRenderer(a3);

        //  0000030B -- 车速
        //  00000516 -- 油门
        //  0000F011 -- 车门
        //  00000015 -- 刹车
        JsonArray speed = mNonstandard.getAsJsonArray("0000030B");
        JsonArray throttle = mNonstandard.getAsJsonArray("00000516");
        JsonArray door = mNonstandard.getAsJsonArray("0000F011");
        JsonArray brake = mNonstandard.getAsJsonArray("00000015");
        //初始化集合
        int size = speed != null ? speed.size() : 0;
        if (size > 0) {
            Iterator<JsonElement> iterator = speed.iterator();
            while (iterator.hasNext()) {
                JsonObject jsonObject = iterator.next().getAsJsonObject();

                JsonElement time = jsonObject.get("time");
                JsonElement value = jsonObject.get("value");
                if (time == null || value == null) {
                    iterator.remove();
                }
            }
            size = speed.size();
        }

        String[] data = new String[size];
        double[] throttleV = new double[size];
        double[] oilConsumption = new double[size];
        double[] doorV = new double[size];
        double[] brakeV = new double[size];

        // The throttle, door and brake arrays are read by the same index as the filtered speed
        // entries, not matched by timestamp.
        for (int i = 0; i < size; i++) {
            JsonObject speedValue = speed.get(i).getAsJsonObject();
            // The time field is in seconds, so it is multiplied by 1000 to get milliseconds before
            // formatting as hours and minutes.
            data[i] = DateUtil.getString4Date(speedValue.get("time").getAsLong()*1000, "HH:mm");
            // Speed is lifted by 70 so it sits above the on/off bands: throttle at 50/60, door at
            // 30/40 and brake at 10/20, each in its own stripe. A raw speed of 0 plots at 70.
            oilConsumption[i] = speedValue.get("value").getAsDouble()+70;

            // When a channel has fewer entries than speed, the missing positions default to that
            // channel's "off" level.
            if (throttle.size() > i) {
                throttleV[i] = throttle.get(i).getAsJsonObject().get("value").getAsDouble() != 0 ? 60 : 50;
            } else {
                throttleV[i] = 50;
            }
            if (door.size() > i) {
                doorV[i] = door.get(i).getAsJsonObject().get("value").getAsDouble() != 0 ? 40 : 30;
            } else {
                doorV[i] = 30;
            }
            if (brake.size() > i) {
                brakeV[i] = brake.get(i).getAsJsonObject().get("value").getAsDouble() != 0 ? 20 : 10;
            } else {
                brakeV[i] = 10;
            }
        }

        dataset.clear();
        renderer.setXLabels(0);
        renderer.setPanLimits(new double[]{0, size + 3, 0, 0});
        int step;
        // Example: 300 points give step 37, 20 give 5, and 3 give 0, which the check below raises
        // to 1.
        if (size >= 200) {
            step = size / 8 + 0;
        } else {
            step = size / 4 + 0;
        }

        // x max is three units beyond the point count, matching the pan limit set above.
        renderer.setXAxisMax(size + 3);

        if(step == 0){
            step = 1;
        }

        for (int i = 0; i < size; i = i + step) {
            renderer.addXTextLabel(i + 1, data[i]);
        }

        XYSeries oilSerie = new XYSeries("车速");
        // Every series uses the same stepped indices, so all four lines are sampled at the same x
        // positions.
        for (int j = 0; j < size; j = j + step) {
            oilSerie.add(j, oilConsumption[j]);
        }
        dataset.addSeries(oilSerie);

        XYSeries aotype2 = new XYSeries("油门");
        for (int j = 0; j < size; j = j + step) {
            aotype2.add(j, throttleV[j]);
        }
        dataset.addSeries(aotype2);

        XYSeries aotype3 = new XYSeries("车门");
        for (int j = 0; j < size; j = j + step) {
            aotype3.add(j, doorV[j]);
        }
        dataset.addSeries(aotype3);

        XYSeries aotype4 = new XYSeries("刹车");
        for (int j = 0; j < size; j = j + step) {
            aotype4.add(j, brakeV[j]);
        }
        dataset.addSeries(aotype4);

        // Automatic y labels are turned off because the channels are stacked bands, not values on
        // one shared scale.
        renderer.setYLabels(0);

        // The y max is the highest plotted speed plus 50, i.e. the raw top speed plus 120.
        renderer.setYAxisMax(oilSerie.getMaxY() + 50);

        float[] ylabelWH = getTextWH(String.valueOf(oilSerie.getMaxY() + 20));
        // The left margin is twice the width of the text for the top speed plus 20.
        renderer.setMargins(new int[]{10, (int) ylabelWH[0] * 2, 0, 100});
    }


    /**
     * 数据显示共享方法
     *
     * @param render   显示实体类
     * @param data     数据集合
     * @param XLabels  横坐标数据值
     * @param avTemp   纵坐标数据
     */
    public static void setTimeValue(XYMultipleSeriesRenderer render, XYMultipleSeriesDataset data, String[] XLabels,
                                    double[] avTemp) {
        // If either array is null the method returns before clearing, so the previous series stays
        // on screen. The two arrays are expected to have the same length, and XLabels' length is
        // used for both.
        if (XLabels == null || avTemp == null) {
            return;
        }
        data.clear();

        render.setXLabels(0);

        int size = XLabels.length;

        // Panning is bounded from x 0 to three units past the last point, the same as the x max
        // set below.
        render.setPanLimits(new double[]{0, size + 3, 0, 0});
        int step = 0;
        // Example: 60 points give step 15, so labels go at x 1, 16, 31 and 46; fewer than four
        // points give step 0, which is raised to 1.
        if (size >= 200) {
            step = size / 8 + 0;
        } else {
            step = size / 4 + 0;
        }
        render.setXAxisMax(size + 3);
        if (step == 0) {
            step = 1;
        }
        for (int i = 0; i < size; i = i + step) {
            render.addXTextLabel(i + 1, XLabels[i]);
        }
        XYSeries aotype = new XYSeries("");

        // Unlike the labels, every value is plotted, at x 0..n-1.
        for (int j = 0; j < size; j++) {
            aotype.add(j, avTemp[j]);
        }
        render.setYLabels(10);
        // Ten automatic y labels are requested, and the y max is the highest value plus 3; a peak
        // of 92 gives 95.
        render.setYAxisMax(aotype.getMaxY() + 3);

        // The left margin is twice the width of the text for the peak plus 20, giving room for the
        // widest y label.
        float[] ylabelWH = getTextWH(String.valueOf(aotype.getMaxY() + 20));
        render.setMargins(new int[]{10, (int) ylabelWH[0] * 2, 0, 100});

        // The series is added last, after the axes are configured, as the only series in the
        // dataset.
        data.addSeries(aotype);

    }


}
