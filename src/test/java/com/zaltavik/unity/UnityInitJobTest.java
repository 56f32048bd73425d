package com.zaltavik.unity;

import com.unity3d.player.UnityPlayer;
import com.zaltavik.analysis.TestSupport;
import com.zaltavik.analysis.sdk.api.ALYSDKApi;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * initTrace starts the SDK and sends the user id, or the server's refusal, to the game object; without
 * an activity nothing starts.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityInitJobTest {

    @Test
    public void initTraceDeliversTheUserIdToTheGameObject() throws Exception {
        AnalyticsServer server = TestSupport.server();
        TestSupport.app();
        UPTraceProxy.initTrace("GameManager", "OnSdkMessage", "tapp1", "sdkkey1", 0);
        assertFalse(ALYSDKApi.isInitialized());
        assertEquals("", UPTraceProxy.getUserId());

        TestSupport.startUnityActivity();
        UPTraceProxy.initTrace("GameManager", "OnSdkMessage", "", "sdkkey1", 0); // no app id: the server refuses
        assertTrue(ALYSDKApi.isInitialized());
        assertEquals("json has error", TestSupport.unityCallback(UPTraceProxy.TASDK_INIT_FAIL));

        TestSupport.restartSdk();
        UPTraceProxy.initTrace("GameManager", "OnSdkMessage", "tapp1", "sdkkey1", 0);
        String userId = TestSupport.unityCallback(UPTraceProxy.TASDK_INIT_SUCCESS);
        assertEquals(server.userIdOf(DeviceUtil.getDeviceId()), userId);
        String[] message = UnityPlayer.receivedMessages().get(0);
        assertEquals("GameManager", message[0]);
        assertEquals("OnSdkMessage", message[1]);
    }
}
