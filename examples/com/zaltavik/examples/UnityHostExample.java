/*
 * Drives the Unity bridge the way a game's scripts do. It starts the game activity, sets up
 * tracing with a receiver object and method, records an event, fetches ab-test data, logs in,
 * sends a log report, starts a report, and runs a resume and a pause 30 seconds apart.
 * TestSupport.unityCallback waits for a given result code among the messages sent back.
 * waitForUpload polls the server until the login, the report and the event arrive. Then the
 * messages and the server's records are printed.
 */
package com.zaltavik.examples;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zaltavik.analysis.TestSupport;
import com.zaltavik.stubserver.AnalyticsServer;
import com.zaltavik.unity.UPTraceProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Unity host's part: the game's activity started by the Unity player stand-in, then
 * UPTraceProxy called as a game's scripts call it; prints every message UnitySendMessage received.
 * Run: mvn -B -q test -Dtest=UnityHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        AnalyticsServer server = TestSupport.server();
        TestSupport.startUnityActivity();

        UPTraceProxy.initTrace("GameManager", "OnSdkMessage", "example-app", "example-key", 0);
        // The payload of the init-success message is used as the user id when the server's events
        // are looked up below.
        String userId = TestSupport.unityCallback(UPTraceProxy.TASDK_INIT_SUCCESS);
        UPTraceProxy.logKey("level_start");
        UPTraceProxy.getABTestData();
        TestSupport.unityCallback(UPTraceProxy.AB_TEST_DATA_SUCCESS);
        UPTraceProxy.commonLogin("line", "player-1", "line-info");
        UPTraceProxy.logReport("game_boot", "client", "info");
        UPTraceProxy.initReport("server-1", "zone-1", "player-1", "ggid-1");
        UPTraceProxy.onAppResume();
        // Advances the main looper's clock by 30 seconds and runs the tasks due in that span, so
        // the pause comes 30 simulated seconds after the resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        UPTraceProxy.onAppPause();
        // Exactly one login and one log report are expected, matching the single commonLogin and
        // logReport calls above.
        TestSupport.waitForUpload("the game's events, login and report", () -> server.logins().size() == 1
                && server.logReports().size() == 1 && TestSupport.serverKeys(server, userId).contains("TA02"));

        System.out.println("== What UnitySendMessage received");
        for (String[] message : UnityPlayer.receivedMessages()) {
            System.out.println(message[0] + "." + message[1] + ": " + message[2]);
        }
        System.out.println("== What the server stored for user " + userId);
        for (Map<String, String> event : server.events(userId)) {
            System.out.println("event " + event.get("key") + " = " + event.get("value"));
        }
        // get(0) cannot fail here, because the wait above required exactly one login and one log
        // report.
        System.out.println("login " + server.logins().get(0).get("login_type"));
        System.out.println("log report " + server.logReports().get(0).get("event_name"));
    }
}
