package com.zaltavik.unity;

import com.zaltavik.analysis.TestSupport;
import com.zaltavik.stubserver.AnalyticsServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Logins through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class UnityLoginJobTest {

    @Test
    public void loginsThroughTheBridgeReachTheServer() throws Exception {
        AnalyticsServer server = TestSupport.server();
        TestSupport.startUnityActivity();
        UPTraceProxy.initTrace("GameManager", "OnSdkMessage", "tapp1", "sdkkey1", 0);
        TestSupport.unityCallback(UPTraceProxy.TASDK_INIT_SUCCESS);

        UPTraceProxy.commonLogin("line", "player-1", "line-info");
        UPTraceProxy.commonLogin("kakao", "player-1", "kakao-info", "{\"array\":[{\"k\":\"level\",\"v\":\"7\"}]}");
        UPTraceProxy.loginWithAASDK("aa", "account-1", "ggid-1", "role", null);
        UPTraceProxy.portalLogin("player-1", "portal-token");
        UPTraceProxy.guestLogin("player-1");
        UPTraceProxy.facebookLogin("player-1", "fb-open", "fb-token");
        UPTraceProxy.twitterLogin("player-1", "42", "tw-name", "tw-secret");
        UPTraceProxy.huaWeiLogin("app", "cp", "server-1", "hw-player", "sign", "ts", "3", "ssign");
        TestSupport.waitUntil("the logins", () -> server.logins().size() == 8);
        UPTraceProxy.huaWeiLoginNonAuth("app", "cp", "server-1", "hw-player");
        TestSupport.waitUntil("the last login", () -> server.logins().size() == 9);

        List<String> types = new ArrayList<>();
        String twitterCode = null;
        for (Map<String, String> login : server.logins()) {
            types.add(login.get("login_type"));
            if (login.get("login_type").equals("twitter")) {
                twitterCode = login.get("login_code");
            }
        }
        Collections.sort(types);
        assertEquals(List.of("aa", "facebook", "guest", "huawei", "huawei", "kakao", "line", "portal", "twitter"), types);
        assertEquals(42, new JSONObject(twitterCode).getLong("twitter_id"));
    }
}
