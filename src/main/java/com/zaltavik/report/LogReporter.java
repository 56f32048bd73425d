/*
 * Sends log events as POST requests that carry device, app and user parameters, and keeps them
 * queued until they finish. Each public report method builds a parameter map through
 * fillAllParams, wraps it in a LogReportRequest, adds it to the shared requests list and passes it
 * to sendRequest. sendRequest holds back a request that has no user id and registers it for a
 * user-id callback, which fills in the id and sends again. Each request also listens for network
 * changes and is sent again on reconnect while it is idle. Server replies go to the optional outer
 * listener, and progress text goes to the optional report listener.
 */
package com.zaltavik.report;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.GetterRequest;
import com.zaltavik.analysis.basicdata.ResponseListener;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.analysis.network.state.NetworkChangeListener;
import com.zaltavik.analysis.storage.core.NetworkMonitor;
import com.zaltavik.analysis.sdk.api.ALYSDKApi;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;
import com.zaltavik.ext.ZFReporterOuterListener;
import com.zaltavik.zflog.ZFReportListener;
import com.statistics.core.StatisticsCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Log上报
 */
public class LogReporter {

    /**
     * Holds every request from creation until onSuccess, or a give-up in sendRequest, removes it.
     * Adds and removes synchronize on this list.
     */
    private ArrayList<LogReportRequest> requests = new ArrayList<LogReportRequest>();
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static LogReporter instance;

    /**
     * ZFLog上报监听
     */
    private ZFReportListener reportListener;

    /**
     * 上报结果监听
     */
    private ZFReporterOuterListener outerListener;

    /**
     * One request per reported event. It is registered as its own response, network-change and
     * user-id listener, so all retry and completion logic runs from inside the request.
     */
    private class LogReportRequest extends GetterRequest implements
            NetworkChangeListener, ResponseListener, GetUerIdListener {

        public Map<String, String> params;
        public int key;
        public int retryTimes;

        public LogReportRequest(int key, Map<String, String> params,
                                int retryTimes) {
            this.key = key;
            this.params = params;
            this.retryTimes = retryTimes;
            // 监听网络变化情况
            NetworkMonitor.getInstance().addListener(this);
            // Passes itself as the ResponseListener it implements, so onSuccess and onFailure below
            // receive this request's results.
            setResponseListener(this);
        }

        @Override
        public boolean isPost() {
            return true;
        }

        @Override
        public Map getParams() {
            return params;
        }

        @Override
        public boolean allowEmptyParams() {
            return false;
        }

        @Override
        public String getUrl() {
            return UrlConfig.logReportUrl();
        }

        @Override
        public void onSuccess(String result, int status) {
            if (ALYSDKConstant.DEBUG_ENABLED) {
                LogUtils.debug("ZFLogReport complete: " + result);
            }
            //如果注册了监听，解析数据，分发结果
            if (outerListener != null) {
                try {
                    JSONObject json = new JSONObject(result);
                    String message = json.optString("message", "");
                    if (TextUtils.isEmpty(message)) {
                        outerListener.onFail("inner error");
                    } else {
                        if (message.toLowerCase().equals("ok")) {
                            outerListener.onSuccess();
                        } else {
                            outerListener.onFail(result);
                        }
                    }
                } catch (Throwable e) {
                    // A reply that is not JSON fails with the raw result; the listener
                    // notification and cleanup below still run.
                    outerListener.onFail(result);
                    if (ALYSDKConstant.DEBUG_ENABLED) {
                        e.printStackTrace();
                    }
                }
            }
            // Cleanup runs whether or not an outer listener is set, so any reply that reaches here
            // ends the request's life.
            notifyReportListener(StringConfig.TAG_RESULT, "result: " + result);
            removeRequest(this);
            NetworkMonitor.getInstance().removeListener(this);
        }

        @Override
        public void onFailure(String result, int status) {
        }

        @Override
        public boolean shouldRetry() {
            // Retrying is allowed while getRetryCount() is at most 3 and the controller is
            // initialized.
            return getRetryCount() <= 3
                    && AnalysisController.getInstance().isInitialized();
        }

        @Override
        public String getUserAgent() {
            // Reuses the cached user agent, resolved from the controller's context and not from
            // the context the event was reported with.
            return com.zaltavik.analysis.utils.DeviceInfo.getCachedUserAgent(AnalysisController.getInstance().getContext());
        }

        @Override
        public void onNetworkChanged(boolean connected, boolean changed) {
            // Acts only on a connected state while the request is not in flight; the changed flag
            // is not consulted.
            if (connected && !isRunning()) {
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.debug("ZFLogReport after network ok, request again!");
                }
                if (shouldRetry()) {
                    sendRequest(this);
                } else {
                    // Exhausted requests are finished through onSuccess so they are removed and
                    // unregistered.
                    onSuccess(StringConfig.TAG_NETWORK_RETRY, 0);
                }
            }
        }

