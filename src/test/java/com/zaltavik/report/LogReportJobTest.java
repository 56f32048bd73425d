/*
 * Starts the SDK and attaches two listeners: one records the tag of each step, the other records
 * the result of each request. It then sends one report through each of the five logReport variants
 * and waits for five results. The server must have stored five reports with their type, tag,
 * extras and device info, and the recorded step tags must include debug, request start and result.
 * Finally, an empty event name must come back as a failure that names the missing field.
 */
package com.zaltavik.report;

import android.content.Context;

import com.zaltavik.analysis.TestSupport;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.ext.ZFReporterOuterListener;
import com.zaltavik.stubserver.AnalyticsServer;
import com.zaltavik.zflog.ZFReportListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.zaltavik.analysis.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Log reports reach the server; the listeners hear each step and the result. */
@RunWith(RobolectricTestRunner.class)
public class LogReportJobTest {
    /**
     * Copy-on-write lists, so the test can read them safely while the listeners add entries from
     * other threads.
     */
    private final List<String> steps = new CopyOnWriteArrayList<>();
    private final List<String> results = new CopyOnWriteArrayList<>();

    @Test
    public void reportsReachTheServerAndTheListenersHearStepsAndResults() throws Exception {
        AnalyticsServer server = TestSupport.server();
        TestSupport.startSdk();
        Context app = TestSupport.sdkContext();
        LogReporter reporter = LogReporter.getInstance();
        reporter.setReportListener(new ZFReportListener() {
            @Override
            public void onReport(String tag, String text) {
                steps.add(tag);
            }
        });
        reporter.setOuterListener(new ZFReporterOuterListener() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFail(String msg) {
                results.add("fail:" + msg);
            }
        });
        // The same extras map feeds both the extras variant and the map variant.
        HashMap<String, String> extras = new HashMap<>();
        extras.put("level", "3");
        assertTrue(reporter.logReport(app, "r_plain", "client", "info"));
        reporter.logReportWithTag(app, "r_tag", "warn", "client", "net");
        reporter.logReportWithExtras(app, "r_extras", "warn", "client", "net", extras);
        reporter.logReportWithMap(app, "r_map", "client", "info", extras);
        reporter.logReportWithGameId(app, "r_game", "game-1", "client", "info");
        // Results are counted rather than matched to reports, so the order in which the reports
        // finish does not matter.
        waitUntil("the results", () -> results.size() == 5);
        assertEquals(5, server.logReports().size());
        // The whole list is the message, so a failure shows which results were not "ok".
        assertTrue(results.toString(), results.stream().allMatch("ok"::equals));
        // containsAll allows repeated tags and additional steps.
        assertTrue(steps.containsAll(List.of(StringConfig.TAG_REPORT_DEBUG, StringConfig.TAG_REQUEST_START, StringConfig.TAG_RESULT)));
        assertEquals("warn", reportOf(server, "r_tag").get("event_type"));
        assertEquals("net", reportOf(server, "r_tag").get("tag"));
        // The extras arrive as a JSON string inside the report, and the level value is read from
        // that string.
        assertEquals("3", new JSONObject(reportOf(server, "r_extras").get("extras")).getString("level"));
        // The device info is also sent as JSON; resolution is one of its fields.
        assertTrue(new JSONObject(reportOf(server, "r_plain").get("device_info")).has("resolution"));

        // An empty event name; the outer listener must still hear a result.
        reporter.logReport(app, "", "client", "info");
        waitUntil("the refusal", () -> results.size() == 6);
        // Index 5 is the sixth result, the one for the empty name, because the first five were
        // already counted.
        assertTrue(results.get(5), results.get(5).startsWith("fail:") && results.get(5).contains("missing event_name"));
    }

    /**
     * Returns the first report with that event_name, or null; a null here makes the caller's get
     * throw.
     */
    private static Map<String, String> reportOf(AnalyticsServer server, String name) {
        for (Map<String, String> report : server.logReports()) {
            if (name.equals(report.get("event_name"))) {
                return report;
            }
        }
        return null;
    }
}
