/*
 * Builds the ab-test request from ConfigRequest's params (app key and product id), adds the user
 * id under the token key, and sends it to the ab-test URL. The rules on retries, user agent and
 * empty params all come from ConfigRequest.
 */
package com.zaltavik.analysis.basicdata.abtest;

import com.zaltavik.analysis.basicdata.session.ConfigRequest;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.net.config.UrlConfig;

import java.util.Map;

/**
 * Fetches the user's ab-test data: the app's params and the user id.
 */
public class AbTestFetcher extends ConfigRequest {
    private static String KEY_TOKEN = "token";

    @Override
    public String getUrl() {
        return UrlConfig.abTestUrl();
    }

    @Override
    public Map getParams() {
        // The parent returns a new map on each call, so adding the token never changes another
        // request's params.
        Map<String, String> params = super.getParams();
        params.put(KEY_TOKEN, AnalysisController.getInstance().getConfig().userId);
        return params;
    }
}
