/*
 * Builds a signed parameter set for the pay-user-layer request on top of GetterRequest. getParams
 * refills the header map on each call with identity, platform and version values. It then adds an
 * access key, a random nonce and a millisecond timestamp, signs everything put so far and stores
 * the result as sign.
 */
package com.zaltavik.analysis.basicdata.payuserlayer;

import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.GetterRequest;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.analysis.utils.MapUtil;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class PayUserLayerRequest extends GetterRequest {
	private static String ubtKeysKey = "ubt_keys";
	private static String tokenKey = "token";
	private static String sdkVerKey = "sdk_ver";
	private static String productIdKey = "product_id";
	private static String pfKey = "pf";
	
	// Sorts the params by key, appends the secret key and returns the upper-case MD5 of the joined string
	private static String signParams(Map<String, String> params) {
		try {
			// TreeMap sorts keys in natural string order, and the LinkedHashMap keeps that order
			// while secret_key goes last regardless of its name. A null key would make TreeMap
			// throw, and any throwable here yields an empty sign.
			TreeMap<String, String> treeMap = new TreeMap<String, String>(params);
			Map<String, String> map = new LinkedHashMap<String, String>(treeMap);
			map.put("secret_key", StringConfig.SECRET_KEY);
			String paramsStr = MapUtil.toQueryString(map);
			if (TextUtils.isEmpty(paramsStr)) {
				return "";
			}
			return DeviceUtil.md5(paramsStr).toUpperCase();
		} catch (Throwable e) {
		}
		return "";
	}
	
	@Override
	public Map getParams() {
		// Cleared first, or a retry would sign the last attempt's "sign" along with the rest.
		clearHeaders();
		addAbTestHeader();
		putHeader(ubtKeysKey, "PAY_USER_LAYER_OUT_V1");
		putHeader(tokenKey, AnalysisController.getInstance().getConfig().userId);
		putHeader(productIdKey, AnalysisController.getInstance().getConfig().productId);
		String userId = PreferenceHelper.getString(StringConfig.KEY_USER_ID);
		putHeader(StringConfig.userIdParam, userId);
		putHeader(pfKey, StringConfig.PLATFORM);
		putHeader(sdkVerKey, String.valueOf(ALYSDKConstant.SDK_VERSION_CODE));
		// sign
		putHeader("access_key", StringConfig.ACCESS_KEY);
		// A new nonce and timestamp on each call give every attempt a different sign.
		putHeader("nonce", UUID.randomUUID().toString());
		putHeader("timestamp", "" + System.currentTimeMillis());
		String deviceId = DeviceUtil.getDeviceId(AnalysisController.getInstance().getContext());
		// Put before signing so the device id is covered by the sign.
		putHeader(StringConfig.KEY_DEVICE_ID, deviceId);
		// 最终sign
		putHeader("sign", signParams(headers));
		return headers;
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
		return UrlConfig.payUserLayerUrl();
	}

	@Override
	public String getUserAgent() {
		return DeviceInfo.getCachedUserAgent(AnalysisController.getInstance().getContext());
	}

	@Override
	public boolean shouldRetry() {
		// True while getRetryCount() is below 3 and the controller reports a network connection.
		return getRetryCount() < 3 && AnalysisController.getInstance().isNetworkConnected();
	}
}
