/*
 * Insert orders run only while collection is allowed; the other kinds run whenever they are
 * dequeued.
 */
package com.zaltavik.analysis.database.order;

/**
 * Kinds of order that the event writer runs.
 */
public enum DbOrderType {
    ALYDBOrderTypeInsertData, ALYDBOrderTypeResetSendState, ALYDBOrderTypeCallback
}
