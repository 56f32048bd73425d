/*
 * Singleton that drives the analytics SDK: init opens the event database through the
 * EventQueueWriter and posts refreshValues to a private background thread. refreshValues restores
 * persisted flags and ids into the shared UserState, loads the cached remote config, starts user
 * id and config fetches, and replays events buffered before init. saveEvent turns events into
 * insert orders on the writer once initialized and buffers them in pendingEvents before that. User
 * id listeners wait in a list until setUserId or onUserIdFailed settles them. init must run first,
 * since the context and handler it sets up are used by most later calls.
 */
package com.zaltavik.analysis.controller;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.BasicDataManager;
import com.zaltavik.analysis.basicdata.abtest.UserAbTestDataListener;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.basicdata.useradlayer.UserAdLayerDataListener;
import com.zaltavik.analysis.basicdata.userdllayer.UserDlLayerDataListener;
import com.zaltavik.analysis.event.EventEncoder;
import com.zaltavik.analysis.event.PendingEvent;
import com.zaltavik.analysis.session.SessionListener;
import com.zaltavik.analysis.session.UserDataProvider;
import com.zaltavik.analysis.session.base.DbEventSession;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.database.queue.EventQueue;
import com.zaltavik.analysis.database.order.CursorCallback;
import com.zaltavik.analysis.database.order.CursorEvent;
import com.zaltavik.analysis.database.order.DbOrderType;
import com.zaltavik.analysis.database.order.EventBuilder;
import com.zaltavik.analysis.database.writer.EventQueueWriter;
import com.zaltavik.analysis.database.writer.EventQueueWriterImpl;
import com.zaltavik.analysis.storage.core.NetworkMonitor;
import com.zaltavik.analysis.sdk.api.ALYSDKApi;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.InitCallback;
import com.zaltavik.analysis.utils.ALYSDCardUtil;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.MapUtil;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UserDataProvider so the DbEventSession can ask for user id, permission and network
 * state, and EventQueue so queued orders reach the same writer as events.
 */
public class AnalysisController implements UserDataProvider, EventQueue {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AnalysisController instance;
    /**
     * Buffer cap for events saved before init; saveEvent trims once the size exceeds it.
     */
    private static final int MAX_PENDING_EVENTS = 512;
    private EventQueueWriter eventQueueWriter = new EventQueueWriterImpl();
    /**
     * Handler on the analysis_controller thread; null until initEnvironment succeeds, so setUserId
     * and other posts need init first.
     */
    private Handler mHandler;
    private Context mContext;
    /**
     * Set only at the end of a successful init; it gates repeat init calls, direct writes in
     * saveEvent and needsRefresh.
     */
    private boolean initialized;
    private InitCallback initCallback;
    /**
     * Shared state handed out by getConfig; other code reads and writes its fields directly.
     */
    private UserState userState = new UserState();
    private SessionListener sessionListener = new DbEventSession();
    private BasicDataManager basicDataManager;
    /**
     * Events saved before init, drained in order by refreshValues.
     */
    private Vector<PendingEvent> pendingEvents = new Vector<>(10);
    /**
     * In-memory privacy opt-out; refreshValues merges it with the persisted flag.
     */
    private boolean disableAccessPrivacyInfo;
    /**
     * Customer id passed by the host app; refreshValues and setCustomerId reconcile it with the
     * stored one.
     */
    private String customerId;
    /**
     * Time of the last accepted onUserDataChanged call, used only for its throttle and distinct
     * from userState.lastRefreshTime.
     */
    private long lastRefreshTime;
    /**
     * Guarded by needsInitEvent's lock so the init event is requested once per process.
     */
    private boolean initEventSent;

    /**
     * Any failure is swallowed; if the handler is not created, init's later postDelayed throws,
     * init catches it and initialized stays false.
     */
    private void initEnvironment(Context context) {

        try {
            mContext = context.getApplicationContext();

            HandlerThread thread = new HandlerThread("analysis_controller");
            thread.start();
            mHandler = new Handler(thread.getLooper());
            sessionListener.setDataProvider(this);
            // PreferenceHelper is shared, so it is initialised only if another caller has not done
            // so already.
            if (!PreferenceHelper.isReady()) {
                PreferenceHelper.init(mContext);
            }
        } catch (Throwable e) {
            ;
        }

    }

