/*
 * DataBatcher calls onBatchReady after each upload ends, and asks isNetworkConnected before it
 * retries.
 */
package com.zaltavik.analysis.batch;

/**
 * Hears how the upload of a batch ended: deleteRows is true when the server took it.
 */
public interface BatchListener {
    void onBatchReady(RowBatch batch, boolean deleteRows);

    boolean isNetworkConnected();
}
