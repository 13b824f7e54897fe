/*
 * Formats, parses and compares dates and durations for display, using pattern constants and
 * Locale.CHINA SimpleDateFormat for most work. Several methods share one static Calendar.
 * getString4Date(Date, String, int) and getShowDate move it before reading it. getYear, getMonth,
 * getDay and getTimestamp read it as the last such call left it, so they return that date rather
 * than necessarily today. Relative labels count days by adding eight hours to UTC seconds.
 * Locale-aware patterns come from getLanguageStyle, which sorts the default locale into four
 * groups.
 */
package com.renvenix.golo3.general.tools;

import android.text.format.DateFormat;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.general.six.config.ApplicationConfig;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 说明:获得以下格式的日期
 * 
 */
public final class DateUtil {

    /**
     * Time-of-day suffixes with a leading space, appended to yyyy-MM-dd text to build day-start
     * and day-end strings.
     */
    public final static String DAY_BEGIN_STRING_HHMMSS = " 00:00:00";
    public final static String DAY_END_STRING_HHMMSS = " 23:59:59";
    public final static String Mdd = "M月dd日";
    // 年-月-日
    public final static String yyyyMMdd = "yyyy-MM-dd";

    public final static String yyyyMMdd1 = "yyyy/MM/dd";
    // 月-日
    public final static String MMdd = "MM-dd";
    // 年
    public final static String yyyy = "yyyy";
    // 时:分
    public final static String HHmm = "HH:mm";
    // 时:分:秒
    public final static String HHmmss = "HH:mm:ss";

    public final static String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";

    public final static String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

    public final static String yyyyMMddHHmmss1 = "yyyy/MM/dd HH:mm:ss";

    public final static String yyyyMMddHHmm1 = "yyyy年MM月dd日 HH:mm";

    public final static String yyyyMMddHHmm2 = "yyyy/MM/dd HH:mm";

    public final static String MMddHHmm = "MM-dd HH:mm";

    public final static String MMDDHHMM = "MM/dd HH:mm";

    public final static String MMDDHHMMSS = "MM-dd HH:mm:ss";

    public final static String yyyyMM = "yyyy-MM";
    public final static String yyyyMM1 = "yyyy/MM";
    public final static String yyyyMM2 = "yyyy年MM月";

    public static String GMT8 = "GMT+8";

    /**
     * Shared by several methods and never reset, so its value is whatever the last caller set,
     * starting at class-load time.
     */
    private static Calendar cale = Calendar.getInstance();

    /** 每分钟秒数 */
    private final static int seconds_of_1minute = 60;
    /** 每小时秒数 */
    private final static int seconds_of_1hour = 60 * 60;
    /** 每天秒数 */
    private final static int seconds_of_1day = 24 * 60 * 60;
    /** 中国时区和零时区的秒数差 */
    private final static int seconds_of_chine_zone = 8 * 60 * 60;

    private DateUtil() {

    }