    /**
     * Runs on the handler thread, posted by init; every later step reads preferences, so
     * PreferenceHelper must already be ready.
     */
    private void refreshValues(InitCallback callback) {
        // Missing string config is only logged; the refresh still goes on.
        if (!StringConfig.allPresent()) {
            LogUtils.logDebug("freshValues failed, exist empty values.");
        }
        checkDataDir();

        // Queued on the writer ahead of the replayed events below, so the reset reaches the table
        // before them.
        resetSendState();

        if (!NetworkMonitor.getInstance().isReady()) {
            NetworkMonitor.getInstance().init(mContext);
        }

        // An opt-out set in memory before init wins and is persisted; otherwise the stored flag is
        // read, so an earlier opt-out survives restarts.
        if (disableAccessPrivacyInfo) {
            PreferenceHelper.putInt(StringConfig.KEY_DISABLE_PRIVACY, 1);
        } else {
            disableAccessPrivacyInfo = PreferenceHelper.getInt(StringConfig.KEY_DISABLE_PRIVACY) == 1;
        }
        userState.disableAccessPrivacyInfo = disableAccessPrivacyInfo;

        // An explicitly set id overrides the stored one; an empty set id adopts the stored one.
        // Example: stored "A", set "B" stores "B"; stored "A", none set makes customerId "A".
        String cId = PreferenceHelper.getString(StringConfig.KEY_CUSTOMER_ID);
        if (TextUtils.isEmpty(cId)) {
            if (!TextUtils.isEmpty(customerId)) {
                cId = customerId;
                PreferenceHelper.putString(StringConfig.KEY_CUSTOMER_ID, cId);
            }
        } else {
            if (!TextUtils.isEmpty(customerId) && !cId.equals(customerId)) {
                cId = customerId;
                PreferenceHelper.putString(StringConfig.KEY_CUSTOMER_ID, cId);
            } else {
                customerId = cId;
            }
        }
        userState.customerId = cId;

        if (ALYSDKConstant.debugMode) {
            LogUtils.logDebug("===> xxx customerid: " + cId);
            LogUtils.logDebug("===> xxx customerid: " + cId);
            LogUtils.logDebug("===> xxx disableAccessPrivacyInfo: " + disableAccessPrivacyInfo);
            LogUtils.logDebug("===> xxx disableAccessPrivacyInfo: " + disableAccessPrivacyInfo);
        }

        userState.userId = PreferenceHelper.getString(StringConfig.KEY_USER_ID);
        userState.deviceId = DeviceUtil.getDeviceId(mContext);
        userState.lastRefreshTime = PreferenceHelper.getLong(StringConfig.KEY_LAST_REFRESH_TIME);

        // Only a stored value that is already non-empty is rewritten; an empty one stays empty.
        if (!TextUtils.isEmpty(PreferenceHelper.getString(StringConfig.KEY_CI_STATE))) {
            PreferenceHelper.saveString(StringConfig.KEY_CI_STATE, "_CI");
        }

        // An event logged before the stored user id was read may have left the session waiting
        // for one: it is known now.
        sessionListener.resumeQueue();
        sessionListener.requestFlush();

        // Created lazily here and by several public methods, whichever runs first.
        if (basicDataManager == null) {
            basicDataManager = new BasicDataManager();
        }
        // The user id is fetched only when none was persisted by an earlier setUserId.
        if (TextUtils.isEmpty(userState.userId)) {
            basicDataManager.fetchUserId();
        }

        // The file name (prefix, "_", file suffix, ".txt") must match the one cacheConfig writes.
        // The cached config is loaded before fetchConfig, so it applies until a fetched one
        // replaces it.
        File dir = mContext.getFilesDir();
        if (dir.exists()) {
            File file = new File(dir, StringConfig.CONFIG_FILE_PREFIX + "_" + DeviceUtil.getFileSuffix(mContext) + ".txt");
            String config = DeviceUtil.readFile(file);
            if (!TextUtils.isEmpty(config)) {
                this.cacheConfig(config);
            }
        }

        basicDataManager.fetchConfig();

        // The init callback and the periodic user data refresh both wait for
        // DeviceUtil.isReadyToSend.
        if (DeviceUtil.isReadyToSend(mContext)) {
            if (callback != null) {
                String bgData = PreferenceHelper.getString(StringConfig.KEY_BG_DATA);
                callback.doBackgroundOnInting(bgData, userState.userId);
            }

            // needsRefresh also records the time on the very first run, so the refresh is not
            // repeated for about six hours.
            if (needsRefresh()) {
                ALYSDKApi.refreshUserData();
            }
        }

        // The buffer is copied and cleared before the loop; if initialized is not yet set when
        // this runs, saveEvent re-buffers events into the emptied list rather than into the copy
        // being drained.
        if (pendingEvents.size() > 0) {
            try {
                Vector<PendingEvent> pending = new Vector<PendingEvent>(pendingEvents);
                pendingEvents.clear();
                int size = pending.size();
                while (size > 0) {
                    PendingEvent pend = pending.remove(0);
                    saveEvent(pend);
                    size--;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Keeps only top-level values that are JSON objects. Example: {"a":{"enabled":"1"},"b":5}
     * gives a map holding just "a"; text that is not a JSON object gives an empty map.
     */
    private Map<String, JSONObject> parseJsonMap(String data) {
        Map<String, JSONObject> entries = new ConcurrentHashMap<>();
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject object = new JSONObject(data);
                Iterator<String> iterator = object.keys();

                String key = null;
                String value = null;
                while (iterator.hasNext()) {
                    key = iterator.next();
                    value = object.get(key).toString();
                    try {
                        entries.put(key, new JSONObject(value));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entries;
    }

    /**
     * Copy-on-write, so notifyUserIdListeners can iterate while registration adds or removes
     * entries.
     */
    private List<GetUerIdListener> userIdListeners = new CopyOnWriteArrayList<>();

    /**
     * A non-empty err fails and clears every listener; an empty err succeeds them only if a user
     * id is known, and otherwise leaves them waiting.
     */
    private void notifyUserIdListeners(String err) {

        if (userIdListeners.size() <= 0) {
            return;
        }

        if (!TextUtils.isEmpty(err)) {
            for (GetUerIdListener listener : userIdListeners) {
                listener.onFail(err);
            }
            userIdListeners.clear();
        } else {
            if (!TextUtils.isEmpty(userState.userId)) {
                for (GetUerIdListener listener : userIdListeners) {
                    listener.onSuccess(userState.userId);
                }
                userIdListeners.clear();
            }
        }
    }

    /**
     * Accepts 1 to 128 characters, each printable ASCII (32 to 126). Example: "level_up 2" passes;
     * a key with a tab, an accented letter or 129 characters fails.
     */
    public boolean isValidKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        int keyLen = key.length();
        if (keyLen > 128) {
            if (ALYSDKConstant.debugMode) {
                LogUtils.logDebug("the key's length: " + keyLen);
            }
            return false;
        }
        char[] chars = key.toCharArray();
        for (char c : chars) {
            if (c < 32 || c >= 127) {
                if (ALYSDKConstant.debugMode) {
                    LogUtils.logDebug("the key invalid char: " + c);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static AnalysisController getInstance() {
        if (instance == null) {
            synchronized (AnalysisController.class) {
                if (instance == null) {
                    instance = new AnalysisController();
                }
            }
        }

        return instance;
    }

    /**
     * Sets every row to sendState '1' and failtime 0; the WHERE clause skips rows already in that
     * state. It is queued on the same writer as events, so it runs in order with them.
     */
    private void resetSendState() {
        // reset the send state and fail time
        String sql = "UPDATE " + StringConfig.TABLE_NAME
                + " set sendState='1',failtime=0 WHERE sendState!='1' OR failtime!=0";

        CursorEvent updateEvent = EventBuilder.buildSqlEvent(sql, DbOrderType.ALYDBOrderTypeResetSendState);
        enqueue(updateEvent);
    }

    /**
     * Skipped when debug is already on; otherwise debug mode turns on exactly when the marker file
     * exists in the external storage path.
     */
    private void checkDataDir() {
        if (ALYSDKConstant.debugMode) {
            return;
        }
        try {
            String dataDir = ALYSDCardUtil.getExternalSDPath(mContext);
            LogUtils.logDebug("xxx ==> dataDir: " + dataDir);
            if (!TextUtils.isEmpty(dataDir)) {
                File directory = new File(dataDir);
                if (directory.exists()) {
                    File dir = new File(directory, StringConfig.DATA_DIR_MARKER_FILE);
                    ALYSDKConstant.debugMode = dir.exists();
                    LogUtils.logDebug("xxx ==> dataDir exist: " + ALYSDKConstant.debugMode);
                } else {
                    LogUtils.logDebug("xxx ==> dataDir path not exist ");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeat calls are ignored once init has succeeded; productId is filled from appKey.
     */
    public void init(Context context, String appKey, String appId, boolean disableAccessPrivacyInformation, InitCallback callback) {

        if (initialized) return;

        try {
            this.initEnvironment(context);
            this.initCallback = callback;
            ALYSDKConstant.disableAccessPrivacy = disableAccessPrivacyInformation;
            userState.appId = appId;
            userState.appKey = appKey;
            userState.productId = appKey;
            userState.appVersionCode = DeviceInfo.getAppVersionCode(context);
            // Database file name is prefix plus file suffix plus ".db", opened at schema version 4.
            this.eventQueueWriter.open(mContext, StringConfig.DB_FILE_PREFIX + DeviceUtil.getFileSuffix(mContext) + ".db", 4);
            this.eventQueueWriter.bindTable(StringConfig.TABLE_NAME, this);

            // Posted with zero delay, so init returns before preferences are read; initialized is
            // set only after posting.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        AnalysisController.this.refreshValues(AnalysisController.this.initCallback);
                    } catch (Throwable e) {
                    }
                }
            }, 0L);
            initialized = true;
        } catch (Throwable e) {
            ;
        }
    }

    /**
     * Direct writes need an event, a writer and a finished init; otherwise the event goes into
     * pendingEvents.
     */
    public void saveEvent(PendingEvent event) {
        if (event != null && eventQueueWriter != null && initialized) {
            CursorEvent finalEvent = EventEncoder.toInsert(event);
            eventQueueWriter.enqueue(finalEvent);
        } else if (event != null) {
            // The trim runs once the buffer holds more than 512 entries: the loop runs for size 1
            // to 7, so 513 entries lose their 7 oldest before the new one is added.
            if (pendingEvents.size() > MAX_PENDING_EVENTS) {
                int size = 0;
                while (++size < 8) {
                    pendingEvents.remove(0);
                }
            }
            pendingEvents.add(event);
        }
    }

    @Override
    public void execute(CursorCallback callback, Object message) {
        if (eventQueueWriter != null) {
            CursorEvent event = EventBuilder.build(callback, message);
            eventQueueWriter.enqueue(event);
        }
    }

    /**
     * A null listener makes the call a no-op; the manager is created on demand so this works
     * before init.
     */
    public void requestConversionData(String conversionData, AFConversionDataResultListener resultCallBack) {
        if (resultCallBack == null) {
            return;
        }
        if (basicDataManager == null) {
            basicDataManager = new BasicDataManager();
        }
        basicDataManager.getConversionData(conversionData, resultCallBack);
    }

    /**
     * The map is turned into a query string and passed to requestConversionData; a null or empty
     * map is rejected.
     */
    public void requestConversionDataMap(Map<String, Object> conversionDataMap, AFConversionDataResultListener resultCallBack) {
        if (conversionDataMap == null || conversionDataMap.isEmpty()) {
            LogUtils.logWarn("conversionData should not be null or empty");
            return;
        }
        this.requestConversionData(MapUtil.toQueryString(conversionDataMap), resultCallBack);
    }

    /**
     * Same query-string conversion as requestConversionDataMap, handed to getUserDlLayerData.
     */
    public void requestDlLayerData(Map<String, Object> deviceDataMap, UserDlLayerDataListener layerDataListener) {
        if (deviceDataMap == null || deviceDataMap.isEmpty()) {
            LogUtils.logWarn("conversionData should not be null or empty");
            return;
        }
        this.getUserDlLayerData(MapUtil.toQueryString(deviceDataMap), layerDataListener);
    }

    /**
     * The file is written before parsing, so text that fails to parse is still cached and
     * configMap keeps its old contents. Before init mContext is null and the exception is caught,
     * so nothing happens.
     */
    public void cacheConfig(String config) {

        if (TextUtils.isEmpty(config) || ("null").equals(config)) {
            return;
        }

        try {
            File dir = mContext.getFilesDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, StringConfig.CONFIG_FILE_PREFIX + "_" + DeviceUtil.getFileSuffix(mContext) + ".txt");
            DeviceUtil.writeFile(config, file);

            // 加载配置
            JSONObject object = new JSONObject(config);

            String main = object.optString(StringConfig.JSON_KEY_MAIN);
            String sub = object.optString(StringConfig.JSON_KEY_SUB);

            // main is kept as a string and sub as a map of per-event objects from parseJsonMap,
            // which isEventEnabled reads.
            if (userState.configMap == null) {
                userState.configMap = new ConcurrentHashMap<>();
            }

            Map<String, JSONObject> subMap = parseJsonMap(sub);
            // Clear and both puts run under the map's lock, so another block locking it sees the
            // old or the new config, never a half-written one.
            synchronized (userState.configMap) {
                userState.configMap.clear();
                userState.configMap.put(StringConfig.MAP_KEY_MAIN, main);
                userState.configMap.put(StringConfig.MAP_KEY_SUB, subMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAfId(String afId) {

        if (basicDataManager == null) {
            basicDataManager = new BasicDataManager();
        }
        basicDataManager.setAfId(afId);
    }

    @Override
    public void onUserDataChanged(String table) {
        // throttle: at most once every 12 ms
        if (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime < 12)) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        if (sessionListener != null) {
            sessionListener.requestFlush();
        }
    }

    @Override
    public boolean hasUserId() {
        return !TextUtils.isEmpty(getConfig().userId);
    }

    @Override
    public boolean canCollectData() {
        if (mContext != null) {
            return DeviceUtil.isPermissionGranted(mContext);
        }
        return true;
    }

    /**
     * Sets the field first, so a call before init is still persisted by refreshValues.
     */
    public void disableAccessPrivacyInformation() {
        disableAccessPrivacyInfo = true;
        if (AnalysisController.getInstance().getConfig() != null) {
            PreferenceHelper.putInt(StringConfig.KEY_DISABLE_PRIVACY, 1);
            AnalysisController.getInstance().getConfig().disableAccessPrivacyInfo = true;
        }
    }

    /**
     * Returns true when access is disabled, from the field or the persisted flag; isAfidEnabled
     * negates it.
     */
    public boolean getAccessPrivacyInformation() {
        return disableAccessPrivacyInfo || PreferenceHelper.getInt(StringConfig.KEY_DISABLE_PRIVACY) == 1;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The UserState value, set by refreshValues or setCustomerId, wins; the field is the fallback
     * while it is empty.
     */
    public String getCustomerId() {
        if (AnalysisController.getInstance().getConfig() == null) {
            return customerId;
        } else {
            String userCid = AnalysisController.getInstance().getConfig().customerId;
            if (TextUtils.isEmpty(userCid)) {
                userCid = customerId;
            }
            return userCid;
        }

    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Three paths: a user id in memory or in preferences answers at once; otherwise the listener
     * is queued without duplicates until setUserId or onUserIdFailed.
     */
    public void registGetUserIdListener(GetUerIdListener listener) {
        if (listener == null) {
            return;
        }
        // 已经有userId
        if (!TextUtils.isEmpty(userState.userId)) {
            listener.onSuccess(userState.userId);
            return;
        }
        // 预存的有userId
        String uId = PreferenceHelper.getString(StringConfig.KEY_USER_ID);
        if (!TextUtils.isEmpty(uId)) {
            listener.onSuccess(PreferenceHelper.getString(StringConfig.KEY_USER_ID));
        } else {
            synchronized (userIdListeners) {
                if (!userIdListeners.contains(listener)) {
                    userIdListeners.add(listener);
                }
            }
            // Before refreshValues has created the manager, only the local list holds the
            // listener.
            if (basicDataManager != null) {
                basicDataManager.setUserIdListener(listener);
            }
        }
    }

    /**
     * The field is always updated; the id is persisted and the user id re-fetched only when a
     * non-empty value differs from the one in UserState.
     */
    public void setCustomerId(String customerId) {

        this.customerId = customerId;
        if (AnalysisController.getInstance().getConfig() != null && !TextUtils.isEmpty(customerId)) {
            String userCid = AnalysisController.getInstance().getConfig().customerId;
            if (TextUtils.isEmpty(userCid) || !userCid.equals(customerId)) {
                PreferenceHelper.putString(StringConfig.KEY_CUSTOMER_ID, customerId);
                AnalysisController.getInstance().getConfig().customerId = customerId;
                if (basicDataManager != null) {
                    basicDataManager.fetchUserId();
                }
            }
        }
    }

    public void setFirebaseId(String firebaseId) {
        if (basicDataManager == null) {
            basicDataManager = new BasicDataManager();
        }
        basicDataManager.fetchFirebaseId(firebaseId);
    }

    /**
     * clearUserIdListener runs even if the listener was never registered.
     */
    public void unregistGetUserIdListener(GetUerIdListener listener) {
        if (listener == null) {
            return;
        }
        if (userIdListeners.size() > 0) {
            synchronized (userIdListeners) {
                if (userIdListeners.contains(listener)) {
                    userIdListeners.remove(listener);
                }
            }
        }
        if (basicDataManager != null) {
            basicDataManager.clearUserIdListener();
        }
    }

    /**
     * Defaults to true; an event is disabled only when its sub-config entry has enabled other than
     * "1". optString returns "" for a missing field, so an entry without enabled disables the
     * event. Example: sub {"login":{"enabled":"0"}} disables login; an event with no entry stays
     * enabled.
     */
    public boolean isEventEnabled(String eventName) {
        if (!isValidKey(eventName)) {
            return false;
        }
        if (userState != null && userState.configMap != null) {
            Object object = userState.configMap.get(StringConfig.MAP_KEY_SUB);

            JSONObject obj = null;
            if (object != null && object instanceof Map) {
                Map<String, JSONObject> map = (Map<String, JSONObject>) object;
                if (map.containsKey(eventName)) {
                    Object objSub = map.get(eventName);
                    if (objSub instanceof JSONObject) {
                        obj = (JSONObject) objSub;
                        String subEnabled = obj.optString(StringConfig.JSON_KEY_ENABLED);
                        if (subEnabled != null) {
                            return subEnabled.equals("1");

                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Writes the time both to preferences and to UserState, so restarts keep the refresh interval.
     */
    public void updateRefreshTime() {
        if (userState != null) {
            PreferenceHelper.putLong(StringConfig.KEY_LAST_REFRESH_TIME, System.currentTimeMillis());
            userState.lastRefreshTime = System.currentTimeMillis();
        }
    }

    /**
     * Returns false before init. A stored time of 0 counts as the first run: it records now and
     * returns true. After that it is true once more than 21,595,000 ms (5 h 59 min 55 s) have
     * passed.
     */
    public boolean needsRefresh() {
        if (userState == null || !initialized) {
            return false;
        }
        if (userState.lastRefreshTime == 0) {
            updateRefreshTime();
            return true;  // initial
        }

        if (System.currentTimeMillis() - userState.lastRefreshTime > 21595000L) { // just under 6h
            return true;
        }
        return false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** True once per process, for the first event call, so the init event goes ahead of it. */
    public synchronized boolean needsInitEvent() {
        // synchronized so two threads racing on the first event cannot both get true.
        if (initEventSent) {
            return false;
        }
        initEventSent = true;
        return true;
    }

    public void flushEvents() {
        // Flushing is left to the session listener, which decides what is sent.
        sessionListener.requestFlush();
    }

    /** afid reporting is on unless access to privacy information is disabled. */
    public boolean isAfidEnabled() {
        return !getAccessPrivacyInformation();
    }

    @Override
    public boolean isNetworkConnected() {
        return mContext != null && DeviceUtil.isReadyToSend(mContext);
    }

    public void fetchUserId() {
        if (basicDataManager == null) {
            basicDataManager = new BasicDataManager();
        }
        basicDataManager.fetchUserId();
    }

    public UserState getConfig() {
        // Returns the live object, not a copy; callers' changes are seen everywhere.
        return userState;
    }

    public void registerAbTestListener(UserAbTestDataListener listener) {
        // Null listeners are ignored; the manager is created on demand so registration works
        // before init.
        if (listener == null) {
            return;
        }
        if (basicDataManager == null) {
            basicDataManager = new BasicDataManager();
        }
        basicDataManager.registerAbTestListener(listener);
    }

    public void registerPayUserLayerListener(PayUserLayerDataListener listener) {
        // Same null check and lazy creation as registerAbTestListener.
        if (listener == null) {
            return;
        }
        if (basicDataManager == null) {
            basicDataManager = new BasicDataManager();
        }
        basicDataManager.registerPayUserLayerListener(listener);
    }

    public void registerUserAdLayerListener(UserAdLayerDataListener listener) {
        // Same null check and lazy creation as registerAbTestListener.
        if (listener == null) {
            return;
        }
        if (basicDataManager == null) {
            basicDataManager = new BasicDataManager();
        }
        basicDataManager.registerUserAdLayerListener(listener);
    }

    public void enqueue(CursorEvent event) {
        // Unlike saveEvent, this does not wait for init; only a null event or writer is dropped.
        if (event != null && eventQueueWriter != null) {
            eventQueueWriter.enqueue(event);
        }
    }

    public void getUserDlLayerData(String deviceData, UserDlLayerDataListener layerDataListener) {
        // A null listener makes the call a no-op, as in requestConversionData.
        if (layerDataListener == null) {
            return;
        }
        if (basicDataManager == null) {
            basicDataManager = new BasicDataManager();
        }
        basicDataManager.getUserDlLayerData(deviceData, layerDataListener);
    }

    public void onUserIdFailed(String cause) {
        // An empty cause is ignored because notifyUserIdListeners treats an empty err as success.
        if (TextUtils.isEmpty(cause)) {
            return;
        }
        notifyUserIdListeners(cause);
    }

    public void setUserId(String userId) {
        // Empty ids are ignored; a new or changed id is persisted, the session queue resumed and
        // waiting listeners told of success.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (TextUtils.isEmpty(userState.userId) || !userState.userId.equals(userId)) {
            userState.userId = userId;
            PreferenceHelper.saveString(StringConfig.KEY_USER_ID, userId);
            if (!TextUtils.isEmpty(userId)) {
                sessionListener.resumeQueue();
                notifyUserIdListeners("");
            }
        }
        // 推广
        if (initCallback != null && (initCallback.isApkPromotion() || !TextUtils.isEmpty(PreferenceHelper.getString(StringConfig.KEY_BG_DATA)))) {
            // Posted one second later on the handler thread, and posted on every call that passes
            // the check, even when the id is unchanged.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (initCallback != null) {
                        initCallback.doSomethingAfterInit();
                    }
                }
            }, 1000);
        }
    }
}
