/*
 * Fluent builder that collects string pairs into an ArrayMap.
 */
package com.velneria.utils;

import androidx.collection.ArrayMap;

/**
 * 构建ArrayMap。
 */
public class MapBuilder {
    private ArrayMap<String, String> map;

    private MapBuilder() {
        map = new ArrayMap<>();
    }

    public static MapBuilder create() {
        return new MapBuilder();
    }

    /**
     * A repeated key replaces its earlier value.
     */
    public MapBuilder put(String key, String value) {
        map.put(key, value);
        return this;
    }

    public ArrayMap<String, String> build() {
        // Returns a copy and clears the builder, so it can be reused and later puts don't change
        // maps already built.
        ArrayMap<String, String> mapRet = new ArrayMap<>(map);
        map.clear();
        return mapRet;
    }
}
