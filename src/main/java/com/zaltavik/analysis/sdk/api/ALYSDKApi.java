/*
 * Static facade over the AnalysisController singleton: most methods forward straight to it or to
 * device and preference helpers, so callers never hold SDK state themselves. The event methods
 * share one path. If the controller reports that an init event is still needed, sendInitEvent
 * queues and flushes one first. The key is then checked with isValidKey, the payload is encoded by
 * EventEncoder, and a high-priority PendingEvent is built and handed to saveEvent. Extra
 * parameters live in the controller config's map, which getExtraMap or setExtra create lazily as a
 * ConcurrentHashMap.
 */
package com.zaltavik.analysis.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.event.EventEncoder;
import com.zaltavik.analysis.event.EventLevel;
import com.zaltavik.analysis.event.PendingEvent;
import com.zaltavik.analysis.basicdata.abtest.UserAbTestDataListener;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.basicdata.useradlayer.UserAdLayerDataListener;
import com.zaltavik.analysis.basicdata.userdllayer.UserDlLayerDataListener;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ALYSDKApi {
    
    /**
     * Always passes true as the flag and no callback; initSdkWithFlag is the overload that lets
     * the caller choose the flag.
     */
    public static void initSdk(Context context, String appKey, String channel) {
        AnalysisController.getInstance().init(context, appKey, channel, true, null);
    }

    public static void initSdkWithListener(Context context, String appKey, String channel, InitCallback initCallback){
        AnalysisController.getInstance().init(context, appKey, channel, true, initCallback);
    }

    public static void initSdkWithFlag(Context context, String appKey, String channel, boolean flag){
        AnalysisController.getInstance().init(context, appKey, channel, flag, null);
    }

    /**
     * 上报event
     * */
    public static void logEventList(String itemName, List<Map<String, String>> milestones) {
        // This runs before the key check, so an init event can be sent even when this call's own
        // key is then rejected.
        if (AnalysisController.getInstance().needsInitEvent()) {
            sendInitEvent();
        }
        if (!AnalysisController.getInstance().isValidKey(itemName)) return;
        //编码数据
        String value = EventEncoder.encodeList(milestones);
        // A null list passes this guard, so an event is still saved with whatever encodeList
        // returns for null; a non-null list whose encoding comes back empty is dropped without a
        // log.
        if (milestones!= null && TextUtils.isEmpty(value)){
            return;
        }
        // The raw milestones are logged here, not the encoded value.
        if (ALYSDKConstant.debugMode) {
            LogUtils.logDebug("logEvent key: " + itemName + ", value: " + milestones);
        }
        //创建事件
        PendingEvent pe = EventEncoder.buildEvent(itemName, ALYSDKConstant.EVENT_TYPE_LOG_MAP, EventLevel.ALYEventLevel_High_Prority, value);
        //添加事件
        AnalysisController.getInstance().saveEvent(pe);
    }

    /**
     * 上报event
     * */
    public static void logEventMap(String itemName, Map<String, String> milestone) {
        // Wrapping the single map in a one-element list sends a map event through the same
        // encoding and checks as logEventList; a null milestone becomes a list holding null.
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        list.add(milestone);
        logEventList(itemName, list);
    }

    /**
     * 上报event
     * */
    public static void logEventKey(String itemName) {
        if (AnalysisController.getInstance().needsInitEvent()) {
            sendInitEvent();
        }
        // A key-only event has no payload to encode, so it is built with a null value under
        // EVENT_TYPE_LOG_KEY.
        if (!AnalysisController.getInstance().isValidKey(itemName)) return;
        if (ALYSDKConstant.debugMode) {
            LogUtils.logDebug("logEvent key: " + itemName);
        }
        //创建事件
        PendingEvent pe = EventEncoder.buildEvent(itemName, ALYSDKConstant.EVENT_TYPE_LOG_KEY, EventLevel.ALYEventLevel_High_Prority, null);
        //添加事件
        AnalysisController.getInstance().saveEvent(pe);
    }


    /**
     * 清除extra配置
     * */
    public static void clearExtra() {
        // The existing map is cleared in place rather than replaced, so a map obtained earlier
        // from getExtraMap sees the removal; when no map exists yet, nothing is created.
        if (AnalysisController.getInstance().getConfig().extraParams != null) {
            AnalysisController.getInstance().getConfig().extraParams.clear();
        }
    }

    /**
     * Each call records the encoded text "1" under EVENT_TYPE_COUNT, so ten calls with the same id
     * give ten one-unit events.
     */
    public static void count(String eventId) {
        if (AnalysisController.getInstance().needsInitEvent()) {
            sendInitEvent();
        }
        if (!AnalysisController.getInstance().isValidKey(eventId)) return;
        //编码数据
        String value = EventEncoder.encodeString("1");
        // If encoding fails, the count is dropped without a log.
        if (value == null) return;
        //创建事件
        PendingEvent pe =
                EventEncoder.buildEvent(eventId, ALYSDKConstant.EVENT_TYPE_COUNT,  EventLevel.ALYEventLevel_High_Prority, value);
        // Count events are the only ones given a date here; the other builders keep whatever
        // buildEvent set.
        pe.date = DeviceUtil.getDate();
        //添加事件
        AnalysisController.getInstance().saveEvent(pe);
    }


    /**
     * 禁止读取隐私信息
     */
    public static void disableAccessPrivacyInformation() {
        AnalysisController.getInstance().disableAccessPrivacyInformation();
    }

    /**
     * 设置debug模式
     *
     */
    public static void enalbeDebugMode(boolean b) {
        // Only debugMode changes; the other debug flags in ALYSDKConstant keep their values.
        ALYSDKConstant.debugMode = b;
    }

    public static boolean getAccessPrivacyInformation() {
        return AnalysisController.getInstance().getAccessPrivacyInformation();
    }

    /**
     * 获取aid
     *
     */
    public static String getAid(Context context) {
        String aid = "";
        // Any Throwable from the provider lookup is swallowed, so callers get the empty string
        // instead of an exception.
        try {
            aid = DeviceInfo.getAidFromProvider(context);
        } catch (Throwable e) {
        }
        return aid;
    }

    /**
     * 获取转化数据回调
     */

    public static void getConversionData(String url, AFConversionDataResultListener listener) {
        AnalysisController.getInstance().requestConversionData(url, listener);
    }

    public static void getConversionData(Map<String, Object> value, AFConversionDataResultListener listener) {
        AnalysisController.getInstance().requestConversionDataMap(value, listener);
    }

    /**
     * 获取设定的customerUserId值
     *
     */
    public static String getCustomerId() {
        return AnalysisController.getInstance().getCustomerId();
    }

    /**
     * 获取did
     */
    public static String getDid(Context context) {
        String did = "";
        // As in getAid, any failure yields the empty string.
        try {
            did = DeviceUtil.getDeviceId(context);
        } catch (Throwable e) {
        }
        return did;
    }

    /**
     * 获取setExtra配置的map
     *
     */
    public static Map<String, String> getExtraMap() {
        // Creating the map lazily means callers always get a non-null map, and writes to it go
        // straight into the controller's config.
        if (AnalysisController.getInstance().getConfig().extraParams == null) {
            AnalysisController.getInstance().getConfig().extraParams = new ConcurrentHashMap<String, String>();
        }

        return  AnalysisController.getInstance().getConfig().extraParams;
    }

    /**
     * 获取open id
     *
     */
    public static String getOpenId() {
        // This reads without initialising PreferenceHelper; the overload that takes a Context does
        // that first when needed.
        return DeviceUtil.getOpenId();
    }

    public static String getOpenId(Context context) {
        // When preferences are not ready, a non-null context initialises PreferenceHelper before
        // the read; with neither, the empty string is returned without calling getOpenId.
        if (PreferenceHelper.isReady()) {
            return DeviceUtil.getOpenId();
        }
        if (context != null) {
            PreferenceHelper.init(context);
            return DeviceUtil.getOpenId();
        }
        return "";
    }

    /**
     * Registers the listener instead of returning data; results arrive through it.
     */
    public static void getPayUserLayerData(PayUserLayerDataListener listener) {
        AnalysisController.getInstance().registerPayUserLayerListener(listener);
    }

    /**
     * 获取productId配置的值
     *
     */
    public static String getProductId() {
        return AnalysisController.getInstance().getConfig().productId;
    }

    public static void getUserAdLayerData(UserAdLayerDataListener listener) {
        AnalysisController.getInstance().registerUserAdLayerListener(listener);
    }

    /**
     * 获取userId配置的值
     *
     */
    public static String getUserId() {
        return AnalysisController.getInstance().getConfig().userId;
    }

    public static void registGetUserIdListener(GetUerIdListener getUerIdListener) {
        AnalysisController.getInstance().registGetUserIdListener(getUerIdListener);
    }

    public static void setAFId(String afId) {
        // An empty id is only logged. A non-empty one is forwarded to the controller.
        if (TextUtils.isEmpty(afId)) {
            LogUtils.logWarning("invalidated afid ");
            return;
        }
        AnalysisController.getInstance().setAfId(afId);
    }


    /**
     * Unlike setAFId and setFirebaseId, there is no empty check, so any value, including null, is
     * forwarded.
     */
    public static void setCustomerId(String customerUserId) {
        AnalysisController.getInstance().setCustomerId(customerUserId);
    }

    /**
     * 配置extra
     */
    public static void setExtra(Map<String, String> map) {
        // A null or empty map returns before the lazy creation, so it never allocates the extra
        // map.
        if (map == null || map.size() == 0) return;
        if (AnalysisController.getInstance().getConfig().extraParams == null) {
            AnalysisController.getInstance().getConfig().extraParams = new ConcurrentHashMap<String, String>();
        }
        // putAll merges: keys absent from map are kept and matching keys are overwritten, and
        // ConcurrentHashMap throws NullPointerException on a null key or value.
        AnalysisController.getInstance().getConfig().extraParams.putAll(map);
    }

    /**
     * 设置firebase 参数
     */

    public static void setFirebaseId(String firebaseId) {
        // As in setAFId, an empty id is only logged as a warning.
        if (TextUtils.isEmpty(firebaseId)) {
            LogUtils.logWarning("firebaseId is empty ");
            return;
        }
        AnalysisController.getInstance().setFirebaseId(firebaseId);
    }

    public static void unregistGetUserIdListener(GetUerIdListener getUerIdListener) {
        AnalysisController.getInstance().unregistGetUserIdListener(getUerIdListener);
    }

    public static void getUserAbTestData(UserAbTestDataListener listener) {
        AnalysisController.getInstance().registerAbTestListener(listener);
    }

    public static void fetchUserDlLayerData(String deepLink, UserDlLayerDataListener listener) {
        AnalysisController.getInstance().getUserDlLayerData(deepLink, listener);
    }

    /**
     * The periodic refresh that needsRefresh gates: stamps the time and fetches the user data again.
     */
    public static void refreshUserData() {
        // The refresh time is stamped before the user id fetch is started.
        AnalysisController.getInstance().updateRefreshTime();
        AnalysisController.getInstance().fetchUserId();
    }

    public static boolean isInitialized() {
        return AnalysisController.getInstance().isInitialized();
    }

    public static void sendInitEvent() {
        // This does not check needsInitEvent or isValidKey itself; the event methods check
        // needsInitEvent before calling it. The payload is the current time in milliseconds as
        // decimal text, encoded like any value.
        String value = EventEncoder.encodeString(System.currentTimeMillis() + "");
        PendingEvent pe =
                EventEncoder.buildEvent(StringConfig.INIT_EVENT, ALYSDKConstant.EVENT_TYPE_LOG_VALUE,EventLevel.ALYEventLevel_High_Prority, value);
        //添加事件
        AnalysisController.getInstance().saveEvent(pe);
        // Unlike the other event methods, which only save, this flushes right after saving.
        AnalysisController.getInstance().flushEvents();
    }

    /**
     * 上报event
     * */
    public static void logEventValue(String itemName, String milestone) {
        if (AnalysisController.getInstance().needsInitEvent()) {
            sendInitEvent();
        }
        if (!AnalysisController.getInstance().isValidKey(itemName)) return;
        //编码数据
        String value = "";
        // A null or empty milestone skips encoding and is sent as an empty value; a non-empty one
        // whose encoding comes back empty drops the event.
        if (!TextUtils.isEmpty(milestone)) {
            value = EventEncoder.encodeString(milestone);
            if (TextUtils.isEmpty(value)) return;
        }
        if (ALYSDKConstant.debugMode) {
            LogUtils.logDebug("logEvent key: " + itemName + ", value: " + milestone);
        }
        //创建事件
        PendingEvent pe = EventEncoder.buildEvent(itemName, ALYSDKConstant.EVENT_TYPE_LOG_VALUE, EventLevel.ALYEventLevel_High_Prority, value);
        //添加事件
        AnalysisController.getInstance().saveEvent(pe);
    }

    /**
     * The map and listener are forwarded unchanged; no init-event or key check is done here.
     */
    public static void logEventDlLayer(Map<String, Object> value, UserDlLayerDataListener listener) {
        AnalysisController.getInstance().requestDlLayerData(value, listener);
    }
}
