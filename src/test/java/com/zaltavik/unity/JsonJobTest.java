/*
 * Feeds the bridge's array form, a list of k/v pairs, to both UPTraceProxy converters, and both
 * must give the same one-entry map with the empty key dropped. Empty input, non-JSON input and an
 * empty array must all give null from both converters. JsonUtils must turn a nested object into
 * its JSON text, write a null map value as the string "null", and write a null map as {}.
 */
package com.zaltavik.unity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The bridge's JSON conversions. */
@RunWith(RobolectricTestRunner.class)
public class JsonJobTest {

    @Test
    public void theArrayFormBecomesAMapAndMapsBecomeJson() throws Exception {
        String json = "{\"array\":[{\"k\":\"level\",\"v\":\"5\"},{\"k\":\"\",\"v\":\"x\"}]}";
        Map<String, String> expected = new HashMap<>();
        expected.put("level", "5");
        assertEquals(expected, UPTraceProxy.convertJsonToMap(json));
        // jsonToMap gives Object values, so the expected map is copied into that type to make
        // equals work.
        assertEquals(new HashMap<String, Object>(expected), UPTraceProxy.jsonToMap(json));
        // An empty array also gives null, not an empty map.
        for (String bad : new String[]{"", "not json", "{\"array\":[]}"}) {
            assertNull(bad, UPTraceProxy.convertJsonToMap(bad));
            assertNull(bad, UPTraceProxy.jsonToMap(bad));
        }

        // The nested object comes back as its JSON text, not as a map.
        assertEquals("{\"c\":2}", JsonUtils.jsonObjectToMap(new JSONObject("{\"b\":{\"c\":2}}")).get("b"));
        Map<String, Object> map = new HashMap<>();
        map.put("y", null);
        assertEquals("{\"y\":\"null\"}", JsonUtils.mapToJson(map));
        assertEquals("{}", JsonUtils.mapToJson(null));
    }
}
