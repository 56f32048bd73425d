/*
 * The two flags pass the launch state and the session state on to the tasks being resumed.
 */
package com.zaltavik.analysis.core.state;

/**
 * Told by NetworkMonitor when the network is back, so requests left pending start again.
 */
public interface PendingTaskListener {
    void resumePendingTasks(boolean isLaunched, boolean isSessionStarted);
}
