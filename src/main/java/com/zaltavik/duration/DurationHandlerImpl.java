package com.zaltavik.duration;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

/**
 * Polls on one shared background thread and reports in chunks of about MAX_INTERTIME_SEC.
 */
public class DurationHandlerImpl extends AbsDuration {

    private static HandlerThread sHandlerThread = new HandlerThread("druation");

    private static Handler sWorkHandler;

    @Override
    public void startSchedule(int sec) {

        if (sWorkHandler != null) {
            sWorkHandler.sendEmptyMessage(1);
        } else {
            sHandlerThread.start();

            // Each tick re-posts message 1, so the loop runs until that message is removed.
            sWorkHandler = new Handler(sHandlerThread.getLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    long t = getIntervalTime();
                    // Checks are CHECK_INTERTIME_SEC apart, so a chunk can report slightly more
                    // than 300 s before the interval restarts.
                    if (t >= MAX_INTERTIME_SEC) {
                        LogTA02();
                        resumeTime = SystemClock.elapsedRealtime();
                    }
                    sWorkHandler.sendEmptyMessageDelayed(1, CHECK_INTERTIME_SEC * 1000);
                    return true;
                }
            });
            sWorkHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void cancelSchedule() {
        if (sWorkHandler != null) {
            sWorkHandler.removeMessages(1);
            sWorkHandler.removeCallbacks(null);
        }
    }


    @Override
    public void onResume() {
        resumeTime = SystemClock.elapsedRealtime();
        startSchedule((int) MAX_INTERTIME_SEC);
    }

    @Override
    public void onPause() {
        int t = getIntervalTime();
        // A pause reports only when t is at least 2, i.e. more than one second since the last
        // reset.
        if (t > MIN_INTERPAUSE_TIME_SEC) {
            LogTA02();
        }
        cancelSchedule();
    }
}
