/*
 * Plain fields with no checks; the writer's table has matching key, flag, value, deviceid, level
 * and date columns.
 */
package com.zaltavik.analysis.event;

/**
 * One event on its way to the event table.
 */
public class PendingEvent {
    public String deviceId;
    public String key;
    public String value;
    public int flag;
    public int level;
    public long time;
    public String date;
}
