/*
 * Builds a query-style string from a map. '&' goes before every pair but the first, so {a=1, b=2}
 * becomes "a=1&b=2", an empty map gives "", and a null value prints as "null".
 */
package com.zaltavik.analysis.utils;

import java.util.Map;

public class MapUtil {
    /**
     * k=v pairs joined by '&' in the map's order, not URL-encoded; "" for null.
     */
    public static String toQueryString(Map<String, ?> map) {
        if (map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
