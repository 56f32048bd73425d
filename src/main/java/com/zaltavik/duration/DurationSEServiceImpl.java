/*
 * Tracks duration with a scheduled thread pool. startSchedule runs a task at once and then every
 * sec seconds; the task logs TA02 and restarts the shared clock. onResume resets the clock and
 * schedules with a 5-minute period. onPause logs if more than 1 second has passed, then shuts the
 * pool down and drops it, so the next start creates a new pool.
 */
package com.zaltavik.duration;

import android.os.SystemClock;

import com.zaltavik.analysis.utils.LogUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DurationSEServiceImpl extends AbsDuration {

    private ScheduledExecutorService scheduler;

    @Override
    public void startSchedule(int sec) {
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(4);
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The first run comes right after onResume resets the clock, so it logs T as about
                // 0.
                logTA02();
                resumeTime = SystemClock.elapsedRealtime();
            }
        };

        //从0s开始执行，每sec秒执行一次
        scheduler.scheduleAtFixedRate(task, 0, sec, TimeUnit.SECONDS);
    }

    @Override
    public void cancelSchedule() {
        try {
            if (scheduler != null) {
                scheduler.shutdownNow();
                scheduler = null;
            } else {
                LogUtils.logInner("inner error : sSeService  inconrrect,is null");
            }
        } catch (Throwable e) {
            LogUtils.logInner("inner error :cancelSchedule has error: "+e.getMessage());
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
