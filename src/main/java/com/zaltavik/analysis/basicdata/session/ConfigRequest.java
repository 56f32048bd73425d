/*
 * Builds a request to the config URL whose params are the app key and product id from UserState.
 * It refuses empty params, sends the cached user agent, and retries up to three times while the
 * network is up. The user-id and ab-test requests inherit all of this and add their own params.
 */
package com.zaltavik.analysis.basicdata.session;

import com.zaltavik.analysis.basicdata.GetterRequest;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.controller.UserState;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the app's config: which events are enabled. Its params (app key, product id) start
 * those of the user-id and ab-test requests.
 */
public class ConfigRequest extends GetterRequest {
    private static String KEY_PRODUCT_ID = "product_id";

    @Override
    public String getUrl() {
        return UrlConfig.configUrl();
    }

    @Override
    public Map<String, String> getParams() {
        UserState state = AnalysisController.getInstance().getConfig();
        // A new map on each call lets subclasses add keys without touching the params of other
        // requests.
        Map<String, String> params = new HashMap<String, String>();
        params.put(StringConfig.KEY_APP_KEY, state.appKey);
        params.put(KEY_PRODUCT_ID, state.productId);
        return params;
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
        // With getRetryCount() at 2 and a connection, one more try is allowed; at 3, or when
        // offline, the request stops.
        return getRetryCount() < 3 && AnalysisController.getInstance().isNetworkConnected();
    }
}
