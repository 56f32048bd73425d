package com.zaltavik.analysis;

import com.zaltavik.analysis.TestSupport.Answer;
import com.zaltavik.analysis.basicdata.AbTestConfig;
import com.zaltavik.sdk.ALYAnalysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.json.JSONObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 9: the AB-test data, and its "ab" value kept for later requests. */
@RunWith(RobolectricTestRunner.class)
public class AbTestJobTest {

    @Test
    public void theUsersGroupReachesTheListenerAndIsKept() throws Exception {
        TestSupport.server();
        String userId = TestSupport.startSdk();
        assertEquals("", AbTestConfig.abTestValue);
        Answer answer = new Answer();
        ALYAnalysis.getUserABTestData(answer);
        String data = answer.await();
        assertTrue(data, data.startsWith("ok:"));
        JSONObject json = new JSONObject(data.substring(3));
        assertEquals(userId, json.getString("user"));
        assertTrue(json.getString("ab").matches("[AB]"));
        assertEquals(json.getString("ab"), AbTestConfig.abTestValue);
    }
}
