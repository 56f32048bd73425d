package com.zaltavik.unity;

import android.os.Looper;

import com.zaltavik.analysis.TestSupport;
import com.zaltavik.stubserver.AnalyticsServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import static com.zaltavik.analysis.TestSupport.serverEvent;
import static com.zaltavik.analysis.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log reports and play time through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class UnityReportJobTest {

    @Test
    public void logReportsAndPlayTimeReachTheServer() throws Exception {
        AnalyticsServer server = TestSupport.server();
        TestSupport.startUnityActivity();
        UPTraceProxy.initTrace("GameManager", "OnSdkMessage", "tapp1", "sdkkey1", 0);
        String userId = TestSupport.unityCallback(UPTraceProxy.TASDK_INIT_SUCCESS);

        String extra = "{\"array\":[{\"k\":\"level\",\"v\":\"3\"}]}";
        UPTraceProxy.logReport("u_report", "client", "info");
        UPTraceProxy.logReportWithServer("u_server", "warn", "client", "net");
        UPTraceProxy.logReportWithExtraJson("u_extra", "client", "info", extra);
        UPTraceProxy.logReportWithServerAndExtraJson("u_both", "warn", "client", "net", extra);
        waitUntil("the reports", () -> server.logReports().size() == 4);
        for (Map<String, String> report : server.logReports()) {
            if (report.get("event_name").equals("u_extra") || report.get("event_name").equals("u_both")) {
                assertEquals("3", new JSONObject(report.get("extras")).getString("level"));
            }
        }

        UPTraceProxy.initReport("s1", "zone-1", "u-1", "gg-1");
        UPTraceProxy.onAppResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        UPTraceProxy.onAppPause();
        TestSupport.waitForUpload("the play time", () -> serverEvent(server, userId, "TA02") != null);
        assertTrue(serverEvent(server, userId, "TA02").get("value").contains("`T:4`"));
    }
}
