/*
 * Follows events from ALYAnalysis.log and count through upload to the deletion of their rows, then
 * checks a refused upload. The stub server records events by user id. rows(sdkContext()) reads the
 * local event table, whose column 1 is the key. After the base URL is moved to a path the server
 * refuses, the new row stays with columns 3 and 4 both "1" and never reaches the server.
 */
package com.zaltavik.analysis;

import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.zaltavik.analysis.TestSupport.rows;
import static com.zaltavik.analysis.TestSupport.sdkContext;
import static com.zaltavik.analysis.TestSupport.serverEvent;
import static com.zaltavik.analysis.TestSupport.serverKeys;
import static com.zaltavik.analysis.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Events are uploaded in batches; the rows of a refused upload stay, marked failed. */
@RunWith(RobolectricTestRunner.class)
public class EventUploadJobTest {

    @Test
    public void eventsReachTheServerAndTheirRowsAreDeleted() throws Exception {
        AnalyticsServer server = TestSupport.server();
        String userId = TestSupport.startSdk();
        Map<String, String> map = Collections.singletonMap("a", "1");
        ALYAnalysis.log("e_key");
        ALYAnalysis.log("e_value", "v");
        ALYAnalysis.log("e_map", map);
        ALYAnalysis.log("e_list", Arrays.asList(map, Collections.singletonMap("b", "2")));
        ALYAnalysis.count("e_count");
        ALYAnalysis.log("e_null_map", (Map<String, String>) null);
        ALYAnalysis.log("e_empty_map", Collections.<String, String>emptyMap());
        ALYAnalysis.log("e_null_list", (List<Map<String, String>>) null);
        TestSupport.waitForUpload("the uploads", () -> serverKeys(server, userId).containsAll(Arrays.asList(
                "e_key", "e_value", "e_map", "e_list", "e_count", "e_null_map", "e_empty_map", "e_null_list")));
        // A key-only event uploads an empty value.
        assertEquals("", serverEvent(server, userId, "e_key").get("value"));
        assertEquals("v", serverEvent(server, userId, "e_value").get("value"));
        // A map becomes "[k:v^]". A list of maps puts every pair in one bracket, e.g.
        // "[a:1^b:2^]". A null map, an empty map and a null list still upload.
        assertEquals("[a:1^]", serverEvent(server, userId, "e_map").get("value"));
        assertEquals("[a:1^b:2^]", serverEvent(server, userId, "e_list").get("value"));
        // count uploads the value "1" under code "6".
        assertEquals("1", serverEvent(server, userId, "e_count").get("value"));
        assertEquals("6", serverEvent(server, userId, "e_count").get("code"));
        // Row deletion can lag the server's receipt of the events, so it is polled.
        waitUntil("the rows deleted", () -> rowOf("e_key") == null && rowOf("e_count") == null);

        // the server refuses the next upload (it moved): the row stays, marked failed
        System.setProperty(UrlConfig.BASE_PROPERTY, server.baseUrl() + "/gone");
        ALYAnalysis.log("refused");
        // Both conditions are needed: the row must exist, and its column 4 must be "1". Calling
        // rowOf in the first check avoids indexing a null row.
        TestSupport.waitForUpload("the row marked failed", () -> rowOf("refused") != null && rowOf("refused")[4].equals("1"));
        assertEquals("1", rowOf("refused")[3]);
        // The refused event must not appear among the server's keys.
        assertFalse(serverKeys(server, userId).contains("refused"));
    }

    /**
     * Returns the first local row with this key, or null if it is not yet stored or has been
     * deleted.
     */
    private static String[] rowOf(String key) {
        for (String[] row : rows(sdkContext())) {
            if (row[1].equals(key)) {
                return row;
            }
        }
        return null;
    }
}
