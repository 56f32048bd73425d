/*
 * Queues row batches and uploads them strictly one at a time. addRows appends a batch and tries to
 * start the next upload. When an upload ends, its callback clears the in-flight slot, tells the
 * listener and starts the next batch. The pending list and the sending slot are the shared state
 * and are guarded by the object's lock; the listener call and the request start run outside it. A
 * batch counts as accepted only when the HTTP code and the JSON status are both 200.
 */
package com.zaltavik.analysis.batch;

import com.zaltavik.analysis.basicdata.PosterRequest;
import com.zaltavik.analysis.basicdata.ResponseListener;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.controller.UserState;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Uploads the rows that DbEventSession reads, one batch at a time, and tells the listener how each
 * upload ended.
 */
public class DataBatcher {
    private static String KEY_PRODUCT_ID = "product_id";
    private static String KEY_TOKEN = "token";

    /**
     * Batches waiting to be sent, oldest first; sending holds the one in flight, or null when none
     * is.
     */
    private final List<RowBatch> pending = new ArrayList<RowBatch>();
    private RowBatch sending;
    private BatchListener listener;

    public void setListener(BatchListener listener) {
        this.listener = listener;
    }

    public void addRows(List<HashMap<String, Object>> rows) {
        synchronized (this) {
            pending.add(new RowBatch(rows));
        }
        // Called outside the lock; sendNext returns at once if an upload is already running.
        sendNext();
    }

    public synchronized boolean isBusy() {
        return sending != null;
    }

    public synchronized int getPendingCount() {
        return pending.size();
    }

    public synchronized int getBatchCount() {
        // Pending batches plus the one in flight; for example, two queued and one sending gives 3.
        return pending.size() + (sending == null ? 0 : 1);
    }

    private void sendNext() {
        RowBatch batch;
        synchronized (this) {
            // The check and the claim of sending happen under one lock, so two threads can never
            // start two uploads at once.
            if (sending != null || pending.isEmpty()) {
                return;
            }
            batch = pending.remove(0);
            sending = batch;
        }
        new UploadRequest(batch).start();
    }

    private void finish(RowBatch batch, boolean accepted) {
        synchronized (this) {
            // Cleared before the listener runs, so isBusy is false during onBatchReady, and rows
            // the listener adds can start uploading at once.
            sending = null;
        }
        if (listener != null) {
            listener.onBatchReady(batch, accepted);
        }
        // Starts the batch queued next, if any. A rejected batch is not queued again here; what
        // happens to it is up to the listener.
        sendNext();
    }

    private class UploadRequest extends PosterRequest implements ResponseListener {
        private final RowBatch batch;

        UploadRequest(RowBatch batch) {
            this.batch = batch;
            setResponseListener(this);
        }

        @Override
        public String getUrl() {
            return UrlConfig.eventUploadUrl();
        }

        @Override
        public Map getParams() {
            UserState state = AnalysisController.getInstance().getConfig();
            Map<String, String> map = new ConcurrentHashMap<String, String>();
            putParam(map, StringConfig.KEY_APP_KEY, state.appKey);
            putParam(map, KEY_PRODUCT_ID, state.productId);
            putParam(map, KEY_TOKEN, state.userId);
            return map;
        }

        @Override
        public String getBody() {
            return batch.getBody();
        }

        @Override
        public boolean allowEmptyParams() {
            return false;
        }

        @Override
        public String getUserAgent() {
            return DeviceInfo.getCachedUserAgent(AnalysisController.getInstance().getContext());
        }

        @Override
        public boolean shouldRetry() {
            // Retries stop after three, and stop at once when no listener is set or the listener
            // reports no network.
            return getRetryCount() < 3 && listener != null && listener.isNetworkConnected();
        }

        @Override
        public void onSuccess(String response, int code) {
            boolean accepted = false;
            try {
                // For example, HTTP 200 with the status key at 200 is accepted. HTTP 200 with any
                // other status, a missing status (optInt gives 0), or a body that is not JSON is
                // not accepted.
                accepted = code == HttpURLConnection.HTTP_OK && new JSONObject(response).optInt(StringConfig.STATUS_CODE_KEY) == 200;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            finish(batch, accepted);
        }

        @Override
        public void onFailure(String response, int errCode) {
            // A failed request ends the batch as not accepted and lets the next batch start.
            finish(batch, false);
        }
    }
}
