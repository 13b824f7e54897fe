/*
 * Text and number helpers for display, all static on a class with a private constructor so it is
 * never instantiated. They check and tidy strings, format and round numbers through shared
 * DecimalFormat fields, and map phone numbers, compass headings and gender codes to display text.
 * getFormatPriceMoney and getDirection read Android string resources through
 * ApplicationConfig.context, so that context must be set before they are called.
 */
package com.renvenix.golo3.general.tools;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.six.config.ApplicationConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private StringUtils() {

    }



    public static boolean isEmpty(String str) {
        // Input counts as empty when it is null, blank after trimming, or the literal text "null";
        // isEmpty1 accepts only null or "".
        if (str == null || "".equals(str.trim())||"null".equals(str.trim())) {
            return true;
        } else {
            return false;
        }
    }
    public static boolean isEmpty1(String str) {
        if (str == null || "".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 中文字符计1，其他字符计0.5，向上取整
     *
     * @param s
     * @return 返回值输入字符串的有效长度
     */
    public static double length(String s) {
        double valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        // Each char in the CJK range counts 1 and any other char 0.5, so "ab中" gives 0.5+0.5+1 = 2
        // and "a" gives ceil(0.5) = 1; null input throws.
        for (int i = 0; i < s.length(); i++) {
            String temp = s.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 1;
            } else {
                valueLength += 0.5;
            }
        }
        return Math.ceil(valueLength);
    }




    /**
     * 保留一位小数
     */
    public static DecimalFormat numFormat1 = new DecimalFormat("0.0",new DecimalFormatSymbols(Locale.CHINA));
    /**
     * 保留两位小数
     */
    public static DecimalFormat numFormat2 = new DecimalFormat("0.00",new DecimalFormatSymbols(Locale.CHINA));
    /**
     * 保留两位小数,有则显示，无则不显示
     */
    public static DecimalFormat numFormat5 = new DecimalFormat("#.##",new DecimalFormatSymbols(Locale.CHINA));
    /*
     * 格式化数字
     */
    public static String formatNumber(DecimalFormat formatStr, String num) {
        double result = 0;
        // Empty or unparseable input, and NaN, all format as 0, so "abc" with numFormat1 gives
        // "0.0".
        if (!isEmpty(num)) {
            try {
                result = Double.parseDouble(num);
                result = Double.isNaN(result) ? 0 : result;
            } catch (Exception e) {
            }
        }
        return formatStr.format(result);
    }

    /**
     * 保留一位小数
     */
    public static double formatOneDecimal(String numStr) {
        // 2.36 becomes "2.4" and then the double 2.4.
        String result = formatNumber(numFormat1, numStr);
        return Double.parseDouble(result);
    }

    /**
     * 保留一位小数
     */
    public static double formatOneDecimal(double info) {
        return formatOneDecimal(String.valueOf(info));
    }

    /**
     * 格式化金额
     */
    public static String getFormatPriceMoney(String money) {
        double result = 0;
        // This path has no catch, so a non-numeric string throws NumberFormatException instead of
        // falling back to 0.
        if (!isEmpty(money)) {
            result = Double.parseDouble(money);
            result = Double.isNaN(result) ? 0 : result;
        }
        // The resource text is used as a format string and gets the two-decimal amount as its
        // argument.
        return String.format(ApplicationConfig.context.getString(R.string.money_symbol), numFormat2.format(result));
    }

    /**
     * 去除字符串中所有的\t\n\r\s等空白字符
     */
    public static String trim(String str) {
        if(isEmpty(str))
            return "";
        // The pattern strips every whitespace char, so " a b\n" gives "ab".
        Pattern CRLF = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = CRLF.matcher(str);
        return m.replaceAll("");
    }

    public static String getFormatPhone(String phoneNum) {
        String phone = phoneNum;
        if (Utils.isMobileNO2Contact(phoneNum)) {
            // Runs only when the Utils check passes and needs at least 11 chars; "13812345678"
            // gives "+86  138  1234  5678".
            phone = "+86  " + phone.substring(0, 3) + "  " + phone.substring(3, 7) + "  " + phone.substring(7, 11);
        }
        return phone;
    }

    /**
     * 是否是昵称格式
     *
     * @return true不是昵称，false是昵称
     */
    public static boolean isNickNameFormat(String nickname) {
        Pattern pattern = Pattern.compile("^(?!_)(?!.*?_$)[a-zA-Z0-9_\u4e00-\u9fa5]+$");
        Matcher matcher = pattern.matcher(nickname);
        // The result is inverted: true means the name breaks the rule (only letters, digits,
        // underscore and CJK chars, with no leading or trailing underscore), e.g. "_abc" gives
        // true.
        return !matcher.matches();
    }

    /**
     * 判断一个字符串是否为数字
     */
    public static boolean isNumeric(String strInput) {
        if (StringUtils.isEmpty(strInput)) {
            return false;
        }
        // Accepts an optional minus, digits and an optional fraction; "+1", ".5" and "1." are
        // rejected.
        Pattern pattern = Pattern.compile("^-?\\d+(\\.\\d+)?$");
        return pattern.matcher(strInput).matches();
    }

    /**
     * 判断一个字符串是否都为数字且为指定长度
     */
    public static boolean isSpecifiedLengthisNumeric(int length, String strInput) {
        if (StringUtils.isEmpty(strInput) || length < 1) {
            return false;
        }
        // matches() needs the whole string to be exactly this many digits.
        String regex = "\\d{" + length + "}";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(strInput).matches();
    }

    /**
     * 判断是否是序列号（12位数字，可带"golo"前缀）
     */
    public static boolean isSerial(String serial) {
        if (StringUtils.isEmpty(serial)) {
            return false;
        }
        if (isSpecifiedLengthisNumeric(12, serial)) {
            return true;
        }
        if (serial.startsWith("golo")) {
            // The prefix is stripped recursively, so repeated "golo" prefixes before 12 digits
            // also pass.
            return isSerial(serial.substring(4));
        }
        return false;
    }

    /**
     * 四舍五入保留几位小数
     *
     * @param number 要保留的小数
     * @param digit  要保留的位数
     */
    public static double roundSaveDigit(double number, int digit) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 (stored just below) rounds
        // to 2.67 at two digits.
        BigDecimal big = new BigDecimal(number);
        return big.setScale(digit, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 四舍五入保留整数
     *
     * @param number 要保留的小数
     */
    public static int roundSaveInt(double number) {
        // HALF_UP rounds halves away from zero: 2.5 gives 3 and -2.5 gives -3.
        return (int) roundSaveDigit(number, 0);
    }

    /**
     * 由角度转换为方向
     */
    public static String getDirection(float degree) {
        // NaN also fails this test and returns "--".
        if (!(degree >= 0 && degree <= 360)) {
            return "--";
        }
        int resId = 0;
        // Each 45° sector centred on a compass point picks a resource, and both ends of the circle
        // share orientation_1; for example, 100 falls in the third sector and gives orientation_2.
        if (degree >= 0 && degree <= 22.5) {
            resId = R.string.traffic_orientation_1;
        } else if (degree > 22.5 && degree <= 67.5) {
            resId = R.string.traffic_orientation_5;
        } else if (degree > 67.5 && degree <= 112.5) {
            resId = R.string.traffic_orientation_2;
        } else if (degree > 112.5 && degree <= 157.5) {
            resId = R.string.traffic_orientation_6;
        } else if (degree > 157.5 && degree <= 202.5) {
            resId = R.string.traffic_orientation_3;
        } else if (degree > 202.5 && degree <= 247.5) {
            resId = R.string.traffic_orientation_7;
        } else if (degree > 247.5 && degree <= 292.5) {
            resId = R.string.traffic_orientation_4;
        } else if (degree > 292.5 && degree <= 337.5) {
            resId = R.string.traffic_orientation_8;
        } else if (degree > 337.5 && degree <= 360) {
            resId = R.string.traffic_orientation_1;
        }
        return ApplicationConfig.context.getString(resId);
    }


    /**
     * Unicode转中文
     */
    public static String unicodeToCn(String unicode) {
        // Splitting on a literal backslash-u drops any text before the first escape, and each
        // piece is parsed whole as hex, so trailing non-hex chars throw.
        String[] strs = unicode.split("\\\\u");
        StringBuilder returnStr = new StringBuilder();
        for (int i = 1; i < strs.length; i++) {
            returnStr.append((char) Integer.valueOf(strs[i], 16).intValue());
        }
        return returnStr.toString();
    }
    /**
     * 中文转Unicode
     */
    public static String cnToUnicode(String cn){
        char[] chars = cn.toCharArray();
        StringBuilder returnStr = new StringBuilder();
        for (char aChar : chars) {
            returnStr.append("\\u").append(Integer.toString(aChar, 16));
        }
        return returnStr.toString();
    }
    public static String getUserGender(int sex){
        String strSex="\u672a\u77e5";
        // Codes 0, 1 and 2 each pick a fixed label, and any other code keeps the default set
        // above.
        switch (sex) {
            case 0:
                strSex="\u5973";
                break;
            case 1:
                strSex="\u7537";
                break;
            case 2:
                strSex="\u4fdd\u5bc6";
                break;
            default:
                break;
        }
        return strSex;
    }
}
