package com.zaltavik.analysis;

import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Job 12: the AF id and the Firebase id reach the server; empty ones are only logged. */
@RunWith(RobolectricTestRunner.class)
public class IdReportJobTest {

    @Test
    public void theIdsReachTheServerOnceTheUserIdIsKnown() throws Exception {
        AnalyticsServer server = TestSupport.server();
        String userId = TestSupport.startSdk();
        ALYAnalysis.setAFId("");
        ALYAnalysis.setFirebaseId("");
        ALYAnalysis.setAFId("af-1");
        ALYAnalysis.setFirebaseId("fb-1");
        TestSupport.waitUntil("the ids", () -> !server.afids(userId).isEmpty() && !server.firebaseIds(userId).isEmpty());
        assertEquals(Collections.singletonList("af-1"), server.afids(userId));
        assertEquals(Collections.singletonList("fb-1"), server.firebaseIds(userId));
    }
}
