/*
 * Base for the SDK's GET/POST requests: startRequest marks the instance running and hands a task
 * to one cached thread pool shared by all subclasses. The task asks the subclass for its URL and
 * parameters and adds a device id. It then waits for the controller's user id, and only after that
 * sends the request. The send puts every parameter on the query string, sets headers and the
 * subclass auth token, and reads a body only on HTTP 200. Then it reports to the listener or,
 * while shouldRetry allows, starts itself again.
 */
package com.zaltavik.analysis.basicdata.request;

import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.ResponseListener;
import com.zaltavik.analysis.basicdata.AbTestConfig;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.MapUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @describe http 请求基类
 */
public abstract class HttpRequest {

    /**
     * May be null; every notification checks it first.
     */
    private ResponseListener listener;

    /**
     * Set by startRequest and cleared by markStopped; while true, further startRequest calls are
     * ignored.
     */
    private boolean running;

    /**
     * Only incremented here; subclasses compare it in shouldRetry.
     */
    private int retryCount;

    /**
     * Written from the worker thread and from the user id callback. ConcurrentHashMap rejects null
     * keys and values, which putParam avoids by dropping them.
     */
    protected Map<String, String> params = new ConcurrentHashMap<>();

    /**
     * Returning null ends the request quietly: the task stops without calling the listener.
     */
    public abstract Map buildParams();

    public abstract boolean allowEmptyParams();

