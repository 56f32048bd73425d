/*
 * Sends a Firebase id together with the product id and A/B value through BaseHttpTask, retrying on
 * failure while the network is up.
 */
package com.zaltavik.analysis.basicdata.firebase;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.LogUtils;

import java.util.Map;

public class FirebaseIdRequest extends BaseHttpTask {
	private static String firebaseIdKey = "firebaseId";
	private static String productIdKey = "pid";
	private String firebaseId = "";
	
	public FirebaseIdRequest(String firebaseId) {
		this.firebaseId = firebaseId;
	}

	@Override
	public Map buildParams() {
		// Returning null before initialization makes BaseHttpTask stop without calling the
		// listener.
		if (!AnalysisController.getInstance().isInitialized()) {
			LogUtils.w(" please call setFirebaseId after initializing TASDK");
			return null;
		}
		putAbParam();
		// A null firebaseId is left out by putParam instead of being sent.
		putParam(firebaseIdKey, firebaseId);
		putParam(productIdKey, AnalysisController.getInstance().getConfig().productId);
		return params;
	}

	@Override
	public boolean allowNullParams() {
		return false;
	}

	@Override
	public String getUrl() {
		return UrlConfig.firebaseUrl();
	}

	@Override
	public String getUserAgent() {
		return DeviceInfo.getCachedUserAgent(AnalysisController.getInstance().getContext());
	}

	@Override
	public boolean shouldRetry() {
		// The retry count starts at 0 and grows by one per retry, so one first try plus 3 retries
		// gives at most 4 attempts.
		return getRetryCount() < 3 && AnalysisController.getInstance().isNetworkConnected();
	}
}
