/*
 * Runs an HTTP request off the calling thread and reports the outcome to a ResponseListener.
 * startRequest marks the task running and submits a RequestTask to a thread pool shared by all
 * tasks. The worker reads the subclass URL and params, adds a device id and waits for the
 * controller's user id. doRequest then builds a query URL, connects and reads the body. Subclasses
 * supply the URL, params, user agent and retry policy, and the running flag blocks a second start
 * until a result, a failure or a retry clears it.
 */
package com.zaltavik.analysis.basicdata.firebase;

import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.AbTestConfig;
import com.zaltavik.analysis.basicdata.ResponseListener;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.controller.AnalysisController;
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

public abstract class BaseHttpTask {
	/**
	 * Kept across retries and also written from the worker thread (device id, token), so values
	 * put on one attempt are still there on the next.
	 */
	protected Map<String, String> params = new ConcurrentHashMap<String, String>();
	private ResponseListener listener;
	private boolean running;
	/**
	 * Starts at 0, is only ever incremented and is never reset, so shouldRetry sees the total
	 * retries for this task object.
	 */
	private int retryCount;
	/**
	 * Created lazily on the first start and then reused by every task; the synchronized double
	 * check keeps two first callers from each creating a pool.
	 */
	private static ExecutorService executor;

	public void setListener(ResponseListener listener) {
		this.listener = listener;
	}

	public void putParam(String key, String value) {
		// Empty keys and null values are dropped silently, so a missing value leaves the key out
		// instead of sending it blank.
		if (!TextUtils.isEmpty(key) && value != null) {
			params.put(key, value);
		}
	}
	
	public abstract Map buildParams();

	public abstract boolean allowNullParams();

	public void startRequest() {
		// A second call while a request is in flight does nothing; only the worker clears the
		// flag.
		if (isRunning()) {
			return;
		}
		running = true;
		if (executor == null) {
			synchronized (BaseHttpTask.class) {
				if (executor == null) {
					executor = Executors.newCachedThreadPool();
				}
			}
		}
		executor.execute(new RequestTask());
		if (ALYSDKConstant.sDebugLog) {
			LogUtils.d("startRequest...");
		}
	}

	public boolean allowEmptyResponse() {
		return false;
	}

	public boolean isJsonBody() {
		return false;
	}

	public void putAbParam() {
		params.put("ab", AbTestConfig.abTestValue);
	}

	public boolean isPostRequest() {
		return false;
	}

	public abstract String getUrl();

	public boolean isRunning() {
		return running;
	}

