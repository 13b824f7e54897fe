/*
 * Plain data holder pairing an integer color with a list of LcLatlng points; the setter stores the
 * given list reference and the getter returns that same reference.
 */
package com.renvenix.golo3.six.logic.map;

import com.renvenix.golo3.interfaces.map.model.LcLatlng;

import java.util.List;

public class ColorPoint {

    private int color;
    private List<LcLatlng> points;


    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public List<LcLatlng> getPoints() {
        return points;
    }

    public void setPoints(List<LcLatlng> points) {
        this.points = points;
    }
}
