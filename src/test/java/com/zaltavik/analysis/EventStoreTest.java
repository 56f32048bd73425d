/*
 * Checks that invalid event keys never become rows of the event table. The base URL points at a
 * closed local port, so every upload fails and the rows stay to be inspected. Keys that are empty,
 * 129 characters long or contain a tab are logged first, then a valid "last" key. Once "last" is
 * stored, no row may hold an invalid key.
 */
package com.zaltavik.analysis;

import android.app.Application;

import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.sdk.ALYAnalysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zaltavik.analysis.TestSupport.rows;
import static org.junit.Assert.assertFalse;

/** Events end as rows of the event table (no server here, so the rows stay); invalid keys are dropped. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    @Test
    public void invalidKeysAreDropped() throws Exception {
        final Application app = TestSupport.app();
        System.setProperty(UrlConfig.BASE_PROPERTY, "http://127.0.0.1:" + TestSupport.closedPort());
        ALYAnalysis.init(app, "tapp1", "sdkkey1");
        ALYAnalysis.log("");
        // This key is 129 'k' characters, one past the 128-character limit the assertion checks.
        ALYAnalysis.log(new String(new char[129]).replace('\0', 'k'));
        ALYAnalysis.log("tab\tkey");
        ALYAnalysis.log("last");

        // Events are stored asynchronously, so the test polls for the final valid key, which was
        // logged after the invalid ones.
        TestSupport.waitUntil("the last event", () -> {
            for (String[] row : rows(app)) {
                if (row[1].equals("last")) {
                    return true;
                }
            }
            return false;
        });
        for (String[] row : rows(app)) {
            assertFalse("invalid key stored: " + row[1], row[1].isEmpty() || row[1].length() > 128 || row[1].contains("\t"));
        }
    }
}
