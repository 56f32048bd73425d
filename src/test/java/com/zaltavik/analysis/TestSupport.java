package com.zaltavik.analysis;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the tests: the app with its permissions, the event table, and waiting. */
public class TestSupport {

    public static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        return app;
    }

    /** A port of 127.0.0.1 that nothing listens on. */
    public static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Rows of the event table as {ID, key, value, sendState, extra_int}, in ID order. */
    public static List<String[]> rows(Application app) {
        File file = app.getDatabasePath(StringConfig.DB_FILE_PREFIX + DeviceUtil.getDeviceKey(app) + ".db");
        List<String[]> rows = new ArrayList<>();
        if (!file.exists()) {
            return rows;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT ID, key, value, sendState, extra_int FROM " + StringConfig.TABLE_NAME
                + " ORDER BY ID", null)) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)});
            }
        } finally {
            db.close();
        }
        return rows;
    }

    /** The fields of a stored event value: version, code, time, key, value, extra, device id. */
    public static String[] fields(String value) {
        return value.substring(0, value.length() - 1).split("\u0001", -1);
    }

    public static String decode(String wire) {
        return new String(Base64.decode(wire, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                // not there yet (the table may still be created)
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }
}
