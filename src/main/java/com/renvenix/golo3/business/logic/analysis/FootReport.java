package com.renvenix.golo3.business.logic.analysis;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: FootReport<br>
 * Desction:月度足迹报告<br>
 */
public class FootReport implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 到过的城市数 */
	private int num;
	/** 排名 */
	private int rank;
	private List<FootCity> city_list;

	public int getNum() {
		return num;
	}

	public int getRank() {
		return rank;
	}

	public List<FootCity> getCity_list() {
		return city_list;
	}

	/**
	 * 到过的城市及其坐标
	 */
	public static class FootCity implements Serializable {

		private static final long serialVersionUID = 1L;

		public String city;
		public double lon;
		public double lat;
	}
}
