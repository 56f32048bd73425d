/*
 * Callbacks for wiring a user-data provider into a session and triggering queue flushes.
 */
package com.zaltavik.analysis.session;

public interface SessionListener {

	void setDataProvider(UserDataProvider provider);
	void resumeQueue();
	void requestFlush();
}
