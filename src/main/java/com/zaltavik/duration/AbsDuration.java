package com.zaltavik.duration;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Base for session-duration reporting. resumeTime marks the start of the current interval, and
 * TA02 reports the whole seconds since then.
 */
public abstract class AbsDuration {


    protected static final int MIN_INTERPAUSE_TIME_SEC = 1;   // 单位秒

    protected static final long MAX_INTERTIME_SEC = 5 * 60; // 单位秒 最大有效级别

    protected static final long CHECK_INTERTIME_SEC = 3; // 单位秒 检查间隔

    /**
     * Static, so it is shared by every instance of every subclass. Resetting it anywhere restarts
     * the interval for all of them.
     */
    protected static long resumeTime = 0;

    protected String ggId;

    protected String uId;

    protected String severName;

    protected String serverZone;

    public abstract void startSchedule(int sec);


    public abstract void cancelSchedule();

    public abstract void onResume();

    public abstract void onPause();

    /**
     * Empty fields are left out of the event; T and curr are always sent. curr uses the default
     * time zone and locale.
     */
    protected void LogTA02() {
        HashMap<String, String> map1 = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(severName)) {
            map1.put("H", severName);
        }
        if (!TextUtils.isEmpty(serverZone)) {
            map1.put("Z", serverZone);
        }
        if (!TextUtils.isEmpty(uId)) {
            map1.put("U", uId);
        }
        if (!TextUtils.isEmpty(ggId)) {
            map1.put("GGID", ggId);
        }
        map1.put("T", String.valueOf(getIntervalTime()));
        String curr = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        map1.put("curr", curr);
        ALYSDKApi.logEventMap("TA02", map1);
    }

    /**
     * 获取间隔时间 单位秒
     */
    public int getIntervalTime() {
        // 0 means not started, so nothing is counted before init or a resume.
        if (resumeTime == 0) {
            return 0;
        }
        // elapsedRealtime ignores wall-clock changes and keeps counting in deep sleep. Example:
        // 125,900 ms gives 125 s.
        return (int) ((SystemClock.elapsedRealtime() - resumeTime) / 1000);
    }

    /**
     * 初始化初始值
     */
    public void init(String sh, String sz, String u, String g) {
        severName = sh;
        serverZone = sz;
        uId = u;
        ggId = g;
        resumeTime = SystemClock.elapsedRealtime();
    }
}
