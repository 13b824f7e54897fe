// Stand-in for okgo's HttpHeaders (com.lzy.okgo), not served by any registry.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers in the order they were put. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }
}
