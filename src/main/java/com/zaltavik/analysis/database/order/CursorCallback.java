/*
 * EventQueueWriterImpl calls onDatabaseReady and then onFinished with forRead false for each
 * callback order, both on the writer thread.
 */
package com.zaltavik.analysis.database.order;

import android.database.sqlite.SQLiteDatabase;

import com.zaltavik.analysis.db.cursor.ResultCursor;

/**
 * Runs on the writer's thread with the open database.
 */
public interface CursorCallback {
    void onQueryResult(CursorEvent cursorEvent, ResultCursor cursor);

    void onDatabaseReady(CursorEvent cursorEvent, SQLiteDatabase database);

    void onFinished(CursorEvent cursorEvent, boolean forRead);
}
