package com.zaltavik.unity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 28: the bridge's JSON conversions. */
@RunWith(RobolectricTestRunner.class)
public class JsonJobTest {

    @Test
    public void theArrayFormBecomesAMapAndMapsBecomeJson() throws Exception {
        String json = "{\"array\":[{\"k\":\"level\",\"v\":\"5\"},{\"k\":\"n\",\"v\":3},{\"k\":\"\",\"v\":\"x\"},{\"k\":\"level\",\"v\":\"6\"}]}";
        Map<String, String> expected = new HashMap<>();
        expected.put("level", "6");
        expected.put("n", "3");
        assertEquals(expected, UPTraceProxy.convertJsonToMap(json));
        assertEquals(new HashMap<String, Object>(expected), UPTraceProxy.jsonToMap(json));
        for (String bad : new String[]{null, "", "not json", "{\"array\":[]}", "{\"other\":1}", "{\"array\":[1]}"}) {
            assertNull(bad, UPTraceProxy.convertJsonToMap(bad));
            assertNull(bad, UPTraceProxy.jsonToMap(bad));
        }

        Map<String, String> fromObject = JsonUtils.jsonObjectToMap(new JSONObject("{\"a\":1,\"b\":{\"c\":2}}"));
        assertEquals("1", fromObject.get("a"));
        assertEquals("{\"c\":2}", fromObject.get("b"));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("x", 1);
        map.put("y", null);
        assertEquals("{\"x\":\"1\",\"y\":\"null\"}", JsonUtils.mapToJson(map));
        assertEquals("{}", JsonUtils.mapToJson(null));
    }
}
