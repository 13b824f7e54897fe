/*
 * Rebuilds a string one character at a time: each ideograph from U+4E00 to U+9FA5 goes through
 * CharacterParser, or becomes # if that throws, and any other character is kept.
 */
package com.renvenix.golo3.general.tools;

public final class PinYinUtils {

    public static String getPingYin(String inputString) {
        StringBuilder output = new StringBuilder();
        for (Character cs : inputString.toCharArray()) {
            String strs = String.valueOf(cs);
            if (strs.matches("[\\u4E00-\\u9FA5]+")) {
                try {
                    output.append(CharacterParser.getInstance().convert(cs + ""));
                } catch (Exception e) {
                    System.out.print("getPingYin---exception=" + e.toString());
                    e.printStackTrace();
                    output.append("#");
                }
            } else {
                output.append(cs + "");
            }
        }

        // The input must be non-empty, since the first output character is read. A result that
        // does not start with an ASCII letter, such as one beginning "3", gets a leading #.
        if (!String.valueOf(output.charAt(0)).matches("[a-zA-Z]+")) {
            output.insert(0, "#");
        }
        return output.toString();
    }
}
