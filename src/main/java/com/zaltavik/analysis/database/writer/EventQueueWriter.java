/*
 * In EventQueueWriterImpl, open must come first, since enqueue drops orders until it has run.
 * bindTable names the table and the queue that is told about new rows.
 */
package com.zaltavik.analysis.database.writer;

import android.content.Context;

import com.zaltavik.analysis.database.order.CursorEvent;
import com.zaltavik.analysis.database.queue.EventQueue;

/**
 * The event store: runs its orders one after another on its own thread.
 */
public interface EventQueueWriter {
    void open(Context context, String dbName, int version);

    void bindTable(String table, EventQueue queue);

    void enqueue(CursorEvent event);
}
