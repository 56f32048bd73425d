/*
 * Two factories for CursorEvent: one builds a SQL order of a given type, the other a callback
 * order that carries an object. Neither sets tableName, which insert orders pass to
 * onUserDataChanged.
 */
package com.zaltavik.analysis.database.order;

public class EventBuilder {
    public static CursorEvent buildSqlEvent(String sql, DbOrderType type) {
        CursorEvent event = new CursorEvent();
        event.orderType = type;
        event.sql = sql;
        return event;
    }

    public static CursorEvent build(CursorCallback callback, Object obj) {
        CursorEvent event = new CursorEvent();
        event.orderType = DbOrderType.ALYDBOrderTypeCallback;
        event.callback = callback;
        event.obj = obj;
        return event;
    }
}
