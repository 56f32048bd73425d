/*
 * Keeps the event table in SQLite and runs every order on one background HandlerThread, in the
 * order enqueue received them. Callback orders get the writable database. Insert orders run only
 * while the bound queue allows collection, and then tell the queue which table changed. Any other
 * order runs as plain SQL. A failure is logged, and the next order still runs.
 */
package com.zaltavik.analysis.database.writer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;

import com.zaltavik.analysis.database.order.CursorEvent;
import com.zaltavik.analysis.database.order.DbOrderType;
import com.zaltavik.analysis.database.queue.EventQueue;
import com.zaltavik.analysis.utils.LogUtils;

public class EventQueueWriterImpl implements EventQueueWriter {

    private SQLiteOpenHelper helper;
    private Handler handler;
    private String table;
    private EventQueue queue;

    @Override
    public void open(Context context, String dbName, int version) {
        helper = new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // table is read only when SQLite creates the database, which happens on the first
                // order, so bindTable must have run by then.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " key TEXT, flag INTEGER, value TEXT, deviceid TEXT, level INTEGER, date INTEGER,"
                        + " sendState TEXT DEFAULT '1', failtime INTEGER DEFAULT 0, extra_int INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Any version change drops the table with all its rows and creates it again empty.
                db.execSQL("DROP TABLE IF EXISTS " + table);
                onCreate(db);
            }
        };
        HandlerThread thread = new HandlerThread("aly_event_writer");
        thread.start();
        // There is only one looper thread, so orders never overlap and run in the order they were
        // posted.
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void bindTable(String table, EventQueue queue) {
        this.table = table;
        this.queue = queue;
    }

    @Override
    public void enqueue(final CursorEvent event) {
        // Orders sent before open, and null orders, are dropped without notice.
        if (handler == null || event == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                execute(event);
            }
        });
    }

    private void execute(CursorEvent event) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (event.orderType == DbOrderType.ALYDBOrderTypeCallback) {
                event.callback.onDatabaseReady(event, db);
                event.callback.onFinished(event, false);
            } else if (event.orderType != DbOrderType.ALYDBOrderTypeInsertData) {
                db.execSQL(event.sql);
            } else if (queue != null && queue.canCollectData()) {
                db.execSQL(event.sql);
                queue.onUserDataChanged(event.tableName);
            }
        } catch (Throwable e) {
            // Catching Throwable keeps the writer thread running after one bad order.
            LogUtils.logError("event store order failed: " + e);
        }
    }
}
