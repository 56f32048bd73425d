/*
 * Checks that a map set with setExtra goes with each event logged while it is set, and stops going
 * after clearExtra. getExtraMap shows each change at once. On the server, the first event's extra
 * reads "[channel:gp]" and the second's is empty.
 */
package com.zaltavik.analysis;

import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.zaltavik.analysis.TestSupport.serverEvent;
import static com.zaltavik.analysis.TestSupport.serverKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The extras travel with the events. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasJobTest {

    @Test
    public void extrasGoWithTheEventsUntilCleared() throws Exception {
        AnalyticsServer server = TestSupport.server();
        String userId = TestSupport.startSdk();
        ALYAnalysis.setExtra(Collections.singletonMap("channel", "gp"));
        assertEquals("gp", ALYAnalysis.getExtraMap().get("channel"));
        // Logged before clearExtra, so the extra must be taken at log time even though the upload
        // happens later.
        ALYAnalysis.log("with_extra");
        ALYAnalysis.clearExtra();
        assertTrue(ALYAnalysis.getExtraMap().isEmpty());
        ALYAnalysis.log("without_extra");
        // Waits only for the second event, then reads both events from the server.
        TestSupport.waitForUpload("the uploads", () -> serverKeys(server, userId).contains("without_extra"));
        assertEquals("[channel:gp]", serverEvent(server, userId, "with_extra").get("extra"));
        assertEquals("", serverEvent(server, userId, "without_extra").get("extra"));
    }
}
