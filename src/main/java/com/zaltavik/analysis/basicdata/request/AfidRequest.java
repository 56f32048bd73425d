/*
 * Builds the parameters for a request that reports an afid, along with the A/B value and the
 * product id, to the afid URL, and uses the device id as the auth token. HttpRequest runs it on
 * its shared pool and calls shouldRetry when no body comes back.
 */
package com.zaltavik.analysis.basicdata.request;

import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

import java.util.Map;

/**
 * @describe AFID请求
 */
public class AfidRequest extends HttpRequest {

    private static String AFID_KEY = "afid";
    private static String PID_KEY = "pid";

    private String afid = "";

    public AfidRequest(String afid) {
        this.afid = afid;
    }

    /**
     * A null or empty afid never counts as new, so it is never sent; otherwise it is new when no
     * last value is stored or the stored one differs, e.g. stored "a1" with afid "a2" gives true.
     */
    private boolean isNewAfid(String afid) {
        if (TextUtils.isEmpty(afid)) {
            return false;
        } else {
            String last = PreferenceHelper.getString(StringConfig.LAST_AFID_KEY);
            return last == null || !last.equals(afid);
        }
    }

    @Override
    public Map buildParams() {
        // Returning null makes the base task stop without calling the listener, so a call made
        // before initialization fails with only this log line.
        if (!AnalysisController.getInstance().isInitialized()) {
            LogUtils.logError(" please call setAFid after initializing TASDK");
            return null;
        }
        // 注意：afid不一定每次都上报
        putAbParams();
        // The afid goes out only when it changed. It is stored once the server took it (see
        // BasicDataManager.setAfId), so a failed send leaves it new for the next call.
        if (isNewAfid(afid)) {
            putParam(AFID_KEY, afid);
        }
        putParam(PID_KEY, AnalysisController.getInstance().getConfig().productId);
        return params;
    }

    @Override
    public boolean allowEmptyParams() {
        return false;
    }

    @Override
    public String getUrl() {
        return UrlConfig.getAfidUrl();
    }

    @Override
    public String getAuthToken() {
        return DeviceUtil.getDeviceId(AnalysisController.getInstance().getContext());
    }

    /**
     * The count starts at 0 and grows by one per retry, so retries happen at counts 0, 1 and 2,
     * giving at most four attempts, and none while afid is disabled.
     */
    @Override
    public boolean shouldRetry() {
        // afid是否启用
        return getRetryCount() < 3
                && AnalysisController.getInstance().isAfidEnabled();
    }
}
