/*
 * Sends the user's ad-layer request with all of its data in headers: the user and product ids, the
 * stored device token, the platform, the SDK version, the access key, a fresh nonce and timestamp,
 * and the device id. computeSign signs all of those, and the result is added as the sign header.
 * getParams returns the header map itself. Empty params are refused, and retries follow the same
 * rule as the config requests: at most three, and only while the network is up.
 */
package com.zaltavik.analysis.basicdata.useradlayer;

import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.GetterRequest;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.analysis.utils.MapUtil;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * It extends GetterRequest directly, not ConfigRequest, so none of ConfigRequest's params are
 * included.
 */
public class UserAdLayerRequest extends GetterRequest {

    private static String KEY_TOKEN = "token";
    private static String KEY_SDK_VER = "sdk_ver";
    private static String KEY_PRODUCT_ID = "product_id";
    private static String KEY_PF = "pf";

    @Override
    public Map getParams() {

        // Clearing first matters because computeSign signs every header present. Without it, a
        // repeated call would carry the previous nonce, timestamp and "sign" into the new
        // signature.
        clearHeaders();
        putHeader(KEY_TOKEN, AnalysisController.getInstance().getConfig().userId);
        putHeader(KEY_PRODUCT_ID, AnalysisController.getInstance().getConfig().productId);
        //设置token
        String token = PreferenceHelper.getString(StringConfig.PREF_KEY_TOKEN);
        // Whatever the preferences return for this key is sent and signed unchanged.
        putHeader(StringConfig.KEY_DEVICE_TOKEN, token);
        //设置映射平台
        putHeader(KEY_PF, StringConfig.PLATFORM);
        putHeader(KEY_SDK_VER, String.valueOf(ALYSDKConstant.SDK_VERSION_CODE));
        putHeader("access_key", StringConfig.ACCESS_KEY);
        // A fresh nonce and timestamp on every call make each signature distinct, even for
        // identical user data.
        putHeader("nonce", UUID.randomUUID().toString());
        // Milliseconds since the epoch, as a decimal string.
        putHeader("timestamp", System.currentTimeMillis() + "");
        putHeader(StringConfig.KEY_DEVICE_ID, DeviceUtil.getDeviceId(AnalysisController.getInstance().getContext()));
        // 生成签名
        String sign = computeSign(headers);
        // Added after signing, so sign is never part of its own input.
        putHeader("sign", sign);
        // The returned map is the header map. It holds the sign but never the secret key, which
        // only goes into the copy built inside computeSign.
        return headers;
    }

    /**
     * Works on copies, so neither the sorting nor the secret key changes the caller's map.
     */
    private static String computeSign(Map<String, String> params) {
        try {
            // TreeMap orders the keys by natural String order. LinkedHashMap keeps that order and
            // appends secret_key at the end. For example, {timestamp, nonce, access_key} is joined
            // as access_key, nonce, timestamp, secret_key.
            TreeMap<String, String> sorted = new TreeMap<String, String>(params);
            Map<String, String> withSecret = new LinkedHashMap<String, String>(sorted);
            withSecret.put("secret_key", StringConfig.SECRET_KEY);
            String cleanString = MapUtil.toQueryString(withSecret);
            // An empty joined string and any Throwable both give an empty sign header instead of
            // an exception.
            if (TextUtils.isEmpty(cleanString)) return "";
            // The signature is the MD5 hex of the joined string in upper case.
            return DeviceUtil.md5(cleanString).toUpperCase();
        } catch (Throwable e) {
        }
        return "";
    }

    @Override
    public boolean allowEmptyParams() {
        return false;
    }

    @Override
    public boolean useTextPlain() {
        return true;
    }

    @Override
    public String getUrl() {
        return UrlConfig.getUserAdUrl();
    }

    @Override
    public String getUserAgent() {
        return DeviceInfo.getCachedUserAgent(AnalysisController.getInstance().getContext());
    }

    @Override
    public boolean shouldRetry() {
        // A retry is allowed only while getRetryCount() is below 3 and the controller reports the
        // network as available.
        return getRetryCount() < 3 && AnalysisController.getInstance().isNetworkConnected();
    }
}
