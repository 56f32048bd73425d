/*
 * Wraps an Android Cursor that the caller supplies through setCursor; the move checks and hasNext
 * return false while no cursor is set. A walk calls moveToFirst, reads columns by name, calls
 * moveToNext until it returns false, and then calls close.
 */
package com.zaltavik.analysis.db.cursor;

import android.database.Cursor;

/**
 * A forward walk over a query's rows.
 */
public class ResultCursor {
    private Cursor cursor;

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /** Rows remain at or after the current position (also before moveToFirst). */
    public boolean hasNext() {
        // Before moveToFirst the position sits before the first row, which isAfterLast does not
        // count, so a non-empty cursor reports true.
        return cursor != null && cursor.getCount() > 0 && !cursor.isAfterLast();
    }

    public boolean moveToFirst() {
        return cursor != null && cursor.moveToFirst();
    }

    public boolean moveToNext() {
        return cursor != null && cursor.moveToNext();
    }

    public int getInt(int index, int defaultValue) {
        try {
            // Any failure, including a missing cursor or a bad index, gives defaultValue instead
            // of an exception.
            return cursor.getInt(index);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public long getNumber(String column) {
        // Unlike getInt, this throws when the column is missing or no cursor is set.
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    public String getString(String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
