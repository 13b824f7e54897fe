// Stand-in for achartengine's XYSeries (org.achartengine), not served by any registry.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** A titled list of (x, y) points. */
public class XYSeries {
    private final String mTitle;
    private final List<double[]> mPoints = new ArrayList<>();
    private double mMaxY = -Double.MAX_VALUE;

    public XYSeries(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void add(double x, double y) {
        // Points stay in call order; achartengine keeps a series sorted by x.
        mPoints.add(new double[]{x, y});
        mMaxY = Math.max(mMaxY, y);
    }

    public int getItemCount() {
        return mPoints.size();
    }

    public double getX(int index) {
        return mPoints.get(index)[0];
    }

    public double getY(int index) {
        return mPoints.get(index)[1];
    }

    /** The largest y, or -Double.MAX_VALUE for an empty series. */
    public double getMaxY() {
        return mMaxY;
    }
}