        @Override
        public void onSuccess(String userid) {
            params.put(StringConfig.KEY_USER_ID, userid);
            if (ALYSDKConstant.sDebugLog) {
                LogUtils.debug("ZFLogReport getUserid: " + userid);
            }
            ALYSDKApi.unregistGetUserIdListener(this);
            // 在获取完UserID的情况下，如果request的状态不是running，则再次请求
            if (!isRunning()) {
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.debug("ZFLogReport after getuser, request again!");
                }
                sendRequest(this);
            }
        }

        @Override
        public void onFail(String reason) {
            LogUtils.error("getuserId fail:" + reason);
        }

        /**
         * 判断是否提取到userId
         */
        boolean hasUserId() {
            // The key must be present and its value non-empty. A stored null or "" counts as
            // missing, which makes sendRequest wait for a user id.
            if (params != null && params.containsKey(StringConfig.KEY_USER_ID)) {
                return !TextUtils.isEmpty(params.get(StringConfig.KEY_USER_ID));
            } else {
                return false;
            }
        }

        void registerUserIdListener() {
            ALYSDKApi.registGetUserIdListener(this);
        }
    }

    /**
     * Fills the parameters shared by every event type. Game id and cached user id read from
     * preferences fall back to "" when absent. The user id comes from the controller config; if
     * that is null or empty, the request waits in sendRequest.
     */
    private void fillCommonParams(Context ctx, Map<String, String> params,
                                  String logCategory, String logTag) {
        String gameId = PreferenceHelper.getString(StringConfig.PREF_KEY_GAME_ID);
        if (gameId == null) {
            gameId = "";
        }
        params.put(StringConfig.KEY_GAME_ID, gameId);
        String userIdCache = PreferenceHelper.getString(StringConfig.KEY_USER_ID);
        if (userIdCache == null) {
            userIdCache = "";
        }
        params.put(StringConfig.KEY_DEVICE_ID, DeviceUtil.getDeviceId(ctx));
        params.put(StringConfig.KEY_APP_KEY, AnalysisController.getInstance().getConfig().appKey);
        params.put(StringConfig.KEY_APP_VERSION_CODE,
                String.valueOf(AnalysisController.getInstance().getConfig().appVersionCode));
        // Builds a fresh DeviceInfo for every event, so values such as network type and timezone
        // reflect the moment of reporting.
        DeviceInfo info = new DeviceInfo(ctx);
        String deviceInfo = info.toJson();
        params.put(StringConfig.KEY_DEVICE_INFO, deviceInfo);
        params.put(StringConfig.KEY_PACKAGE_NAME, ctx.getPackageName());
        params.put(StringConfig.KEY_USER_ID, AnalysisController.getInstance().getConfig().userId);
        params.put(StringConfig.KEY_OS_VERSION, StatisticsCore.getOsVersion());
        params.put(StringConfig.KEY_OS_NAME, StatisticsCore.getOsName());
        String extra = "";
        // The extra value is sent only when the global extra map has the extra-name key; otherwise
        // an empty string is sent.
        if (ALYSDKApi.getExtraMap().containsKey(StringConfig.KEY_EXTRA_NAME)) {
            extra = ALYSDKApi.getExtraMap().get(StringConfig.KEY_EXTRA_NAME);
        }
        params.put(StringConfig.KEY_EXTRA_VALUE, extra);
        params.put(StringConfig.KEY_USER_ID_CACHE, userIdCache);
        params.put(StringConfig.KEY_TAG, logTag);
        params.put(StringConfig.KEY_CATEGORY, logCategory);
        params.put(StringConfig.KEY_SDK_VERSION, ALYSDKConstant.SDK_VERSION);
        params.put("drmid", com.zaltavik.analysis.utils.DeviceInfo.getDrmId());
    }

    private void fillAllParams(Map<String, String> params, Context ctx, String logCategory, String logTag) {
        // Device parameters go in first, so any key also set by fillCommonParams is overwritten by
        // the common value.
        params.putAll(com.zaltavik.analysis.utils.DeviceInfo.getDeviceParams(ctx));
        fillCommonParams(ctx, params, logCategory, logTag);
    }

    private void reportDebugInfo(Map<String, String> params) {
        // Sends nothing without a report listener. The request count is read after the caller has
        // added the new request, so it includes that request.
        if (reportListener != null) {
            StringBuffer debugStrBuffer = new StringBuffer();
            debugStrBuffer.append(StringConfig.KEY_REQUEST_COUNT + requests.size()).append(";")
                    .append(StringConfig.KEY_GAME_ID).append(" :").append(params.get(StringConfig.KEY_GAME_ID)).append(";")
                    .append(StringConfig.KEY_USER_ID_CACHE).append(" :").append(params.get(StringConfig.KEY_USER_ID_CACHE)).append(";")
                    .append(StringConfig.KEY_APP_KEY).append(" :").append(params.get(StringConfig.KEY_APP_KEY)).append(";")
                    .append(StringConfig.KEY_TAG).append(" :").append(params.get(StringConfig.KEY_TAG)).append(";")
                    .append(StringConfig.KEY_CATEGORY).append(" :").append(params.get(StringConfig.KEY_CATEGORY)).append(";")
                    .append(StringConfig.KEY_OS_VERSION).append(" :").append(params.get(StringConfig.KEY_OS_VERSION)).append(";")
                    .append(StringConfig.KEY_OS_NAME).append(" :").append(params.get(StringConfig.KEY_OS_NAME)).append(";")
                    .append(StringConfig.KEY_EVENT_TYPE).append(" :").append(params.get(StringConfig.KEY_EVENT_TYPE)).append(";")
                    .append(StringConfig.KEY_SDK_VERSION).append(" :").append(ALYSDKConstant.SDK_VERSION).append(";");
            reportListener.onReport(StringConfig.TAG_REPORT_DEBUG, debugStrBuffer.toString());
        }
    }

    /**
     * Creates the shared instance lazily, checking again inside the class lock so two concurrent
     * first calls do not both construct one.
     */
    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    private void notifyReportListener(String tag, String args) {
        if (reportListener != null) {
            reportListener.onReport(tag, args);
        }
    }

    public void setReportListener(ZFReportListener listener) {
        this.reportListener = listener;
    }

    /**
     * The checks run in a fixed order: skip if in flight, wait for a user id, require an
     * initialized controller, then apply the retry limit. If the controller is not initialized,
     * nothing happens; the request stays queued until a network change or user-id callback calls
     * this again.
     */
    protected void sendRequest(LogReportRequest request) {
        //Skip if the request is already running.
        if (!request.isRunning()) {
            //if userId is null, register UserIdListener and wait for it.
            if (!request.hasUserId()) {
                request.registerUserIdListener();
                LogUtils.debug("logReportRequest() The userId is not exist, wait to send after got it");
                String msg = "logReportRequest() The userId is not exist, wait to send after got it.";
                notifyReportListener(StringConfig.TAG_REQUEST_START, msg);
                return;
            }
            if (AnalysisController.getInstance().isInitialized()) {
                if (request.shouldRetry()) {
                    String msg = "logReportRequest() start, left retry times: "
                            + request.getRetryCount();
                    notifyReportListener(StringConfig.TAG_REQUEST_START, msg);
                    request.start();
                } else {
                    String msg = "logReportRequest() give up after max retry times.";
                    notifyReportListener(StringConfig.TAG_GIVE_UP, msg);
                    // Giving up removes the request from the list; that happens only here and in
                    // onSuccess.
                    removeRequest(request);
                }
            }
        }
    }

    public boolean logReport(Context ctx, String tag, String category, String eventType) {
        return logReportWithMap(ctx, tag, category, eventType, null);
    }

    /**
     * The argument order differs from logReport: eventType comes before category, and a separate
     * logTag fills the tag parameter.
     */
    public boolean logReportWithTag(Context ctx, String tag, String eventType, String category, String logTag) {
        return logReportWithExtras(ctx, tag, eventType, category, logTag, null);
    }

    public boolean logReportWithExtras(Context ctx, String tag, String eventType, String category,
                                       String logTag, HashMap<String, String> extras) {
        Map<String, String> params = new HashMap<String, String>(14);
        fillAllParams(params, ctx, category, logTag);
        params.put(StringConfig.KEY_EVENT_NAME, tag);
        params.put(StringConfig.KEY_EVENT_TYPE, eventType);
        if (extras != null && extras.size() > 0) {
            String extrasValue = DeviceUtil.toJsonString(extras);
            params.put(StringConfig.KEY_EXTRAS, extrasValue);
        }
        // The key is the hash of the full parameter map at creation time, including the event name
        // and extras.
        int key = params.hashCode();
        LogReportRequest request = new LogReportRequest(key, params, 0);
        synchronized (requests) {
            requests.add(request);
        }
        // Debug output is sent after the request is queued, so the reported count already counts
        // it.
        reportDebugInfo(params);
        sendRequest(request);
        // Always returns true; the real outcome arrives later through the outer listener.
        return true;
    }

    /**
     * @param ctx      context
     * @param tag      事件名
     * @param category 业务类型
     * @param eventType 业务分类
     * @param extras   扩展参数
     */
    public boolean logReportWithMap(Context ctx, String tag, String category, String eventType, HashMap<String, String> extras) {
        Map<String, String> params = new HashMap<String, String>(14);
        // eventType is passed into the logTag slot, so here it is stored under the tag key, and
        // the event-type key is never set.
        fillAllParams(params, ctx, category, eventType);
        params.put(StringConfig.KEY_EVENT_NAME, tag);
        if (extras != null && extras.size() > 0) {
            String extrasValue = DeviceUtil.toJsonString(extras);
            params.put(StringConfig.KEY_EXTRAS, extrasValue);
        }
        int key = params.hashCode();
        LogReportRequest request = new LogReportRequest(key, params, 0);
        synchronized (requests) {
            requests.add(request);
        }
        reportDebugInfo(params);
        sendRequest(request);
        return true;
    }

    /**
     * 设置上报结果监听器
     */
    public void setOuterListener(ZFReporterOuterListener listener) {
        this.outerListener = listener;
    }

    /**
     * 移除上报请求
     */
    protected void removeRequest(LogReportRequest reportRequest) {
        synchronized (requests) {
            if (requests.contains(reportRequest)) {
                requests.remove(reportRequest);
            }
        }
    }

    /**
     * this method is deprecated , and is not recommend to use.
     * use method without gameId instead
     */
    public boolean logReportWithGameId(Context ctx, String tag, String gameId, String category,
                                       String eventType) {
        if (ALYSDKConstant.DEBUG_ENABLED) {
            LogUtils.debug("Method deprecated, gameId is not necessary any more, use logReportRequest method without gameId");
        }
        // The gameId argument is ignored; the game id still comes from preferences in
        // fillCommonParams.
        return logReport(ctx, tag, category, eventType);
    }

}
