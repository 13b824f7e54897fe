/*
 * Pairs one int color with a list of map coordinates, for drawing a run of points in one color;
 * both are plain unchecked fields.
 */
package com.renvenix.golo3.business.logic.map;

import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;

import java.util.List;

/**
 * 带颜色的坐标点集合
 */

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
