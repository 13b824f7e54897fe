// Stand-in for achartengine's BarChart (org.achartengine), not served by any registry.
package org.achartengine.chart;

public class BarChart {
    /** DEFAULT puts the series' bars side by side, STACKED draws them on the same spot. */
    public enum Type {DEFAULT, STACKED}
}
