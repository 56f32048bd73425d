/*
 * Keeps one AbsDuration counter for the whole process and forwards app resume and pause to it.
 * initReport passes the server and user ids to init and only then starts the schedule, with
 * AbsDuration.MAX_INTERTIME_SEC narrowed to int.
 */
package com.zaltavik.duration;

/**
 * Static entry of the play-time reports: one counter, started by initReport.
 */
public class DurationReport {
    private static final AbsDuration duration = new DurationHandlerImpl();

    public static void initReport(String serverName, String serverZone, String uId, String ggId) {
        duration.init(serverName, serverZone, uId, ggId);
        duration.startSchedule((int) AbsDuration.MAX_INTERTIME_SEC);
    }

    public static void onAppResume() {
        duration.onResume();
    }

    public static void onAppPause() {
        duration.onPause();
    }
}