    /**
     * The double-checked lock creates the shared pool once. Retries call this again after
     * markStopped, so each retry runs as a new task.
     */
    public void startRequest() {
        if (isRunning())
            return;
        running = true;
        if (executor == null) {
            synchronized (HttpRequest.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        executor.execute(new RequestTask());
        if (ALYSDKConstant.sDebugLog) {
            LogUtils.logDebug("startRequest...");
        }
    }

    private class RequestTask implements Runnable {
        @Override
        public void run() {
            String url = getUrl();
            // An empty URL fails with code -400 before any parameters are built.
            if (TextUtils.isEmpty(url)) {
                markStopped();
                if (listener != null) {
                    listener.onFailure("url is null", -400);
                }
                return;
            }
            try {
                final Map map = buildParams();
                if (map == null) {
                    markStopped();
                    return;
                }
                // putParam writes into params, so the device id reaches the request only when
                // buildParams returned that same map.
                if (!map.containsKey(StringConfig.KEY_DEVICE_ID)) {
                    putParam(StringConfig.KEY_DEVICE_ID, DeviceUtil.getDeviceId(AnalysisController.getInstance().getContext()));
                }

                // the request is sent once the user id is available
                AnalysisController.getInstance().registGetUserIdListener(new GetUerIdListener() {
                    @Override
                    public void onFail(String error) {
                        // Failure reports code 99999 and unregisters, so this listener fires at
                        // most once.
                        markStopped();
                        if (listener != null) {
                            listener.onFailure("get userid has error " + error, 99999);
                        }
                        AnalysisController.getInstance().unregistGetUserIdListener(this);
                    }

                    @Override
                    public void onSuccess(String userid) {
                        if (!TextUtils.isEmpty(userid)) {
                            // The user id is stored under "token" in params, separate from the
                            // auth header.
                            putParam("token", userid);
                            doRequest(map, url);
                        }
                        AnalysisController.getInstance().unregistGetUserIdListener(this);
                    }
                });
            } catch (Throwable e) {
                // Any throwable from building parameters or registering the listener is reported
                // with code -400 after running is cleared.
                e.printStackTrace();
                markStopped();
                if (listener != null) {
                    listener.onFailure(String.valueOf(e), -400);
                }
            }
        }

        private void doRequest(final Map map, String url) {
            if (map == null && !allowEmptyParams()) {
                markStopped();
                if (ALYSDKConstant.sVerboseLog) {
                    LogUtils.logDebug("GetterTask fail: map is null");
                }
                return;
            }
            URL httpurl = null;
            HttpURLConnection urlConnection = null;
            InputStream in = null;
            ByteArrayOutputStream bos = null;
            int statusCode = 0;
            // All parameters go on the query string even for POST, since output is disabled and no
            // body is written.
            String urlStr = buildUrl(map, url);
            if (ALYSDKConstant.sVerboseLog) {
                LogUtils.logDebug("GetterTask urlStr: " + urlStr);
                LogUtils.logDebug("GetterTask param: " + MapUtil.toQueryString(map));
            }
            try {
                httpurl = new URL(urlStr);
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }
            if (httpurl == null) {
                markStopped();
                if (ALYSDKConstant.sVerboseLog) {
                    LogUtils.logDebug("GetterTask fail: url is null");
                }
                if (listener != null) {
                    listener.onFailure("url is null", -400);
                }
                return;
            }
            String result = "";
            try {
                urlConnection = (HttpURLConnection) httpurl.openConnection();

                // Redirects are not followed, so a 3xx, like any status other than 200, leaves
                // result empty and leads to the retry-or-fail branch.
                urlConnection.setConnectTimeout(25000);
                urlConnection.setReadTimeout(15000);
                urlConnection.setUseCaches(false);
                urlConnection.setRequestMethod(isPost() ? "POST" : "GET");
                urlConnection.setInstanceFollowRedirects(false);
                urlConnection.setDoOutput(false);
                if (useTextPlain()) {
                    urlConnection.setRequestProperty(StringConfig.KEY_CONTENT_TYPE, StringConfig.VALUE_TEXT_PLAIN);
                } else {
                    urlConnection.setRequestProperty(StringConfig.KEY_CONTENT_TYPE, StringConfig.VALUE_FORM_ENCODED);
                }

                urlConnection.setRequestProperty(StringConfig.KEY_ACCEPT, StringConfig.VALUE_ACCEPT_ANY);
                urlConnection.setRequestProperty(StringConfig.KEY_CONNECTION, StringConfig.VALUE_CONNECTION_CLOSE);
                String authToken = getAuthToken();
                if (ALYSDKConstant.sVerboseLog) {
                    LogUtils.logDebug(StringConfig.TOKEN_HEADER + ": " + authToken);
                }
                if (!TextUtils.isEmpty(authToken))
                    urlConnection.setRequestProperty(StringConfig.TOKEN_HEADER, authToken);
                // This call performs the request; timeouts and IO errors surface here as
                // exceptions.
                statusCode = urlConnection.getResponseCode();
                if (ALYSDKConstant.sVerboseLog) {
                    LogUtils.logDebug("GetterTask http code: " + statusCode);
                }
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    in = urlConnection.getInputStream();
                    bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024 * 4];
                    int len = 0;
                    while ((len = in.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    // toString decodes the bytes with the platform default charset.
                    result = bos.toString();
                    in.close();
                    bos.close();
                }
            } catch (Exception e) {
                // Errors are only logged; result stays empty and statusCode keeps its last value,
                // 0 if no response arrived, for the branch below.
                LogUtils.logDebug("GetterTask exception: " + e);
                e.printStackTrace();
            } finally {
                try {
                    // The catch also covers a null connection when openConnection threw.
                    urlConnection.disconnect();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            // A 200 with no body succeeds only when allowEmptyBody is true. Otherwise it retries
            // while shouldRetry allows, else reports the status, e.g. a 500 with no retries left
            // reports 500 and a timeout reports 0.
            if (TextUtils.isEmpty(result)) {
                if (statusCode == HttpURLConnection.HTTP_OK && allowEmptyBody()) {
                    if (listener != null) {
                        listener.onSuccess(result, statusCode);
                    }
                    markStopped();
                    return;
                }
                if (shouldRetry()) {
                    incrementRetryCount();
                    // Clearing running first is required, since startRequest returns at once while
                    // running is true.
                    markStopped();
                    startRequest();
                } else {
                    markStopped();
                    if (listener != null) {
                        listener.onFailure("", statusCode);
                    }
                }
                return;
            }
            // A non-empty result only comes from a 200 response, so the status passed on here is
            // always 200.
            if (listener != null) {
                listener.onSuccess(result, statusCode);
            }
            markStopped();
        }
    }

    /**
     * Subclasses return true when a 200 with no body counts as success.
     */
    public boolean allowEmptyBody() {
        return false;
    }

    /**
     * Chooses the text/plain Content-Type over form-encoded; no body is written either way.
     */
    public boolean useTextPlain() {
        return false;
    }

    /**
     * Subclasses call this from buildParams to add the current A/B value under "ab".
     */
    public void putAbParams() {
        params.put("ab", AbTestConfig.abTestValue);
    }

    public abstract String getUrl();

    /**
     * Encodes each key and value as UTF-8 and joins the pairs with '&'; null values become empty
     * and values must be Strings. E.g. "/p" with {a=1, b=x y} gives "/p?a=1&b=x+y", in the map's
     * iteration order. A URL already holding '?' gets '&' instead, and an empty URL returns only
     * the query.
     */
    private String buildUrl(final Map map, String url) {
        if (map == null)
            return url;
        if (map != null) {
            StringBuilder builder = new StringBuilder();
            for (String key : (Set<String>) map.keySet()) {
                String val = (String) map.get(key);
                if (builder.length() > 0) {
                    builder.append('&');
                }
                if (val == null)
                    val = "";
                try {
                    builder.append(URLEncoder.encode(key, "UTF-8"));
                    builder.append('=');
                    builder.append(URLEncoder.encode(val, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            }
            if (url.isEmpty())
                return builder.toString();
            else if (url.contains("?"))
                return url + "&" + builder.toString();
            else
                return url + "?" + builder.toString();
        } else {
            return url;
        }
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    private void markStopped() {
        running = false;
    }

    public void incrementRetryCount() {
        retryCount++;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Sent as the token header only when non-empty.
     */
    public abstract String getAuthToken();

    /**
     * Consulted only when the body is empty and not accepted as empty; each true result increments
     * the count and starts a new task.
     */
    public abstract boolean shouldRetry();

    /**
     * Only changes the method verb; parameters stay in the query string.
     */
    public boolean isPost() {
        return false;
    }

    public void putParam(String key, String val) {
        // Empty keys and null values are dropped, while empty-string values are kept.
        if (!TextUtils.isEmpty(key) && val != null)
            params.put(key, val);
    }

    // common part
    private static ExecutorService executor;
}
