// Stand-in for achartengine's ChartFactory (org.achartengine), not served by any registry.
package org.achartengine;

import android.content.Context;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Unlike achartengine, these never throw IllegalArgumentException for null dataset or renderer or
 * unequal series counts.
 */
public class ChartFactory {
    public static GraphicalView getBarChartView(Context context, XYMultipleSeriesDataset dataset,
                                                XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        return new GraphicalView(context, dataset, renderer, type, 0);
    }

    /** A line chart whose lines curve through the points; smoothness 0..0.5. */
    public static GraphicalView getCubeLineChartView(Context context, XYMultipleSeriesDataset dataset,
                                                     XYMultipleSeriesRenderer renderer, float smoothness) {
        return new GraphicalView(context, dataset, renderer, null, smoothness);
    }
}
