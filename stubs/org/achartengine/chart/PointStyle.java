// Stand-in for achartengine's PointStyle (org.achartengine), not served by any registry.
package org.achartengine.chart;

/** How a line chart marks its points. */
public enum PointStyle {POINT}
