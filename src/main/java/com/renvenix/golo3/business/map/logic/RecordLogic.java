/*
 * Helpers for trip records: shared decimal formats, key and type constants, a newest-first sort,
 * and aggregation that totals a list of records or fills in per-day averages. The class extends
 * PropertyObservable, but its computing methods are static and keep no state.
 */
package com.renvenix.golo3.business.map.logic;

import com.renvenix.golo3.interfaces.map.model.RecordInfo;
import com.renvenix.golo3.six.logic.trip.TripDayRecordInfo;
import com.renvenix.golo3.tools.PropertyObservable;
import com.renvenix.golo3.tools.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 行车记录逻辑类
 */
public class RecordLogic extends PropertyObservable {

    /**
     * These formats use Chinese-locale symbols, so their separators stay the same whatever the
     * device locale; numFormat also groups thousands.
     */
    public static DecimalFormat numFormat = new DecimalFormat(",##0.0", new DecimalFormatSymbols(Locale.CHINA));
    public static DecimalFormat numFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.CHINA));
    public static DecimalFormat num2Format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA));
    public static DecimalFormat num2Format_0 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA));

    public RecordLogic() {
    }

    public void sort(List<RecordInfo> list) {
        // Sorts in place with the newest start time first, because the second record's date is
        // compared with the first's.
        Collections.sort(list, (o1, o2) -> {
            Date date1 = new Date(o1.getStart_time());
            Date date2 = new Date(o2.getStart_time());
            return date2.compareTo(date1);
        });
    }

    public static final String SERIALNO = "serialNo";
    public static final String TIME = "date";
    public static final String TYPE = "classtype";
    public static final String FLAG = "flag";
    public static final String TRIP_ID = "tripId";
    public static final String GROUP = "2";
    public static final String FAV = "1";
    public static final String TRIP = "3";
    public static final String AMOUNT = "4";
    public static final String MESSAGE = "5";
    public static final String FOOT = "6";

    //车况记录描点Color
    public static final String DY = "000001F0";//低压
    public static final String ZS = "00000300";//转速
    public static final String SW = "00000305"; //水温
    public static final String CS = "0000030B"; //车速

    public static final int CHANGE_RECORD_FUEL_PRICE = 1;//修改行车记录成功，通知页面修改
    public static final int CHANGE_RECORD_HIDE = 3;//行车记录 显示/隐藏

    public static final int CHANGE_RECORD_DEP_PRICE = 2;//修改行车记录成功，通知页面修改

    public static final int ONE_DAY = 0;
    public static final int FOOT_PRINT = 2;
    public static final int SINGLE = 5;

    //速度比较
    public static final int LOWSPEED = 15;
    public static final int HIGHTSPEED = 30;

    /**
     * Sums oil, drive time, mileage and trip count into a new RecordInfo. Average fuel is set only
     * when both totals are nonzero: oil 6 over mileage 80 gives 7.5 per 100. A null trip count is
     * skipped, but a non-numeric one throws NumberFormatException.
     */
    public static RecordInfo calculate(List<RecordInfo> info) {

        RecordInfo info1 = new RecordInfo();

        double oil = 0;
        double drive = 0;
        double mile = 0;
        int tri = 0;
        for (int i = 0; i < info.size(); i++) {
            oil += info.get(i).getOil();
            drive += info.get(i).getDrivetime();
            mile += info.get(i).getMileage();
            if(info.get(i).getTripCount() != null){
                tri += Integer.parseInt(info.get(i).getTripCount());
            }
        }
        info1.setOil(oil);
        info1.setDrivetime(drive);
        info1.setMileage(mile);

        info1.setTripCount(tri + "");
        if(oil != 0 && mile != 0){
            info1.setAvgFuel(oil/mile * 100);
        }
        return info1;
    }

    public static List<TripDayRecordInfo> calcuateArray2(ArrayList<TripDayRecordInfo> info) {

        // Updates each element in place and returns the same list. avgOil is oil over mileage
        // times 100. avgSpeed is mileage over time_total/60, so mileage 30 with time_total 45
        // gives 40. Each average is skipped when its inputs are zero, which leaves its earlier
        // value.
        for (TripDayRecordInfo tripInfo : info) {
            if(stringToDu(tripInfo.getOil_count()) != 0 && stringToDu(tripInfo.getMileage_count()) != 0){
                tripInfo.setAvgOil((stringToDu(tripInfo.getOil_count()) / stringToDu(tripInfo.getMileage_count()))
                        * 100);
            }
            if(tripInfo.getTime_total() != 0 && stringToDu(tripInfo.getMileage_count()) != 0){
                tripInfo.setAvgSpeed(stringToDu(tripInfo.getMileage_count()) / (tripInfo.getTime_total() / 60f));
            }

        }
        return info;
    }

    public static double stringToDu(String str){
       // Input that StringUtils.isEmpty accepts gives 0.0; any other text is parsed, and
       // non-numeric text throws NumberFormatException.
       return  !StringUtils.isEmpty(str) ? Double.valueOf(Double.parseDouble(str)):0.0;
    }
}
