package com.zaltavik.analysis;

import com.zaltavik.analysis.TestSupport.Answer;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: the user id, and listeners registered before and after it is known. */
@RunWith(RobolectricTestRunner.class)
public class UserIdJobTest {

    @Test
    public void listenersHearTheUserIdOnceItIsKnownAndAtOnceAfterwards() throws Exception {
        AnalyticsServer server = TestSupport.server();
        String userId = TestSupport.startSdk();
        assertEquals(userId, ALYAnalysis.getUserId());
        Answer late = new Answer();
        ALYAnalysis.registGetUserIdListener(late);
        assertEquals("ok:" + userId, late.await());
        ALYAnalysis.unRegistInitListener();
        assertTrue(server.userIdOf(ALYAnalysis.getDid(TestSupport.app())).equals(userId));
    }
}
