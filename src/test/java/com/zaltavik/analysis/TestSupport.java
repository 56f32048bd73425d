/*
 * Shared helpers for the Robolectric tests. server starts a local AnalyticsServer and sets the
 * base URL property the SDK reads; startSdk then starts the SDK, and restartSdk starts it again
 * over the same stored state. Answer collects listener callbacks in a queue. Every wait goes
 * through waitUntil, which idles the main looper while it polls so that the SDK's posted and
 * delayed tasks run. rows, serverKeys and serverEvent read events from the local database or from
 * the server, and the Unity helpers start the player activity and read the messages it received.
 */
package com.zaltavik.analysis;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.zaltavik.analysis.basicdata.abtest.UserAbTestDataListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.basicdata.useradlayer.UserAdLayerDataListener;
import com.zaltavik.analysis.basicdata.userdllayer.UserDlLayerDataListener;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.stubserver.AnalyticsServer;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the tests: the app with its permissions, the event table, and waiting. */
public class TestSupport {

    /**
     * Grants the two permissions on the Robolectric application each time it is handed out, so
     * every caller gets an app that holds them.
     */
    public static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        return app;
    }

    /** A port of 127.0.0.1 that nothing listens on. */
    public static int closedPort() throws Exception {
        // Port 0 lets the system pick a free port, and try-with-resources closes the socket at
        // once, so nothing listens there afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Rows of the event table as {ID, key, value, sendState, extra_int}, in ID order. */
    public static List<String[]> rows(Context app) {
        // The name is built the way the SDK builds it: the prefix, the device-specific suffix,
        // then ".db".
        File file = app.getDatabasePath(StringConfig.DB_FILE_PREFIX + DeviceUtil.getFileSuffix(app) + ".db");
        List<String[]> rows = new ArrayList<>();
        // Before the SDK has created its database this returns an empty list instead of opening a
        // missing file.
        if (!file.exists()) {
            return rows;
        }
        // The file is opened read-only so the test cannot change the SDK's table, and the finally
        // block closes it even if the query throws.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT ID, key, value, sendState, extra_int FROM " + StringConfig.TABLE_NAME
                + " ORDER BY ID", null)) {
            while (c.moveToNext()) {
                // Every column is read as a string, so a null column becomes a null entry in the
                // array.
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)});
            }
        } finally {
            db.close();
        }
        return rows;
    }

    /** The context the SDK was started with. */
    public static Context sdkContext() {
        return AnalysisController.getInstance().getContext();
    }

    /** The keys of the events that the server stored for the user. */
    public static List<String> serverKeys(AnalyticsServer server, String userId) {
        List<String> keys = new ArrayList<>();
        // The order follows server.events, so index 0 is the first event that was stored.
        for (Map<String, String> event : server.events(userId)) {
            keys.add(event.get("key"));
        }
        return keys;
    }

    /** The event the server stored last under the key, or null. */
    public static Map<String, String> serverEvent(AnalyticsServer server, String userId, String key) {
        Map<String, String> found = null;
        // The loop never stops early, so the last matching event wins; the result is null when the
        // key never arrived.
        for (Map<String, String> event : server.events(userId)) {
            if (key.equals(event.get("key"))) {
                found = event;
            }
        }
        return found;
    }

    /** Starts a server stand-in on a free port and points the SDK at it. */
    public static AnalyticsServer server() {
        // Each call starts a new server and overwrites the base URL, so later requests go to the
        // newest server.
        AnalyticsServer server = AnalyticsServer.start(0);
        System.setProperty(UrlConfig.BASE_PROPERTY, server.baseUrl());
        return server;
    }

    /** Starts the SDK as an app does, and returns the user id that its init listener hears. */
    public static String startSdk() throws Exception {
        Answer init = new Answer();
        ALYAnalysis.init(app(), "tapp1", "sdkkey1", init);
        // Waits up to 20 seconds through waitUntil; a "fail:" answer fails the assertion, with the
        // answer as the message.
        String answer = init.await();
        assertTrue(answer, answer.startsWith("ok:"));
        // Removes the three-character "ok:" prefix, so "ok:abc" gives "abc".
        return answer.substring(3);
    }

    /** Starts the SDK again with the same app, as a new process of the app would. */
    public static void restartSdk() throws Exception {
        // The static instance is replaced through reflection so that init runs as on a cold start
        // while the stored state stays on disk. The context is read before the swap because
        // sdkContext asks whichever instance is current. No listener is passed, so callers wait
        // for their own results.
        Field instance = AnalysisController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Context app = sdkContext();
        instance.set(null, new AnalysisController());
        ALYAnalysis.init(app, "tapp1", "sdkkey1");
    }

    /** Starts the game's activity, as the Unity player does (the game's permissions granted). */
    public static Activity startUnityActivity() {
        app();
        // setup creates, starts and resumes the activity after app() has granted the permissions.
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /** Waits for the message that the game object got under the callback name, and gives its data. */
    public static String unityCallback(String callback) throws Exception {
        // A one-element array lets the lambda hand the data out, because a lambda cannot assign a
        // local variable.
        String[] data = new String[1];
        waitUntil("the callback " + callback, () -> {
            for (String[] message : UnityPlayer.receivedMessages()) {
                // The third element of each message is the JSON payload. A payload that fails to
                // parse throws, and waitUntil treats that as "not yet".
                JSONObject json = new JSONObject(message[2]);
                if (callback.equals(json.getString("callback"))) {
                    data[0] = json.getString("data");
                    return true;
                }
            }
            return false;
        });
        return data[0];
    }

    /** Hears one answer of a data request: "ok:" + data or "fail:" + error. */
    public static class Answer implements UserAbTestDataListener, PayUserLayerDataListener, UserAdLayerDataListener,
            UserDlLayerDataListener, ALYAnalysis.TasdkinitializdListener {
        /**
         * Several answers can queue up; await takes them in arrival order, one per call.
         */
        private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();

        @Override
        public void onSuccess(String data) {
            answers.add("ok:" + data);
        }

        @Override
        public void onFail(String error) {
            answers.add("fail:" + error);
        }

        public String await() throws Exception {
            waitUntil("an answer", () -> !answers.isEmpty());
            return answers.poll();
        }
    }

    /**
     * Waits for events to be uploaded. The session drops a flush request that comes within 20 ms
     * of its last pass, so an event logged just then waits for the next pass (the next event's,
     * or the next start's); each second this logs a later event, as an app would.
     */
    public static void waitForUpload(String what, Callable<Boolean> condition) throws Exception {
        // An array so the lambda can move the next nudge time. The first nudge comes one second
        // after the wait starts.
        long[] nudgeAt = {System.currentTimeMillis() + 1000};
        waitUntil(what, () -> {
            if (System.currentTimeMillis() > nudgeAt[0]) {
                // Stepped from the previous nudge rather than from now, so the nudges fall at
                // 1000, 2000, 3000 ms and so on.
                nudgeAt[0] += 1000;
                // These later_event rows reach the server too, so callers check for particular
                // keys, not for counts of all events.
                ALYAnalysis.log("later_event");
            }
            return condition.call();
        });
    }

    /**
     * Waits for the condition while the time passes: Robolectric's clock, which the SDK's delayed
     * tasks run by, moves on with the real one.
     */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // Each wait has its own real-time limit of 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Each round advances the main looper 50 ms, so tasks posted or delayed on it run,
            // with a 50 ms real sleep between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                // not there yet (the table may still be created)
            }
            Thread.sleep(50);
        }
        // fail throws, so a timeout ends the test with the name of what it was waiting for.
        fail("timed out waiting for " + what);
    }
}
