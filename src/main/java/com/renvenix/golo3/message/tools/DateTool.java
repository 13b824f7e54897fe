/*
 * Turns timestamps into short display strings. The form depends on how far a message lies from the
 * current time, corrected by MessageParameters.server_time_deviation, and on the language captured
 * when the single instance is built. format and formatLog share one Calendar field and reset it on
 * each call. getTime adds a Chinese period-of-day word, and addZero pads clock fields to two
 * digits. getCurrentHourMinute and the static date2second parse strings with SimpleDateFormat
 * instead.
 */
package com.renvenix.golo3.message.tools;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.message.R;
import com.renvenix.golo3.message.business.MessageParameters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换工具
 */
public class DateTool
{
    public static String longDateFormat = "yyyy-MM-dd HH:mm:ss"; // 长时间格式
    public static String LongDateFormat1 = "yyyy/MM/dd HH:mm:ss"; // 长时间格式
    private static DateTool instance;
    private Locale locale;
    private String language;
    private Calendar calendar;

    /**
     * The locale is read only once, so a later change of language is not seen by this instance.
     */
    private DateTool(){
        locale = ApplicationConfig.appInfo.resources.getConfiguration().locale;
        language = locale.getLanguage();
        calendar = Calendar.getInstance();
    }

    public static synchronized DateTool getInstance(){
        if (instance == null){
            instance = new DateTool();
        }

        return instance;
    }

    /**
     * 将消息时间转化为友好类型显示方式，返回友好的时间字符串
     */
    public String format(long milliSeconds){

        calendar.setTimeInMillis(milliSeconds);
        // Calendar field numbers: 1 is year, 2 is month (zero-based, hence the +1), 5 is day of
        // month, 11 is hour of day and 12 is minute.
        int messageYear = calendar.get(1);
        int messageMonth = calendar.get(2) + 1;
        int messageDate = calendar.get(5);
        int messageHour = calendar.get(11);
        int messageMinute = calendar.get(12);

        calendar.setTimeInMillis(System.currentTimeMillis() + MessageParameters.server_time_deviation);
        int currentYear = calendar.get(1);
        int currentMonth = calendar.get(2) + 1;
        int currentDate = calendar.get(5);

        // A message from another year shows year, month and day, using localized unit strings in
        // Chinese and slashes otherwise.
        if (messageYear != currentYear){
            if (language.endsWith("zh")){
                return messageYear + ApplicationConfig.context.getString(R.string.amount_years)
                        + messageMonth + ApplicationConfig.context.getString(R.string.amount_month)
                        + messageDate + ApplicationConfig.context.getString(R.string.day);
            }
            
            return messageYear + "/" + messageMonth + "/" + messageDate;
        }

        // A message from the same day shows the clock time: hour 2, minute 7 becomes "02:07",
        // prefixed in Chinese with the before-dawn word. Yesterday is detected only within the
        // same month, so a message from the last day of the previous month falls through to the
        // month/day form.
        if ((messageMonth == currentMonth) && (messageDate == currentDate)){
            return getTime(messageHour) + addZero(messageHour) + ":" + addZero(messageMinute);
        }else if((messageMonth==currentMonth)&&(messageDate==(currentDate-1))){
            // Outside Chinese the period word is empty, so only the yesterday string is shown.
            return ApplicationConfig.context.getString(R.string.yesterday2) + getTime(messageHour);
        }

        if (language.endsWith("zh")){
            return messageMonth + ApplicationConfig.context.getString(R.string.amount_month) + messageDate
                    + ApplicationConfig.context.getString(R.string.day);
        }
        
        return messageMonth + "/" + messageDate;
        
    }

    public String formatLog(long milliSeconds){

        // Seconds are fields 13 and 14 are milliseconds; milliseconds are appended unpadded, so 5
        // ms ends the string with ":5".
        calendar.setTimeInMillis(milliSeconds);
        int messageHour = calendar.get(11);
        int messageMinute = calendar.get(12);
        int messageSecond = calendar.get(13);
        int messageMillisecond = calendar.get(14);

        calendar.setTimeInMillis(System.currentTimeMillis() + MessageParameters.server_time_deviation);
        return getTime(messageHour) + addZero(messageHour) + ":" + addZero(messageMinute) + ":"
                + addZero(messageSecond) + ":" + messageMillisecond;
    }

    /**
     * 根据不同的时间显示不同的状态下的文字
     */
    private String getTime(int hour){
        // Hour bands are 0-4, 5-10, 11-12, 13-16 and 17-18; hours 19-23 fall to night.
        if (!language.endsWith("zh")){
            return "";
        }

        if ((hour >= 0) && (hour < 5)){
            return ApplicationConfig.context.getString(R.string.before_dawn);
        }else if((hour >= 5) && (hour < 11)){
            return ApplicationConfig.context.getString(R.string.morning);
        }else if((hour >= 11) && (hour < 13)){
            return ApplicationConfig.context.getString(R.string.noon);
        }else if((hour >= 13) && (hour < 17)){
            return ApplicationConfig.context.getString(R.string.afternoon);
        }else if((hour >= 17) && (hour < 19)){
            return ApplicationConfig.context.getString(R.string.nightfall);
        }else{
            return ApplicationConfig.context.getString(R.string.night);
        }

    }

    /**
     * Today's hour and minute are parsed back in the default time zone, so the result is that
     * clock time on the epoch day. For example, 8:05 in a UTC zone gives 29,100,000 ms. If parsing
     * fails, the method returns 0.
     */
    public long getCurrentHourMinute(){
        Calendar cd = Calendar.getInstance();

        int hour = cd.get(Calendar.HOUR_OF_DAY);
        int minute = cd.get(Calendar.MINUTE);

        String timeStr = hour + ":" + minute;
        SimpleDateFormat f = new SimpleDateFormat("HH:mm");
        try{
            Date date = f.parse(timeStr);
            return date.getTime();
        }catch (ParseException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Left-pads to two characters: 7 becomes "07", while 123 is left unchanged.
     */
    private String addZero(int time){
        String after = String.valueOf(time);
        while (after.length() < 2){
            after = "0" + after;
        }
        return after;
    }

    /**
     * Returns whole seconds (milliseconds divided by 1000, truncated), or null when time does not
     * match fm, so callers that unbox the result must check for null first.
     */
    public static Long date2second(String fm, String time){
        SimpleDateFormat format = new SimpleDateFormat(fm);
        Date date = null;
        try{
            date = format.parse(time);
            return date.getTime() / 1000;
        }catch (ParseException e){
            e.printStackTrace();
            return null;
        }
    }
}
