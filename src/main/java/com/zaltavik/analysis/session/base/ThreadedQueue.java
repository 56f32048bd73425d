/*
 * A list of items shared between callers and a dedicated background thread whose Handler
 * subclasses post work to. The list is guarded by a fair read-write lock through the four lock
 * helpers, and each lock must be paired with its unlock.
 */
package com.zaltavik.analysis.session.base;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class ThreadedQueue<T>
{
	protected Handler mHandler;
    protected List<T> items;
    /**
     * Set by subclasses while the handler thread is draining items. scheduled marks a drain that
     * is posted but not yet started.
     */
    public boolean flushing;
    public boolean scheduled;
    /**
     * Fair mode grants the lock in arrival order between the handler thread and callers.
     */
    private ReadWriteLock rwLock = new ReentrantReadWriteLock(true);
    private Lock readLock = rwLock.readLock();
    private Lock writeLock = rwLock.writeLock();

    public ThreadedQueue()
    {
    	this.items = new ArrayList<>();
    	// Each instance starts its own looper thread, which keeps running for the life of the
    	// process.
    	HandlerThread thread = new HandlerThread("alydbsession");
    	thread.start();
    	this.mHandler = new Handler(thread.getLooper());
    }

    protected void unlockRead() { this.readLock.unlock(); }
    protected void lockRead() { this.readLock.lock(); }
    protected void lockWrite() { this.writeLock.lock(); }
    protected void unlockWrite() { this.writeLock.unlock(); }
}
