package com.zaltavik.analysis.database.queue;

/**
 * The side of the controller that the event writer talks to.
 */
public interface EventQueue {
    /** A table got new rows. */
    void onUserDataChanged(String table);

    /** Rows may be inserted. */
    boolean canCollectData();
}
