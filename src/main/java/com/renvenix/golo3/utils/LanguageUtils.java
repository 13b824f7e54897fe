/*
 * Reads the default locale's language on every call, returning "zh" when that code is null or
 * empty.
 */
package com.renvenix.golo3.utils;

import java.util.Locale;

/**
 * 当前系统语言
 */
public class LanguageUtils {

    /**
     * 系统语言代码, 如 "zh"、"en"; 取不到时为 "zh"
     */
    public static String getlanguage() {
        String language = Locale.getDefault().getLanguage();
        return language == null || language.isEmpty() ? "zh" : language;
    }
}
