/*
 * Checks that getDLData returns the deep link reported by the stub server, whether it is given
 * query-style text or a map. The text case reads deep_link_value and the map case reads af_dp. The
 * lower-level ALYSDKApi.fetchUserDlLayerData gives the same error codes: an organic status with no
 * link gives 90004, and a missing af_status gives 90002.
 */
package com.zaltavik.analysis;

import com.zaltavik.analysis.TestSupport.Answer;
import com.zaltavik.analysis.sdk.api.ALYSDKApi;
import com.zaltavik.sdk.ALYAnalysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The deep-link data. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @Test
    public void theServersDeepLinkAnswerReachesTheListener() throws Exception {
        TestSupport.server();
        ALYAnalysis.init(TestSupport.app(), "tapp1", "sdkkey1");
        Answer text = new Answer();
        ALYAnalysis.getDLData("af_status=Non-organic&deep_link_value=promo42", text);
        assertEquals("ok:promo42", text.await());
        Map<String, Object> map = new HashMap<>();
        map.put("af_status", "Non-organic");
        map.put("af_dp", "app://home");
        Answer fromMap = new Answer();
        ALYAnalysis.getDLData(map, fromMap);
        assertEquals("ok:app://home", fromMap.await());

        Answer noLink = new Answer();
        // Calls the API layer directly, showing that the missing-link check applies beneath
        // ALYAnalysis too.
        ALYSDKApi.fetchUserDlLayerData("af_status=Organic", noLink);
        assertTrue(noLink.await().startsWith("fail:90004"));
        Answer noStatus = new Answer();
        ALYAnalysis.getDLData("deep_link_value=promo42", noStatus);
        assertTrue(noStatus.await().startsWith("fail:90002"));
    }
}
