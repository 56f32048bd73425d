package com.zaltavik.account;

import com.zaltavik.analysis.TestSupport;
import com.zaltavik.ext.ALYLoginOuterListener;
import com.zaltavik.login.LoginManager;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static com.zaltavik.analysis.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every login reaches the server once the user id is known, and the listener hears it. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private final List<String> heard = new CopyOnWriteArrayList<>();

    @Test
    public void loginsReachTheServerAndTheListenerHearsTheResult() throws Exception {
        AnalyticsServer server = TestSupport.server();
        ALYLogin.setLoginListener(new ALYLoginOuterListener() {
            @Override
            public void onSuccess(String type) {
                heard.add("ok:" + type);
            }

            @Override
            public void onFail(String type, String msg) {
                heard.add("fail:" + type + ":" + msg);
            }
        });
        String userId = TestSupport.startSdk();

        // refused by their own checks: nothing is sent
        ALYLogin.huaWeiLogin("", "cp", "server-1", "hw-player", null, null, null, null);
        ALYLogin.huaWeiLoginNonAuth("app", "cp", "server-1", "");
        ALYLogin.commonLogin("", "player-1", "info");
        ALYLogin.loginWithAASDK("aa", "account-1", "", "info", null);
        ALYLogin.loginWithAASDK("aa", "", "ggid-1", "info", null);

        ALYLogin.guestLogin("player-1");
        ALYLogin.facebookLogin("player-1", "fb-open", "fb-token");
        ALYLogin.twitterLogin("player-1", 42L, "tw-name", "tw-secret");
        ALYLogin.portalLogin("player-1", "portal-token");
        ALYLogin.commonLogin("line", "player-1", "line-info");
        ALYLogin.commonLogin("kakao", "player-1", "kakao-info", Collections.singletonMap("level", "7"));
        ALYLogin.loginWithAASDK("aa", "account-1", "ggid-1", "aa-info", null);
        LoginManager.getInstance().phoneLogin("player-1", "phone-code");
        ALYLogin.huaWeiLogin("app", "cp", "server-1", "hw-player", "sign", "ts", "3", "ssign");
        List<String> types = new ArrayList<>(List.of("guest", "facebook", "twitter", "portal", "line", "kakao", "aa",
                "phone", "huawei"));
        waitUntil("the logins", () -> heard.size() >= types.size());

        Set<String> sent = new HashSet<>();
        for (Map<String, String> login : server.logins()) {
            sent.add(login.get("login_type"));
            assertEquals(userId, login.get("user_id"));
        }
        assertEquals(new HashSet<>(types), sent);
        assertEquals(types.size(), server.logins().size());
        for (String type : types) {
            assertTrue(heard.toString(), heard.contains("ok:" + type));
        }
        assertEquals("{\"twitter_id\":42,\"twitter_user_name\":\"tw-name\",\"twitter_auth_token\":\"tw-secret\"}",
                loginOf(server, "twitter").get("login_code"));
        assertEquals("7", loginOf(server, "kakao").get("level"));
        assertEquals("ggid-1", loginOf(server, "aa").get("sub_type"));
        // one result event a login, logged once its answer came
        Callable<List<String>> results = () -> server.events(userId).stream()
                .filter(e -> e.get("key").equals("aly_login_result")).map(e -> e.get("value")).collect(Collectors.toList());
        TestSupport.waitForUpload("the login-result events", () -> results.call().size() >= types.size());
        for (String result : results.call()) {
            assertTrue(result, result.contains("success:1"));
        }

        // a server that does not know the user refuses the login, and each of its five retries
        TestSupport.server();
        ALYLogin.guestLogin("player-1");
        Callable<Long> refusals = () -> heard.stream().filter(h -> h.startsWith("fail:guest:401")).count();
        waitUntil("the refusals", () -> refusals.call() >= 6);
        assertEquals(6L, (long) refusals.call());
        // each refused try logs a failed result, the last one too
        waitUntil("six failed results", () -> localResults().stream().filter(r -> r.contains("type:guest")
                && r.contains("success:0")).count() == 6);
    }

    /** The values of the login-result events still in the table (not taken by the server). */
    private static List<String> localResults() {
        List<String> values = new ArrayList<>();
        for (String[] row : TestSupport.rows(TestSupport.sdkContext())) {
            if (row[1].equals("aly_login_result")) {
                values.add(new String(Base64.getDecoder().decode(row[2].split("\u0001")[4]), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static Map<String, String> loginOf(AnalyticsServer server, String type) {
        for (Map<String, String> login : server.logins()) {
            if (type.equals(login.get("login_type"))) {
                return login;
            }
        }
        return null;
    }
}
