/*
 * Static facade of the analytics SDK: nearly every method forwards to ALYSDKApi, and several
 * Context-taking overloads drop the context and call the context-free form. initWithZone starts
 * the SDK with a callback that ties in StatisticsCore. That callback reports APK promotion and
 * runs post-init work. During background init it also sends the install referrer unless a stored
 * flag says it was sent, and may run post-init work early. The listener-taking init variants also
 * register that listener for user-id updates and remember it, so unRegistInitListener can remove
 * it.
 */
package com.zaltavik.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.abtest.UserAbTestDataListener;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.basicdata.useradlayer.UserAdLayerDataListener;
import com.zaltavik.analysis.basicdata.userdllayer.UserDlLayerDataListener;
import com.zaltavik.analysis.sdk.api.ALYSDKApi;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.InitCallback;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;
import com.statistics.channel.ChannelReporter;
import com.statistics.core.StatisticsCore;

import java.util.List;
import java.util.Map;

public class ALYAnalysis {

    /**
     * Holds the last non-null listener given to initWithZone so releaseInitListener can unregister
     * it. A new listener replaces the reference without unregistering the old one.
     */
    private static TasdkinitializdListener mInitListener = null;

    /**
     * Same as initWithZone with zone 0 and no listener.
     */
    public static void init(Context context, String tappId, String sdkKey) {
        initWithZone(context, tappId, sdkKey, 0);
    }

    public static void init(Context context, String tappId, String sdkKey, TasdkinitializdListener listener) {
        initWithZone(context, tappId, sdkKey, 0, listener);
    }

    public static void initWithZone(Context context, String tappId, String sdkKey, int zone) {
        ALYSDKApi.initSdkWithListener(context, tappId, sdkKey, new InitCallback() {
            @Override
            public boolean isApkPromotion() {
                boolean result = StatisticsCore.isApkPromotion();
                LogUtils.logInfo("===> " + "isApkPromotion() : " + result);
                return result;
            }

            @Override
            public void doSomethingAfterInit() {
                LogUtils.logInfo("===> " + "doSomethingAfterInit()");
                StatisticsCore.runAfterInit();
            }

            @Override
            public void doBackgroundOnInting(String bgData, String userId) {

                // Runs StatisticsCore's background init first, before the referrer check and the
                // possible early runAfterInit.
                StatisticsCore.onBackgroundInit();

                // The flag reads as false when unset or when PreferenceHelper has not been
                // initialised, so the report is attempted in either case.
                if (!PreferenceHelper.getBoolean(StringConfig.KEY_INSTALL_REPORT)) {
                    // The report needs the referrer client class on the classpath; without it,
                    // only a log line is written.
                    if (DeviceUtil.hasClass(StringConfig.REFERRER_CLIENT_CLASS)) {
                        ChannelReporter.reportInstallReferrer();
                    } else {
                        LogUtils.logInfo("===> " + "install referrer miss " +
                                "REFERRER_CLIENT_CLASS or not gaid ");
                    }
                } else {
                    LogUtils.logInfo("===> " + "install referrer has be sent. ");
                }

                // && binds tighter than ||, so this holds for an APK promotion or when bgData
                // is exactly "1". Either way it needs a known user id. runAfterInit can
                // therefore run both here and from doSomethingAfterInit.
                if (StatisticsCore.isApkPromotion() || !TextUtils.isEmpty(bgData) && bgData.equals("1")) {
                    // Example: with bgData "1" and an empty userId, the early call is skipped,
                    // leaving runAfterInit to doSomethingAfterInit.
                    if (!TextUtils.isEmpty(userId)) {
                        StatisticsCore.runAfterInit();
                    }
                }
            }
        });
    }


    public static void initWithZone(Context context, String tappId, String sdkKey, int zone, TasdkinitializdListener listener) {
        // Runs the plain init first, so the listener is registered after the SDK init call
        // returns. A null listener leaves any previously stored one in place.
        initWithZone(context, tappId, sdkKey, zone);
        if (listener != null) {
            mInitListener = listener;
            ALYSDKApi.registGetUserIdListener(listener);
        }
    }

    /**
     * 获取版本号
     */
    public static String getVersion() {
        return ALYSDKConstant.SDK_VERSION;
    }


    /**
     * The context is not used; this is the same as count(event).
     */
    public static void count(Context context, String event) {
        ALYSDKApi.count(event);
    }

    public static void count(String event) {
        ALYSDKApi.count(event);
    }

    /**
     * 事件埋点接口,只上传事件name,一般可用于事件标签名字
     *
     * @param event 事件名字 ，不能为null
     */
    @Deprecated
    public static void log(Context context, String event) {
        log(event);
    }

    /**
     * 事件埋点接口,只上传事件name,一般可用于事件标签名字
     *
     * @param event 事件名字 ，不能为null
     */
    public static void log(String event) {
        ALYSDKApi.logEventKey(event);
    }

    /**
     * 事件埋点接口,上传事件name+一个value值，这个值可以是string
     *
     * @param event 事件名字 ，不能为null
     * @param value 事件的值
     */
    @Deprecated
    public static void log(Context context, String event, String value) {
        log(event, value);
    }

    public static void log(String event, String value) {
        ALYSDKApi.logEventValue(event, value);
    }

    /**
     * 批量上传事件打点,
     *
     * @param event 事件名字 ，不能为null
     * @param list  需要上传的key value,需要是一组组的相同的key 值 的list
     */
    @Deprecated
    public static void log(Context context, String event, List<Map<String, String>> list) {
        log(event, list);
    }

