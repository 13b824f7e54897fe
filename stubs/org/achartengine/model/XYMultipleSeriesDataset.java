// Stand-in for achartengine's XYMultipleSeriesDataset (org.achartengine), not served by any registry.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** The series of one chart, drawn with the renderer's series renderers in the same order. */
public class XYMultipleSeriesDataset {
    private final List<XYSeries> mSeries = new ArrayList<>();

    public void addSeries(XYSeries series) {
        mSeries.add(series);
    }

    public void clear() {
        mSeries.clear();
    }

    public int getSeriesCount() {
        return mSeries.size();
    }

    public XYSeries getSeriesAt(int index) {
        return mSeries.get(index);
    }
}
