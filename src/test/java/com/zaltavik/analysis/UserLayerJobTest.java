/*
 * Requests the pay-layer and ad-layer data, first for a user with no events and again after
 * pay_done and ad_show have been uploaded, so the server's answers change. It then makes the pay
 * endpoint busy for one request and expects the retry to succeed. Finally it points the SDK at a
 * new server and expects the request to be refused.
 */
package com.zaltavik.analysis;

import com.zaltavik.analysis.TestSupport.Answer;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.zaltavik.analysis.TestSupport.serverKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The signed pay-layer and ad-layer requests. */
@RunWith(RobolectricTestRunner.class)
public class UserLayerJobTest {

    /**
     * One helper serves both requests; each call uses a new Answer so the answers of different
     * calls never mix.
     */
    private static String layer(boolean pay) throws Exception {
        Answer answer = new Answer();
        if (pay) {
            ALYAnalysis.getPayUserLayerData(answer);
        } else {
            ALYAnalysis.getUserAdLayerData(answer);
        }
        return answer.await();
    }

    @Test
    public void theServerAnswersFromTheUsersEventsAndRefusesAUserItDoesNotKnow() throws Exception {
        AnalyticsServer server = TestSupport.server();
        String userId = TestSupport.startSdk();
        assertEquals("ok:non_payer", layer(true));
        assertEquals("ok:no_ads", layer(false));
        ALYAnalysis.log("pay_done");
        ALYAnalysis.log("ad_show");
        // The layer answers below depend on the server already holding both events.
        TestSupport.waitForUpload("the uploads", () -> serverKeys(server, userId).containsAll(Arrays.asList("pay_done", "ad_show")));
        assertEquals("ok:payer", layer(true));
        assertEquals("ok:ad_viewer", layer(false));
        // busyFor makes one pay-layer request fail, so the expected "ok:payer" can only come from
        // a retry.
        server.busyFor("/v1/layer/pay", 1); // the retry is signed anew
        assertEquals("ok:payer", layer(true));

        // This replaces the base URL, so the next request goes to a server that has not seen this
        // user id.
        TestSupport.server(); // a server that has lost the user
        String refused = layer(true);
        // Only the prefix and the suffix of the failure text are checked.
        assertTrue(refused, refused.startsWith("fail:30001") && refused.endsWith("401"));
    }
}
