/*
 * Describes one conversion upload for the PosterRequest machinery. The constructor keeps the body
 * to send, and each overridden getter supplies one part of the request: the parameter map, the
 * body, the conversion URL, the cached user agent and the retry decision. getParams builds a fresh
 * map on each call from the A/B value, the controller's config, the stored user id and fixed
 * platform and version values. Because the map is rebuilt each time, any value changed between
 * attempts is picked up.
 */
package com.zaltavik.analysis.basicdata.conversion;

import com.zaltavik.analysis.basicdata.AbTestConfig;
import com.zaltavik.analysis.basicdata.PosterRequest;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConversionRequest extends PosterRequest {
	/**
	 * Kept as given and returned unchanged by getBody on every attempt.
	 */
	private String body;
	private static String tokenKey = "token";
	private static String sdkVerKey = "sdk_ver";
	private static String productIdKey = "product_id";
	private static String pfKey = "pf";

	public ConversionRequest(String body) {
		this.body = body;
	}

	@Override
	public Map getParams() {
		// New on each call, so nothing from an earlier attempt carries over.
		ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
		putParam(map, "ab", AbTestConfig.abTestValue);
		putParam(map, tokenKey, AnalysisController.getInstance().getConfig().userId);
		putParam(map, productIdKey, AnalysisController.getInstance().getConfig().productId);
		String userId = PreferenceHelper.getString(StringConfig.KEY_USER_ID);
		putParam(map, StringConfig.userIdParam, userId);
		putParam(map, pfKey, StringConfig.PLATFORM);
		// sdk_ver is always the SDK's version code. The parameter named by
		// StringConfig.apiVersionParam always gets 1.
		putParam(map, sdkVerKey, String.valueOf(ALYSDKConstant.SDK_VERSION_CODE));
		putParam(map, StringConfig.apiVersionParam, String.valueOf(1));
		return map;
	}

	@Override
	public boolean allowEmptyParams() {
		return false;
	}

	@Override
	public String getBody() {
		return body;
	}

	@Override
	public String getUrl() {
		return UrlConfig.conversionUrl();
	}

	@Override
	public String getUserAgent() {
		return DeviceInfo.getCachedUserAgent(AnalysisController.getInstance().getContext());
	}

	@Override
	public boolean shouldRetry() {
		// True while getRetryCount() is below 3 and the controller reports a network connection,
		// so the request is repeated only when it could reach the server.
		return getRetryCount() < 3 && AnalysisController.getInstance().isNetworkConnected();
	}
}
