package com.zaltavik.unity;

import com.zaltavik.analysis.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zaltavik.analysis.TestSupport.unityCallback;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each query's result comes back to the game under its callback name. */
@RunWith(RobolectricTestRunner.class)
public class UnityQueryJobTest {

    @Test
    public void queryResultsComeBackUnderTheirCallbackNames() throws Exception {
        TestSupport.server();
        TestSupport.startUnityActivity();
        UPTraceProxy.initTrace("GameManager", "OnSdkMessage", "tapp1", "sdkkey1", 0);
        String userId = unityCallback(UPTraceProxy.TASDK_INIT_SUCCESS);

        UPTraceProxy.getABTestData();
        assertEquals(userId, new JSONObject(unityCallback(UPTraceProxy.AB_TEST_DATA_SUCCESS)).getString("user"));
        UPTraceProxy.getPayUserLayer();
        assertEquals("non_payer", unityCallback(UPTraceProxy.PAY_USER_LAYER_SUCCESS));
        UPTraceProxy.getUserAdLayer();
        assertEquals("no_ads", unityCallback(UPTraceProxy.USER_AD_LAYER_SUCCESS));
        UPTraceProxy.getDLData("{\"af_status\":\"Non-organic\",\"deep_link_value\":\"promo42\"}");
        assertEquals("promo42", unityCallback(UPTraceProxy.USER_DL_DATA_SUCCESS));
        UPTraceProxy.getConversionData("{\"af_status\":\"Organic\"}");
        assertEquals("organic", unityCallback(UPTraceProxy.AF_CONVERSION_DATA_SUCCESS));
        UPTraceProxy.getDLData("");
        assertTrue(unityCallback(UPTraceProxy.USER_DL_DATA_FAIL).startsWith("90001"));
    }
}
