/*
 * Checks that setAFId and setFirebaseId reach the stub server once startSdk has produced a user
 * id. Calls made before init are refused with a log line, which is found through ShadowLog. Empty
 * ids sent after init do not reach the server. The server is then made busy for four afid
 * requests, and setAFId is repeated until a later id gets through. Finally, new ids for both are
 * repeated until both arrive.
 */
package com.zaltavik.analysis;

import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The AF id and the Firebase id reach the server; empty ones are only logged. */
@RunWith(RobolectricTestRunner.class)
public class IdReportJobTest {

    /**
     * Scans every captured log line, under any tag, for the substring.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void theIdsReachTheServerOnceTheUserIdIsKnown() throws Exception {
        AnalyticsServer server = TestSupport.server();
        // ids set before init are not sent, and do not stop the later ones
        ALYAnalysis.setAFId("af-0");
        ALYAnalysis.setFirebaseId("fb-0");
        TestSupport.waitUntil("the refusals", () -> logged("please call setAFid") && logged("please call setFirebaseId"));
        String userId = TestSupport.startSdk();
        ALYAnalysis.setAFId("");
        ALYAnalysis.setFirebaseId("");
        ALYAnalysis.setAFId("af-1");
        ALYAnalysis.setFirebaseId("fb-1");
        TestSupport.waitUntil("the ids", () -> !server.afids(userId).isEmpty() && !server.firebaseIds(userId).isEmpty());
        // A single-element list proves that neither the pre-init id nor the empty id was sent.
        assertEquals(Collections.singletonList("af-1"), server.afids(userId));
        assertEquals(Collections.singletonList("fb-1"), server.firebaseIds(userId));
        // an afid whose send failed for good (the first try and its three retries) goes with a later call
        server.busyFor("/v1/afid", 4);
        TestSupport.waitUntil("the afid after a failed send", () -> {
            // setAFId is called inside the condition, so each poll sends af-3 again until the
            // server lists it.
            ALYAnalysis.setAFId("af-3");
            return server.afids(userId).contains("af-3");
        });
        // later ids go too (a call made while the last request still runs is dropped)
        TestSupport.waitUntil("the later ids", () -> {
            // Repeating both calls on each poll covers a call that was dropped while an earlier
            // request was still running.
            ALYAnalysis.setAFId("af-2");
            ALYAnalysis.setFirebaseId("fb-2");
            return server.afids(userId).contains("af-2") && server.firebaseIds(userId).contains("fb-2");
        });
    }
}