    /**
     * Any parse failure, including text that does not match fmt, returns null rather than
     * throwing, so callers that use the result need matching input.
     */
    public static Date getDate4String(String strDate, String fmt) {
        SimpleDateFormat df = new SimpleDateFormat(fmt, java.util.Locale.CHINA);
        try {
            return df.parse(strDate);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 
     * @param format yyyyMM
     * @return
     */
    public static String getString4Date(String format) {
        return getString4Date(new Date(), format);
    }

    /**
     * 
     * @param time
     * @param format yyyyMM
     * @return
     */
    public static String getString4Date(long time, String format) {
        return getString4Date(new Date(time), format);
    }

    /**
     * 
     * @param cal
     * @param format yyyyMM
     * @return
     */
    public static String getString4Date(Calendar cal, String format) {
        return getString4Date(cal.getTime(), format);
    }

    /**
     * date型转换string型
     * 
     * @param aDate
     * @param aMask yyyy/MM/dd
     * @return
     */
    public static String getString4Date(Date aDate, String aMask) {
        return getString4Date(aDate, aMask, 0);
    }

    /**
     * date型转换string型
     * 
     * @param aMask
     * @param amount
     * @return
     */
    public static String getString4Date(String aMask, int amount) {
        // Formats today shifted by amount days; (yyyyMMdd, -1) gives yesterday's date.
        return getString4Date(new Date(), aMask, amount);
    }

    /**
     * date型转换string型
     * 
     * @param aDate
     * @param aMask yyyy/MM/dd
     * @param amount
     * @return
     */
    private static String getString4Date(Date aDate, String aMask, int amount) {
        // Moves the shared calendar, which later getYear, getMonth, getDay and getTimestamp calls
        // then read.
        cale.setTime(aDate);
        // Setting the day of month past the month's range rolls over in the default lenient
        // calendar, so the 31st plus 1 becomes the 1st of the next month.
        cale.set(Calendar.DAY_OF_MONTH, cale.get(Calendar.DAY_OF_MONTH) + amount);
        SimpleDateFormat df = new SimpleDateFormat(aMask, java.util.Locale.CHINA);
        return (df.format(cale.getTime()));
    }

    /**
     * Reads the shared calendar, so it returns the year of the date last set there, not
     * necessarily the current one.
     */
    public static String getYear() {
        try {
            return String.valueOf(cale.get(Calendar.YEAR));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMonth() {
        try {
            DecimalFormat format = new DecimalFormat();
            // The pattern pads to two digits, and MONTH is zero-based, hence the +1, so March
            // gives "03".
            format.applyPattern("00;00");
            return format.format(cale.get(Calendar.MONTH) + 1);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDay() {
        try {
            return String.valueOf(cale.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getTimestamp() {
        Date date = cale.getTime();
        // Joins year, zero-based month, day, minutes and seconds without padding, then appends the
        // epoch milliseconds of the same instant.
        return "" + (date.getYear() + 1900) + date.getMonth() + date.getDate() + date.getMinutes() + date.getSeconds() + date.getTime();
    }

    /**
     * Returns epoch seconds for str parsed with pattern[0], optionally in the zone named by
     * pattern[1]; at least one pattern is required, and null or empty str gives 0.
     */
    public static long getSecondByTimeStr(String str, String... pattern) {
        if (str == null || "".equals(str)) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern[0], java.util.Locale.CHINA);
        Date date = null;
        try {
            if (pattern.length > 1) {
                format.setTimeZone(TimeZone.getTimeZone(pattern[1]));
            }
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match the pattern is read as a plain number of seconds, so "90.7"
            // gives 90; text that is not numeric then throws NumberFormatException.
            double seconds = Double.parseDouble(str);
            return (long) seconds;
        }
        if (date != null) {
            return date.getTime() / 1000;
        } else {
            return 0;
        }
    }

    /**
     * 计算两个时间的差 time2-time1
     * 
     * @param time1
     *            yyyy-MM-dd HH:mm:ss
     * @param time2
     *            yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static long getTimeInterval(String time1, String time2) {

        // Either string empty gives 0; otherwise both are parsed as yyyy-MM-dd HH:mm:ss and the
        // absolute difference in milliseconds is returned, so argument order does not change the
        // result.
        if (StringUtils.isEmpty(time1)) {
            return 0L;
        }
        if (StringUtils.isEmpty(time2)) {
            return 0L;
        }
        Date date1 = getDate4String(time1, yyyyMMddHHmmss);
        Date date2 = getDate4String(time2, yyyyMMddHHmmss);
        return Math.abs(date2.getTime() - date1.getTime());
    }

    /**
     * 时间间隔 ，
     * 
     * @param millisecond
     * @return
     */
    public static Map<String, Long> getTimeIntervalMap(final long millisecond) {
        // s 秒数
        long s = millisecond / 1000;
        // d 天数
        long d = s / (60 * 60 * 24);
        // Each step passes the remainder on to the next unit: 90061000 ms is 90061 s, giving 1
        // day, 1 hour, 1 min and 1 second under the keys day, hour, min and second.
        s = s % (60 * 60 * 24);
        // h 小时
        long h = s / (60 * 60);
        s = s % (60 * 60);
        // m 分钟
        long m = s / 60;
        s = s % 60;

        Map<String, Long> map = new ArrayMap<>();
        map.put("day", d);
        map.put("hour", h);
        map.put("min", m);
        map.put("second", s);
        return map;
    }

    /**
     *
     * (获取大约 * 小时 * 分 此处方法无四舍五入) <br/>
     * 
     * @param time 毫秒
     * @return
     */
    public static Map<String, Long> toHourTime(final long time) {
        // s 秒数
        long s = time / 1000;
        // h 小时
        long h = s / (60 * 60);
        // m 分钟
        long m = (s - h * 60 * 60) / 60;

        // Hours are not capped at 24, and leftover seconds are dropped: 5400500 ms gives hour 1
        // and min 30.
        Map<String, Long> map = new ArrayMap<>();
        map.put("hour", h);
        map.put("min", m);
        return map;
    }

    /**
     * 把一种格式时间字符串转化为另一种格式
     *
     * @param dataStr
     * @param parsePatterns 当前时间字符串的格式
     *            如："yyyy-MM-dd HH:mm:ss"
     * @param showPattern 要格式化的时间格式
     *            如yyyy年MM月dd日 HH:mm
     * @return
     */
    public static String contverStringToString(String dataStr, String parsePatterns, String showPattern) {
        // The input must match parsePatterns, and formatting goes through the shared calendar,
        // which this call moves.
        Date date = getDate4String(dataStr, parsePatterns);
        return getString4Date(date, showPattern);
    }

    /**
     * 获取指定时间之前 diffDay 天的时间
     *
     * @param millionSecond
     * @param diffDay
     * @return 毫秒
     */
    public static long getBeforeTimeMs(long millionSecond, int diffDay) {
        Date date1 = new Date(millionSecond);
        return getBeforeTimeMs(date1, diffDay);
    }

    /**
     * 获取指定日期之前 diffDay 天的时间
     *
     * @param date 某天
     * @param diffDay
     * @return 毫秒
     */
    public static long getBeforeTimeMs(Date date, int diffDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Subtracting from the day of month lets the lenient calendar borrow from earlier months,
        // keeping the time of day. March 3 minus 5 days gives Feb 26, or Feb 27 in a leap year.
        cal.set(Calendar.DAY_OF_MONTH, (cal.get(Calendar.DAY_OF_MONTH) - diffDay));
        return cal.getTimeInMillis();
    }

    public static long getAfterTimeMs(long millionSecond, int diffDay) {
        Date da = new Date(millionSecond);
        return getAfterTimeMs(da, diffDay);
    }

    public static long getAfterTimeMs(Date date, int diffDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The same rollover runs forward: Jan 30 plus 5 days gives Feb 4, with the time of day
        // unchanged.
        cal.set(Calendar.DAY_OF_MONTH, (cal.get(Calendar.DAY_OF_MONTH) + diffDay));
        return cal.getTimeInMillis();
    }

    /**
     * 比较时间
     * 
     * @param destSrc
     * @param destDes
     * @param format
     * @return
     */
    public static int comparTime(String destSrc, String destDes, String format) {
        Date destDate = getDate4String(destSrc, format);
        Date desDate = getDate4String(destDes, format);
        // Negative, zero or positive as destSrc is before, equal to or after destDes; both strings
        // must parse with format.
        return destDate.compareTo(desDate);
    }
    
    public static int getDays4Month() {
    	return getDays4Month(new Date());
    }

    /**
     * 根据日期和格式，获取对应月份的天数
     * 
     * @param destSrc
     * @param format
     * @return
     */
    public static int getDays4Month(String destSrc, String format) {
        Date destDate = getDate4String(destSrc, format);
        return getDays4Month(destDate);
    }

    public static int getDays4Month(long millionSecond) {
        return getDays4Month(new Date(millionSecond));
    }

    public static int getDays4Month(Date date) {
        Calendar a = Calendar.getInstance();
        a.setTime(date);
        // The actual maximum of DATE is the month's length, such as 29 for February in a leap
        // year.
        return a.getActualMaximum(Calendar.DATE);
    }

    /**
     * Turns a time of day into seconds since midnight. It parses today's date plus str as
     * yyyy-MM-dd HH:mm and subtracts today's midnight, so "01:30" gives 5400.
     */
    public static long getSecondsFromString(String str) {
        String startDate = getString4Date(yyyyMMdd) + DAY_BEGIN_STRING_HHMMSS;
        long startTime = getSecondByTimeStr(getString4Date(yyyyMMdd) + " " + str, yyyyMMddHHmm);
        long time = getSecondByTimeStr(startDate, yyyyMMddHHmmss);
        return startTime - time;
    }

    /**
     * Uses the h and min suffixes and drops a zero part: 45 gives "45min", 120 gives "2h" and 135
     * gives "2h15min".
     */
    public static String getHM4Minutes(int totalMinutes) {
        String str = "";
        if (totalMinutes < 60) {
            str += totalMinutes + minuteunit;
        } else {
            int hour = totalMinutes / 60;
            int minute = totalMinutes % 60;
            if (minute == 0) {
                str += hour + hourunit;
            } else {
                str += hour + hourunit + minute + minuteunit;
            }
        }
        return str;
    }

    private static String hourunit = "h";
    private static String minuteunit = "min";
    private static String minuteunit2 = "m";

    /**
     * Splits a minute count into {hours, minutes}. Null, "null", "0" or non-numeric text give {0,
     * 0}, "45" gives {0, 45} and "75" gives {1, 15}.
     */
    public static int[] getHSTime(String totalMinutes) {
        int[] hsTime = new int[] { 0, 0 };
        if (totalMinutes == null || totalMinutes.equals("null") || totalMinutes.equals("0")) {
            return hsTime;
        }
        int TotalTime = 0;
        try {
            TotalTime = Integer.parseInt(totalMinutes);
        } catch (Exception e) {
            hsTime[1] = 0;
            return hsTime;
        }
        if (TotalTime < 60) {
            hsTime[1] = TotalTime;
        } else {
            int Hours = TotalTime / 60;
            int Min = TotalTime % 60;
            if (Min == 0) {
                hsTime[0] = Hours;
            } else {
                hsTime[0] = Hours;
                hsTime[1] = Min;
            }
        }
        return hsTime;
    }

    /**
     * 格式化显示时间：今天显示时分，今年显示月日时分，否则显示完整日期时间
     *
     * @param time 毫秒
     * @return
     */
    public static String formatTime(final long time) {
        // ---------计算日期
        GregorianCalendar now = new GregorianCalendar();
        // 今天零点
        GregorianCalendar current = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // 与今天零点的差值
        long dpr = time - current.getTimeInMillis();
        // 如果是今天
        String str = "";
        // A time after today's midnight and up to one day later shows as HH:mm. Exactly midnight
        // gives dpr 0 and takes the other branch, which shows MM-dd HH:mm within the current year
        // and the full date with seconds otherwise.
        if (dpr > 0 && dpr <= 24 * 60 * 60 * 1000) {
            str = getString4Date(time, DateUtil.HHmm);
        } else {
            GregorianCalendar getDatePreDay = new GregorianCalendar();
            // 如果是同一年
            getDatePreDay.setTimeInMillis(time);
            if (now.get(Calendar.YEAR) == getDatePreDay.get(Calendar.YEAR)) {
                str = getString4Date(time, DateUtil.MMddHHmm);
            } else {

                str = getString4Date(time, DateUtil.yyyyMMddHHmmss);
            }
        }
        return str;
    }

    /**
     * 获取一个月前的当前时间
     * 
     * @return
     */
    public static long getBeforMonth() {
        // Uses a local calendar, not the shared one; add clamps the day, so March 31 gives Feb 28
        // or 29 at the same time of day.
        Calendar cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, -1);
        return cale.getTimeInMillis();
    }

    /**
     *
     * 根据月份进行得到该月的第一天和最后一天
     *
     * @param date yyyy-MM
     * @param Min_Max 最小日 或者是 最大日 （-1取最大日；其他取最小日）
     * @return millSeconds
     */
    public static long getMonthMaxOrMinDayTime(String date, int Min_Max) {
        // date must be yyyy-MM. The parse gives midnight on the 1st, so -1 yields midnight at the
        // start of the last day, such as "2024-02" giving Feb 29 00:00. Any other value keeps
        // midnight on the 1st.
        Calendar c = Calendar.getInstance();
        c.setTime(getDate4String(date, yyyyMM));
        if (Min_Max == -1) {
            // 为该月最后一天
            c.set(Calendar.DATE, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            // 为该月第一天
            c.set(Calendar.DATE, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        }
        return c.getTimeInMillis();
    }

    /**
     * 获取yyyy/MM格式的时间
     * 
     * @param ison true:由年月日中的月组成 false:默认格式
     * @return
     */
    public static String getInternationalLongDatePattern(boolean ison) {
        // ison picks a year-month pattern and otherwise a full date, ordered by getLanguageStyle.
        // Style 1 puts the month first, styles 2 and 3 put the year first with / and - separators,
        // and the rest put the day first.
        int languageStyle = getLanguageStyle();
        switch (languageStyle) {
            case 2:
                return ison ? yyyyMM1 : yyyyMMdd1;
            case 3:
                return ison ? "yyyy-MM" : "yyyy-MM-dd";
            case 1:
                return ison ? "MM/yyyy" : "MM/dd/yyyy";
            default:
                return ison ? "MM/yyyy" : "dd/MM/yyyy";
        }
    }

    /**
     * 根据地区获取yyyy/MM格式的时间
     * 
     * @param ison true:由年月日中的月组成 false:默认格式
     * @return
     */
    public static String formatInternailYMD(long millisecond, boolean ison, String... strings) {
        // Formats with the default locale, unlike most methods here; an optional first extra
        // argument names the time zone, otherwise the default zone applies.
        SimpleDateFormat df = new SimpleDateFormat(getInternationalLongDatePattern(ison));
        if (strings.length > 0) {
            df.setTimeZone(TimeZone.getTimeZone(strings[0]));
        }
        return df.format(millisecond);
    }

    /**
     * 获取当前国际化语言 0 其他 1 美国 2 日本/韩国 3 中国
     * 
     * @return
     */
    public static int getLanguageStyle() {
        // Chinese gives 3 and Japanese or Korean 2. English or Tagalog gives 1 only with country
        // US or PH, and any other English or Tagalog locale falls through to 0 like the rest.
        // Matching uses contains on the language code.
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry().toUpperCase();
        if (language != null) {
            if (language.contains("zh")) {
                return 3;
            } else if (language.contains("en") || language.contains("tl")) {
                if (country.equals("US") || country.equals("PH")) {
                    return 1;
                }
            } else if (language.contains("ja") || language.contains("ko")) {
                return 2;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 获取yyyy/MM/dd格式的时间
     * 
     * @return
     */
    public static String getInternationalDatePattern() {
        int languageStyle = getLanguageStyle();
        switch (languageStyle) {
            case 1:
                return "MM/dd/yyyy";
            case 2:
                return "yyyy/MM/dd";
            case 3:
                return "yyyy-MM-dd";
            default:
                return "dd/MM/yyyy";
        }
    }

    public static String getInternationalShortDatePattern() {
        int languageStyle = getLanguageStyle();
        switch (languageStyle) {
            case 2:
                return "yyyy/MM";
            case 3:
                return "yyyy-MM";
            default:
                return "MM/yyyy";
        }
    }

    /**
     * 获取yyyy/MM/dd HH:mm a格式的时间
     * 
     * @return
     */
    public static String getInternationalDateTimePattern(boolean ison) {
        // Chooses 24-hour or 12-hour clock fields from the device setting read through
        // ApplicationConfig.context. ison adds seconds, and both forms end with the AM/PM marker.
        String datePattern = getInternationalDatePattern();
        if (DateFormat.is24HourFormat(ApplicationConfig.context)) {
            return datePattern + (ison ? " HH:mm:ss a" : " HH:mm a");
        } else {
            return datePattern + (ison ? " hh:mm:ss a" : " hh:mm a");
        }
    }

    /**
     * 获取上个月的最大日期
     * 
     * @return
     */
    public static long getLastMonthMaxDate() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.add(Calendar.MONTH, -1);// 动态的月份
        // Field 5 is Calendar.DATE, so this is the length of last month; the month step already
        // clamped the day, so March 31 lands in February first.
        int actualMaximum = instance.getActualMaximum(5);
        instance.set(Calendar.DATE, actualMaximum);// 当月的最后一天
        // Formatting goes through the shared calendar, moving it. The date text joined with the
        // day-end suffix is parsed back, giving 23:59:59 on last month's final day in
        // milliseconds.
        String endTime = getString4Date(instance.getTime().getTime(), yyyyMMdd) + " " + DAY_END_STRING_HHMMSS;
        return getDate4String(endTime, yyyyMMddHHmmss).getTime();
    }

    /**
     * 获取上个月的最小日期
     * 
     * @return
     */
    public static long getLastMonthMinDate() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.add(Calendar.MONTH, -1);// 动态的月份
        int actualMinimum = instance.getActualMinimum(5);
        instance.set(Calendar.DATE, actualMinimum);// 当月的第一天
        // Only the day is changed, so the result is the 1st of last month at the current time of
        // day, not midnight.
        return instance.getTime().getTime();
    }

    /**
     * 获取指定日期所在月的 最大日的最大时间
     * 
     * @return
     */
    public static long getMonthMaxTime(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int actualMaximum = instance.getActualMaximum(5);
        instance.set(Calendar.DATE, actualMaximum);// 当月的最后一天
        // Same end-of-day construction as getLastMonthMaxDate, applied to date's month, and it
        // also moves the shared calendar.
        String endTime = getString4Date(instance.getTime().getTime(), yyyyMMdd) + " " + DAY_END_STRING_HHMMSS;
        return getDate4String(endTime, yyyyMMddHHmmss).getTime();
    }

    /**
     * 获取指定日期所在月的最小日期
     * 
     * @return
     */
    public static long getMonthMinTime(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int actualMinimum = instance.getActualMinimum(5);
        instance.set(Calendar.DATE, actualMinimum);// 当月的第一天
        // Only the day changes, so the time of day of date is kept on the 1st.
        return instance.getTime().getTime();
    }

    /**
     * 获取上个月的最大日期 - 时间返回字符串
     * 
     * @return
     */
    public static String getLastMonthDateToString(String formatterTime) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.add(Calendar.MONTH, -1);// 动态的月份
        int actualMaximum = instance.getActualMaximum(5);
        instance.set(Calendar.DATE, actualMaximum);// 当月的最后一天
        // Gives last month's final day at the current time of day, formatted with formatterTime.
        return getString4Date(instance.getTime(), formatterTime);
    }

    /**
     * 将剩余时间（秒数）换算为HH:mm:ss
     * 
     * @param time
     * @return
     */
    public static String getRemainHMS(Long time) {
        // time is unboxed, so null throws NullPointerException; zero or negative gives 00:00:00.
        if (time > 0) {
            int hour = (int) (time / 3600);
            int minute = (int) ((time - hour * 3600) / 60);
            int second = (int) (time - minute * 60 - hour * 3600);
            StringBuilder sb = new StringBuilder();
            // Each part below 10 gets a leading zero, and hours do not wrap, so 90061 seconds
            // gives "25:01:01".
            sb.append(hour / 10 > 0 ? (hour + "") : ("0" + hour)).append(":");
            sb.append(minute / 10 > 0 ? (minute + "") : ("0" + minute)).append(":");
            sb.append(second / 10 > 0 ? (second + "") : ("0" + second));
            return sb.toString();
        } else {
            return "00:00:00";
        }
    }

    /**
     * 返回消息时间
     * 
     * @return
     */

    public static String getTimeRange(long time) {
        long now = System.currentTimeMillis();
        int beforeTime = (int) ((now - time) / 1000);
        // h24 is the UTC seconds elapsed today plus eight hours; any age below it counts as today,
        // and a future time gives a negative age and the just-now label.
        int h24 = (int) (now / 1000 % 86400 + 8 * 3600);
        if (beforeTime < h24) {
            if (beforeTime < 60) {
                return "刚刚";
            } else if (beforeTime >= 60 && beforeTime < 3600) {
                // Ages under 60 s get the just-now label and ages under an hour get whole minutes.
                // Otherwise the age is whole hours, so 5400 s gives one hour.
                return beforeTime / 60 + "分钟前";
            } else {
                return beforeTime / 3600 + "小时前";
            }
        } else {
            // Older times count days past h24 and round any remainder up. An age of h24 plus 90000
            // s is 1 day with 3600 left, giving 2 and the two-days label; exactly 1 gives the
            // yesterday label.
            int dayMod = (beforeTime - h24) % 86400;
            int dayInt = (beforeTime - h24) / 86400;
            if (dayMod != 0) {
                dayInt++;
            }
            if (dayInt > 1) {
                return dayInt + "天前";
            } else {
                return "昨天";
            }
        }
    }

    /**
     * 返回消息时间
     * 
     * @return
     */

    public static String getTimeRangeDetail(long time) {
        long now = System.currentTimeMillis();
        int beforeTime = (int) ((now - time) / 1000);
        int h24 = (int) (now / 1000 % 86400 + 8 * 3600);
        if (beforeTime < h24) {
            if (beforeTime < 60) {
                return "刚刚";
            } else if (beforeTime >= 60 && beforeTime < 3600) {
                return beforeTime / 60 + "分钟前";
            } else {
                return beforeTime / 3600 + "小时前";
            }
        } else {
            int dayMod = (beforeTime - h24) % 86400;
            int dayInt = (beforeTime - h24) / 86400;
            if (dayMod != 0) {
                dayInt++;
            }
            Date date = new Date(time);

            // Days are counted as in getTimeRange. One day shows the yesterday label with HH:mm.
            // Otherwise MM-dd HH:mm is used when the calendar year matches now, and yyyy-MM-dd
            // HH:mm before that.
            if (dayInt == 1) {
                return "昨天 " + getString4Date(date, HHmm);
            } else if (new Date(now).getYear() == date.getYear()) {
                return getString4Date(date, MMddHHmm);
            } else {
                return getString4Date(time, yyyyMMddHHmm);
            }
        }
    }

    /**
     * 以今天或昨天格式显示时间，不在今天和昨天的，显示MM-dd
     * 
     * @param day 日期 yyyy-MM-dd
     * @return
     */
    public static String getShowDate(String day) {
        // 计算好传递过来的日期
        String ret = day;
        // day must be yyyy-MM-dd, or a null Date reaches setTime. "Today" here is the shared
        // calendar set to the current clock time.
        Date oneDay = DateUtil.getDate4String(day, DateUtil.yyyyMMdd);
        Calendar currentDay = Calendar.getInstance();
        currentDay.setTime(oneDay);
        // 计算现在是什么日期
        cale.setTime(new Date());
        cale.set(Calendar.DAY_OF_MONTH, cale.get(Calendar.DAY_OF_MONTH) - 1);
        // 计算昨天
        if (0 == cale.compareTo(currentDay)) {
            return "昨天";
        }
        // Restores today before the year and month checks, which compare fields only and ignore
        // the time of day.
        cale.set(Calendar.DAY_OF_MONTH, cale.get(Calendar.DAY_OF_MONTH) + 1);
        // 如果不是同一年
        if (cale.get(Calendar.YEAR) != currentDay.get(Calendar.YEAR)) {
            // A date in another year is returned unchanged as the input text.
            return ret;
        }
        // 如果是同一个月,同一日
        if (DateUtil.cale.get(Calendar.MONTH) == currentDay.get(Calendar.MONTH)
            && (DateUtil.cale.get(Calendar.DAY_OF_MONTH) == currentDay.get(Calendar.DAY_OF_MONTH))) {
            return "今天";
        }
        // 如果是同一个月的前一天
        if (DateUtil.cale.get(Calendar.MONTH) == currentDay.get(Calendar.MONTH)
            && DateUtil.cale.get(Calendar.DAY_OF_MONTH) == (currentDay.get(Calendar.DAY_OF_MONTH) + 1)) {
            return "昨天";
        }
        // 同一年的其他日期
        ret = new SimpleDateFormat(MMdd, java.util.Locale.CHINA).format(oneDay);
        return ret;
    }

    /**
     * 根据秒数算出 x小时x分x秒
     */
    public static void getHowHMS(Long time, StringBuffer hos) {
        // Appends to the caller's buffer recursively, largest unit first, and never clears it.
        // 3725 appends "1h", then 125 appends "2min", then 5 appends "5s", giving "1h2min5s". Zero
        // or negative input appends "0s".
        if (time > 0) {
            int hour = (int) (time / 3600);
            if (hour > 0) {
                hos.append(hour + "h");
                getHowHMS(time % 3600, hos);
            } else {
                int minute = (int) (time / 60);
                if (minute > 0) {
                    hos.append(minute + "min");
                    getHowHMS(time % 60, hos);
                } else {
                    if (time > 0) {
                        hos.append(time + "s");
                    } else if (hos.length() > 0) {
                        hos.append("0s");
                    }
                }
            }
        } else {
            hos.append("0s");
        }
    }

    public static String getWeek(Date time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        String weekStr = "";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, each mapped to its single weekday
        // character, with no prefix added.
        int week = cal.get(Calendar.DAY_OF_WEEK);
        if (week == 1) {
            weekStr = "日";
        } else if (week == 2) {
            weekStr = "一";
        } else if (week == 3) {
            weekStr = "二";
        } else if (week == 4) {
            weekStr = "三";
        } else if (week == 5) {
            weekStr = "四";
        } else if (week == 6) {
            weekStr = "五";
        } else if (week == 7) {
            weekStr = "六";
        }
        return weekStr;
    }

    public static String getWeek() {
        return getWeek(new Date());
    }

    /**
     * @param time 日期 eg:yyyy-MM-dd
     * @return
     */
    public static String getWeek(String time, String pattern) {
        // time must match pattern for a date to reach the weekday lookup.
        Date oTime = getDate4String(time, pattern);
        return getWeek(oTime);
    }

    public static String getWeek(long time) {
        return getWeek(new Date(time));
    }

    /**
     * 根据小时获取时段
     * 
     * @return
     */
    public static String getDayFlag(int hourOfDay) {
        String strMI = "";
        // Hours 0-4, 5-11 and 12-16 get their own labels. Everything else, including negative
        // values or values above 23, gets the night label.
        if (hourOfDay >= 0 && hourOfDay < 5) {
            strMI = "凌晨";
        } else if (hourOfDay >= 5 && hourOfDay < 12) {
            strMI = "上午";
        } else if (hourOfDay >= 12 && hourOfDay < 17) {
            strMI = "下午";
        } else {
            strMI = "夜晚";
        }
        return strMI;
    }
}
