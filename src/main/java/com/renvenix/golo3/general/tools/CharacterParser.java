/*
 * Turns Chinese characters into lowercase pinyin without tones using ICU transliteration, through
 * one lazily created shared instance.
 */
package com.renvenix.golo3.general.tools;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（小写、无声调），例如 "中" -> "zhong"
 */
public class CharacterParser {

    private static CharacterParser instance;

    /**
     * The rules run in order: Han to Latin, then accents stripped to ASCII, then lowercase.
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String convert(String chs) {
        // Syllables come out separated by spaces, and removing every space joins them into one
        // string. Spaces already in the input are removed as well.
        return transliterator.transliterate(chs).replace(" ", "");
    }
}
