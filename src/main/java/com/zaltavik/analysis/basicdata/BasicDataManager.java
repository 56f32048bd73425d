/*
 * Sends the SDK's basic-data requests (user id, config, Firebase id, afid, conversion, user-layer
 * and A/B test data) and turns their responses into listener callbacks. Most public methods check
 * their arguments, build a fresh request, attach a ResultForwarder tied to one response field, and
 * start it. The forwarder checks the HTTP code, then the body's status code, then hands back
 * either the whole "data" object or the "val" of one keyed entry. The user id and config requests
 * are kept in fields until they succeed. The manager registers with NetworkMonitor so
 * resumePendingTasks can restart them later. The afid and Firebase id requests start only when no
 * request of that kind is running.
 */
package com.zaltavik.analysis.basicdata;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.core.state.PendingTaskListener;
import com.zaltavik.analysis.storage.core.NetworkMonitor;
import com.zaltavik.analysis.event.EventEncoder;
import com.zaltavik.analysis.basicdata.abtest.AbTestFetcher;
import com.zaltavik.analysis.basicdata.abtest.UserAbTestDataListener;
import com.zaltavik.analysis.basicdata.session.ConfigRequest;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.conversion.ConversionRequest;
import com.zaltavik.analysis.basicdata.firebase.FirebaseIdRequest;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerRequest;
import com.zaltavik.analysis.basicdata.request.AfidRequest;
import com.zaltavik.analysis.basicdata.useradlayer.UserAdLayerDataListener;
import com.zaltavik.analysis.basicdata.useradlayer.UserAdLayerRequest;
import com.zaltavik.analysis.basicdata.userdllayer.UserDlLayerDataListener;
import com.zaltavik.analysis.basicdata.userdllayer.UserDlLayerRequest;
import com.zaltavik.analysis.basicdata.device.UserIdRequest;
import com.zaltavik.analysis.sdk.api.ALYSDKApi;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.strings.ErrorMessages;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request fields hold the latest request of each kind. Only userIdTask and configTask are read
 * back, by resumePendingTasks; the others are replaced on every call.
 */
public class BasicDataManager implements PendingTaskListener {


    /**
     * Null until fetchUserId runs, and set back to null when a response arrives through onSuccess;
     * a request that failed or never finished stays here so it can be restarted.
     */
    UserIdRequest userIdTask;
    ConfigRequest configTask;
    FirebaseIdRequest firebaseIdTask;
    ConversionRequest conversionTask;
    UserAdLayerRequest userAdLayerTask;
    PayUserLayerRequest payUserLayerTask;
    UserDlLayerRequest userDlLayerTask;
    AfidRequest afidTask;
    AbTestFetcher abTestFetcher;

    private GetUerIdListener userIdListener;

    /**
     * Names of entries inside the response's "data" object; each entry must be an object whose
     * "val" string is what the caller receives.
     */
    private static final String SCTYPE_CAMPAIGN_KEY = "SCTYPE_CAMPAIGN_OUT";
    private static final String PAY_USER_LAYER_KEY = "PAY_USER_LAYER_OUT_V1";
    private static final String AD_USER_LAYER_KEY = "AD_USER_LAYER_OUT_V1";
    private static final String DL_PARAMS_KEY = "DL_PARAMS";

    /**
     * Passing this key to ResultForwarder selects parseDataResult, which returns the whole "data"
     * object instead of one entry.
     */
    private static final  String DATA_KEY="data";



    /**
     * parseJson 解析data中的内容
     */
    private void parseKeyedResult(String responseData, String key,
                                  AFConversionDataResultListener callback) throws JSONException{
        // Example: a body whose status code is 200 and whose data is
        // {"AD_USER_LAYER_OUT_V1":{"val":"x"}} ends in onSuccess("x"). Malformed JSON throws
        // JSONException to the caller, which reports it as a 99999 failure.
        JSONObject jsonObject = new JSONObject(responseData);
        // optInt gives 0 when the status field is missing, so such a body fails with the 30001
        // message followed by " : 0".
        int statusCode = jsonObject.optInt(StringConfig.STATUS_CODE_KEY);
        if (statusCode != 200) {
            callback.onFail(ErrorMessages.getMessage(30001) + " : " + statusCode);
            return;
        }
        if (jsonObject.has("data")) {
            // getString returns the text of a nested object as well as of a string, so "data" may
            // be either an embedded object or a JSON-encoded string.
            JSONObject data = new JSONObject(jsonObject.getString("data"));
            if (data.has(key)) {
                JSONObject config = new JSONObject(data.getString(key));
                if (config.has("val")) {
                    String val = config.getString("val");
                    callback.onSuccess(val);
                } else {
                    callback.onFail(ErrorMessages.getMessage(99999));
                }
            } else {
                callback.onFail(ErrorMessages.getMessage(90004));
            }
        } else {
            callback.onFail(ErrorMessages.getMessage(90004));
        }
    }


