/*
 * Base class for session-duration trackers. init stores the server, zone and user identifiers and
 * marks the start time. getIntervalTime measures whole seconds since that start. logTA02 sends a
 * TA02 event with the identifiers, the elapsed seconds and the wall-clock time. Subclasses decide
 * when to log through the schedule and resume/pause hooks. resumeTime is static, so every instance
 * shares one start time and any reset affects them all.
 */
package com.zaltavik.duration;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class AbsDuration {


    protected static final int MIN_INTERPAUSE_TIME_SEC = 1;   // 单位秒

    protected static final long MAX_INTERTIME_SEC = 5 * 60; // 单位秒 最大有效级别

    protected static final long CHECK_INTERTIME_SEC = 3; // 单位秒 检查间隔

    /**
     * Zero means not started. The value comes from elapsedRealtime, so changes to the wall clock
     * do not shift it.
     */
    protected static long resumeTime = 0;

    protected String ggId;

    protected String uId;

    protected String serverName;

    protected String serverZone;

    public abstract void startSchedule(int sec);


    public abstract void cancelSchedule();

    public abstract void onResume();

    public abstract void onPause();

    protected void logTA02() {
        HashMap<String, String> fields = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(serverName)) {
            fields.put("H", serverName);
        }
        if (!TextUtils.isEmpty(serverZone)) {
            fields.put("Z", serverZone);
        }
        if (!TextUtils.isEmpty(uId)) {
            fields.put("U", uId);
        }
        if (!TextUtils.isEmpty(ggId)) {
            fields.put("GGID", ggId);
        }
        // Empty identifiers above are left out, but T is always sent, as 0 before any start.
        fields.put("T", String.valueOf(getIntervalTime()));
        String curr = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        fields.put("curr", curr);
        ALYSDKApi.logEventMap("TA02", fields);
    }

    /**
     * 获取间隔时间 单位秒
     */
    public int getIntervalTime() {
        if (resumeTime == 0) {
            return 0;
        }
        // Integer division truncates, so 2999 ms gives 2.
        return (int) ((SystemClock.elapsedRealtime() - resumeTime) / 1000);
    }

    /**
     * 初始化初始值
     */
    public void init(String serverName, String serverZone, String uId, String ggId) {
        this.serverName = serverName;
        this.serverZone = serverZone;
        this.uId = uId;
        this.ggId = ggId;
        resumeTime = SystemClock.elapsedRealtime();
    }
}
