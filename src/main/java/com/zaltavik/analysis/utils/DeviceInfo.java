/*
 * Gathers device, system, app and environment facts from Android services, Build, Locale,
 * TimeZone, storage statistics and a content provider, and packs them into string maps for
 * reporting. Most getters wrap their lookup in a catch of Throwable and fall back to an empty
 * string, zero or a fixed placeholder, so one failed lookup does not stop a map from being built.
 * getDeviceParams and getDeviceInfoMap build the two maps from the getters here and from
 * DeviceUtil helpers, turning numbers into text. The user-agent path shares two volatile static
 * fields with a task posted to the main thread, so a value found later on that thread is kept for
 * later calls.
 */
package com.zaltavik.analysis.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.basicdata.AbTestConfig;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceInfo {
    /**
     * Content URI queried by getAidFromProvider; set once in the static block below.
     */
    private static final Uri ATTRIBUTION_URI;
    private static final String AID_COLUMN = "aid";

    /**
     * Last user agent found, written by getCachedUserAgent and by the main-thread task in
     * getUserAgent and read from any thread, hence volatile; empty means not yet known.
     */
    private static volatile String cachedUserAgent = "";
    /**
     * Set true once a main-thread lookup has been posted and never reset in this class, so later
     * worker-thread calls skip posting another.
     */
    private static volatile boolean userAgentPending = false;

    static {
        ATTRIBUTION_URI = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
    }

    /**
     * 获取屏幕尺寸
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Filled from the window manager's default display; if that lookup throws, the unfilled
        // metrics object is returned rather than null.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        } catch (Throwable ex) {
        }
        return displayMetrics;
    }

    /**
     * 获取屏幕密度
     */
    public static double getScreenDensity(Context context) {
        try {
            // Zero only if this call itself throws; a failed display lookup instead yields
            // whatever density the unfilled metrics object holds.
            return getDisplayMetrics(context).density;
        } catch (Throwable ex) {
            return 0.0;
        }
    }

    /**
     * 获取运营商名称,为空时返回 NoCarrier
     */
    public static String getCarrierName(Context context) {
        String carrierName = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager)   context.getSystemService(Context.TELEPHONY_SERVICE);
            carrierName = telephonyManager.getNetworkOperatorName();
        } catch (Throwable ex) {
        }
        // Catches both a thrown lookup, which leaves the value empty, and a device reporting no
        // operator name; isEmpty also treats null as empty, so callers never get an empty or null
        // name.
        if (TextUtils.isEmpty(carrierName)) {
            carrierName = "NoCarrier";
        }
        return carrierName;
    }

    /**
     * 获取 App version Code
     */
    public static int getAppVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra package data; versionCode is the legacy int field, and a
            // missing package or any other failure gives 0.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Throwable ex) {

        }
        return 0;
    }

    /**
     * 获取 App version Name
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The manifest version name can itself be null; only a thrown lookup maps to the empty
            // string.
            return packageInfo.versionName;
        } catch (Throwable ex) {

        }
        return "";
    }

    /**
     * 获取国家
     */
    public static String getCountry() {
        try {
            return Locale.getDefault().getCountry();
        } catch (Throwable ex) {
        }
        return "";
    }

    /**
     * 获取语言
     */
    public static String getLanguage(Context context) {
        try {
            // Language comes from the context's resource configuration, which can differ from
            // Locale.getDefault used by getCountry and getLocale.
            Locale locale = context.getResources().getConfiguration().locale;
            return locale.getLanguage();
        } catch (Throwable ex) {
        }
        return "";
    }

    /**
     * 获取地区(locale)
     */
    public static String getLocale() {
        try {
            // toString joins language and country with an underscore, e.g. en_US.
            return Locale.getDefault().toString();
        } catch (Throwable ex) {
        }
        return "";
    }

    /**
     * 获取时区
     */
    public static String getTimeZoneId() {
        try {
            return TimeZone.getDefault().getID();
        } catch (Throwable ex) {
        }
        return "";
    }

    /**
     * 获取制造商
     */
    public static String getManufacturer() {
        String manufacturer = "";
        try {
            // Spaces become underscores, so a manufacturer value "Foo Bar" becomes Foo_Bar.
            manufacturer = Build.MANUFACTURER.replace(" ", "_");
        } catch (Throwable ex) {

        }
        return manufacturer;
    }

    /**
     * 获取Model
     */
    public static String getModel() {
        // Returned as is, with no fallback, unlike the neighbouring getters.
        return Build.MODEL;
    }

    /**
     * 获取SDK版本
     */
    public static int getSdkVersion() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Throwable ex) {

        }
        return 0;
    }

    /**
     * 获取系统版本名称
     */
    public static String getSystemVersionName() {
        String systemVersionName = "";
        try {
            systemVersionName = Build.VERSION.RELEASE;
        } catch (Throwable ex) {
        }
        return systemVersionName;
    }

    /**
     * 获取时区名称
     */
    public static String getTimeZoneDisplayName() {
        try {
            TimeZone timeZone = TimeZone.getDefault();
            // Picks the daylight or standard short name by whether the present moment falls in
            // daylight time, so the same zone can give different names across the year.
            return timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), TimeZone.SHORT);
        } catch (Throwable ex) {

        }
        return "";
    }

    /**
     * 获取BuildId
     */
    public static String getBuildId() {
        return "Build/" + Build.ID;
    }

    /**
     * 获取外部存储的总存储量(GB)
     */
    public static long getTotalStorage() {
        long totalStorage = 0;
        try {
            if (isExternalStorageMounted()) {
                File file = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(file.getPath());
                // Casting to long before multiplying keeps the product from overflowing int:
                // 16,000,000 blocks of 4096 bytes is 65,536,000,000 bytes, which toGigabytes turns
                // into 61.
                totalStorage = (long) statFs.getBlockCount() * statFs.getBlockSize();
            }
            // Runs outside the mount check, so an unmounted volume reports 0.
            totalStorage = DeviceInfo.toGigabytes(totalStorage);
        } catch (Throwable ex) {
        }
        return totalStorage;
    }

    /**
     * 获取外部存储的可用存储量(GB)
     */
    public static long getAvailableStorage() {
        long availableStorage = 0;
        try {
            if (isExternalStorageMounted()) {
                File file = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(file.getPath());
                // Counts only blocks free and usable by apps, not blocks reserved by the system.
                availableStorage = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
            }
            availableStorage = DeviceInfo.toGigabytes(availableStorage);
        } catch (Throwable ex) {
        }
        return availableStorage;
    }

    /**
     * Rounds to the nearest whole gibibyte: 1,610,612,736 bytes (1.5) becomes 2, and anything
     * under half a gibibyte becomes 0.
     */
    private static long toGigabytes(double totalBytes) {
        double bytesPerGigabyte = 1073741824;
        return Math.round(totalBytes / bytesPerGigabyte);
    }
    private static boolean isExternalStorageMounted() {
        return android.os.Environment.MEDIA_MOUNTED
                .equals(android.os.Environment.getExternalStorageState());
    }

    /**
     * 获取CPU个数,最小为1
     */
    public static int getCpuCount() {
        int cpuCount = 0;
        try {
            cpuCount = Runtime.getRuntime().availableProcessors();
            // Clamps to at least 1; if the call throws, 0 is returned, so the minimum holds only
            // on success.
            cpuCount = Math.max(cpuCount, 1);
        } catch (Throwable ex) {
        }
        return cpuCount;
    }

    private static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // Any throw, including an unknown package name, counts as not installed.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Throwable e) {
            return false;
        }

    }

    /**
     * 获取电量百分比
     */
    public static int getBatteryLevel(Context context) {
        if (context == null) {
            return 0;
        }
        int batteryLevel = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // From API 21 this property is already a percentage from 0 to 100.
            batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } else {
            // Passing a null receiver returns the sticky battery-changed broadcast without
            // registering anything, so nothing needs unregistering.
            Intent batteryIntent = new ContextWrapper(context.getApplicationContext()).registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            batteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int batteryScale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Scales the raw level to a percent with integer division: level 45 of scale 50 gives
            // 45 * 100 / 50 = 90.
            batteryLevel = batteryLevel * 100 / batteryScale;
        }
        return batteryLevel;
    }

    /**
     * 获取广告跟踪是否受限,0为不受限,1为受限,出错时为-1
     */
    public static int getAdTrackingLimited(final Context context) {
        try {
            // Maps the flag to 1 for limited and 0 for not; any failure while reading the
            // advertising info yields -1.
            return AdvertisingIdClient.getAdvertisingInfo(context).isLimitAdTrackingEnabled() ? 1 : 0;
        } catch (Throwable ex) {

        }
        return -1;
    }

    public static boolean isPrimaryAppInstalled(Context context) {
        // True only when the package named by StringConfig.PRIMARY_APP_PACKAGE can be looked up.
        return DeviceInfo.isPackageInstalled(StringConfig.PRIMARY_APP_PACKAGE, context);
    }

    private static String getUserAgent(final Context context) {
        // From API 17 the platform returns the default user agent directly; a failure there
        // returns empty without trying the fallbacks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                return WebSettings.getDefaultUserAgent(context);
            } catch (Throwable t) {
                return "";
            }
        }
        // On older releases, builds a settings object by reflection from class and method names
        // held in StringConfig, passing null as the second constructor argument, and reads the
        // agent from it.
        try {
            // 低版本通过反射创建 WebSettings 实现类获取 UA
            Class<?> factoryClass = Class.forName(StringConfig.WEBVIEW_FACTORY_CLASS);
            Constructor<?> constructor = factoryClass.getDeclaredConstructor(Context.class,
                    Class.forName(StringConfig.WEBVIEW_CONTEXT_PARAM_CLASS));
            constructor.setAccessible(true);
            return (String) factoryClass.getMethod(StringConfig.WEBVIEW_GET_METHOD)
                    .invoke(constructor.newInstance(context, null));
        } catch (Throwable t) {
            try {
                // A WebView may only be built on the main thread, so on that thread the agent is
                // read at once.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return new WebView(context).getSettings().getUserAgentString();
                }
                // WebView 只能在主线程创建,先返回缓存值,主线程中异步填充
                if (!userAgentPending) {
                    // Set before posting so later worker-thread calls do not queue further
                    // lookups.
                    userAgentPending = true;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Written on the main thread; the volatile field makes it visible
                                // to the next getCachedUserAgent call on any thread.
                                cachedUserAgent = new WebView(context).getSettings().getUserAgentString();
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    });
                }
                // From a worker thread this returns the cached value, which stays empty until the
                // posted task has run.
                return cachedUserAgent;
            } catch (Throwable t2) {
                return "";
            }
        }
    }

    public static String getCachedUserAgent(final Context context) {
        // Looks up only while nothing is cached; with a null context the cache is returned as it
        // stands.
        if (TextUtils.isEmpty(cachedUserAgent) && context != null) {
            // Only a found value is stored, so an empty one never overwrites what the main-thread
            // task has just set.
            String userAgent = getUserAgent(context);
            if (!TextUtils.isEmpty(userAgent)) {
                cachedUserAgent = userAgent;
            }
        }
        return cachedUserAgent;
    }

    public static boolean isSecondaryAppInstalled(Context context) {
        return DeviceInfo.isPackageInstalled(StringConfig.SECONDARY_APP_PACKAGE, context);
    }

    /**
     * 获取设备参数
     */
    public static Map<String, String> getDeviceParams(Context context) {
        // Numbers become text by concatenating an empty string, and the same concatenation turns a
        // null getter result, such as a null version name, into the text "null".
        Map<String, String> device = new HashMap<String, String>();
        device.put(StringConfig.KEY_ANDROID_ID, DeviceUtil.getAndroidId(context));
        device.put(StringConfig.KEY_OPEN_ID, DeviceUtil.getOpenId());
        device.put(StringConfig.KEY_CARRIER_ID, DeviceUtil.getUserId(context));
        device.put(StringConfig.KEY_SYSTEM_NAME, DeviceInfo.getSystemVersionName());
        // Holds the SDK level as a number, e.g. "30", while the system-name key above holds the
        // release string.
        device.put(StringConfig.KEY_SYSTEM_VERSION, getSdkVersion() + "");
        device.put(StringConfig.KEY_BRAND, DeviceInfo.getManufacturer());
        device.put(StringConfig.KEY_NETWORK_TYPE, DeviceUtil.getNetworkType(context) + "");
        device.put(StringConfig.KEY_MODEL, getModel());
        device.put(StringConfig.KEY_APP_VERSION, getAppVersionCode(context) + "");
        device.put(StringConfig.KEY_APP_VERSION_NAME, getAppVersionName(context) + "");
        device.put(StringConfig.KEY_WIDTH, DeviceUtil.getScreenWidth(context) + "");
        device.put(StringConfig.KEY_HEIGHT, DeviceUtil.getScreenHeight(context) + "");
        device.put(StringConfig.KEY_PACKAGE, DeviceUtil.getPackageName(context) + "");
        device.put(StringConfig.KEY_LANGUAGE, getLanguage(context));
        device.put(StringConfig.KEY_PKG, DeviceUtil.getPackageName(context) + "");
        device.put(StringConfig.KEY_AID, getAidFromProvider(context) + "");
        device.put(StringConfig.KEY_LOCALE, getLocale() + "");
        device.put(StringConfig.KEY_TIMEZONE_NAME, getTimeZoneDisplayName() + "");
        device.put(StringConfig.KEY_TIMEZONE_ID, getTimeZoneId() + "");
        device.put(StringConfig.KEY_CARRIER, getCarrierName(context) + "");
        device.put(StringConfig.KEY_SCREEN_DENSITY, getScreenDensity(context) + "");
        device.put(StringConfig.KEY_CPU_COUNT, getCpuCount() + "");
        device.put(StringConfig.KEY_TOTAL_STORAGE, getTotalStorage() + "");
        device.put(StringConfig.KEY_AVAILABLE_STORAGE, getAvailableStorage() + "");
        device.put(StringConfig.KEY_BUILD_ID, getBuildId() + "");
        device.put(StringConfig.KEY_EMPTY, "");
        device.put(StringConfig.KEY_SDK_VERSION_CODE, String.valueOf(ALYSDKConstant.SDK_VERSION_CODE));

        return device;
    }

    /**
     * 通过 Widevine MediaDrm 获取设备唯一 ID
     */
    public static String getDrmId() {
        // Scheme UUID built from two 64-bit halves; the MediaDrm constructor throws
        // UnsupportedSchemeException when the device lacks that scheme.
        final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
        MediaDrm mediaDrm = null;
        try {
            mediaDrm = new MediaDrm(WIDEVINE_UUID);
            byte[] idBytes = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            StringBuffer drmId = new StringBuffer();
            for (int i = 0; i < idBytes.length; i++) {
                // Appends each byte as a signed decimal with no separator, so bytes 0x0A and 0xFF
                // give "10-1".
                drmId.append(idBytes[i]);
            }
            return drmId.toString();
        } catch (UnsupportedSchemeException ex) {
            LogUtils.log("get DRMID Has error " + ex.getMessage());
        } finally {
            // Releases the DRM object on every exit, including the return inside the try.
            if (mediaDrm != null) {
                mediaDrm.release();
            }
        }
        // Reached after an unsupported scheme has been logged.
        return "";
    }


    /**
     * 从 Facebook 的 AttributionIdProvider 读取 aid
     */
    public static String getAidFromProvider(Context context) {
        final String[] projection = { AID_COLUMN };
        // Asks only for the aid column; the first row's value is returned, and the cursor is
        // closed on both the found and not-found paths.
        Cursor c = context.getContentResolver().query(ATTRIBUTION_URI, projection, null, null, null);
        if ( c != null && c.moveToFirst()) {
            String aid = c.getString(c.getColumnIndex(AID_COLUMN));
            c.close();
            return aid;
        }
        if (c != null) {
            c.close();
        }
        return "";
    }

    public static HashMap<String, String> getDeviceInfoMap(Context context) {
        HashMap<String, String> deviceInfo = new HashMap<String, String>();
        // Keys here are literal strings rather than StringConfig constants; facts shared with
        // getDeviceParams, such as brand and model, come from the same getters.
        deviceInfo.put("os", "android");
        deviceInfo.put("androidId", DeviceUtil.getAndroidId(context));
        deviceInfo.put("systemName", getSystemVersionName());
        deviceInfo.put("systemVersion", getSdkVersion() + "");
        deviceInfo.put("brand", getManufacturer());
        deviceInfo.put("model", getModel());
        deviceInfo.put("appVersion", getAppVersionName(context) + "");
        deviceInfo.put("width", DeviceUtil.getScreenWidth(context) + "");
        deviceInfo.put("height", DeviceUtil.getScreenHeight(context) + "");
        deviceInfo.put("pkg", DeviceUtil.getPackageName(context) + "");
        deviceInfo.put("language", getLanguage(context));
        deviceInfo.put("country", getCountry() + "");
        deviceInfo.put("sdkVer", String.valueOf(ALYSDKConstant.SDK_VERSION_CODE));

        // Read from stored preferences rather than fetched, so this is whatever was saved under
        // KEY_GAID before this call.
        deviceInfo.put("gaid", PreferenceHelper.getString(StringConfig.KEY_GAID));
        // Needs AnalysisController to hold a config by the time this runs, since its fields are
        // read directly.
        deviceInfo.put("pid", AnalysisController.getInstance().getConfig().productId);
        deviceInfo.put("token", AnalysisController.getInstance().getConfig().userId);
        deviceInfo.put("openId",DeviceUtil.getOpenId());
        deviceInfo.put("platform", "android");
        // Each call opens and releases a new MediaDrm to read the id.
        deviceInfo.put("drmid", getDrmId());
        Configuration config = context.getResources().getConfiguration();
        // Only landscape and portrait set the "orieatation" key; any other orientation value
        // leaves it out of the map.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            deviceInfo.put("orieatation", "l");
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            deviceInfo.put("orieatation", "p");
        }
        try {
            // Percent-encodes the A/B value as UTF-8 so it can sit in a URL query; UTF-8 is always
            // available, so the catch only prints a trace.
            deviceInfo.put("ab", URLEncoder.encode(AbTestConfig.abTestValue,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

}
