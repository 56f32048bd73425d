/*
 * Checks that isInitialized turns true across startSdk, which returns once the init listener hears
 * the user id, and that the version string is reported. It then logs an event and, once the server
 * has it, asserts that the init event was the first event stored for the user.
 */
package com.zaltavik.analysis;

import com.zaltavik.analysis.sdk.api.ALYSDKApi;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zaltavik.analysis.TestSupport.serverKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: the listener hears the user id, and the init event goes out first. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void theListenerHearsTheServersUserIdAndTheInitEventGoesFirst() throws Exception {
        AnalyticsServer server = TestSupport.server();
        assertFalse(ALYSDKApi.isInitialized());
        String userId = TestSupport.startSdk();
        assertTrue(ALYSDKApi.isInitialized());
        assertEquals("4.1.1.0", ALYAnalysis.getVersion());
        ALYAnalysis.log("after_start");
        TestSupport.waitForUpload("the upload", () -> serverKeys(server, userId).contains("after_start"));
        // Index 0 is the first event in the server's arrival order for this user, so any event
        // uploaded before the init event fails this check.
        assertEquals(StringConfig.INIT_EVENT, serverKeys(server, userId).get(0));
    }
}
