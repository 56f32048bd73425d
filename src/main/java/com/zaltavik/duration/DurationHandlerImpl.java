/*
 * Tracks duration with one static background thread. Every 3 seconds it checks the shared clock;
 * once 5 minutes have passed, it logs TA02 and restarts the clock. The first startSchedule starts
 * the thread and creates the handler, and later calls only post another message 1 for the caller.
 * onPause logs if more than 1 second has passed, then removes the caller's messages.
 */
package com.zaltavik.duration;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

public class DurationHandlerImpl extends AbsDuration {

    private static HandlerThread sHandlerThread = new HandlerThread("druation");

    private static Handler sWorkHandler;

    @Override
    public void startSchedule(int sec) {

        if (sWorkHandler != null) {
            sWorkHandler.sendMessage(sWorkHandler.obtainMessage(1, this));
        } else {
            // A thread may be started only once; the null check on sWorkHandler guards this shared
            // static thread.
            sHandlerThread.start();

            // Each tick re-posts message 1 for the instance that started it (msg.obj), so the loop
            // runs until that instance's message is removed.
            sWorkHandler = new Handler(sHandlerThread.getLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    AbsDuration duration = (AbsDuration) msg.obj;
                    long t = duration.getIntervalTime();
                    if (t >= MAX_INTERTIME_SEC) {
                        duration.logTA02();
                        resumeTime = SystemClock.elapsedRealtime();
                    }
                    // Each message reposts itself, so every startSchedule call without a matching
                    // cancel adds another polling chain for the same instance.
                    sWorkHandler.sendMessageDelayed(sWorkHandler.obtainMessage(1, duration), CHECK_INTERTIME_SEC * 1000);
                    return true;
                }
            });
            sWorkHandler.sendMessage(sWorkHandler.obtainMessage(1, this));
        }
    }

    @Override
    public void cancelSchedule() {
        if (sWorkHandler != null) {
            sWorkHandler.removeMessages(1, this);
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
        if (t > MIN_INTERPAUSE_TIME_SEC) {
            logTA02();
        }
        cancelSchedule();
    }
}