	public void incrementRetryCount() {
		retryCount++;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public abstract String getUserAgent();

	public abstract boolean shouldRetry();

	// Appends the URL-encoded params to the base URL as a query string
	private String buildUrl(Map map, String baseUrl) {
		if (null == map) {
			return baseUrl;
		}
		if (map != null) {
			StringBuilder postBuilder = new StringBuilder();
			Set<String> keySet = map.keySet();
			for (String key : keySet) {
				String value = (String) map.get(key);
				if (postBuilder.length() > 0) {
					postBuilder.append('&');
				}
				// A null value still sends its key, as key= with nothing after it.
				if (value == null) {
					value = "";
				}
				try {
					postBuilder.append(URLEncoder.encode(key, "UTF-8"));
					postBuilder.append('=');
					postBuilder.append(URLEncoder.encode(value, "UTF-8"));
				} catch (UnsupportedEncodingException e) {

				}
			}
			// With an empty base only the query string is returned, e.g. the map {a: "b c"} gives
			// a=b+c.
			if (baseUrl.isEmpty()) {
				return postBuilder.toString();
			}
			String urlStr;
			// A base that already has a query gets & instead of a second ?, e.g. p?x=1 becomes
			// p?x=1&a=b+c.
			if (baseUrl.contains("?")) {
				urlStr = baseUrl + "&" + postBuilder.toString();
			} else {
				urlStr = baseUrl + "?" + postBuilder.toString();
			}
			return urlStr;
		}
		return baseUrl;
	}

	private class RequestTask implements Runnable {

		@Override
		public void run() {
			final String baseUrl = getUrl();
			// Fails fast with code -400 before any params are built.
			if (TextUtils.isEmpty(baseUrl)) {
				clearRunning();
				if (listener != null) {
					listener.onFailure("url is null", -400);
				}
				return;
			}
			try {
				final Map selfParams = buildParams();
				// A null map from the subclass ends the task quietly: the running flag is cleared
				// but the listener is not called.
				if (selfParams == null) {
					clearRunning();
					return;
				}

				// Added only when the subclass map has no device id key.
				if(!selfParams.containsKey(StringConfig.KEY_DEVICE_ID)){
					String deviceId = DeviceUtil.getDeviceId(AnalysisController.getInstance().getContext());
					putParam(StringConfig.KEY_DEVICE_ID, deviceId);
				}
				// The request is sent only once the user id is known
				AnalysisController.getInstance().registGetUserIdListener(new GetUerIdListener() {
					@Override
					public void onFail(String reason) {
						clearRunning();
						if (listener != null) {
							listener.onFailure("get userid has error " + reason, 99999);
						}
						AnalysisController.getInstance().unregistGetUserIdListener(this);
					}

					@Override
					public void onSuccess(String userId) {
						if (!TextUtils.isEmpty(userId)) {
							putParam("token", userId);
							doRequest(selfParams, baseUrl);
						}
						AnalysisController.getInstance().unregistGetUserIdListener(this);
					}
				});
			}catch (Throwable e){
				e.printStackTrace();
				clearRunning();
				if (listener != null) {
					listener.onFailure(String.valueOf(e), -400);
				}
			}
		}

		private void doRequest(Map map, String baseUrl) {
			if (null == map && !allowNullParams()) {
				clearRunning();
				if (ALYSDKConstant.sDebugNet) {
					LogUtils.d("GetterTask fail: map is null");
				}
				return;
			}
			String urlStr = buildUrl(map, baseUrl);
			if (ALYSDKConstant.sDebugNet) {
				LogUtils.d("GetterTask urlStr: " + urlStr);
				LogUtils.d("GetterTask param: " + MapUtil.toQueryString(map));
			}
			URL url = null;
			try {
				url = new URL(urlStr);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			if (null == url) {
				clearRunning();
				if (ALYSDKConstant.sDebugNet) {
					LogUtils.d("GetterTask fail: url is null");
				}
				if (listener != null) {
					listener.onFailure("url is null", -400);
				}
				return;
			}
			HttpURLConnection connection = null;
			int code = 0;
			String response = "";
			try {
				connection = (HttpURLConnection) url.openConnection();
				// Allows 25 s to connect and 15 s to read; redirects are not followed, so a 3xx
				// code counts as a failed attempt below.
				connection.setConnectTimeout(25 * 1000);
				connection.setReadTimeout(15 * 1000);
				connection.setUseCaches(false);
				connection.setRequestMethod(isPostRequest() ? "POST" : "GET");
				connection.setInstanceFollowRedirects(false);
				connection.setDoOutput(false);
				if (isJsonBody()) {
					connection.setRequestProperty(StringConfig.KEY_CONTENT_TYPE, StringConfig.VALUE_JSON);
				} else {
					connection.setRequestProperty(StringConfig.KEY_CONTENT_TYPE, StringConfig.VALUE_FORM_ENCODED);
				}
				connection.setRequestProperty(StringConfig.KEY_ACCEPT, StringConfig.VALUE_ACCEPT_ANY);
				connection.setRequestProperty(StringConfig.KEY_CONNECTION, StringConfig.VALUE_CONNECTION_CLOSE);
				String ua = getUserAgent();
				if (ALYSDKConstant.sDebugNet) {
					LogUtils.d(StringConfig.KEY_USER_AGENT + ": " + ua);
				}
				if (!TextUtils.isEmpty(ua)) {
					connection.setRequestProperty(StringConfig.KEY_USER_AGENT, ua);
				}
				code = connection.getResponseCode();
				if (ALYSDKConstant.sDebugNet) {
					LogUtils.d("GetterTask http code: " + code);
				}
				// Only a 200 body is read; any other code leaves response empty and falls through
				// to the retry branch.
				if (code == HttpURLConnection.HTTP_OK) {
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream out;
					int readCount;
					byte[] temps = new byte[4096];
					out = new ByteArrayOutputStream();
					while ((readCount = in.read(temps)) != -1) {
						out.write(temps, 0, readCount);
					}
					response = out.toString();
					in.close();
					out.close();
				}
			} catch (Exception exp) {
				LogUtils.d("GetterTask exception: " + exp);
				exp.printStackTrace();
			} finally {
				// Wrapped because connection is still null if openConnection threw.
				try {
					connection.disconnect();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			if (!TextUtils.isEmpty(response)) {
				if (listener != null) {
					listener.onSuccess(response, code);
				}
				clearRunning();
			} else if (code == HttpURLConnection.HTTP_OK && allowEmptyResponse()) {
				if (listener != null) {
					listener.onSuccess(response, code);
				}
				clearRunning();
			} else {
				if (shouldRetry()) {
					incrementRetryCount();
					// Must come before startRequest, which returns at once while the flag is set;
					// the retry reruns the whole task, including buildParams and the user id wait.
					clearRunning();
					startRequest();
				} else {
					clearRunning();
					if (listener != null) {
						// The code is 0 when the connection failed before a status was read.
						listener.onFailure("", code);
					}
				}
			}
		}
	}

	private void clearRunning() {
		running = false;
	}
}
