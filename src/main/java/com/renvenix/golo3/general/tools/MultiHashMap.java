/*
 * Maps each key to a list of distinct values. A list is created on the first put for a key, and a
 * key is dropped as soon as its list becomes empty, so a stored key never has an empty list.
 * Duplicates are detected with equals, and nothing is synchronized.
 */
package com.renvenix.golo3.general.tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 一个键对应多个值的HashMap（同一键下的值不重复）
 */
public class MultiHashMap<K, V> {

    private final HashMap<K, ArrayList<V>> map = new HashMap<>();

    public void put(K key, V value) {
        ArrayList<V> values = map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        // contains scans the whole list, so put costs time linear in the number of values under
        // that key.
        if (!values.contains(value)) values.add(value);
    }

    public ArrayList<V> get(K key) {
        // Returns the stored list itself, so changes to it affect the map. Returns null when the
        // key is absent.
        return map.get(key);
    }

    public ArrayList<V> remove(K key) {
        return map.remove(key);
    }

    public void remove(K key, V value) {
        ArrayList<V> values = map.get(key);
        if (values == null) return;
        // Removes only the first equal element, which is enough because values are unique per key.
        values.remove(value);
        if (values.isEmpty()) map.remove(key);
    }

    /**
     * 从所有键下移除该值
     */
    public void removeValue(V value) {
        Iterator<Map.Entry<K, ArrayList<V>>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            ArrayList<V> values = it.next().getValue();
            values.remove(value);
            // Removing through the iterator is what allows keys to be dropped during the loop
            // without a ConcurrentModificationException.
            if (values.isEmpty()) it.remove();
        }
    }

    /**
     * 值的总数
     */
    public int size() {
        int size = 0;
        for (ArrayList<V> values : map.values()) size += values.size();
        return size;
    }
}
