/*
 * SQL orders use orderType and sql; callback orders use callback and obj; insert orders also pass
 * tableName to the queue.
 */
package com.zaltavik.analysis.database.order;

/**
 * One order for the event writer: a SQL statement, or a callback that gets the open database.
 */
public class CursorEvent {
    public DbOrderType orderType;
    public String sql;
    public String tableName;
    public Object obj;
    public CursorCallback callback;
}