    /**
     * parseJson 返回data中的所有内容
     */
    private void parseDataResult(String responseData,
                                  AFConversionDataResultListener callback) throws JSONException{
        JSONObject jsonObject = new JSONObject(responseData);
        int statusCode = jsonObject.optInt(StringConfig.STATUS_CODE_KEY);
        if (statusCode != 200) {
            callback.onFail(ErrorMessages.getMessage(30001) + " : " + statusCode);
            return;
        }
        if (jsonObject.has("data")) {
            // Because onSuccess runs before abTestValue is assigned, code inside the callback that
            // reads AbTestConfig.abTestValue still sees the value from the previous response.
            JSONObject data = new JSONObject(jsonObject.getString("data"));
            // The whole "data" object is forwarded as a JSON string. Afterwards "ab" is read into
            // AbTestConfig.abTestValue ("" when absent).
            callback.onSuccess(data.toString());
            //获取ab标志
            AbTestConfig.abTestValue=data.optString("ab");
        } else {
            callback.onFail(ErrorMessages.getMessage(90004));
        }
    }


    /**
     * Adapts a ResponseListener result to one onSuccess(String) or onFail(String) call. The A/B,
     * pay and ad layer listeners are passed here as AFConversionDataResultListener, so they must
     * be subtypes of it.
     */
    private class ResultForwarder implements ResponseListener {

        private AFConversionDataResultListener callback;

        private String key;

        public ResultForwarder(AFConversionDataResultListener  callback,String key) {
            this.callback=callback;
            this.key=key;
        }

        @Override
        public void onSuccess(String data, int code) {
            try {
                // Example: an HTTP 500 reply yields onFail with the 30001 message, then " : 500",
                // and the body is never parsed.
                if (code!=HttpURLConnection.HTTP_OK) {
                    callback.onFail(ErrorMessages.getMessage(30001) + " : " +code );
                    return;
                }

                if (key.equals(DATA_KEY)) {
                 parseDataResult(data,callback);
                }else {
                    parseKeyedResult(data,key,callback);
                }
            } catch (Exception e) {
                callback.onFail(ErrorMessages.getMessage(99999) + " : " + e.getMessage());
            }
        }

        @Override
        public void onFailure(String message, int errorCode) {
            // Transport failures include both the error code and the message, e.g. the 30001
            // message then " code :404 : Not Found".
            callback.onFail(ErrorMessages.getMessage(30001)+" code :"+errorCode+" : "+message);
        }
    }

    /**
     * fetch ab test data
     * */
    public void registerAbTestListener(final UserAbTestDataListener callback){
        if (callback == null) {
            LogUtils.logError("UserAbTestDataListener should not be null");
            return;
        }

        // Each call builds a new fetcher; an earlier fetcher that is still running is left alone
        // and still reports to its own callback.
        abTestFetcher=new AbTestFetcher();

        abTestFetcher.setResponseListener(new ResultForwarder(callback,DATA_KEY));
        abTestFetcher.start();


    }


    /**
     * get the pay user layer data
     */
    public void registerPayUserLayerListener(final PayUserLayerDataListener callback){
        if(callback == null) {
            LogUtils.logError("PayUserLayerDataListener should not be null");
            return;
        }

        // As with the A/B fetcher, every call replaces the field and starts a new request, so two
        // quick calls send two requests.
        payUserLayerTask = new PayUserLayerRequest();

        payUserLayerTask.setResponseListener(new ResultForwarder(callback,PAY_USER_LAYER_KEY));
        payUserLayerTask.start();
    }


    /**
     * get the ad user layer data
     */
    public void registerUserAdLayerListener(final UserAdLayerDataListener callback) {
        if(callback == null) {
            LogUtils.logError("UserAdLayerDataListener should not be null");
            return;
        }

        userAdLayerTask = new UserAdLayerRequest();

        // The ad layer result is the "val" of AD_USER_LAYER_OUT_V1 inside "data".
        userAdLayerTask.setResponseListener(new ResultForwarder(callback,AD_USER_LAYER_KEY));
        userAdLayerTask.start();
    }