    public static void log(String event, List<Map<String, String>> list) {
        ALYSDKApi.logEventList(event, list);
    }


    /**
     * 批量上传事件打点,
     *
     * @param event 事件名字 ，不能为null
     * @param map   需要上传的key 跟 value 的map
     */

    @Deprecated
    public static void log(Context context, String event, Map<String, String> map) {
        log(event, map);
    }

    public static void log(String event, Map<String, String> map) {
        ALYSDKApi.logEventMap(event, map);
    }

    /**
     * 初始化自定义接口
     */
    @Deprecated
    public static void setExtra(Context context, Map<String, String> extraParmas) {
        setExtra(extraParmas);
    }

    public static void setExtra(Map<String, String> extraParmas) {
        ALYSDKApi.setExtra(extraParmas);
    }


    /**
     * 获取自定义配置接口
     */
    public static Map<String, String> getExtraMap() {
        return ALYSDKApi.getExtraMap();
    }

    public static void clearExtra() {
        ALYSDKApi.clearExtra();
    }

    public static void setCustomerId(String customId) {
        ALYSDKApi.setCustomerId(customId);
    }

    public static String getCustomerId() {
        return ALYSDKApi.getCustomerId();
    }

    public static String getOpenId(Context context) {
        // Unlike most Context overloads here, this one passes the context on to ALYSDKApi, as
        // getDid and getAid also do.
        return ALYSDKApi.getOpenId(context);
    }

    @Deprecated
    public static String getOpenId() {
        // Deprecated form that calls ALYSDKApi without a context.
        return ALYSDKApi.getOpenId();
    }

    @Deprecated
    public static String getUserId(Context context) {
        return getUserId();
    }

    public static String getUserId() {
        return ALYSDKApi.getUserId();
    }

    /**
     * 获取广告归因接口
     */
    public static void getConversionData(String devkey, AFConversionDataResultListener listener) {
        // The result arrives through the listener, not as a return value.
        ALYSDKApi.getConversionData(devkey, listener);
    }

    public static void getConversionData(
            Map<String, Object> params, AFConversionDataResultListener listener) {
        ALYSDKApi.getConversionData(params, listener);
    }


    /**
     * 获取AbTest数据接口
     */
    public static void getUserABTestData(UserAbTestDataListener listener) {
        ALYSDKApi.getUserAbTestData(listener);
    }

    /**
     * 获取UserDlLayer数据接口
     */
    public static void getDLData(String url, UserDlLayerDataListener listener) {
        ALYSDKApi.fetchUserDlLayerData(url, listener);
    }

    /**
     * Unlike the url overload, this one goes through ALYSDKApi.logEventDlLayer rather than
     * fetchUserDlLayerData.
     */
    public static void getDLData(
            Map<String, Object> params, UserDlLayerDataListener listener) {
        ALYSDKApi.logEventDlLayer(params, listener);
    }

    /**
     * 获取UserAdLayer数据接口
     */
    public static void getUserAdLayerData(UserAdLayerDataListener listener) {
        ALYSDKApi.getUserAdLayerData(listener);
    }

    /**
     * 获取PayUserLayer数据接口
     */
    public static void getPayUserLayerData(PayUserLayerDataListener listener) {
        ALYSDKApi.getPayUserLayerData(listener);
    }


    /**
     * Listeners registered here are not kept in mInitListener, so unRegistInitListener does not
     * remove them; unregistGetUserIdListener does.
     */
    public static void registGetUserIdListener(GetUerIdListener listener) {
        ALYSDKApi.registGetUserIdListener(listener);
    }

    public static void unregistGetUserIdListener(GetUerIdListener listener) {
        ALYSDKApi.unregistGetUserIdListener(listener);
    }

    public static void enalbeDebugMode(boolean enable) {
        ALYSDKApi.enalbeDebugMode(enable);
    }

    public static String getProductId(Context context) {
        return getProductId();
    }

    public static String getProductId() {
        return ALYSDKApi.getProductId();
    }

    public static String getDid(Context context) {
        return ALYSDKApi.getDid(context);
    }

    public static String getAid(Context context) {
        return ALYSDKApi.getAid(context);
    }

    public static void disableAccessPrivacyInformation() {
        // getAccessPrivacyInformation reads back the state this sets.
        ALYSDKApi.disableAccessPrivacyInformation();
    }

    public static boolean getAccessPrivacyInformation() {
        return ALYSDKApi.getAccessPrivacyInformation();
    }

    public static void setFirebaseId(String id) {
        ALYSDKApi.setFirebaseId(id);
    }

    public static void setAFId(String id) {
        ALYSDKApi.setAFId(id);
    }

    /**
     * 注销初始化监听
     *
     */
    public static void unRegistInitListener() {
        // Unregisters only the listener stored by initWithZone and clears the reference. Calling
        // it again, or when no listener was given, does nothing.
        releaseInitListener();
    }

    //---------------> 内部方法
    private static void releaseInitListener() {
        if (mInitListener != null) {
            ALYSDKApi.unregistGetUserIdListener(mInitListener);
            mInitListener = null;
        }
    }

    /**
     * Adds nothing to GetUerIdListener, so an init listener is registered like any user-id
     * listener.
     */
    public static interface TasdkinitializdListener extends GetUerIdListener {
    }

}
