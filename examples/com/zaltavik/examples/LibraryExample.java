/*
 * Runs the example activity inside a test, waits for its callbacks and uploads, then prints what
 * the activity collected and what the server recorded. It gets the server and app ready through
 * TestSupport and builds and starts the activity. It then polls until the results list and the
 * server's keys show that the work is done.
 */
package com.zaltavik.examples;

import com.zaltavik.analysis.TestSupport;
import com.zaltavik.stubserver.AnalyticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Runs the library's example under Robolectric against the server stand-in, and prints what came
 * back. Run: mvn -B -q test -Dtest=LibraryExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() throws Exception {
        AnalyticsServer server = TestSupport.server();
        TestSupport.app();
        Robolectric.buildActivity(ExampleActivity.class).setup();
        // Three lines means one from each of the activity's three listeners: init, conversion data
        // and login.
        TestSupport.waitUntil("the example's results", () -> ExampleActivity.results.size() >= 3);
        // This is read after the init callback has answered, so the SDK already holds the id.
        String userId = com.zaltavik.sdk.ALYAnalysis.getUserId();
        // example_coin is the last event the activity records, so this waits until the server
        // holds that event for this user.
        TestSupport.waitForUpload("the example's events",
                () -> TestSupport.serverKeys(server, userId).contains("example_coin"));

        System.out.println("== What the app heard");
        for (String line : ExampleActivity.results) {
            System.out.println(line);
        }
        System.out.println("== What the server stored for user " + userId);
        for (Map<String, String> event : server.events(userId)) {
            System.out.println("event " + event.get("key") + " = " + event.get("value"));
        }
        for (Map<String, String> login : server.logins()) {
            System.out.println("login " + login.get("login_type") + " of " + login.get("adid"));
        }
    }
}
