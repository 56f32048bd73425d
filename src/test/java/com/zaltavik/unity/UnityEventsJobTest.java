/*
 * Starts the Unity player activity and initialises the SDK through UPTraceProxy.initTrace with a
 * game object and a method name; the init-success callback that the player receives carries the
 * user id. Events logged through each bridge call must reach the server, a map call with
 * unparsable JSON must send nothing, and each id setter must send exactly one id. The privacy and
 * debug setters are then checked against ALYAnalysis and ALYSDKConstant.
 */
package com.zaltavik.unity;

import com.zaltavik.analysis.TestSupport;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.zaltavik.analysis.TestSupport.serverEvent;
import static com.zaltavik.analysis.TestSupport.serverKeys;
import static com.zaltavik.analysis.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Events, ids and settings through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class UnityEventsJobTest {

    @Test
    public void eventsIdsAndSettingsGoThroughTheBridge() throws Exception {
        AnalyticsServer server = TestSupport.server();
        TestSupport.startUnityActivity();
        UPTraceProxy.initTrace("GameManager", "OnSdkMessage", "tapp1", "sdkkey1", 0);
        // unityCallback scans the received messages for the init-success callback and returns its
        // data, which is the user id.
        String userId = TestSupport.unityCallback(UPTraceProxy.TASDK_INIT_SUCCESS);

        UPTraceProxy.logString("u_value", "v");
        UPTraceProxy.logKey("u_key");
        // The array form is sent as the value "[a:1^]": key, colon, value, with ^ closing each
        // entry.
        UPTraceProxy.logMap("u_map", "{\"array\":[{\"k\":\"a\",\"v\":\"1\"}]}");
        // This is not JSON, so no event is expected for it.
        UPTraceProxy.logMap("u_bad", "not json");
        UPTraceProxy.countKey("u_count");
        TestSupport.waitForUpload("the uploads", () -> serverKeys(server, userId).containsAll(Arrays.asList("u_value", "u_key", "u_map", "u_count")));
        assertEquals("v", serverEvent(server, userId, "u_value").get("value"));
        assertEquals("[a:1^]", serverEvent(server, userId, "u_map").get("value"));
        // countKey sends its event with code 6; the value is not checked.
        assertEquals("6", serverEvent(server, userId, "u_count").get("code"));
        // This is checked only after the other four events have arrived.
        assertFalse(serverKeys(server, userId).contains("u_bad"));

        UPTraceProxy.setAFId("af-u");
        UPTraceProxy.setFirebaseId("fb-u");
        // The two ids are sent separately, so the wait needs both before the whole lists are
        // compared.
        waitUntil("the ids", () -> !server.afids(userId).isEmpty() && !server.firebaseIds(userId).isEmpty());
        // A singleton list means the id was stored once, with no repeats.
        assertEquals(Collections.singletonList("af-u"), server.afids(userId));
        assertEquals(Collections.singletonList("fb-u"), server.firebaseIds(userId));
        UPTraceProxy.disableAccessPrivacyInformation();
        // After the disable call, getAccessPrivacyInformation reports true, as in RestartJobTest.
        assertTrue(ALYAnalysis.getAccessPrivacyInformation());
        UPTraceProxy.enalbeDebugMode(true);
        // enalbeDebugMode sets the same static flag that the marker file turns on in
        // RestartJobTest.
        assertTrue(ALYSDKConstant.debugMode);
    }
}
