/*
 * Converts between org.json objects and flat maps, turning every value into its string form in
 * both directions.
 */
package com.zaltavik.unity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtils {
    public static Map<String,String> jsonObjectToMap(JSONObject jsonObject){
        Map<String, String> map = new HashMap();
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = String.valueOf(iterator.next());
            // optString returns the value's text form, so {"n":5} maps n to "5".
            String value = jsonObject.optString(key);
            map.put(key, value);
        }
        return map;
    }

    public static String mapToJson(Map<String,Object> map) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            for (Map.Entry<String,Object> entry : map.entrySet()) {
                String k = entry.getKey();
                Object v = entry.getValue();
                // Appending "" stores each value as a string: 7 becomes "7" and null becomes
                // "null".
                json.put(k,v+"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json.toString();
    }
}