    public void setUserIdListener(GetUerIdListener userIdListener) {
        // A null argument is ignored, so the listener can only be removed through
        // clearUserIdListener.
        if (userIdListener != null) {
            this.userIdListener = userIdListener;
        }
    }


    public void setAfId(final String afid) {
        // TextUtils.isEmpty covers both null and "", so neither one starts a request.
        if (TextUtils.isEmpty(afid)) {
            LogUtils.logError("afid should not be null");
            return;
        }

        // Only one afid request runs at a time; each call made while none runs builds it with
        // the afid given. A success stores the afid as sent; a failure is ignored.
        if (afidTask == null || !afidTask.isRunning()) {
            afidTask = new AfidRequest(afid);
            afidTask.setListener(new ResponseListener() {
                @Override
                public void onSuccess(String response,int code) {
                    // Stores the afid captured when this request was built, so a later afid passed
                    // in while this request was running cannot overwrite it.
                    PreferenceHelper.putString(StringConfig.LAST_AFID_KEY, afid);
                }

                @Override
                public void onFailure(String error,int errorCode) {

                }
            });
            afidTask.startRequest();
        }
    }

    /**
     * @des 参数为原始归因结果
     */

    public void getConversionData(final String data, final AFConversionDataResultListener callback) {

        // A null callback can only be logged, since there is nothing to report the failure to;
        // later checks report through the callback.
        if (callback == null) {
            LogUtils.logError("AFConversionDataResultListener should not be null");
            return;
        }

        /**
         * 校参
         */
        if (TextUtils.isEmpty(data)) {
            LogUtils.logError(ErrorMessages.getMessage(90001));
            callback.onFail(ErrorMessages.getMessage(90001));
            return;
        }

        // A plain substring test on the raw text: any string containing "af_status" passes,
        // whether or not it is valid JSON.
        if (!data.contains("af_status")) {
            LogUtils.logError(ErrorMessages.getMessage(90002));
            callback.onFail(ErrorMessages.getMessage(90002));
            return;
        }


        if (ALYSDKConstant.sVerboseLog) {
            LogUtils.logDebug("orignal conversion data " + data);
        }

        // The raw attribution text is encoded before sending, and verbose logging prints both
        // forms.
        String encoded = EventEncoder.encodeString(data);
        if (ALYSDKConstant.sVerboseLog) {
            LogUtils.logDebug("encode conversion data " + encoded);
        }

        // A new request is built on every call, even if an earlier conversion request is still in
        // flight.
        conversionTask = new ConversionRequest(encoded);
        conversionTask.setResponseListener(new ResultForwarder(callback,SCTYPE_CAMPAIGN_KEY));
        conversionTask.start();
    }




    /**
     * @des 参数为原始归因结果
     */
    public void getUserDlLayerData(final String data, final UserDlLayerDataListener callback) {

        // Runs the same checks and encoding as getConversionData; only the request type and the
        // DL_PARAMS key differ.
        if (callback == null) {
            LogUtils.logError("UserDlLayerDataListener should not be null");
            return;
        }

        /**
         * 校参
         */
        if (TextUtils.isEmpty(data)) {
            LogUtils.logError(ErrorMessages.getMessage(90001));
            callback.onFail(ErrorMessages.getMessage(90001));
            return;
        }

        if (!data.contains("af_status")) {
            LogUtils.logError(ErrorMessages.getMessage(90002));
            callback.onFail(ErrorMessages.getMessage(90002));
            return;
        }


        if (ALYSDKConstant.sVerboseLog) {
            LogUtils.logDebug("orignal conversion data " + data);
        }

        String encoded = EventEncoder.encodeString(data);
        if (ALYSDKConstant.sVerboseLog) {
            LogUtils.logDebug("encode conversion data " + encoded);
        }

        userDlLayerTask=new UserDlLayerRequest(encoded);
        userDlLayerTask.setResponseListener(new ResultForwarder(callback,DL_PARAMS_KEY));
        userDlLayerTask.start();
    }

    @Override
    public void resumePendingTasks(boolean isLaunched, boolean isSessionStarted) {
        // Only isLaunched is checked. Requests that already succeeded were set to null, so only
        // failed or unfinished requests are restarted, reusing the listener they were given
        // earlier.
        if (isLaunched) {
            if (userIdTask != null && !userIdTask.isRunning()) {
                userIdTask.start();
            }
            if (configTask != null && !configTask.isRunning()) {
                configTask.start();
            }
        }
    }

    public void clearUserIdListener() {
        if (userIdListener != null) {
            userIdListener = null;
        }
    }

