/*
 * Thin wrappers over android.util.Log that put every SDK message under the one TAG. The short and
 * alias names only forward: log, d and debug go to logDebug; w and logWarn go to logWarning; error
 * and logInner go to logError.
 */
package com.zaltavik.analysis.utils;

import android.util.Log;

/**
 * The SDK's log lines, all under one tag.
 */
public class LogUtils {
    private static final String TAG = "ALYAnalysis";

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logWarning(String msg) {
        Log.w(TAG, msg);
    }

    public static void logError(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.e.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        logDebug(msg);
    }

    public static void d(String msg) {
        logDebug(msg);
    }

    public static void debug(String msg) {
        logDebug(msg);
    }

    public static void w(String msg) {
        logWarning(msg);
    }

    public static void logWarn(String msg) {
        logWarning(msg);
    }

    public static void error(String msg) {
        logError(msg);
    }

    public static void logInner(String msg) {
        logError(msg);
    }
}
