/*
 * Trip-record helpers: key and type constants, shared Chinese-locale number formats, a totaller
 * that folds a list of RecordInfo into one summary, a string-to-double parser that returns 0 for
 * empty input, and an instance sort that puts the newest start time first. The static helpers keep
 * no state; only sort needs an instance.
 */
package com.renvenix.golo3.business.logic.map;

import com.renvenix.golo3.business.interfaces.map.model.RecordInfo;
import com.renvenix.golo3.general.tools.PropertyObservable;
import com.renvenix.golo3.general.tools.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 行程分析逻辑
 *
 */
public class RecordLogic extends PropertyObservable {
	public final static int CHANGE_RECORD_FUEL_PRICE = 1;
	public final static int CHANGE_RECORD_DEP_PRICE = 2;
	public final static int CHANGE_RECORD_HIDE = 3;
	
	public static final String GROUP = "2";
	// 行程记录
	public static final String TRIP = "3";
	// 足迹记录
	public static final String FOOT = "6";
	
	
	// 足迹
	public static final int FOOT_PRINT = 2;
	// 单次行程
	public static final int SINGLE = 5;
	public static final String MESSAGE = "5";

	
	public static final String TIME = "date";
	public static final String FLAG = "flag";
	public static final String AMOUNT = "4";
	public static final String FAV = "1";
 	public static final String TYPE = "classtype";
 	public static final String SERIALNO = "serialNo";
 	public static final String TRIP_ID = "tripId";
 	
 	public static final int HIGHTSPEED = 30;
 	public static final int LOWSPEED = 15;
 	
 	// 转速
 	public static final String ZS = "00000300";
 	public static final String SW = "00000305";
 	public static final String DY = "000001F0";
 	public static final String CS = "0000030B";
	
 	
 	public static final int ONE_DAY = 0;
 	
 	/**
 	 * The ',##0.0' pattern groups thousands and keeps one decimal, so 12345.67 prints as 12,345.7.
 	 * The other formatters keep one or two decimals with no grouping.
 	 */
 	public static DecimalFormat numFormat = new DecimalFormat(",##0.0", new DecimalFormatSymbols(Locale.CHINA));
	public static DecimalFormat numFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.CHINA));
	public static DecimalFormat num2Format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA));
	public static DecimalFormat num2Format_0 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA));
	/**
	 * 按照日期合计
	 * @param data
	 * @return
	 */
	public static RecordInfo calculate(List<RecordInfo> data) {
		// Sums oil, drive time and mileage over every record. Trip counts are strings: null ones
		// are skipped, the rest are parsed, and a non-numeric one throws NumberFormatException. An
		// empty list gives zeros and a trip count of "0".
		RecordInfo dayTotal = new RecordInfo();
		int tripCount = 0;
		double consumOil = 0;

		double driverTime = 0;

		double miles = 0;
		for (RecordInfo par : data) {
			consumOil += par.getOil();
			driverTime += par.getDrivetime();
			miles += par.getMileage();
			if (par.getTripCount() != null)
				tripCount = tripCount + Integer.parseInt(par.getTripCount());
		}
		dayTotal.setOil(consumOil);
		dayTotal.setDrivetime(driverTime);
		dayTotal.setMileage(miles);
		dayTotal.setTripCount(tripCount + "");
		// Average fuel is oil per 100 units of mileage, set only when both totals are nonzero. For
		// example, 6 oil over 80 mileage gives 7.5. Otherwise avgFuel keeps whatever a new
		// RecordInfo holds.
		if (consumOil != 0 && miles != 0) 
			dayTotal.setAvgFuel(consumOil / miles * 100);
		return dayTotal;
	}
	
	
	/**
	 * 字符串转double，为空时返回0
	 * @param price
	 * @return
	 */
	public static double stringToDu(String price) {
		double result = 0.0;
		if (!StringUtils.isEmpty(price)) {
			// Non-empty text that is not a number makes parseDouble throw NumberFormatException,
			// which reaches the caller.
			result = Double.parseDouble(price);
			Double.valueOf(result).isNaN();
		}
		return result;
	}
	
	
	
	/**
	 * 降序排列
	 * @param list
	 */
	public void sort (List<RecordInfo> list) {
		 Collections.sort(list, new Comparator<RecordInfo>() {

				@Override
				public int compare(RecordInfo o1, RecordInfo o2) {
					// Start times are read as epoch milliseconds. A later start sorts first, so
					// 2000 comes before 1000. Equal times compare as 0, and since Collections.sort
					// is stable, such records keep their relative order.
					Date date1 = new Date((o1.getStart_time()));
					Date date2 = new Date((o2.getStart_time()));
					if (date1.before(date2)) {
						return 1;
					}
					return date1.equals(date2) ? 0 : -1;
				}

			});
	}
	
	
}
