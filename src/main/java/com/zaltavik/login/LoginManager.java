/*
 * Sends login requests as POST calls to the login URL, at most one queued task per login type, and
 * reports each final outcome to the ALYLogin listener and as a login-result event. Public entry
 * points post to the controller's handler, which runs a doLogin overload. doLogin reuses the task
 * already stored under that type if tryExecute accepts it; otherwise it builds parameters from
 * device info and the caller's values, stores a new LoginTask in pendingTasks and tries it. A task
 * waits for a user id and for network changes through listeners. tryExecute starts it only when
 * the SDK is initialized and fewer than five retries have been used.
 */
package com.zaltavik.login;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltavik.account.ALYLogin;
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
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.analysis.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 敏感操作管理器，如：登录login()。
 */
public class LoginManager {
	
	/**
	 * Keyed by login type and created lazily by the first login. Entries are removed with
	 * remove(key, task), so a task only removes itself and never a newer task stored under the
	 * same type.
	 */
	private Map<String,LoginTask> pendingTasks;
	
	/**
	 * Works like the three-argument doLogin, but the extra info goes into a single "extInfo"
	 * parameter as URL-encoded JSON. If the encoding throws, the parameter is left out and the
	 * login still proceeds.
	 */
	@Deprecated
	private void loginWithExtInfo(String type,String code,String adid,Map<String,String> extInfo){
		Context context = AnalysisController.getInstance().getContext();
		if(context==null){
			throw new IllegalArgumentException("context is null, TASDK is not inited successfully,please init again.");
		}

		LoginTask currentTask = null;
		if(pendingTasks!=null&&pendingTasks.size()>0){
			currentTask = pendingTasks.get(type);
		}
		// tryExecute returns true only when the stored task was started or is waiting for a user
		// id. In every other case a fresh task is built and replaces it in the map.
		if(currentTask!=null&&tryExecute(currentTask)){
			return;
		}
		
		HashMap<String,String> params = buildParams(type,code,adid,context);
		if(extInfo!=null&&extInfo.size()>0){
			JSONObject json = new JSONObject(extInfo);
			try {
				params.put("extInfo", URLEncoder.encode(json.toString(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		currentTask = new LoginTask(params,type);
		
		if(pendingTasks==null){
			pendingTasks = new ConcurrentHashMap<>();
		}
		pendingTasks.put(type, currentTask);
		
		tryExecute(currentTask);
	}
    
    /**
     * Initialization singleton object
     */
    private static LoginManager instance;
    
    /**
     * Carries the request parameters and its login type (key). The task acts as its own response
     * listener, network listener and user-id listener, so all three kinds of events funnel back
     * into tryExecute or the retry logic here.
     */
    private class LoginTask extends GetterRequest implements NetworkChangeListener,ResponseListener,GetUerIdListener{
		
		Map<String,String> params;
		String key;
		
		LoginTask(Map<String,String> params,String key){
			this.params = params;
			this.key = key;
			
			// The task stays a network listener until onSuccess reaches its end, so regained
			// connectivity calls tryExecute again.
			NetworkMonitor.getInstance().addListener(this);
			
			setResponseListener(this);
		}

		@Override
		public String getUrl() {
			return UrlConfig.loginUrl();
		}

		@Override
		public boolean allowEmptyParams() {
			return false;
		}

		@Override
		public boolean shouldRetry() {
			// Allows retry counts 0 to 4 and requires an initialized SDK. Each allowed retry also
			// logs a failed result. For example, count 4 returns true and logs a failure, while
			// count 5 returns false and logs nothing here.
			boolean ok = getRetryCount()<5&&AnalysisController.getInstance().isInitialized();
			if(ok){
				reportLoginResult(key,false);
			}
			return ok;
		}

		@Override
		public Map getParams() {
			return params;
		}

		@Override
		public boolean isPost() {
			return true;
		}

		@Override
		public void onFailure(String value, int statusCode) {
			// Only informs the listener. No retry happens and the task stays a network listener,
			// so regained connectivity can try it again.
			if(ALYLogin.getLoginListener() != null){
				ALYLogin.getLoginListener().onFail(key, value);
			}
		}

		@Override
		public void onSuccess(String value, int statusCode) {
			if(ALYSDKConstant.sVerboseLog){
				LogUtils.log("LoginAccount onHttpRequestCompleted: "+value);
			}
			// The task leaves the map before any retry below, so a later login of the same type
			// builds a new task even while this one is still retrying. A newer task of the type stays.
			pendingTasks.remove(key, this);
			// Empty, error-prefixed, failure-prefixed or literal "null" bodies retry without
			// parsing. When no retry is allowed, they fall through to the JSON parsing below.
			if(TextUtils.isEmpty(value)||
					value.startsWith(StringConfig.ERROR_PREFIX)||
					value.startsWith(StringConfig.FAILURE_PREFIX)||
					"null".equals(value)){
			
					if(shouldRetry()){
						retry();
						return;
					}
			}
			
			// True only for status 200 with the success message. A 200 with any other message
			// calls neither listener method, counts as a failure and may retry.
			boolean loginResult = false;
			try {
				JSONObject json = new JSONObject(value);
				// optInt yields 0 when the key is missing. That case takes the non-200 branch and
				// reports "0:" followed by the body.
				int code = json.optInt(StringConfig.STATUS_CODE_KEY);
				if(code==200){
					String result = json.optString("message");
				
					if(result!=null&&result.equals(StringConfig.MESSAGE_SUCCESS)){
						loginResult = true;
						if(ALYLogin.getLoginListener() != null){
							ALYLogin.getLoginListener().onSuccess(key);
						}
					}
				}else{
					if(ALYLogin.getLoginListener() != null){
						ALYLogin.getLoginListener().onFail(key, code+":"+value);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				if(ALYLogin.getLoginListener() != null){
					ALYLogin.getLoginListener().onFail(key, e.getMessage());
				}
			}
			
			// If the first retry check declined, this one declines too under the same conditions,
			// so no second failure is logged.
			if(!loginResult&&shouldRetry()){
				retry();
				return;
			}
			
			// Reached once per task, when retrying is over. From here on only a new task can send
			// this login type again.
			NetworkMonitor.getInstance().removeListener(this);
			reportLoginResult(key, loginResult);
		}
		
		@Override
		public String getUserAgent() {
			return DeviceInfo.getCachedUserAgent(AnalysisController.getInstance().getContext());
		}

		@Override
		public void onNetworkChanged(boolean connected, boolean changed) {
			if(connected){
				if(ALYSDKConstant.sDebugLog){
					LogUtils.log("LoginAccount after network ok, try do again!");
				}
				tryExecute(this);
			}
		}
		
		// implement GetUerIdListener start
		
		@Override
		public void onFail(String reason) {
			LogUtils.log(" getuser fail :"+reason);
		}

		/**
		 * Fills in the missing user id and stops listening for it, then tries the send again. With
		 * null params nothing happens and the listener stays registered.
		 */
		@Override
		public void onSuccess(String userId) {
			if(params!=null){
				params.put(StringConfig.KEY_USER_ID, userId);
				ALYSDKApi.unregistGetUserIdListener(this);
				if(ALYSDKConstant.sVerboseLog){
					LogUtils.log("LoginAccount after userid ok, try do again!");
				}
				tryExecute(this);
			}
		}
		
		/**
		 * The key must be present and its value non-empty. A null or "" user id from the config
		 * therefore makes the task wait for the user-id listener.
		 */
		boolean hasUserId(){
			return params!=null
					&&params.containsKey(StringConfig.KEY_USER_ID)
					&&!TextUtils.isEmpty(params.get(StringConfig.KEY_USER_ID));
		}
		void registerUserIdListener(){
			ALYSDKApi.registGetUserIdListener(this);
		}
		// implement GetUerIdListener end
    }
    
    /**
     * Starts from the device info map, so any of its keys with the same name are overwritten by
     * the login values set here. The user id comes from the controller config and may be empty at
     * this point.
     */
    private HashMap<String,String> buildParams(String type,String code,String adid,Context context){
    	HashMap<String, String> params = DeviceInfo.getDeviceInfoMap(context);
		params.put(StringConfig.KEY_PACKAGE_NAME, context.getPackageName());
		params.put(StringConfig.KEY_ADID, adid);
		params.put(StringConfig.KEY_LOGIN_TYPE, type);
		params.put(StringConfig.KEY_LOGIN_CODE, code);
		params.put(StringConfig.KEY_CLIENT_TYPE, StringConfig.CLIENT_TYPE);
		params.put(StringConfig.KEY_USER_ID, AnalysisController.getInstance().getConfig().userId);
		params.put(StringConfig.KEY_SDK_VERSION, ALYSDKConstant.SDK_VERSION);
		params.put(StringConfig.KEY_APP_VERSION, String.valueOf(DeviceInfo.getAppVersionCode(context)));
		params.put(StringConfig.KEY_RESERVED, "0.0");
    	return params;
    }
    
    private void doLogin(String type,String code,String adid){
		Context context = AnalysisController.getInstance().getContext();
		if(context==null){
			throw new IllegalArgumentException("context is null, TASDK is not inited successfully,please init again.");
		}
		
		LoginTask currentTask = null;
		if(pendingTasks!=null&&pendingTasks.size()>0){
			currentTask = pendingTasks.get(type);
		}
		if(currentTask!=null&&tryExecute(currentTask)){
			// has running or pending task
			return;
		}
		
		// Same flow as the deprecated variant, but without extra info.
		currentTask = new LoginTask(buildParams(type,code,adid,context),type);
		
		if(pendingTasks==null){
			pendingTasks = new ConcurrentHashMap<>();
		}
		pendingTasks.put(type, currentTask);
		
		tryExecute(currentTask);
	}
    
    private void doLogin(String type,String adid,String subType,String code,Map<String,String> extInfo){
		Context context = AnalysisController.getInstance().getContext();
		if(context==null){
			throw new IllegalArgumentException("context is null, AnalysisSDK is not inited successfully,please init again.");
		}
		
		LoginTask currentTask = null;
		if(pendingTasks!=null&&pendingTasks.size()>0){
			currentTask = pendingTasks.get(type);
		}
		if(currentTask!=null&&tryExecute(currentTask)){
			// has running or pending task
			return;
		}
		
		HashMap<String,String> params = buildParams(type,code,adid,context);
		// A null or empty subType is sent as an empty string rather than being left out.
		params.put(StringConfig.KEY_SUB_TYPE, TextUtils.isEmpty(subType)?"":subType);
		if(extInfo!=null&&!extInfo.isEmpty()){
			for(Map.Entry<String,String> entry : extInfo.entrySet()){
				// entries without a key are skipped
				if(TextUtils.isEmpty(entry.getKey())){
					continue;
				}
				// Extra entries are added after the standard keys, so an entry named like a
				// standard key replaces its value.
				params.put(entry.getKey(), entry.getValue());
			}
		}
		
		currentTask = new LoginTask(params,type);
		
		if(pendingTasks==null){
			pendingTasks = new ConcurrentHashMap<>();
		}
		pendingTasks.put(type, currentTask);
		
		tryExecute(currentTask);
	}

	/**
     * ♦更新登录(此方法更新用户登录关系)
     * @param type
     * @param adid
     * @param subType
     * @param code
     * @param extInfo
     */
	public void postLogin(String type, String adid, String subType, String code,Map<String,String> extInfo){
		 // Without a handler the login is dropped silently. The work is posted, so doLogin and its
		 // context check run later on the handler's thread.
		 Handler handler=AnalysisController.getInstance().getHandler();
		 if (handler == null) {
			 return;
		 }
		 handler.post(new Runnable() {
			@Override
			public void run() {
				LoginManager.this.doLogin(type, adid, subType, code, extInfo);
			}
		 });
	}

    /**
     * 可以统计从第3方登陆过来的数据。
     * @param type
     * @param adid
     * @param code
     */
	public void commonLogin(String type,String adid, String code){
		// Only this entry point rejects an empty type. loginWithJson relies on it for the Twitter
		// type.
		if(TextUtils.isEmpty(type)){
			LogUtils.log("commonLogin(), type can't be null and empty.");
			return;
		}
		Handler handler=AnalysisController.getInstance().getHandler();
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
        	@Override
			public void run() {
				LoginManager.this.doLogin(type, code, adid);
			}
		});
	}
   
    /**
     * ♦获取 Facebook 登录关系
     */
	public void facebookLogin(final String adid,final String loginId, String code) {
		Handler handler=AnalysisController.getInstance().getHandler();
		if (handler == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				LoginManager.this.doLogin(StringConfig.LOGIN_TYPE_FACEBOOK, code, adid);
			}
		});
    }
	
	/**
	 * ♦获取 Twitter 登录关系，code为Twitter信息的JSON
	 */
	public void loginWithJson(String adid, String json) {
		commonLogin(StringConfig.LOGIN_TYPE_TWITTER, adid, json);
	}

	/**
	 * ♦获取 游客登录关系
	 * @param adid
	 */
	public void guestLogin(final String adid) {
		Handler handler=AnalysisController.getInstance().getHandler();
		if (handler == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				LoginManager.this.doLogin(StringConfig.LOGIN_TYPE_GUEST, "",adid);
			}
		});
	}
	
	/**
	 * ♦获取 门户登录关系
	 * @param adid
	 * @param code
	 */
	public void portalLogin(final String adid,String code) {
		Handler handler=AnalysisController.getInstance().getHandler();
		if (handler == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				LoginManager.this.doLogin(StringConfig.LOGIN_TYPE_PORTAL, code,adid);
			}
		});
	}
	
	/**
	 * ♦获取 手机登录关系
	 * @param adid
	 * @param code
	 */
	public void phoneLogin(final String adid,String code) {
		Handler handler=AnalysisController.getInstance().getHandler();
		if (handler == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				LoginManager.this.doLogin(StringConfig.LOGIN_TYPE_PHONE, code,adid);
			}
		});
	}
	
	 /**
     * Gets singleton object of <code>LoginManager</code>
     * @return singleton.
     */
    public static LoginManager getInstance(){
        // Creates the instance on first use. The second null check inside the lock stops two
        // threads from both creating one.
        if(instance == null){
            synchronized(LoginManager.class){
                if(instance == null){
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

	/**
	 * 回报用户登陆结果
	 * @param type
	 * @param isSuccess
	 */
	private void reportLoginResult(String type,boolean isSuccess){
		// Logs the login type with "1" for success or "0" for failure under the login-result
		// event.
		HashMap<String,String> customParams = new HashMap<>(2);
		customParams.put(StringConfig.KEY_RESULT_TYPE, type);
		customParams.put(StringConfig.KEY_RESULT_SUCCESS, isSuccess?"1":"0");
		ALYSDKApi.logEventMap(StringConfig.EVENT_LOGIN_RESULT, customParams);
	}
    
	/**
	 * Returns true when the task was started or left waiting for a user id. Returns false for a
	 * null or running task, an uninitialized SDK, or a spent retry budget.
	 */
	private boolean tryExecute(LoginTask task){
    	if(task==null){
    		return false;
    	}
    	
    	if(task.isRunning()){
    		return false;
    	}
    	
    	// Waiting for a user id counts as accepted even before initialization. The send happens
    	// later from the user-id callback.
    	if(!task.hasUserId()){
    		task.registerUserIdListener();
    		return true;
    	}
    			
    	// When not initialized the task is neither started nor removed, so a later network change
    	// or login call can try again.
    	boolean initialized = AnalysisController.getInstance().isInitialized();
    	if(initialized){
    		// The send itself logs no result: shouldRetry() would log a failure before any answer.
    		if(task.getRetryCount()<5){
    			task.start();
    			return true;
    		}else{
    			// Retries are used up, so the task is forgotten, stops listening for the network and
    			// a failure is logged.
    			pendingTasks.remove(task.key, task);
    			// For example, a task at retry count 5 lands here. doLogin then gets false and
    			// builds a fresh task starting at count 0.
    			NetworkMonitor.getInstance().removeListener(task);
    			//retry failed
				reportLoginResult(task.key, false);
    		}
    	}
    	
    	return false;
    }
    
}
