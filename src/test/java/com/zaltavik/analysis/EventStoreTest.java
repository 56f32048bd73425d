package com.zaltavik.analysis;

import android.app.Application;

import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.sdk.ALYAnalysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static com.zaltavik.analysis.TestSupport.decode;
import static com.zaltavik.analysis.TestSupport.fields;
import static com.zaltavik.analysis.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Events end as rows of the event table (no server here, so the rows stay). */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    @Test
    public void eventsAreStoredWithTheirExtrasAndInvalidKeysAreDropped() throws Exception {
        final Application app = TestSupport.app();
        System.setProperty(UrlConfig.BASE_PROPERTY, "http://127.0.0.1:" + TestSupport.closedPort());
        ALYAnalysis.init(app, "tapp1", "sdkkey1");
        ALYAnalysis.setExtra(Collections.singletonMap("channel", "gp"));
        ALYAnalysis.log("level_up", "5");
        ALYAnalysis.count("coin");
        ALYAnalysis.log("");
        ALYAnalysis.log(new String(new char[129]).replace('\0', 'k'));
        ALYAnalysis.log("tab\tkey");
        ALYAnalysis.log("last");

        TestSupport.waitUntil("the last event", () -> {
            for (String[] row : rows(app)) {
                if (row[1].equals("last")) {
                    return true;
                }
            }
            return false;
        });
        Map<String, String[]> byKey = new HashMap<>();
        for (String[] row : rows(app)) {
            assertFalse("invalid key stored: " + row[1], row[1].isEmpty() || row[1].length() > 128 || row[1].contains("\t"));
            byKey.put(row[1], fields(row[2]));
        }
        String[] levelUp = byKey.get("level_up");
        assertEquals("4", levelUp[1]);
        assertEquals("5", decode(levelUp[4]));
        assertEquals("[channel:gp]", decode(levelUp[5]));
        String[] coin = byKey.get("coin");
        assertEquals("6", coin[1]);
        assertEquals("1", decode(coin[4]));
        assertEquals("the init event goes first", "aly_init", rows(app).get(0)[1]);
    }
}
