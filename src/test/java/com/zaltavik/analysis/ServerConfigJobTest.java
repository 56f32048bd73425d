/*
 * Serves a config whose sub map disables "blocked" and enables "allowed", then waits until the
 * controller applies it. It also checks that unlisted names stay enabled and that the empty name
 * is not. It then points the SDK at a closed port and restarts it; the same answers must now come
 * from the config cached at the first start.
 */
package com.zaltavik.analysis;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The server config decides which events are enabled; it is cached and read back at the next start. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigJobTest {

    @Test
    public void theConfigAppliesAndComesBackFromTheCacheWithoutTheServer() throws Exception {
        AnalyticsServer server = TestSupport.server();
        server.setConfig("tapp1", "{\"main\":\"m\",\"sub\":{\"blocked\":{\"enabled\":\"0\"},\"allowed\":{\"enabled\":\"1\"}}}");
        TestSupport.startSdk();
        TestSupport.waitUntil("the config", () -> !AnalysisController.getInstance().isEventEnabled("blocked"));
        assertTrue(AnalysisController.getInstance().isEventEnabled("allowed"));
        // An event that the config does not list counts as enabled.
        assertTrue(AnalysisController.getInstance().isEventEnabled("unlisted"));
        // The empty name is disabled whatever the config holds.
        assertFalse(AnalysisController.getInstance().isEventEnabled(""));

        // With nothing listening, the restarted SDK cannot fetch the config, so only the cache can
        // disable "blocked" again.
        System.setProperty(UrlConfig.BASE_PROPERTY, "http://127.0.0.1:" + TestSupport.closedPort());
        TestSupport.restartSdk();
        TestSupport.waitUntil("the cached config", () -> !AnalysisController.getInstance().isEventEnabled("blocked"));
        assertTrue(AnalysisController.getInstance().isEventEnabled("allowed"));
    }
}
