/*
 * Pulls pending event rows from a SQLite table in pages and hands them to a DataBatcher, then
 * deletes or marks them failed once a batch reports back. requestFlush queues a DbEvent and posts
 * flushRunnable on the worker handler. The runnable drains the queue, and each event asks the
 * UserDataProvider for the database so that queryEventsInDb can run. When rows remain,
 * queryEventsInDb and onBatchReady call requestFlush again. The scheduled and flushing flags,
 * shared with ThreadedQueue, keep a single runnable pending at a time. Draining waits until the
 * provider reports a user id, and resumeQueue restarts it.
 */
package com.zaltavik.analysis.session.base;

import android.database.sqlite.SQLiteDatabase;

import com.zaltavik.analysis.db.cursor.ResultCursor;
import com.zaltavik.analysis.database.order.CursorCallback;
import com.zaltavik.analysis.database.order.CursorEvent;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.session.SessionListener;
import com.zaltavik.analysis.session.UserDataProvider;
import com.zaltavik.analysis.session.base.ThreadedQueue;
import com.zaltavik.analysis.batch.BatchListener;
import com.zaltavik.analysis.batch.DataBatcher;
import com.zaltavik.analysis.batch.RowBatch;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class DbEventSession
        extends ThreadedQueue<DbEvent> implements BatchListener, SessionListener {
    /**
     * Runs on the handler thread, consuming queued DbEvents until the list is empty or the user-id
     * check fails.
     */
    private Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears scheduled before draining, so a requestFlush arriving from here on can post
            // again once flushing drops.
            DbEventSession.this.lockRead();
            DbEventSession.this.scheduled = false;
            DbEventSession.this.flushing = true;
            DbEventSession.this.unlockRead();
            // 需要保证有userid才可以查询数据
            boolean isUserIdReady = true;
            // Checks only when a provider exists and readiness is not yet cached. While
            // waitingForUserId is set, hasUserId is not asked again until resumeQueue clears the
            // flag and requests a flush.
            if ((DbEventSession.this.dataProvider != null) &&
                    (!DbEventSession.this.userIdReady)) {
                if (!DbEventSession.this.waitingForUserId) {
                    DbEventSession.this.userIdReady = DbEventSession.this.dataProvider.hasUserId();
                }
                if (!DbEventSession.this.userIdReady) {
                    DbEventSession.this.waitingForUserId = true;
                    isUserIdReady = false;
                    if (ALYSDKConstant.sDebug) {
                        LogUtils.logDebug("tryExeQueryRequest, userid，未获取");
                    }
                }
            }

            // isUserIdReady doubles as the loop flag and goes false when the queue is seen empty.
            while (isUserIdReady) {
                DbEvent evt = null;
                DbEventSession.this.lockRead();
                if (DbEventSession.this.items.size() > 0) {
                    evt = DbEventSession.this.items.remove(0);
                } else {
                    isUserIdReady = false;
                    // Cleared under the lock that saw the queue empty, so a later request posts a flush.
                    DbEventSession.this.flushing = false;
                }
                DbEventSession.this.unlockRead();
                if (evt != null) {
                    // Events stamped within 20 ms of the previous query are dropped without
                    // querying, which collapses bursts of flush requests into a single database
                    // pass.
                    if ((DbEventSession.this.lastQueryTime > 0L) && (evt.timestamp > 0L)) {
                        long diff = Math.abs(evt.timestamp - DbEventSession.this.lastQueryTime);
                        if (diff < 20L) {
                            continue;
                        }
                    }
                    if (DbEventSession.this.dataProvider != null) {
                        // Recorded before the asynchronous execute, so the 20 ms window is
                        // measured from the request, not from query completion.
                        DbEventSession.this.lastQueryTime = System.currentTimeMillis();
                        DbEventSession.this.dataProvider.execute(new CursorCallback() {
                            @Override
                            public void onQueryResult(CursorEvent cursorEvent, ResultCursor cursor) {}

                            @Override
                            public void onDatabaseReady(CursorEvent cursorEvent, SQLiteDatabase database) {
                                try {
                                    // Errors are caught here so a failing query cannot propagate
                                    // into the provider's callback.
                                    DbEventSession.this.queryEventsInDb(database);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFinished(CursorEvent cursorEvent, boolean forRead) {}
                        }, null);
                    } else if (ALYSDKConstant.sDebug) {
                        LogUtils.logDebug("tryExeQueryRequest, 未设置_dbSessionCallback，无法查询发送数据");
                    }
                }
            }
            DbEventSession.this.lockRead();
            DbEventSession.this.flushing = false;
            DbEventSession.this.unlockRead();
        }
    };
    /**
     * Wall-clock ms of the last database request issued by flushRunnable, 0 until the first one.
     */
    private long lastQueryTime;
    private boolean waitingForUserId;
    /**
     * Once true it stays true, and hasUserId is not consulted again.
     */
    private boolean userIdReady;
    /**
     * Set when rows matching the filter were left unread after a page, so a finished batch
     * triggers another flush.
     */
    private boolean needsRetry;
    private UserDataProvider dataProvider;
    /**
     * Incremented once per queryEventsInDb after the counter is checked, which drives the periodic
     * purge and trim.
     */
    private int gcCounter;
    private DataBatcher batcher = new DataBatcher();

    public DbEventSession() {
        // Makes this session receive onBatchReady for every batch the batcher completes.
        this.batcher.setListener(this);
    }

    /**
     * Stamps failtime with the current ms on the rows chosen by whereClause. Clauses shorter than
     * 3 characters are ignored.
     */
    private void markFailed(SQLiteDatabase database, String whereClause) {
        if ((whereClause != null) && (whereClause.length() >= 3)) {
            long now = System.currentTimeMillis();
            String sql = "UPDATE  " + StringConfig.TABLE_NAME
                    + StringConfig.SET_FAIL_TIME + now + whereClause;
            database.execSQL(sql);
        }
    }

    /**
     * Removes the rows selected by whereClause. The clause must start with its own WHERE.
     */
    private void deleteRows(SQLiteDatabase database, String whereClause) {
        database.execSQL(StringConfig.DELETE_PREFIX + StringConfig.TABLE_NAME + whereClause);
    }

    /**
     * Runs one page of work on the provider's database: periodic cleanup, a count of eligible
     * rows, then reading up to 200 of them.
     */
    void queryEventsInDb(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        // Taken before the increment, so the first call (counter 0) does both the purge and the
        // size check, and after that the purge runs every 5th call and the trim every 10th call.
        boolean doGc = this.gcCounter % 10 == 0;

        // 每5次删除失败次数过多的数据
        if (this.gcCounter % 5 == 0) {
            db.execSQL(StringConfig.DELETE_PREFIX + StringConfig.TABLE_NAME +
                    " WHERE extra_int > 16");
        }

        long now = System.currentTimeMillis();


        // The filter ends by requiring now minus failtime above 20000 ms, so rows failed in the
        // last 20 seconds are skipped. The same clause is reused for the trim and the page query.
        String whereClause = StringConfig.FAIL_FILTER_PREFIX + now + "-failtime>20*1000)";
        String countSql = StringConfig.SELECT_COUNT_PREFIX +
                StringConfig.TABLE_NAME + whereClause;

        ResultCursor rc = new ResultCursor();
        rc.setCursor(db.rawQuery(countSql, null));

        int count = 0;
        if (rc.hasNext()) {
            rc.moveToFirst();
            // Defaults to 0 when the count cannot be read.
            count = rc.getInt(0, 0);
        }
        rc.close();


        this.gcCounter += 1;
        // 每10次检查一次，超过6000条时删除多余的数据
        if ((doGc) && (count > 6000)) {
            // Example: 6500 eligible rows gives LIMIT 500. The lowest level and then the oldest
            // date are removed first, leaving 6000.
            String limitClause = whereClause + " ORDER  BY level ASC, date ASC LIMIT " +
                    (count - 6000) + " OFFSET 0 ";

            String selectIdsPrefix = "SELECT id FROM ";
            String selectIdsSql = selectIdsPrefix + StringConfig.TABLE_NAME + limitClause;
            // The ids are chosen in a subquery, so the ordering and limit decide which rows the
            // DELETE hits.
            db.execSQL(StringConfig.DELETE_PREFIX + StringConfig.TABLE_NAME + " WHERE ID in (" + selectIdsSql + ")");
            String countLogSql = StringConfig.SELECT_COUNT_PREFIX + StringConfig.TABLE_NAME;
            rc = new ResultCursor();
            // Recounts the whole table without the eligibility filter, so count afterwards is the
            // table total.
            rc.setCursor(db.rawQuery(countLogSql, null));

            if (rc.hasNext()) {
                rc.moveToFirst();
                count = rc.getInt(0, 0);
                rc.close();
            }
        }

        if (count > 0) {
            // 每次最多取出200条数据并标记为发送中
            whereClause = whereClause + StringConfig.ORDER_BY_PREFIX +
                    "200  OFFSET 0 ";

            // The page query appends ORDER_BY_PREFIX and a limit of 200 to the same filter.
            String sql = "SELECT ID,key,value FROM " +
                    StringConfig.TABLE_NAME + whereClause;

            rc = new ResultCursor();
            rc.setCursor(db.rawQuery(sql, null));
            if (rc.hasNext()) {
                rc.moveToFirst();
                ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
                rc.moveToFirst();

                // Collects the page's ids as " ( 1,2,3, " and the trailing comma is removed below
                // before closing.
                StringBuilder sb = new StringBuilder();
                sb.append(" ( ");
                try {
                    while (rc.hasNext()) {
                        HashMap<String, Object> row = new HashMap<>();
                        row.put(StringConfig.ID_COLUMN, rc
                                .getNumber(StringConfig.ID_COLUMN));
                        row.put(StringConfig.KEY_COLUMN, rc
                                .getString(StringConfig.KEY_COLUMN));
                        row.put(StringConfig.VALUE_COLUMN, rc
                                .getString(StringConfig.VALUE_COLUMN));
                        rows.add(row);


                        sb.append(rc.getNumber(StringConfig.ID_COLUMN)).append(",");
                        rc.moveToNext();
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading a column throws.
                    rc.close();
                }
                if (rows.size() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    sb.append(" ) ");

                    // Marks the whole page as sendState '2' before it reaches the batcher.
                    String updateSql = "UPDATE " + StringConfig.TABLE_NAME +
                            " set sendState='2' WHERE ID IN " + sb.toString();
                    db.execSQL(updateSql);
                    // Example: count 350 with a 200-row page leaves 150, so needsRetry is set and
                    // another flush follows.
                    count -= rows.size();
                    this.batcher.addRows(rows);
                } else if (ALYSDKConstant.sDebugLog) {
                    LogUtils
                            .logDebug("doQueryEventInDBGcd, 当前表中没有符合条件的数据: ");
                }
                if (count > 0) {
                    this.needsRetry = true;

                    // Reschedules only when the batcher is idle and the network is up. Otherwise
                    // the next onBatchReady or an external requestFlush resumes the work.
                    if (!this.batcher.isBusy()) {
                        if (dataProvider.isNetworkConnected()) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DbEventSession.this.requestFlush();
                                }
                            }, 10L);
                        } else if (ALYSDKConstant.sDebug) {
                            LogUtils.logDebug("网络未连接，放弃本次数据库轮循");
                        }
                    }
                } else {
                    this.needsRetry = false;
                }
            } else {
                // No rows were returned despite a positive count, so only the cursor is released.
                rc.close();
            }
        }
    }

    @Override
    public void onBatchReady(final RowBatch batch, final boolean deleteRows) {
        if (this.dataProvider != null) {
            this.dataProvider.execute(new CursorCallback() {
                @Override
                public void onQueryResult(CursorEvent cursorEvent, ResultCursor cursor) {}

                @Override
                public void onDatabaseReady(CursorEvent cursorEvent, SQLiteDatabase database) {
                    // The id list carried in the event's obj is used on success. On failure it is
                    // replaced by the batch's failed ids.
                    String ids = (String) cursorEvent.obj;
                    if ((batch != null) && (ids != null)) {
                        if (!deleteRows) {
                            ids = batch.getFailedIds();
                        }
                        // Ids are comma-joined with a trailing comma, which would break the IN
                        // list.
                        if (ids.endsWith(",")) {
                            ids = ids.substring(0, ids.length() - 1);
                        }
                        String whereSql = " WHERE ID IN (" + ids + ")";

                        if (!deleteRows) {
                            DbEventSession.this.markFailed(database, whereSql);
                        } else {
                            DbEventSession.this.deleteRows(database, whereSql);
                        }
                    }

                    // Pulls the next page when a retry is pending and the batcher is idle, or when
                    // nothing is pending.
                    if (((DbEventSession.this.needsRetry) && (!DbEventSession.this.batcher.isBusy())) || (DbEventSession.this.batcher.getPendingCount() == 0)) {
                        DbEventSession.this.requestFlush();
                    }
                }

                @Override
                public void onFinished(CursorEvent cursorEvent, boolean forRead) {}
            }, batch.getIds());
        }
    }

    @Override
    public void setDataProvider(UserDataProvider provider) {
        this.dataProvider = provider;
    }

    @Override
    public void resumeQueue() {
        // Only acts if a flush stopped for lack of a user id, then clears the wait so the next
        // flush rechecks hasUserId.
        if (this.waitingForUserId) {
            this.waitingForUserId = false;
            requestFlush();
        }
    }

    @Override
    public void requestFlush() {
        // Backpressure: once the batcher holds more than 16 batches, requests are dropped and no
        // event is queued.
        if ((this.batcher != null) && (this.batcher.getBatchCount() > 16)) {
            return;
        }
        lockWrite();
        // The event is always queued, even when a flush is already running, so the running drain
        // loop picks it up.
        this.items.add(DbEvent.create());
        boolean isFlushing = this.flushing;
        boolean isScheduled = this.scheduled;
        unlockWrite();
        // Example: with flushing false and scheduled false, the runnable is posted 10 ms later.
        // Further calls before it starts only add events.
        if ((!isFlushing) && (!isScheduled)) {
            this.scheduled = true;
            this.mHandler.postDelayed(this.flushRunnable, 10L);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // Delegates to the provider, so it relies on setDataProvider having been called.
        return this.dataProvider.isNetworkConnected();
    }
}
