/*
 * Checks that the AB-test data reaches the listener and that its "ab" value goes with a later
 * request. The stub server records the ab value it saw for each user. After getPayUserLayerData
 * has answered, the test compares that record with the "ab" field of the first answer.
 */
package com.zaltavik.analysis;

import com.zaltavik.analysis.TestSupport.Answer;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.json.JSONObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The AB-test data, and its "ab" value sent with later requests. */
@RunWith(RobolectricTestRunner.class)
public class AbTestJobTest {

    @Test
    public void theUsersGroupReachesTheListenerAndGoesWithLaterRequests() throws Exception {
        AnalyticsServer server = TestSupport.server();
        String userId = TestSupport.startSdk();
        Answer answer = new Answer();
        ALYAnalysis.getUserABTestData(answer);
        String data = answer.await();
        assertTrue(data, data.startsWith("ok:"));
        Answer later = new Answer();
        ALYAnalysis.getPayUserLayerData(later);
        // Waiting for the second answer makes sure the later request has reached the server before
        // abOf is read.
        later.await();
        // substring(3) strips the "ok:" prefix of the answer, leaving the JSON object.
        assertEquals(new JSONObject(data.substring(3)).getString("ab"), server.abOf(userId));
    }
}
