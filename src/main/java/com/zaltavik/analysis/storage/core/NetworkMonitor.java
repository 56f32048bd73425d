/*
 * Tracks whether the device is ready to send over the network and fans changes out to listeners.
 * getInstance gives one shared monitor. init stores the application context, records the starting
 * state and registers a connectivity broadcast receiver, and each broadcast after that re-reads
 * the state. Every broadcast goes to all network listeners with a changed flag. Only an
 * offline-to-online transition also resumes pending tasks on the task listeners, passing whether
 * the controller has initialized.
 */
package com.zaltavik.analysis.storage.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.core.state.PendingTaskListener;
import com.zaltavik.analysis.network.state.NetworkChangeListener;
import com.zaltavik.analysis.utils.DeviceUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the network: network listeners hear each change, pending-task listeners hear when the
 * network comes back.
 */
public class NetworkMonitor {
    /**
     * Created lazily; getInstance is synchronized so two threads cannot build two monitors.
     */
    private static NetworkMonitor instance;
    /**
     * Copy-on-write lists let a listener add or remove itself during a dispatch without a
     * ConcurrentModificationException, because each loop walks a snapshot.
     */
    private final List<NetworkChangeListener> networkListeners = new CopyOnWriteArrayList<NetworkChangeListener>();
    private final List<PendingTaskListener> taskListeners = new CopyOnWriteArrayList<PendingTaskListener>();
    private Context context;
    /**
     * Last known state; compared against each new reading to derive cameBack and changed.
     */
    private boolean connected;

    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }

    public void init(Context ctx) {
        // The application context outlives any activity, so the registered receiver does not pin
        // an activity in memory.
        context = ctx.getApplicationContext();
        // Seeded before registering because CONNECTIVITY_ACTION is sticky and is delivered at
        // once. If the state is unchanged, that first delivery yields changed=false and no resume.
        connected = DeviceUtil.isReadyToSend(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onNetworkChanged(DeviceUtil.isReadyToSend(context));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * True once init has run; before that no broadcasts are received.
     */
    public boolean isReady() {
        return context != null;
    }

    /**
     * Example: connected=false and now=true gives cameBack=true and changed=true. connected=true
     * and now=true gives both false, yet network listeners still hear (true, false).
     */
    private void onNetworkChanged(boolean now) {
        boolean cameBack = now && !connected;
        boolean changed = now != connected;
        connected = now;
        for (NetworkChangeListener listener : networkListeners) {
            listener.onNetworkChanged(now, changed);
        }
        if (cameBack) {
            for (PendingTaskListener listener : taskListeners) {
                // Controller init state is read afresh for each listener at the moment of
                // resumption.
                listener.resumePendingTasks(true, AnalysisController.getInstance().isInitialized());
            }
        }
    }

    public void addListener(NetworkChangeListener listener) {
        // Null and already-registered listeners (by equals) are ignored, so a repeat add does not
        // cause double notification.
        if (listener != null && !networkListeners.contains(listener)) {
            networkListeners.add(listener);
        }
    }

    public void removeListener(NetworkChangeListener listener) {
        networkListeners.remove(listener);
    }

    public void registerListener(PendingTaskListener listener) {
        if (listener != null && !taskListeners.contains(listener)) {
            taskListeners.add(listener);
        }
    }
}
