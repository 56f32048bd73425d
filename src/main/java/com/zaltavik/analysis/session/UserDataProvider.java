/*
 * Contract a session relies on: two state checks, plus running a cursor callback against the
 * database together with an accompanying message object.
 */
package com.zaltavik.analysis.session;

import com.zaltavik.analysis.database.order.CursorCallback;

/**
 * What DbEventSession needs from the controller: whether a user id is known, whether the network
 * is up, and a pass over the open database on the writer's thread.
 */
public interface UserDataProvider {
    boolean hasUserId();

    boolean isNetworkConnected();

    void execute(CursorCallback callback, Object message);
}
