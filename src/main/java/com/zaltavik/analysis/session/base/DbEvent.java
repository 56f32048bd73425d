/*
 * Mutable value holder whose only field create() sets to the wall-clock milliseconds; a plain new
 * DbEvent() leaves timestamp at 0.
 */
package com.zaltavik.analysis.session.base;

/**
 * A request for one pass over the event table, stamped when it was made.
 */
public class DbEvent {
    public long timestamp;

    public static DbEvent create() {
        DbEvent event = new DbEvent();
        event.timestamp = System.currentTimeMillis();
        return event;
    }
}
