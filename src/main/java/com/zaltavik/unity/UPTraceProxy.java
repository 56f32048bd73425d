/*
 * Bridges static calls from Unity scripts to the analytics, login and duration-report SDKs, mostly
 * by passing arguments straight through. Calls that need an Activity first run ensureActivity, and
 * they return early with no callback when none can be found. Asynchronous SDK results arrive on
 * listeners. Each listener hands a callback name and the SDK's string to callbackSender, which
 * wraps them in a JSON object and reflectively invokes the Unity proxy's report method, addressed
 * to the game object and method names stored by initTrace. JSON arguments in the
 * {"array":[{"k":..,"v":..}]} shape are flattened into maps by convertJsonToMap or jsonToMap.
 */
package com.zaltavik.unity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zaltavik.account.ALYLogin;
import com.zaltavik.analysis.basicdata.abtest.UserAbTestDataListener;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.basicdata.useradlayer.UserAdLayerDataListener;
import com.zaltavik.analysis.basicdata.userdllayer.UserDlLayerDataListener;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.strings.ConfigKeysHolder;
import com.zaltavik.duration.DurationReport;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.sdk.ext.TaSdkHelper;
import com.zaltavik.zflog.ZFLogReport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class UPTraceProxy extends UnityProxyBase {

    /**
     * These names go into the payload under KEY_CALLBACK, so the Unity side can tell which request
     * finished and whether it succeeded; each request has one success name and one fail name.
     */
    public static final String TASDK_INIT_FAIL = "OnTasdkInitFail";
    public static final String AB_TEST_DATA_FAIL = "OnABTestDataFail";
    public static final String TASDK_INIT_SUCCESS = "OnTasdkInitSuccess";
    public static final String USER_AD_LAYER_FAIL = "OnUserAdLayerFail";
    public static final String USER_DL_DATA_SUCCESS = "OnUserDLDataSuccess";
    public static final String USER_DL_DATA_FAIL = "OnUserDLDataFail";
    public static final String AB_TEST_DATA_SUCCESS = "OnABTestDataSuccess";
    public static final String USER_AD_LAYER_SUCCESS = "OnUserAdLayerSuccess";
    public static final String PAY_USER_LAYER_FAIL = "OnPayUserLayerFail";
    public static final String AF_CONVERSION_DATA_FAIL = "AF_OnConversionDataFail";
    public static final String PAY_USER_LAYER_SUCCESS = "OnPayUserLayerSuccess";
    public static final String AF_CONVERSION_DATA_SUCCESS = "AF_OnConversionDataSuccess";
    /**
     * proxyTarget and reportMethod are set together, and only in findActivity; while reportMethod
     * is null every callback is dropped, not queued.
     */
    private static Object proxyTarget;
    private static Method reportMethod;
    /**
     * Both names come from initTrace and are passed as the first two arguments of each report
     * call, ahead of the JSON payload.
     */
    private static String unityObjectName;
    private static String unityMethodName;
    /**
     * Builds a two-key payload and ignores extra: an A/B success with data "x" is sent with the
     * KEY_CALLBACK entry set to "OnABTestDataSuccess" and the KEY_DATA entry set to "x". The
     * report method is invoked on proxyTarget with three strings, so it must accept exactly those.
     * Any Throwable, including one thrown by the invoked method, is printed here instead of
     * reaching the SDK listener.
     */
    private static CallbackSender callbackSender = new CallbackSender() {
        @Override
        public void sendCallback(String callback, String data, String extra) {
            if (reportMethod == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ConfigKeysHolder.KEY_CALLBACK, callback);
                jsonObject.put(ConfigKeysHolder.KEY_DATA, data);
                String result = jsonObject.toString();
                reportMethod.invoke(proxyTarget, unityObjectName, unityMethodName, result);
                logTrace(result, ConfigKeysHolder.LOG_TAG_CALLBACK);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    private static void setProxyTarget(Object proxyTarget) {
        UPTraceProxy.proxyTarget = proxyTarget;
    }

    private static Object getProxyTarget() {
        return proxyTarget;
    }

    private static void setReportMethod(Method method) {
        reportMethod = method;
    }

    private static Method getReportMethod() {
        return reportMethod;
    }

    private static String getUnityObjectName() {
        return unityObjectName;
    }

    private static void setUnityObjectName(String unityObjectName) {
        UPTraceProxy.unityObjectName = unityObjectName;
    }

    private static void setUnityMethodName(String unityMethodName) {
        UPTraceProxy.unityMethodName = unityMethodName;
    }

    /**
     * Tries the reflective lookup first because it is the only path that also locates the report
     * method and target; getCurrentActivity is the fallback and yields just an activity.
     * findActivity runs only while no activity is held, so once any activity is stored the report
     * method is not searched for again.
     */
    private static void ensureActivity() {
        if (getActivity() == null) {
            findActivity();
        }
        if (getActivity() == null) {
            setActivity(getCurrentActivity());
        }
    }

    // Locates the activity and the callback method of the proxy object through reflection
    private static void findActivity() {
        try {
            // Class.forName throws when the proxy class is absent, which ends the lookup in the
            // catch at the bottom and leaves activity, method and target unset.
            Class<?> proxyCls = Class.forName(ConfigKeysHolder.PROXY_CLASS_NAME);
            if (proxyCls != null) {
                // The named static field is read with get(null). If the field is missing,
                // getDeclaredField throws and the scan below is skipped too; a null or
                // non-Activity value falls through to the scan.
                Field proxyField = proxyCls.getDeclaredField(ConfigKeysHolder.PROXY_FIELD_NAME);
                proxyField.setAccessible(true);
                Object field = proxyField.get(null);
                if (field != null && field instanceof Activity) {
                    setActivity((Activity) field);
                } else {
                    Field[] proxyFields = proxyCls.getDeclaredFields();
                    if (proxyFields != null) {
                        for (Field f : proxyFields) {
                            // A field matches only when its declared type name equals
                            // ACTIVITY_TYPE_NAME exactly, and the first match returned by
                            // getDeclaredFields is read as a static field.
                            if (f.getType().getName().equals(ConfigKeysHolder.ACTIVITY_TYPE_NAME)) {
                                f.setAccessible(true);
                                setActivity((Activity) f.get(null));
                                break;
                            }
                        }
                    }
                }
                // Walks from the activity's class up through its superclasses, looking for an
                // instance field whose declared type is exactly the proxy class. The break leaves
                // only the field loop, so the walk continues, and a matching field in a superclass
                // replaces one found lower down.
                Object proxy = null;
                Activity activity = getActivity();
                if (activity != null) {
                    Class<?> cls = activity.getClass();
                    while (cls != null) {
                        try {
                            Field[] unityFields = cls.getDeclaredFields();
                            if (unityFields != null) {
                                for (Field f : unityFields) {
                                    if (ConfigKeysHolder.PROXY_CLASS_NAME.equals(f.getType().getName())) {
                                        f.setAccessible(true);
                                        proxy = f.get(activity);
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        cls = cls.getSuperclass();
                    }
                }
                // Only methods declared by the proxy's runtime class are searched, not inherited
                // ones. The first whose name equals CALLBACK_METHOD_NAME is taken regardless of
                // its parameters, and method and target are stored as a pair.
                if (proxy != null) {
                    Method[] methods = proxy.getClass().getDeclaredMethods();
                    if (methods != null) {
                        for (Method method : methods) {
                            if (method.getName().equals(ConfigKeysHolder.CALLBACK_METHOD_NAME)) {
                                method.setAccessible(true);
                                setReportMethod(method);
                                setProxyTarget(proxy);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The object and method names are stored before the activity check, so they are set even when
     * initialisation stops early. The success or fail log reports only whether an activity was
     * found; the SDK's own result arrives later through the listener as OnTasdkInitSuccess or
     * OnTasdkInitFail.
     */
    public static void initTrace(String gameObject, String callBackMethod, String appID, String appKey, int gameType) {
        setUnityObjectName(gameObject);
        setUnityMethodName(callBackMethod);
        String logTitle = "---- unity iniAndroidSDK(" + appID + "," + appKey + "," + gameType + ")";
        ensureActivity();
        if (getActivity() != null) {
            ALYAnalysis.initWithZone(getActivity(), appID, appKey, gameType);
            Log.i(TAG, logTitle + " Susscess-----");
        } else {
            Log.i(TAG, logTitle + " Fail-----");
        }
        // The listener is registered only after initWithZone has run, so without an activity
        // neither init callback is sent.
        if (getActivity() == null) {
            return;
        }
        ALYAnalysis.registGetUserIdListener(new GetUerIdListener() {
            @Override
            public void onFail(String s) {
                logTrace(" Tasdk init  fail ", s);
                callbackSender.sendCallback(TASDK_INIT_FAIL, s, "");
            }

            @Override
            public void onSuccess(String s) {
                logTrace(" Tasdk init  onSuccess ", s);
                callbackSender.sendCallback(TASDK_INIT_SUCCESS, s, "");
            }
        });
    }

    /**
     * Fetches A/B test data; both outcomes are forwarded with the SDK's string as data.
     */
    public static void getABTestData() {
        ensureActivity();
        // Without an activity the call returns silently and Unity receives neither the success nor
        // the fail callback; the layer and conversion requests below behave the same way.
        if (getActivity() == null) {
            return;
        }
        ALYAnalysis.getUserABTestData(new UserAbTestDataListener() {
            @Override
            public void onFail(String s) {
                callbackSender.sendCallback(AB_TEST_DATA_FAIL, s, "");
            }

            @Override
            public void onSuccess(String s) {
                callbackSender.sendCallback(AB_TEST_DATA_SUCCESS, s, "");
            }
        });
    }

    public static void getPayUserLayer() {
        ensureActivity();
        if (getActivity() == null) {
            return;
        }
        ALYAnalysis.getPayUserLayerData(new PayUserLayerDataListener() {
            @Override
            public void onFail(String s) {
                logTrace(" getPayUserLayer onFail ", s);
                callbackSender.sendCallback(PAY_USER_LAYER_FAIL, s, "");
            }

            @Override
            public void onSuccess(String s) {
                logTrace(" getPayUserLayer onSuccess ", s);
                callbackSender.sendCallback(PAY_USER_LAYER_SUCCESS, s, "");
            }
        });
    }

    public static void getUserAdLayer() {
        ensureActivity();
        if (getActivity() == null) {
            return;
        }
        ALYAnalysis.getUserAdLayerData(new UserAdLayerDataListener() {
            @Override
            public void onFail(String s) {
                logTrace(" getUserAdLayer onFail ", s);
                callbackSender.sendCallback(USER_AD_LAYER_FAIL, s, "");
            }

            @Override
            public void onSuccess(String s) {
                logTrace(" getUserAdLayer onSuccess ", s);
                callbackSender.sendCallback(USER_AD_LAYER_SUCCESS, s, "");
            }
        });
    }


    public static void getDLData(String data) {
        ensureActivity();
        if (getActivity() == null) {
            return;
        }
        // The string is test-parsed in the k/v array shape, and any failure is caught, so
        // malformed data still goes to the SDK.
        if (! TextUtils.isEmpty(data)) {
            try {
                jsonToMap(data);
            } catch (Exception e) {
            }
        }

        // data is passed on exactly as given, including null or empty.
        ALYAnalysis.getDLData(data, new UserDlLayerDataListener() {
            @Override
            public void onFail(String s) {
                callbackSender.sendCallback(USER_DL_DATA_FAIL, s, "");
            }

            @Override
            public void onSuccess(String s) {
                callbackSender.sendCallback(USER_DL_DATA_SUCCESS, s, "");
            }
        });
    }


    public static void getConversionData(String data) {
        ensureActivity();
        if (getActivity() == null) {
            return;
        }
        if (! TextUtils.isEmpty(data)) {
            try {
                jsonToMap(data);
            } catch (Exception e) {
            }
        }

        // As in getDLData, data reaches the SDK unchanged, whether it parsed, is empty or is null.
        ALYAnalysis.getConversionData(data, new AFConversionDataResultListener() {
            @Override
            public void onFail(String s) {
                callbackSender.sendCallback(AF_CONVERSION_DATA_FAIL, s, "");
            }

            @Override
            public void onSuccess(String s) {
                callbackSender.sendCallback(AF_CONVERSION_DATA_SUCCESS, s, "");
            }
        });
    }


    public static void logString(String key, String value) {
        ALYAnalysis.log(key, value);
    }

    public static void logKey(String key) {
        ALYAnalysis.log(key);
    }


    /**
     * Expects the k/v array shape: {"array":[{"k":"level","v":"3"}]} logs key with {level=3}.
     * Empty, unparsable or array-less input logs nothing and reports no error.
     */
    public static void logMap(String key, String json) {
        if (! TextUtils.isEmpty(json)) {
            try {
                HashMap<String, String> map = convertJsonToMap(json);
                if (map != null) {
                    ALYAnalysis.log(key, map);
                }
            } catch (Exception e) {
            }
        }
    }


    public static void countKey(String key) {
        ALYAnalysis.count(key);
    }


    public static void setCustomerId(String id) {
        ALYAnalysis.setCustomerId(id);
    }

    public static String getCustomerId() {
        return ALYAnalysis.getCustomerId();
    }

    /**
     * Looks for an activity only when none is held, and returns "" instead of calling the SDK when
     * the lookup fails, so an empty result can also mean no activity was found.
     */
    public static String getUserId() {
        if (getActivity() == null) {
            ensureActivity();

            if (getActivity() == null) {
                Log.i(TAG, "Fail to Call getUserId(), because of the activity object is not got.");
                return "";
            }
        }

        return ALYAnalysis.getUserId();
    }

    /**
     * The application context is passed rather than the activity itself; as in getUserId, "" is
     * returned when no activity can be found.
     */
    public static String getOpenId() {
        Activity activity = getActivity();

        if (activity == null) {
            ensureActivity();
            activity = getActivity();

            if (activity == null) {
                Log.i(TAG, "Fail to Call getOpenId(), because of the activity object is not got.");
                return "";
            }
        }

        return ALYAnalysis.getOpenId(activity.getApplicationContext());
    }


    public static void logReport(String tag, String category, String eventType) {
        ZFLogReport.logReport(tag, category, eventType);
    }

    public static void logReportWithServer(String tag, String eventType, String category, String logTag) {
        ZFLogReport.logReportWithServer(tag, eventType, category, logTag);
    }

    /**
     * extraMap is null when extra is empty, malformed or lacks a non-empty "array", and it is
     * passed on as null in that case.
     */
    public static void logReportWithExtraJson(String tag, String category, String eventType, String extra) {
        HashMap<String, String> extraMap = convertJsonToMap(extra);
        ZFLogReport.logReportWithExtraMap(tag, category, eventType, extraMap);
    }

    public static void logReportWithServerAndExtraJson(String tag, String eventType, String category, String logTag, String extra) {
        HashMap<String, String> extraMap = convertJsonToMap(extra);
        ZFLogReport.logReportWithServerAndExtraMap(tag, eventType, category, logTag, extraMap);
    }


    public static void setAFId(String id) {
        ALYAnalysis.setAFId(id);
    }

    // set firebase id
    public static void setFirebaseId(String id) {
        ALYAnalysis.setFirebaseId(id);
    }

    // commom login
    public static void commonLogin(String type, String playerId, String otherLoginInfo) {
        ALYLogin.commonLogin(type, playerId, otherLoginInfo);
    }

    public static void commonLogin(String type, String playerId, String otherLoginInfo, String extra) {
        // The extra JSON is converted the same way, so an empty or malformed extra reaches the
        // login call as a null map.
        ALYLogin.commonLogin(type, playerId, otherLoginInfo, convertJsonToMap(extra));
    }


    // login with AA sdk.
    public static void loginWithAASDK(String type, String gameAccountId, String ggid, String otherLoginInfo, String extra) {
        ALYLogin.loginWithAASDK(type, gameAccountId, ggid, otherLoginInfo, convertJsonToMap(extra));
    }

    public static void onAppPause() {
        DurationReport.onAppPause();
    }

    public static void onAppResume() {
        DurationReport.onAppResume();
    }

    public static void initReport(String serverName, String serverZone, String uId, String ggId) {
        DurationReport.initReport(serverName, serverZone, uId, ggId);
    }

    // portal login
    public static void portalLogin(String playerId, String token) {
        ALYLogin.portalLogin(playerId, token);
    }

    public static void guestLogin(String playerId) {
        ALYLogin.guestLogin(playerId);
    }

    // facebook login
    public static void facebookLogin(String playerId, String openId, String token) {
        ALYLogin.facebookLogin(playerId, openId, token);
    }

    // twitter login
    public static void twitterLogin(String playerId, String uidText, String userName, String sessionTokenSecret) {
        // When uidText is empty or does not parse as a long, such as "12a" or a value above
        // Long.MAX_VALUE, id stays 0 and the login is still sent with 0.
        long id = 0;

        if (! TextUtils.isEmpty(uidText)) {
            try {
                id = Long.parseLong(uidText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        ALYLogin.twitterLogin(playerId, id, userName, sessionTokenSecret);
    }

    // huawei login with auth
    public static void huaWeiLogin(String appId, String cpId, String channelId, String playerId, String sign,
                                   String ts, String playerLevel, String playerSSign) {
        ALYLogin.huaWeiLogin(appId, cpId, channelId, playerId, sign, ts, playerLevel, playerSSign);
    }

    // huawei login non auth
    public static void huaWeiLoginNonAuth(String appId, String cpId, String channelId, String playerId) {
        ALYLogin.huaWeiLoginNonAuth(appId, cpId, channelId, playerId);
    }


    /**
     * Reads {"array":[{"k":..,"v":..},...]} into a map, skipping entries whose k or v is empty and
     * letting a later duplicate key win: [{"k":"a","v":"1"},{"k":"","v":"2"},{"k":"a","v":"3"}]
     * gives {a=3}. Returns null for empty input, invalid JSON, a missing or empty array, or any
     * element that is not an object. Returns an empty map when the array has entries and all of
     * them are skipped.
     */
    public static HashMap<String, String> convertJsonToMap(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return null;
        }

        try {
            JSONObject j = new JSONObject(extra);
            JSONArray array = j.optJSONArray("array");
            if (array != null && array.length() > 0) {
                HashMap<String, String> result = new HashMap<String, String>();
                for (int i = 0, cnt = array.length(); i < cnt; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String k = obj.optString("k");
                    // optString gives "" for a missing key and the text form otherwise, so "v":5
                    // is stored as "5" and an entry without v is dropped.
                    String v = obj.optString("v");
                    if (! TextUtils.isEmpty(k) && ! TextUtils.isEmpty(v)) {
                        result.put(k, v);
                    }
                }

                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void disableAccessPrivacyInformation() {
        ALYAnalysis.disableAccessPrivacyInformation();
    }

    public static void enalbeDebugMode(boolean debug) {
        ALYAnalysis.enalbeDebugMode(debug);
    }

    /**
     * Checks run in order (activity, productId, channelId, helper class), and each failure returns
     * without showing anything; every check but the activity check logs an error.
     */
    public static void showHelper(String productId, String channelId) {
        ensureActivity();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (TextUtils.isEmpty(productId)) {
            logError(TAG, " productId incorrect");
            return;
        }

        if (TextUtils.isEmpty(channelId)) {
            logError(TAG, " channelId incorrect");
            return;
        }

        // The class is looked up by name at run time so that, when it is absent, the method
        // returns before the TaSdkHelper call is reached.
        if (! hasClass("com.zaltavik.sdk.ext.TaSdkHelper")) {
            logError(TAG, "no tasdkhelper");
            return;
        }

        TaSdkHelper.showHepler(activity, productId, channelId);
    }

    /**
     * Catches Throwable, so errors raised while loading or initialising the class also return
     * false; Class.forName initialises the class when it succeeds.
     */
    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    private void sendCallback(String callback, String data, String extra) {
        Method method = getReportMethod();
        if (method == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ConfigKeysHolder.KEY_CALLBACK, callback);
            jsonObject.put(ConfigKeysHolder.KEY_DATA, data);
            jsonObject.put(ConfigKeysHolder.KEY_EXTRA, extra);
            String result = jsonObject.toString();
            method.invoke(getProxyTarget(), unityObjectName, unityMethodName, result);
            logTrace(result, ConfigKeysHolder.LOG_TAG_CALLBACK);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void logTrace(String title, String message) {
    }

    /**
     * Same parsing rules and null cases as convertJsonToMap, but typed for Object values; the
     * stored values are still the strings read by optString.
     */
    public static HashMap<String, Object> jsonToMap(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return null;
        }

        try {
            JSONObject j = new JSONObject(extra);
            JSONArray array = j.optJSONArray("array");
            if (array != null && array.length() > 0) {
                HashMap<String, Object> result = new HashMap<String, Object>();
                for (int i = 0, cnt = array.length(); i < cnt; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String k = obj.optString("k");
                    String v = obj.optString("v");
                    if (! TextUtils.isEmpty(k) && ! TextUtils.isEmpty(v)) {
                        result.put(k, v);
                    }
                }

                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


}
