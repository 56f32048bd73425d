/*
 * Robolectric test that DrLogWriter.LogcatWriter sends each of its five levels to Logcat. It
 * writes one message per level under the tag "dr" and reads them back through ShadowLog. It then
 * checks the count, order, level and text, and that the throwable passed to logE travels with the
 * error entry.
 */
package com.bytedance.device_register;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Each level of the log writer reaches Logcat. */
@RunWith(RobolectricTestRunner.class)
public class LogcatWriterJobTest {

    @Test
    public void eachLevelReachesLogcat() {
        DrLogWriter writer = new DrLogWriter.LogcatWriter();
        Throwable cause = new IllegalStateException("cause");
        // The first four levels get a null throwable, so the writer must accept a missing cause.
        writer.logV("dr", "v", null);
        writer.logD("dr", "d", null);
        writer.logI("dr", "i", null);
        writer.logW("dr", "w", null);
        writer.logE("dr", "e", cause);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("dr");
        int[] levels = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
        String[] messages = {"v", "d", "i", "w", "e"};
        // Exactly five entries show that no level writes twice or is dropped.
        assertEquals(levels.length, logs.size());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], logs.get(i).type);
            assertEquals(messages[i], logs.get(i).msg);
        }
        // Index 4 is the error entry, the only one given a cause.
        assertEquals(cause, logs.get(4).throwable);
    }
}
