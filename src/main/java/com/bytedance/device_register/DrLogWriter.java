/*
 * Defines a logging sink with one method per Android log level, each taking a tag, a message and
 * an optional Throwable. LogcatWriter implements it by passing each call straight to the matching
 * android.util.Log method.
 */
package com.bytedance.device_register;

import android.util.Log;

import androidx.annotation.Nullable;

interface DrLogWriter {
    void logV(String tag, String msg, @Nullable Throwable tr);
    void logD(String tag, String msg, @Nullable Throwable tr);
    void logI(String tag, String msg, @Nullable Throwable tr);
    void logE(String tag, String msg, @Nullable Throwable tr);
    void logW(String tag, String msg, @Nullable Throwable tr);
    /**
     * As a class nested in an interface it is implicitly public and static, so it can be created
     * without an enclosing instance.
     */
    class LogcatWriter implements DrLogWriter {
        @Override
        public void logV(String tag, String msg, Throwable tr) {
            Log.v(tag, msg, tr);
        }

        @Override
        public void logD(String tag, String msg, Throwable tr) {
            Log.d(tag, msg, tr);
        }

        @Override
        public void logI(String tag, String msg, Throwable tr) {
            Log.i(tag, msg, tr);
        }

        @Override
        public void logE(String tag, String msg, Throwable tr) {
            Log.e(tag, msg, tr);
        }

        @Override
        public void logW(String tag, String msg, Throwable tr) {
            Log.w(tag, msg, tr);
        }
    }
}
