/*
 * Sends one HTTP request per start() on a lazily created, shared cached thread pool and reports
 * the result through a ResponseListener. Subclasses supply the URL, params, user agent and retry
 * policy. start() sets the running flag and queues a RequestTask, which builds the URL, applies
 * the stored headers, reads a 200 body and then calls onSuccess, retries, or calls onFailure. For
 * GET the params go into the query string, and for POST they go into a form body. The running flag
 * stops a second start() from queuing another task until the current one calls finish().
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
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GetterRequest {

    /**
     * May stay null; every callback is guarded. Callbacks run on the pool thread, not the thread
     * that called start().
     */
    private ResponseListener listener;
    /**
     * Set by start() and cleared by finish() on every exit path of RequestTask, including the
     * retry path.
     */
    private boolean running;
    /**
     * Only increaseRetry() changes it, so it counts retries over the object's whole life and is
     * never reset here.
     */
    private int retryCount;
    /**
     * A concurrent map, so headers added on the caller's thread and the task's iteration over them
     * can overlap. ConcurrentHashMap rejects null values, which is why putHeader drops them.
     */
    protected Map<String, String> headers = new ConcurrentHashMap<String, String>();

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
            // The empty-url case returns the query alone, which is how the POST body is built.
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

    /**
     * Only clears the running flag; listener, headers and retryCount are kept for the next
     * start().
     */
    private void finish() {
        this.running = false;
    }

    public void setResponseListener(final ResponseListener listener) {
        this.listener = listener;
    }

    public abstract String getUrl();
    /**
     * A null result fails the task with -400 unless allowEmptyParams() is true.
     */
    public abstract Map getParams();
    public abstract boolean allowEmptyParams();
    public abstract String getUserAgent();
    /**
     * Consulted only after an attempt that yields no success; true queues another attempt through
     * retry().
     */
    public abstract boolean shouldRetry();

    /**
     * Empty keys and null values are ignored, while an empty-string value is stored. The same key
     * overwrites the earlier value.
     */
    public void putHeader(final String key, final String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value != null) {
            this.headers.put(key, value);
        }
    }

    /**
     * Returns without effect while an attempt is pending. The executor is created once under a
     * class lock and shared by all GetterRequest instances.
     */
    public void start() {
        if (isRunning()) {
            return;
        }

        this.running = true;

        if (GetterRequest.executor == null) {
            synchronized(GetterRequest.class) {
                if (GetterRequest.executor == null) {
                    GetterRequest.executor = Executors.newCachedThreadPool();
                }
            }
        }
        // Asynchronous: start() returns before the request is sent.
        GetterRequest.executor.execute(new RequestTask());
        if (ALYSDKConstant.sDebugLog) LogUtils.log("startRequest...");
    }

    public boolean allowEmptyResponse() {
        return false;
    }

    public boolean useTextPlain() {
        return false;
    }

    public void addAbTestHeader() {
        // The header stays on every later request until clearHeaders() is called.
        headers.put("ab", AbTestConfig.abTestValue);
    }

    public void clearHeaders() {
        headers.clear();
    }

    public boolean isRunning() {
        return this.running;
    }

    public void increaseRetry() {
        this.retryCount++;
    }

    /** The retry step: counts the retry, finishes this attempt and starts the next. */
    public void retry() {
        // finish() must come before start(), otherwise start() sees running still true and returns
        // without queuing the next attempt.
        increaseRetry();
        finish();
        start();
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    private static ExecutorService executor;

    public boolean isPost() {
        return false;
    }

    /**
     * Runs on a pool thread. Each retry creates a new task, so getUrl(), getParams() and
     * getUserAgent() are called again on every attempt.
     */
    private class RequestTask implements Runnable {

        @Override
        public void run() {
            final String urlStr = getUrl();
            if (TextUtils.isEmpty(urlStr)) {
                finish();
                if (listener != null) {
                    // A local failure is reported with code -400 rather than an HTTP status.
                    listener.onFailure("url is null", -400);
                }
                return;
            }


            Map map = null;
            try {
                map = getParams();
                // The device id goes into the request headers, not the query, and only for a
                // non-empty map that lacks it. A throw from getParams is swallowed and leaves map
                // null, so it counts as missing params.
                if (map != null && map.size() > 0 && !map.containsKey(StringConfig.KEY_DEVICE_ID)) {
                    String deviceID = DeviceUtil.getDeviceId(AnalysisController.getInstance().getContext());
                    putHeader(StringConfig.KEY_DEVICE_ID, deviceID);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (map == null && !allowEmptyParams()) {
                finish();
                if (ALYSDKConstant.sVerboseLog) {
                    LogUtils.log("GetterTask fail: map is null");
                }
                if (listener != null) {
                    listener.onFailure("map is null", -400);
                }
                return;
            }
            String uStr = urlStr;
            // For POST the URL is left untouched because the same params are written as the body.
            if(!isPost()) uStr = appendQuery(map, urlStr);
            if (ALYSDKConstant.sVerboseLog) {
                LogUtils.log("GetterTask urlStr: " + uStr);
                LogUtils.log("GetterTask param: " + MapUtil.toQueryString(map));
            }

            URL url = null;
            try {
                url = new URL(uStr);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Only a malformed URL reaches this point.
            if (url == null) {
                finish();
                if (ALYSDKConstant.sVerboseLog) {
                    LogUtils.log("GetterTask fail: url is null");
                }
                if (listener != null) {
                    listener.onFailure("url is null", -400);
                }
                return;
            }
            HttpURLConnection conn = null;
            String responseBody = "";
            int responseCode = 0;
            try {
                conn = (HttpURLConnection)url.openConnection();
                // Connect timeout is 25 s and read timeout is 15 s. Redirects are not followed, so
                // a 3xx status counts as a non-200 result.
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
                    // useTextPlain() affects only GET requests.
                    if (useTextPlain()) {
                        conn.setRequestProperty(StringConfig.KEY_CONTENT_TYPE, StringConfig.VALUE_TEXT_PLAIN);
                    } else {
                        conn.setRequestProperty(StringConfig.KEY_CONTENT_TYPE, StringConfig.VALUE_FORM_ENCODED);
                    }
                }
                conn.setRequestProperty(StringConfig.KEY_ACCEPT, StringConfig.VALUE_ACCEPT_ANY);
                conn.setRequestProperty(StringConfig.KEY_CONNECTION, StringConfig.VALUE_CONNECTION_CLOSE);
                String userAgent = getUserAgent();
                if (ALYSDKConstant.sVerboseLog) LogUtils.log(StringConfig.KEY_USER_AGENT + ": " + userAgent);
                if (!TextUtils.isEmpty(userAgent)) {
                    conn.setRequestProperty(StringConfig.KEY_USER_AGENT, userAgent);
                }
                // Applied after the default properties, so a stored header with the same name
                // replaces Content-Type, Accept, Connection or User-Agent.
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
                if (isPost()) {
                    OutputStream output = conn.getOutputStream();
                    // The body reuses appendQuery with an empty URL, giving e.g. "a=1&b=2", sent
                    // as UTF-8.
                    String postBody = appendQuery(map, "");
                    output.write(postBody.getBytes("UTF-8"));
                    output.close();
                }

                responseCode = conn.getResponseCode();
                if(ALYSDKConstant.sVerboseLog) LogUtils.log("GetterTask http code: " + responseCode);
                // Only a 200 body is read; any other status leaves responseBody empty.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Extract response body
                    InputStream input = conn.getInputStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int temp;

                    while ((temp = input.read(buf)) != -1) {
                        baos.write(buf, 0, temp);
                    }
                    // toString() decodes with the platform default charset, not a charset from the
                    // response.
                    responseBody = baos.toString();

                    input.close();
                    baos.close();
                }
            } catch (Exception e) {
                // An I/O failure leaves the body empty and responseCode at 0, or at the code
                // already read, and falls through to the retry or failure branches.
                LogUtils.log("GetterTask exception: " + e);
                e.printStackTrace();
            } finally {
                try {
                    // conn is null if openConnection threw; the catch absorbs the resulting
                    // exception.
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
            }
            else if(shouldRetry()) {
                // retry here
                retry();
            }
            else {
                // Here finish() runs before onFailure, so the listener may call start() again. The
                // code is 0 after an exception or the HTTP status, e.g. 404.
                finish();
                if (listener != null) {
                    listener.onFailure("", responseCode);
                }
            }
        }
    }
}
