/*
 * Groups string helpers for emptiness checks, display-width counting, number formatting and
 * rounding, input validation, direction labels and hex code-point escaping. Several helpers build
 * on isEmpty, which also treats the text null as empty. The formatting methods share the static
 * DecimalFormat fields, and methods returning display text read resources through
 * ApplicationConfig.context.
 */
package com.renvenix.golo3.tools;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.six.config.ApplicationConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * CHINA symbols keep the decimal separator a dot whatever the device locale. "0.0" always
     * shows one decimal, so 3 gives "3.0". "#.##" drops trailing zeros, so 3.10 gives "3.1" and 3
     * gives "3".
     */
    public static DecimalFormat numFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.CHINA));
    public static DecimalFormat numFormat2 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA));
    public static DecimalFormat numFormat5 = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.CHINA));

    /**
     * 判断字符串是否为空或 空字符 "" "null" "   "，空字符去除空格后判断
     */
    public static boolean isEmpty(String str) {
        if (str == null || "".equals(str.trim()) || "null".equals(str.trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 计算字符串长度，两个英文字符算一个中文字符
     *
     * @param value 需要计算的字符串
     * @return double  长度
     */
    public static double length(String value) {
        // Counts each char in the CJK range as 1 and any other char as 0.5, then rounds up. "ab中"
        // gives 2, and "abc" gives 1.5, which rounds up to 2.
        double valueLength = 0;
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            if (temp.matches("[\u4E00-\u9FA5]")) {
                valueLength++;
            } else {
                valueLength = valueLength + 0.5;
            }
        }
        return Math.ceil(valueLength);
    }

    /**
     * Empty, unparsable or NaN input formats as zero, so formatNumber(numFormat2, "abc") gives
     * "0.00".
     */
    public static String formatNumber(DecimalFormat numFormat, String value) {
        double temp = 0;
        try {
            if (!isEmpty(value)) {
                temp = Double.parseDouble(value);
                if (Double.isNaN(temp)) {
                    temp = 0;
                }
            }
        }catch (Exception e){
            temp = 0;
        }
        return numFormat.format(temp);
    }

    /**
     * 保留小数点后一位
     */
    public static double formatOneDecimal(String number) {
        // Rounds through the one-decimal pattern and parses the result back, so "2.46" gives 2.5
        // and unparsable text gives 0.0.
        String m = formatNumber(numFormat1, number);
        return Double.parseDouble(m);
    }

    public static double formatOneDecimal(double number) {
        String m = formatNumber(numFormat1, String.valueOf(number));
        return Double.parseDouble(m);
    }

    public static String getFormatPriceMoney(String value) {
        double temp = 0;
        if (!isEmpty(value)) {
            // Unlike formatNumber, this has no catch, so unparsable text throws
            // NumberFormatException to the caller.
            temp = Double.parseDouble(value);
            if (Double.isNaN(temp)) {
                temp = 0;
            }
        }
        return String.format(ApplicationConfig.context.getString(R.string.money_symbol), numFormat2.format(temp));
    }

    /**
     * Description: 去除空白字符
     */
    public static String trim(String value) {
        if (isEmpty(value)) {
            return "";
        } else {
            // Removes every whitespace run anywhere in the text, not just at the ends, so "a b c"
            // gives "abc".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(value);
            String after = m.replaceAll("");
            return after;
        }
    }

    public static String getFormatPhone(String phone) {
        if (Utils.isMobileNO2Contact(phone)) {
            // Formats as +86 followed by groups of 3, 4 and 4 digits, each separated by two
            // spaces; the substrings need at least 11 characters.
            return "+86" + "  " + phone.substring(0, 3) + "  " + phone.substring(3, 7) + "  " + phone.substring(7, 11);
        } else {
            return phone;
        }
    }

    public static boolean isNickNameFormat(String nickName) {
        String reg = "^(?!_)(?!.*?_$)[a-zA-Z0-9_\u4e00-\u9fa5]+$";    //先规定了首字母不能使用的字符
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(nickName);
        // Inverted result: returns true when the nickname does not match, so "a_b" gives false and
        // "_ab" gives true.
        return !m.matches();
    }

    /**
     * Description: 判断是否是整数
     */
    public static boolean isNumeric(String value) {
        if (isEmpty(value)) {
            return false;
        }
        boolean isFormat = true;
        int length = value.length();
        // Scans from the end and stops with false at any non-digit, so "-1" and "1.5" are
        // rejected.
        while (length-- > 0) {
            if (!Character.isDigit(value.charAt(length))) {
                isFormat = false;
                break;
            }
        }
        return isFormat;
    }


    /**
     * 根据序列号格式判断是否是正确的序列号
     */
    public static boolean isSerial(String serial) {
        // Accepts exactly 12 digits after recursion strips any number of leading "golo" prefixes.
        // "golo123456789012" passes, and "golo12345" does not.
        boolean temp = isNumeric(serial) && serial.length() == 12;
        if (!temp) {
            if (serial.startsWith("golo")) {//截取掉golo
                serial = serial.substring(4);
                return isSerial(serial);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 四舍五入
     */
    public static double roundSaveDigit(double value, int digitLength) {
        // new BigDecimal(double) takes the exact binary value, so a tie a double cannot hold
        // exactly may round down: 2.675 rounded to two digits gives 2.67.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(digitLength, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * @param value 待格式化的数(值)
     * @return 按四舍五入保存整数后的计算结果值
     */
    public static int roundSaveInt(double value) {
        // HALF_UP rounds ties away from zero, so 2.5 gives 3 and -2.5 gives -3.
        return (int) roundSaveDigit(value, 0);
    }

    /**
     * 获取方向数据
     */
    public static String getDirection(float angle) {
        int res = 0;
        // Only the range (0, 360] is mapped; 0, negatives, values over 360 and NaN give "--". Each
        // label covers 45 degrees around a multiple of 45, and both sides of 0 share
        // orientation_1, so 10 and 350 give it and 90 gives orientation_2.
        if (angle > 0 && angle <= 360) {
            if (angle > 0 && angle <= 22.5) {
                res = R.string.traffic_orientation_1;
            } else if (angle > 22.5 && angle <= 67.5) {
                res = R.string.traffic_orientation_5;
            } else if (angle > 67.5 && angle <= 112.5) {
                res = R.string.traffic_orientation_2;
            } else if (angle > 112.5 && angle <= 157.5) {
                res = R.string.traffic_orientation_6;
            } else if (angle > 157.5 && angle <= 202.5) {
                res = R.string.traffic_orientation_3;
            } else if (angle > 202.5 && angle <= 247.5) {
                res = R.string.traffic_orientation_7;
            } else if (angle > 247.5 && angle <= 292.5) {
                res = R.string.traffic_orientation_4;
            } else if (angle > 292.5 && angle <= 337.5) {
                res = R.string.traffic_orientation_8;
            } else if (angle > 337.5 && angle <= 360) {
                res = R.string.traffic_orientation_1;
            }
        } else {
            return "--";
        }
        return ApplicationConfig.context.getString(res);
    }

    /**
     * Unicode转中文
     */
    public static String unicodeToCn(String unicode) {
        /** 以 \ u 分割，因为java注释也能识别unicode，因此中间加了一个空格*/
        String[] strs = unicode.split("\\\\u");
        String returnStr = "";
        // 由于unicode字符串以 \ u 开头，因此分割出的第一个字符是""。
        for (int i = 1; i < strs.length; i++) {
            returnStr += (char) Integer.valueOf(strs[i], 16).intValue();
        }
        return returnStr;
    }

    /**
     * 中文转Unicode
     */
    public static String cnToUnicode(String origin) {
        // 取出每个字符
        char[] chars = origin.toCharArray();
        // 转换为unicode
        StringBuilder unicode = new StringBuilder();
        for (char c : chars) {
            // Digits are not zero-padded, so 'A' gives the marker plus 41. unicodeToCn still reads
            // this back, because it parses whatever hex follows each marker.
            unicode.append("\\u").append(Integer.toString(c, 16));
        }

        return unicode.toString();
    }

    /** 获取用户性别 */
    public static String getUserGender(int type) {
        // 0, 1 and 2 map to fixed Chinese labels, and any other value gets the unknown label.
        switch (type) {
            case 0:
                return "女";
            case 1:
                return "男";
            case 2:
                return "保密";
            default:
                return "未知";
        }
    }

}