    public void fetchUserId() {
        try {
            // An existing request that is not running is reused rather than rebuilt, but it gets a
            // new listener on every call.
            if (userIdTask == null || !userIdTask.isRunning()) {
                if (userIdTask == null) {
                    userIdTask = new UserIdRequest();
                }
                userIdTask.setResponseListener(new ResponseListener() {
                    @Override
                    public void onSuccess(String response,int code) {
                        // Clearing the field on success means a later fetchUserId builds a fresh
                        // request, and resumePendingTasks will not restart a request that already
                        // completed.
                        userIdTask = null;
                        if (ALYSDKConstant.sDebugLog) {
                            LogUtils.logDebug("UserId onHttpRequestCompleted: " + response);
                        }
                        String userId;
                        // An empty response reports neither success nor failure. Because the field
                        // was already cleared, resumePendingTasks will not retry it.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getBoolean throws when the success field is missing, and the
                                // catch below reports that through onUserIdFailed.
                                if (jsonObject.getBoolean(StringConfig.SUCCESS_KEY)) {
                                    userId = jsonObject.getString(StringConfig.USER_ID_KEY);
                                    Context context = AnalysisController.getInstance().getContext();
                                    // setPackage limits the broadcast to receivers in this app's
                                    // own package.
                                    context.sendBroadcast(new Intent(StringConfig.USER_ID_ACTION)
                                            .setPackage(context.getPackageName())
                                            .putExtra(StringConfig.USER_ID_EXTRA, userId));

                                    // Preferences are initialised here because saveString below
                                    // needs them and this callback may run before anything else
                                    // has set them up.
                                    if (!PreferenceHelper.isReady())
                                        PreferenceHelper.init(context);
                                    AnalysisController.getInstance().setUserId(userId);

                                    // getInt runs after the broadcast and setUserId, so a missing
                                    // result code still leaves the id set while onUserIdFailed is
                                    // reported. Example: result code 200 saves "1"; any other
                                    // value saves "0".
                                    int resultCode = jsonObject.getInt(StringConfig.RESULT_CODE_KEY);
                                    PreferenceHelper.saveString(StringConfig.USER_ID_STATUS_KEY, resultCode == 200 ? "1" : "0");
                                    ALYSDKApi.logEventValue(StringConfig.EVENT_USER_ID, StringConfig.EVENT_SUCCESS);
                                } else {
                                    AnalysisController.getInstance().onUserIdFailed("json has error");
                                    ALYSDKApi.logEventValue(StringConfig.EVENT_USER_ID, StringConfig.EVENT_FAILURE);
                                }
                            } catch (Exception e) {
                                AnalysisController.getInstance().onUserIdFailed("json has error : " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error,int errorCode) {

                    }
                });

                // The manager registers itself before starting, so NetworkMonitor can call
                // resumePendingTasks for this task later.
                NetworkMonitor.getInstance().registerListener(this);
                userIdTask.start();
            }
        } catch (Throwable throwable) {
            // Covers creating, registering and starting the request; a Throwable thrown from one
            // of those steps is reported as a user id failure.
            AnalysisController.getInstance().onUserIdFailed(throwable.getMessage());
        }
    }

    public void fetchFirebaseId(String firebaseId) {
        // Built with the firebaseId given whenever none runs, like the afid task. Responses are
        // ignored.
        if (firebaseIdTask == null || !firebaseIdTask.isRunning()) {
            // Unlike setAfId, the id is not checked, so a null or empty Firebase id is sent as
            // given.
            firebaseIdTask = new FirebaseIdRequest(firebaseId);
            firebaseIdTask.setListener(new ResponseListener() {
                @Override
                public void onSuccess(String response,int code) {

                }

                @Override
                public void onFailure(String error,int errorCode) {

                }
            });
            firebaseIdTask.startRequest();
        }
    }

    public void fetchConfig() {
        // Follows the same reuse rules as fetchUserId: a stopped request object is kept, and only
        // a success clears it.
        if (configTask == null || !configTask.isRunning()) {
            if (configTask == null) {
                configTask = new ConfigRequest();
            }
            configTask.setResponseListener(new ResponseListener() {
                @Override
                public void onSuccess(String response,int code) {
                    // Clearing the field first lets the next fetchConfig create a new request,
                    // and keeps a finished request from being resumed.
                    configTask = null;
                    // The response body is passed on unchecked, so an empty body is cached as
                    // well.
                    AnalysisController.getInstance().cacheConfig(response);
                }

                @Override
                public void onFailure(String error,int errorCode) {

                }
            });
            NetworkMonitor.getInstance().registerListener(this);
            configTask.start();
        }
    }


}
