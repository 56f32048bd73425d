/*
 * Callback receiving the new network state and whether it differs from the previous one.
 */
package com.zaltavik.analysis.network.state;

/**
 * Told by NetworkMonitor on each change of the network.
 */
public interface NetworkChangeListener {
    void onNetworkChanged(boolean connected, boolean changed);
}
