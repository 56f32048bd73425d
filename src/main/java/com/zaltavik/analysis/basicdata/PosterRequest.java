/*
 * Sends a request on its own shared cached thread pool and reports the outcome through a
 * ResponseListener, with the same lifecycle as GetterRequest. The params, with the device id
 * added, always go into the URL query, and for POST the body comes from getBody(). A null params
 * map that is not allowed ends the attempt without calling the listener. The body read from a 200
 * response is kept in a field and reset at the start of each attempt.
 */
package com.zaltavik.analysis.basicdata;

import android.text.TextUtils;

import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.MapUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PosterRequest {

    private ResponseListener listener;
    private boolean running;
    private int retryCount;
    /**
     * Overwritten on each attempt, and readable from this package after the listener has been
     * called.
     */
    String responseBody = "";

    private String appendQuery(final Map<String, String> params, String url) {
        if (params == null) {
            return url;
        }

        if (params != null) {
            final StringBuilder query = new StringBuilder();
            for (final String key : params.keySet()) {
                String value = params.get(key);

                if (query.length() > 0) {
                    query.append('&');
                }

                if (value == null) {
                    value = "";
                }
                try {
                    query.append(URLEncoder.encode(key, "UTF-8"));
                    query.append('=');
                    query.append(URLEncoder.encode(value, "UTF-8"));
                } catch (final UnsupportedEncodingException ignored) {
                    // encoding 실패한 경우?

                }
            }
            if (url.isEmpty()) {
                url = query.toString();
            } else if (url.contains("?")) {
                url = url + "&" + query.toString();
            } else {
                url = url + "?" + query.toString();
            }
        }
        return url;
    }

    private void finish() {
        this.running = false;
    }

    public void setResponseListener(final ResponseListener listener) {
        this.listener = listener;
    }

    public abstract String getUrl();
    public abstract Map getParams();
    public abstract boolean allowEmptyParams();
    public abstract String getUserAgent();
    public abstract boolean shouldRetry();

    /**
     * Writes into the given map, normally the one getParams() returned. If a subclass returns the
     * same instance each time, the added device id stays in it.
     */
    public void putParam(final Map<String, String> params, final String key, final String value) {
        if (params == null || TextUtils.isEmpty(key)) {
            return;
        }
        if (value != null) {
            params.put(key, value);
        }
    }

    /**
     * Written as UTF-8 for POST. A null return throws inside the request block and ends in the
     * retry or failure branch.
     */
    public abstract String getBody();

    /**
     * The executor is separate from GetterRequest's pool but is created the same way, once and
     * under a class lock.
     */
    public void start() {
        if (isRunning()) {
            return;
        }

        this.running = true;

        if (PosterRequest.executor == null) {
            synchronized(PosterRequest.class) {
                if (PosterRequest.executor == null) {
                    PosterRequest.executor = Executors.newCachedThreadPool();
                }
            }
        }
        PosterRequest.executor.execute(new RequestTask());
        if (ALYSDKConstant.sDebugLog) LogUtils.log("startRequest...");
    }

    public boolean allowEmptyResponse() {
        return false;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void increaseRetry() {
        this.retryCount++;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    private static ExecutorService executor;

    /**
     * Overriding this to false sends a GET with no body, while the params still go into the query.
     */
    public boolean isPost() {
        return true;
    }

    private class RequestTask implements Runnable {
        /**
         * Per-task fields. Every start() builds a new task, so nothing from an earlier attempt
         * carries over.
         */
        URL url = null;
        Map map = null;

        @Override
        public void run() {
            final String urlStr = getUrl();
            if (TextUtils.isEmpty(urlStr)) {
                finish();
                if (listener != null) {
                    listener.onFailure("url is null", -400);
                }
                return;
            }
            try {
                map = getParams();
                // This path clears running and returns without notifying the listener.
                if (map == null && !allowEmptyParams()) {
                    finish();
                    if (ALYSDKConstant.sVerboseLog) {
                        LogUtils.log("PosterTask fail: map is null");
                    }
                    return;
                }

                // The device id is added only to a non-empty map that lacks it, so it ends up in
                // the query string; an empty or null map is sent without it.
                if (map != null && map.size() > 0 && !map.containsKey(StringConfig.KEY_DEVICE_ID)) {
                    String deviceID = DeviceUtil.getDeviceId(AnalysisController.getInstance().getContext());
                    putParam(map, StringConfig.KEY_DEVICE_ID, deviceID);
                }
                // Unlike GetterRequest, params are appended to the URL even for POST.
                String uStr = appendQuery(map, urlStr);
                if (ALYSDKConstant.sVerboseLog) {
                    LogUtils.log("PosterTask urlStr: " + uStr);
                    LogUtils.log("PosterTask param: " + MapUtil.toQueryString(map));
                }
                // Any exception while building params or the URL is caught here and leaves url
                // null, which ends the task below with a listener failure.
                url = new URL(uStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (url == null) {
                finish();
                if (ALYSDKConstant.sVerboseLog) {
                    LogUtils.log("PosterTask fail: url is null");
                }
                if (listener != null) {
                    listener.onFailure("url is null", -400);
                }
                return;
            }
            HttpURLConnection conn = null;
            int responseCode = 0;
            // Resets the body so that a previous attempt's text can't be taken as success.
            responseBody = "";
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(25000);
                conn.setReadTimeout(15000);
                conn.setUseCaches(false);
                conn.setRequestMethod(isPost()?"POST":"GET");
                conn.setInstanceFollowRedirects(false);
                if (isPost()) {
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestProperty(StringConfig.KEY_CONTENT_TYPE, StringConfig.VALUE_FORM_ENCODED);
                } else {
                    conn.setDoOutput(false);
                    conn.setRequestProperty(StringConfig.KEY_CONTENT_TYPE, StringConfig.VALUE_FORM_ENCODED);
                }
                conn.setRequestProperty(StringConfig.KEY_ACCEPT, StringConfig.VALUE_ACCEPT_ANY);
                conn.setRequestProperty(StringConfig.KEY_CONNECTION, StringConfig.VALUE_CONNECTION_CLOSE);
                String userAgent = getUserAgent();
                if(ALYSDKConstant.sVerboseLog) {
                    LogUtils.log(StringConfig.KEY_USER_AGENT + ": " + userAgent);
                }
                if (!TextUtils.isEmpty(userAgent)) {
                    conn.setRequestProperty(StringConfig.KEY_USER_AGENT, userAgent);
                }

                // The body comes from getBody(), not from the params.
                if (isPost()) {
                    OutputStream output = conn.getOutputStream();
                    String postBody = getBody();
                    output.write(postBody.getBytes("UTF-8"));
                    output.close();
                }
                responseCode = conn.getResponseCode();
                if (ALYSDKConstant.sVerboseLog) {
                    LogUtils.log("PosterTask http url: " + url);
                    LogUtils.log("PosterTask http method: " + (isPost()?"POST":"GET"));
                    // Re-encodes the map for logging only; it does not change the sent URL.
                    LogUtils.log("PosterTask http param: " + appendQuery(map, ""));
                }
                if (ALYSDKConstant.sVerboseLog) {
                    LogUtils.log("PosterTask http code: " + responseCode);
                }
                // Only a 200 body is read; any other status leaves the body empty.
                // baos.toString() decodes with the platform default charset.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Extract response body
                    InputStream input = conn.getInputStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // A 1024-byte buffer; the body is accumulated fully in memory.
                    byte[] buf = new byte[1024];
                    int temp;
                    while ((temp = input.read(buf)) != -1) {
                        baos.write(buf, 0, temp);
                    }
                    responseBody = baos.toString();
                    input.close();
                    baos.close();
                }
            } catch (Exception e) {
                // After an exception responseCode may be 0 and the body empty, which leads to
                // retry or failure below.
                if(ALYSDKConstant.sVerboseLog) {
                    LogUtils.log("PosterTask exception: " + e);
                }
                e.printStackTrace();
            } finally {
                try {
                    // conn is null if building or opening the connection threw; the catch absorbs
                    // that case.
                    conn.disconnect();
                } catch (Throwable tr) {
                    tr.printStackTrace(); // to prevent NPE
                }
            }
            // Success needs a non-empty body, or an empty 200 when allowEmptyResponse() is true.
            // The listener runs before finish(), so a start() call from inside onSuccess is
            // ignored.
            if (!TextUtils.isEmpty(responseBody)) {
                if (listener != null) {
                    listener.onSuccess(responseBody, responseCode);
                }
                finish();
            }
            else if (responseCode == HttpURLConnection.HTTP_OK
                    && allowEmptyResponse()) {
                if (listener != null) {
                    listener.onSuccess(responseBody, responseCode);
                }
                finish();
            } else if(shouldRetry()) {
                increaseRetry();

                // finish() has to precede start(), or start() would see running still true and
                // skip the retry.
                finish();

                // retry here
                start();
            } else {
                // finish() runs before onFailure, so the listener can restart the request. The
                // code is 0 after an exception.
                finish();
                if (listener != null) {
                    listener.onFailure("", responseCode);
                }
            }
        }
    }
}
