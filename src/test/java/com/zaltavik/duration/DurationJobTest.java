/*
 * Starts the SDK, begins a play-time report and advances the main looper 301 seconds so that the
 * five-minute tick fires, then reads the TA02 events from the server. A resume, five seconds and
 * then a pause must send a second TA02 event with T:5. A separate DurationHandlerImpl counter,
 * initialised and resumed on its own, must send its own fields on its five-minute tick.
 */
package com.zaltavik.duration;

import android.os.Looper;

import com.zaltavik.analysis.TestSupport;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seconds played go out as TA02 events, every five minutes and at a pause. */
@RunWith(RobolectricTestRunner.class)
public class DurationJobTest {

    /**
     * Keeps only the TA02 values, in arrival order, so index 0 is the first play-time report.
     */
    private static List<String> playTimes(AnalyticsServer server, String userId) {
        return server.events(userId).stream().filter(e -> e.get("key").equals("TA02"))
                .map(e -> e.get("value")).collect(Collectors.toList());
    }

    @Test
    public void playTimeReachesTheServerAsTA02Events() throws Exception {
        AnalyticsServer server = TestSupport.server();
        String userId = TestSupport.startSdk();
        DurationReport.initReport("s1", "zone-1", "u-1", "gg-1");
        // 301 seconds is one past five minutes, so the 300-second tick has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        TestSupport.waitForUpload("the five-minute report", () -> playTimes(server, userId).size() == 1);
        String chunk = playTimes(server, userId).get(0);
        // T:3\d\d accepts 300 to 399 seconds, which allows for the 301 idled seconds plus the time
        // the upload wait takes. The fields are joined by backticks, and the list closes with ^].
        assertTrue(chunk, chunk.matches("\\[H:s1`Z:zone-1`U:u-1`GGID:gg-1`T:3\\d\\d`curr:.*\\^]"));

        DurationReport.onAppResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        DurationReport.onAppPause();
        TestSupport.waitForUpload("the pause report", () -> playTimes(server, userId).size() == 2);
        String pause = playTimes(server, userId).get(1);
        // Five seconds were idled between the resume and the pause, so T is exactly 5.
        assertTrue(pause, pause.contains("`T:5`"));

        // another counter (another screen's): its ticks report its own fields
        AbsDuration other = new DurationHandlerImpl();
        other.init("s2", "zone-2", "u-2", "gg-2");
        other.onResume();
        // Another 301 seconds fires the new counter's first tick, and the wait needs exactly a
        // third TA02 event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        TestSupport.waitForUpload("the other counter's report", () -> playTimes(server, userId).size() == 3);
        String other5min = playTimes(server, userId).get(2);
        // Only the prefix is checked, up to the first digit of T.
        assertTrue(other5min, other5min.startsWith("[H:s2`Z:zone-2`U:u-2`GGID:gg-2`T:3"));
    }
}
