/*
 * Starts the SDK against a local AnalyticsServer, waits until the promotion event has been
 * uploaded, and checks the referrer and promotion values that the server stored. It then restarts
 * the SDK and logs one more event. Once that event arrives, it counts the referrer events to show
 * that the restart did not send the referrer again.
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

/** The install referrer is reported once; a promotion install runs the after-init step. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerJobTest {

    @Test
    public void theReferrerGoesOutOnceAndThePromotionInstallIsReported() throws Exception {
        AnalyticsServer server = TestSupport.server();
        String userId = TestSupport.startSdk();
        // The wait is on the promotion key because both assertions below need their events to be
        // on the server already.
        TestSupport.waitForUpload("the reports", () -> serverKeys(server, userId).contains("aly_apk_promotion"));
        assertEquals("utm_source=google-play&utm_medium=organic",
                serverEvent(server, userId, "aly_install_referrer").get("value"));
        assertEquals("1", serverEvent(server, userId, "aly_apk_promotion").get("value"));

        TestSupport.restartSdk();
        ALYAnalysis.log("after_restart");
        TestSupport.waitForUpload("the upload", () -> serverKeys(server, userId).contains("after_restart"));
        // Waiting for after_restart first means the restarted session has flushed, so a second
        // referrer report would already show here.
        assertEquals(1, Collections.frequency(serverKeys(server, userId), "aly_install_referrer"));
    }
}
