package com.zaltavik.analysis.strings;

import android.text.TextUtils;

public class StringConfig {

    public static final String SOH = "\u0001";

    // Named constants that the rest of the SDK reads. The server stand-in in stubs/server shares
    // their values.

    // The event table, its SQL pieces and the files of the SDK.
    public static final String TABLE_NAME = "aly_event";
    public static final String ID_COLUMN = "ID";
    public static final String KEY_COLUMN = "key";
    public static final String VALUE_COLUMN = "value";
    public static final String SQL_INSERT_INTO = "INSERT INTO ";
    public static final String SQL_STAT_COLUMNS = " (key,flag,value,deviceid,level,date) VALUES ('";
    public static final String FAIL_FILTER_PREFIX = " WHERE sendState='1' AND (";
    public static final String ORDER_BY_PREFIX = " ORDER BY level DESC, ID ASC LIMIT ";
    public static final String SET_FAIL_TIME = " SET sendState='1', extra_int=extra_int+1, failtime=";
    public static final String SELECT_COUNT_PREFIX = "SELECT COUNT(*) FROM ";
    public static final String DELETE_PREFIX = "DELETE FROM ";
    public static final String DB_FILE_PREFIX = "aly_analysis_";
    public static final String CONFIG_FILE_PREFIX = "aly_config";
    public static final String PREFS_NAME_PREFIX = "aly_prefs_";
    public static final String DATA_DIR_MARKER_FILE = "aly_debug";

    // Preference keys.
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_CUSTOMER_ID = "customer_id";
    public static final String KEY_DISABLE_PRIVACY = "disable_privacy";
    public static final String KEY_LAST_REFRESH_TIME = "last_refresh_time";
    public static final String KEY_CI_STATE = "ci_state";
    public static final String KEY_BG_DATA = "bg_data";
    public static final String USER_ID_STATUS_KEY = "user_id_status";
    public static final String LAST_AFID_KEY = "last_afid";
    public static final String KEY_GAID = "gaid";
    public static final String PREF_KEY_TOKEN = "device_token";
    public static final String PREF_KEY_GAME_ID = "game_id";
    public static final String PREF_KEY_DEVICE_ID = "aly_device_id";
    public static final String PREF_KEY_OPEN_ID = "aly_open_id";
    public static final String KEY_INSTALL_REPORT = "SHARE_HANCE_KEY_INSTALL_REPORT";

    // The server's replies and the config it sends.
    public static final String STATUS_CODE_KEY = "code";
    public static final String SUCCESS_KEY = "success";
    public static final String USER_ID_KEY = "userId";
    public static final String RESULT_CODE_KEY = "result_code";
    public static final String MESSAGE_SUCCESS = "success";
    public static final String ERROR_PREFIX = "error";
    public static final String FAILURE_PREFIX = "fail";
    public static final String JSON_KEY_MAIN = "main";
    public static final String JSON_KEY_SUB = "sub";
    public static final String JSON_KEY_ENABLED = "enabled";
    public static final String MAP_KEY_MAIN = "main";
    public static final String MAP_KEY_SUB = "sub";

    // Events the SDK logs itself, and the user-id broadcast.
    public static final String INIT_EVENT = "aly_init";
    public static final String EVENT_USER_ID = "aly_user_id";
    public static final String EVENT_SUCCESS = "success";
    public static final String EVENT_FAILURE = "failure";
    public static final String EVENT_LOGIN_RESULT = "aly_login_result";
    public static final String EVENT_INSTALL_REFERRER = "aly_install_referrer";
    public static final String EVENT_APK_PROMOTION = "aly_apk_promotion";
    public static final String USER_ID_ACTION = "com.zaltavik.analysis.action.USER_ID";
    public static final String USER_ID_EXTRA = "user_id";

    // HTTP headers.
    public static final String KEY_CONTENT_TYPE = "Content-Type";
    public static final String VALUE_JSON = "application/json";
    public static final String VALUE_FORM_ENCODED = "application/x-www-form-urlencoded";
    public static final String VALUE_TEXT_PLAIN = "text/plain; charset=utf-8";
    public static final String KEY_ACCEPT = "Accept";
    public static final String VALUE_ACCEPT_ANY = "*/*";
    public static final String KEY_CONNECTION = "Connection";
    public static final String VALUE_CONNECTION_CLOSE = "close";
    public static final String KEY_USER_AGENT = "User-Agent";
    public static final String TOKEN_HEADER = "X-Device-Token";

    // Request parameters and the signature of the layer requests.
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_DEVICE_TOKEN = "device_token";
    public static final String PLATFORM = "android";
    public static final String ACCESS_KEY = "aly_android_sdk";
    public static final String SECRET_KEY = "aly-android-sdk-secret";
    public static final String userIdParam = "uid";
    public static final String apiVersionParam = "api_ver";

    // Device parameters.
    public static final String KEY_ANDROID_ID = "android_id";
    public static final String KEY_OPEN_ID = "open_id";
    public static final String KEY_CARRIER_ID = "carrier_id";
    public static final String KEY_SYSTEM_NAME = "system_name";
    public static final String KEY_SYSTEM_VERSION = "system_version";
    public static final String KEY_BRAND = "brand";
    public static final String KEY_NETWORK_TYPE = "network_type";
    public static final String KEY_MODEL = "model";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_APP_VERSION_NAME = "app_version_name";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_PACKAGE = "package";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_PKG = "pkg";
    public static final String KEY_AID = "aid";
    public static final String KEY_LOCALE = "locale";
    public static final String KEY_TIMEZONE_NAME = "timezone_name";
    public static final String KEY_TIMEZONE_ID = "timezone_id";
    public static final String KEY_CARRIER = "carrier";
    public static final String KEY_SCREEN_DENSITY = "density";
    public static final String KEY_CPU_COUNT = "cpu_count";
    public static final String KEY_TOTAL_STORAGE = "total_storage";
    public static final String KEY_AVAILABLE_STORAGE = "available_storage";
    public static final String KEY_BUILD_ID = "build_id";
    public static final String KEY_EMPTY = "reserved";
    public static final String KEY_SDK_VERSION_CODE = "sdk_version_code";
    public static final String PRIMARY_APP_PACKAGE = "com.facebook.katana";
    public static final String SECONDARY_APP_PACKAGE = "com.facebook.orca";
    public static final String REFERRER_CLIENT_CLASS = "com.android.installreferrer.api.InstallReferrerClient";
    public static final String WEBVIEW_FACTORY_CLASS = "android.webkit.WebSettingsClassic";
    public static final String WEBVIEW_CONTEXT_PARAM_CLASS = "android.webkit.WebViewClassic";
    public static final String WEBVIEW_GET_METHOD = "getUserAgentString";

    // Logins.
    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String KEY_ADID = "adid";
    public static final String KEY_LOGIN_TYPE = "login_type";
    public static final String KEY_LOGIN_CODE = "login_code";
    public static final String KEY_SUB_TYPE = "sub_type";
    public static final String KEY_CLIENT_TYPE = "client_type";
    public static final String CLIENT_TYPE = "android";
    public static final String KEY_SDK_VERSION = "sdk_version";
    public static final String KEY_RESERVED = "location";
    public static final String KEY_RESULT_TYPE = "type";
    public static final String KEY_RESULT_SUCCESS = "success";
    public static final String LOGIN_TYPE_GUEST = "guest";
    public static final String LOGIN_TYPE_FACEBOOK = "facebook";
    public static final String LOGIN_TYPE_TWITTER = "twitter";
    public static final String LOGIN_TYPE_HUAWEI = "huawei";
    public static final String LOGIN_TYPE_PORTAL = "portal";
    public static final String LOGIN_TYPE_PHONE = "phone";
    public static final String KEY_TWITTER_ID = "twitter_id";
    public static final String KEY_TWITTER_USER_NAME = "twitter_user_name";
    public static final String KEY_TWITTER_AUTH_TOKEN = "twitter_auth_token";
    public static final String KEY_HUAWEI_APP_ID = "appId";
    public static final String KEY_HUAWEI_CP_ID = "cpId";
    public static final String KEY_HUAWEI_PLAYER_ID = "playerId";
    public static final String KEY_HUAWEI_PLAYER_LEVEL = "playerLevel";
    public static final String KEY_HUAWEI_TS = "ts";
    public static final String KEY_HUAWEI_SIGN = "sign";
    public static final String KEY_HUAWEI_PLAYER_SSIGN = "playerSSign";
    public static final String KEY_HUAWEI_HAS_PLAYER_INFO = "hasPlayerInfo";

    // Log reports.
    public static final String KEY_GAME_ID = "game_id";
    public static final String KEY_APP_VERSION_CODE = "app_version_code";
    public static final String KEY_DEVICE_INFO = "device_info";
    public static final String KEY_OS_VERSION = "os_version";
    public static final String KEY_OS_NAME = "os_name";
    public static final String KEY_EXTRA_NAME = "zflog_extra";
    public static final String KEY_EXTRA_VALUE = "extra";
    public static final String KEY_USER_ID_CACHE = "user_id_cache";
    public static final String KEY_TAG = "tag";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_EVENT_NAME = "event_name";
    public static final String KEY_EVENT_TYPE = "event_type";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_REQUEST_COUNT = "request_count: ";
    public static final String TAG_REQUEST_START = "request_start";
    public static final String TAG_RESULT = "result";
    public static final String TAG_GIVE_UP = "give_up";
    public static final String TAG_REPORT_DEBUG = "debug";
    public static final String TAG_NETWORK_RETRY = "retry limit reached";
    public static final String SEPARATOR = "|";

    public static String encodedStringG0 = EncodedStringsG.encoded0();
    public static String encodedStringG1 = EncodedStringsG.encoded1();
    public static String encodedStringG2 = EncodedStringsG.encoded2();
    public static String encodedStringG3 = EncodedStringsG.encoded3();
    public static String encodedStringG4 = EncodedStringsG.encoded4();
    public static String encodedStringG5 = EncodedStringsG.encoded5();
    public static String encodedStringG6 = EncodedStringsG.encoded6();
    public static String encodedStringG7 = EncodedStringsG.encoded7();
    public static String encodedStringG8 = EncodedStringsG.encoded8();
    public static String encodedStringG9 = EncodedStringsG.encoded9();
    public static String encodedStringH0 = EncodedStringsH.encoded0();
    public static String encodedStringH1 = EncodedStringsH.encoded1();
    public static String encodedStringH2 = EncodedStringsH.encoded2();
    public static String encodedStringH3 = EncodedStringsH.encoded3();
    public static String encodedStringH4 = EncodedStringsH.encoded4();
    public static String encodedStringH5 = EncodedStringsH.encoded5();
    public static String encodedStringH6 = EncodedStringsH.encoded6();
    public static String encodedStringH7 = EncodedStringsH.encoded7();
    public static String encodedStringH8 = EncodedStringsH.encoded8();
    public static String encodedStringH9 = EncodedStringsH.encoded9();
    public static String dialogMessage0 = DialogMessages.encoded0();
    public static String dialogMessage1 = DialogMessages.encoded1();
    public static String dialogMessage2 = DialogMessages.encoded2();
    public static String dialogMessage3 = DialogMessages.encoded3();
    public static String dialogMessage4 = DialogMessages.encoded4();
    public static String dialogMessage5 = DialogMessages.encoded5();
    public static String dialogMessage6 = DialogMessages.encoded6();
    public static String dialogMessage7 = DialogMessages.encoded7();
    public static String dialogMessage8 = DialogMessages.encoded8();
    public static String dialogMessage9 = DialogMessages.encoded9();
    public static String pathText0 = PathTexts.encoded0();
    public static String pathText1 = PathTexts.encoded1();
    public static String pathText2 = PathTexts.encoded2();
    public static String pathText3 = PathTexts.encoded3();
    public static String pathText4 = PathTexts.encoded4();
    public static String pathText5 = PathTexts.encoded5();
    public static String pathText6 = PathTexts.encoded6();
    public static String pathText7 = PathTexts.encoded7();
    public static String pathText8 = PathTexts.encoded8();
    public static String pathText9 = PathTexts.encoded9();
    public static String encodedStringI0 = EncodedStringsI.encoded0();
    public static String encodedStringI1 = EncodedStringsI.encoded1();
    public static String encodedStringI2 = EncodedStringsI.encoded2();
    public static String encodedStringI3 = EncodedStringsI.encoded3();
    public static String encodedStringI4 = EncodedStringsI.encoded4();
    public static String encodedStringI5 = EncodedStringsI.encoded5();
    public static String encodedStringI6 = EncodedStringsI.encoded6();
    public static String encodedStringI7 = EncodedStringsI.encoded7();
    public static String encodedStringI8 = EncodedStringsI.encoded8();
    public static String encodedStringI9 = EncodedStringsI.encoded9();
    public static String encodedStringB0 = EncodedStringsB.encoded0();
    public static String encodedStringB1 = EncodedStringsB.encoded1();
    public static String encodedStringB2 = EncodedStringsB.encoded2();
    public static String encodedStringB3 = EncodedStringsB.encoded3();
    public static String encodedStringB4 = EncodedStringsB.encoded4();
    public static String encodedStringB5 = EncodedStringsB.encoded5();
    public static String encodedStringB6 = EncodedStringsB.encoded6();
    public static String encodedStringB7 = EncodedStringsB.encoded7();
    public static String encodedStringB8 = EncodedStringsB.encoded8();
    public static String encodedStringB9 = EncodedStringsB.encoded9();
    public static String encodedStringA0 = EncodedStringsA.encoded0();
    public static String encodedStringA1 = EncodedStringsA.encoded1();
    public static String encodedStringA2 = EncodedStringsA.encoded2();
    public static String encodedStringA3 = EncodedStringsA.encoded3();
    public static String encodedStringA4 = EncodedStringsA.encoded4();
    public static String encodedStringA5 = EncodedStringsA.encoded5();
    public static String encodedStringA6 = EncodedStringsA.encoded6();
    public static String encodedStringA7 = EncodedStringsA.encoded7();
    public static String encodedStringA8 = EncodedStringsA.encoded8();
    public static String encodedStringA9 = EncodedStringsA.encoded9();
    public static String encodedStringE0 = EncodedStringsE.encoded0();
    public static String encodedStringE1 = EncodedStringsE.encoded1();
    public static String encodedStringE2 = EncodedStringsE.encoded2();
    public static String encodedStringE3 = EncodedStringsE.encoded3();
    public static String encodedStringE4 = EncodedStringsE.encoded4();
    public static String encodedStringE5 = EncodedStringsE.encoded5();
    public static String encodedStringE6 = EncodedStringsE.encoded6();
    public static String encodedStringE7 = EncodedStringsE.encoded7();
    public static String encodedStringE8 = EncodedStringsE.encoded8();
    public static String encodedStringE9 = EncodedStringsE.encoded9();
    public static String encodedStringN0 = EncodedStringsN.encoded0();
    public static String encodedStringN1 = EncodedStringsN.encoded1();
    public static String encodedStringN2 = EncodedStringsN.encoded2();
    public static String encodedStringN3 = EncodedStringsN.encoded3();
    public static String encodedStringN4 = EncodedStringsN.encoded4();
    public static String encodedStringN5 = EncodedStringsN.encoded5();
    public static String encodedStringN6 = EncodedStringsN.encoded6();
    public static String encodedStringN7 = EncodedStringsN.encoded7();
    public static String encodedStringN8 = EncodedStringsN.encoded8();
    public static String encodedStringN9 = EncodedStringsN.encoded9();
    public static String encodedStringF0 = EncodedStringsF.encoded0();
    public static String encodedStringF1 = EncodedStringsF.encoded1();
    public static String encodedStringF2 = EncodedStringsF.encoded2();
    public static String encodedStringF3 = EncodedStringsF.encoded3();
    public static String encodedStringF4 = EncodedStringsF.encoded4();
    public static String encodedStringF5 = EncodedStringsF.encoded5();
    public static String encodedStringF6 = EncodedStringsF.encoded6();
    public static String encodedStringF7 = EncodedStringsF.encoded7();
    public static String encodedStringF8 = EncodedStringsF.encoded8();
    public static String encodedStringF9 = EncodedStringsF.encoded9();
    public static String secondaryMessage0 = SecondaryMessages.encoded0();
    public static String secondaryMessage1 = SecondaryMessages.encoded1();
    public static String secondaryMessage2 = SecondaryMessages.encoded2();
    public static String secondaryMessage3 = SecondaryMessages.encoded3();
    public static String secondaryMessage4 = SecondaryMessages.encoded4();
    public static String secondaryMessage5 = SecondaryMessages.encoded5();
    public static String secondaryMessage6 = SecondaryMessages.encoded6();
    public static String secondaryMessage7 = SecondaryMessages.encoded7();
    public static String secondaryMessage8 = SecondaryMessages.encoded8();
    public static String secondaryMessage9 = SecondaryMessages.encoded9();
    public static String menuText0 = MenuTexts.encoded0();
    public static String menuText1 = MenuTexts.encoded1();
    public static String menuText2 = MenuTexts.encoded2();
    public static String menuText3 = MenuTexts.encoded3();
    public static String menuText4 = MenuTexts.encoded4();
    public static String menuText5 = MenuTexts.encoded5();
    public static String menuText6 = MenuTexts.encoded6();
    public static String menuText7 = MenuTexts.encoded7();
    public static String menuText8 = MenuTexts.encoded8();
    public static String menuText9 = MenuTexts.encoded9();
    public static String labelText0 = LabelTexts.encoded0();
    public static String labelText1 = LabelTexts.encoded1();
    public static String labelText2 = LabelTexts.encoded2();
    public static String labelText3 = LabelTexts.encoded3();
    public static String labelText4 = LabelTexts.encoded4();
    public static String labelText5 = LabelTexts.encoded5();
    public static String labelText6 = LabelTexts.encoded6();
    public static String labelText7 = LabelTexts.encoded7();
    public static String labelText8 = LabelTexts.encoded8();
    public static String labelText9 = LabelTexts.encoded9();
    public static String configKey0 = ConfigKeysHolder.encoded0();
    public static String configKey1 = ConfigKeysHolder.encoded1();
    public static String configKey2 = ConfigKeysHolder.encoded2();
    public static String configKey3 = ConfigKeysHolder.encoded3();
    public static String configKey4 = ConfigKeysHolder.encoded4();
    public static String configKey5 = ConfigKeysHolder.encoded5();
    public static String configKey6 = ConfigKeysHolder.encoded6();
    public static String configKey7 = ConfigKeysHolder.encoded7();
    public static String configKey8 = ConfigKeysHolder.encoded8();
    public static String configKey9 = ConfigKeysHolder.encoded9();
    public static String encodedStringD0 = EncodedStringsD.encoded0();
    public static String encodedStringD1 = EncodedStringsD.encoded1();
    public static String encodedStringD2 = EncodedStringsD.encoded2();
    public static String encodedStringD3 = EncodedStringsD.encoded3();
    public static String encodedStringD4 = EncodedStringsD.encoded4();
    public static String encodedStringD5 = EncodedStringsD.encoded5();
    public static String encodedStringD6 = EncodedStringsD.encoded6();
    public static String encodedStringD7 = EncodedStringsD.encoded7();
    public static String encodedStringD8 = EncodedStringsD.encoded8();
    public static String encodedStringD9 = EncodedStringsD.encoded9();
    public static String encodedStringC0 = EncodedStringsC.encoded0();
    public static String encodedStringC1 = EncodedStringsC.encoded1();
    public static String encodedStringC2 = EncodedStringsC.encoded2();
    public static String encodedStringC3 = EncodedStringsC.encoded3();
    public static String encodedStringC4 = EncodedStringsC.encoded4();
    public static String encodedStringC5 = EncodedStringsC.encoded5();
    public static String encodedStringC6 = EncodedStringsC.encoded6();
    public static String encodedStringC7 = EncodedStringsC.encoded7();
    public static String encodedStringC8 = EncodedStringsC.encoded8();
    public static String encodedStringC9 = EncodedStringsC.encoded9();
    public static String encodedStringK0 = EncodedStringsK.encoded0();
    public static String encodedStringK1 = EncodedStringsK.encoded1();
    public static String encodedStringK2 = EncodedStringsK.encoded2();
    public static String encodedStringK3 = EncodedStringsK.encoded3();
    public static String encodedStringK4 = EncodedStringsK.encoded4();
    public static String encodedStringK5 = EncodedStringsK.encoded5();
    public static String encodedStringK6 = EncodedStringsK.encoded6();
    public static String encodedStringK7 = EncodedStringsK.encoded7();
    public static String encodedStringK8 = EncodedStringsK.encoded8();
    public static String encodedStringK9 = EncodedStringsK.encoded9();
    public static String encodedStringL0 = EncodedStringsL.encoded0();
    public static String encodedStringL1 = EncodedStringsL.encoded1();
    public static String encodedStringL2 = EncodedStringsL.encoded2();
    public static String encodedStringL3 = EncodedStringsL.encoded3();
    public static String encodedStringL4 = EncodedStringsL.encoded4();
    public static String encodedStringL5 = EncodedStringsL.encoded5();
    public static String encodedStringL6 = EncodedStringsL.encoded6();
    public static String encodedStringL7 = EncodedStringsL.encoded7();
    public static String encodedStringL8 = EncodedStringsL.encoded8();
    public static String encodedStringL9 = EncodedStringsL.encoded9();
    public static String encodedStringM0 = EncodedStringsM.encoded0();
    public static String encodedStringM1 = EncodedStringsM.encoded1();
    public static String encodedStringM2 = EncodedStringsM.encoded2();
    public static String encodedStringM3 = EncodedStringsM.encoded3();
    public static String encodedStringM4 = EncodedStringsM.encoded4();
    public static String encodedStringM5 = EncodedStringsM.encoded5();
    public static String encodedStringM6 = EncodedStringsM.encoded6();
    public static String encodedStringM7 = EncodedStringsM.encoded7();
    public static String encodedStringM8 = EncodedStringsM.encoded8();
    public static String encodedStringM9 = EncodedStringsM.encoded9();
    public static String primaryMessage0 = PrimaryMessages.encoded0();
    public static String primaryMessage1 = PrimaryMessages.encoded1();
    public static String primaryMessage2 = PrimaryMessages.encoded2();
    public static String primaryMessage3 = PrimaryMessages.encoded3();
    public static String primaryMessage4 = PrimaryMessages.encoded4();
    public static String primaryMessage5 = PrimaryMessages.encoded5();
    public static String primaryMessage6 = PrimaryMessages.encoded6();
    public static String primaryMessage7 = PrimaryMessages.encoded7();
    public static String primaryMessage8 = PrimaryMessages.encoded8();
    public static String primaryMessage9 = PrimaryMessages.encoded9();
    public static String errorMessage0 = ErrorMessages.encoded0();
    public static String errorMessage1 = ErrorMessages.encoded1();
    public static String errorMessage2 = ErrorMessages.encoded2();
    public static String errorMessage3 = ErrorMessages.encoded3();
    public static String errorMessage4 = ErrorMessages.encoded4();
    public static String errorMessage5 = ErrorMessages.encoded5();
    public static String errorMessage6 = ErrorMessages.encoded6();
    public static String errorMessage7 = ErrorMessages.encoded7();
    public static String errorMessage8 = ErrorMessages.encoded8();
    public static String errorMessage9 = ErrorMessages.encoded9();
    public static String encodedStringJ0 = EncodedStringsJ.encoded0();
    public static String encodedStringJ1 = EncodedStringsJ.encoded1();
    public static String encodedStringJ2 = EncodedStringsJ.encoded2();
    public static String encodedStringJ3 = EncodedStringsJ.encoded3();
    public static String encodedStringJ4 = EncodedStringsJ.encoded4();
    public static String encodedStringJ5 = EncodedStringsJ.encoded5();
    public static String encodedStringJ6 = EncodedStringsJ.encoded6();
    public static String encodedStringJ7 = EncodedStringsJ.encoded7();
    public static String encodedStringJ8 = EncodedStringsJ.encoded8();
    public static String encodedStringJ9 = EncodedStringsJ.encoded9();
    public static String encodedStringO0 = EncodedStringsO.encoded0();
    public static String encodedStringO1 = EncodedStringsO.encoded1();
    public static String encodedStringO2 = EncodedStringsO.encoded2();
    public static String encodedStringO3 = EncodedStringsO.encoded3();
    public static String encodedStringO4 = EncodedStringsO.encoded4();
    public static String encodedStringO5 = EncodedStringsO.encoded5();
    public static String encodedStringO6 = EncodedStringsO.encoded6();
    public static String encodedStringO7 = EncodedStringsO.encoded7();
    public static String encodedStringO8 = EncodedStringsO.encoded8();
    public static String encodedStringO9 = EncodedStringsO.encoded9();
    public static String encodedStringP0 = EncodedStringsP.encoded0();
    public static String encodedStringP1 = EncodedStringsP.encoded1();
    public static String encodedStringP2 = EncodedStringsP.encoded2();
    public static String encodedStringP3 = EncodedStringsP.encoded3();
    public static String encodedStringP4 = EncodedStringsP.encoded4();
    public static String encodedStringP5 = EncodedStringsP.encoded5();
    public static String encodedStringP6 = EncodedStringsP.encoded6();
    public static String encodedStringP7 = EncodedStringsP.encoded7();
    public static String encodedStringP8 = EncodedStringsP.encoded8();
    public static String encodedStringP9 = EncodedStringsP.encoded9();
    public static String tooltipText0 = TooltipTexts.encoded0();
    public static String tooltipText1 = TooltipTexts.encoded1();
    public static String tooltipText2 = TooltipTexts.encoded2();
    public static String tooltipText3 = TooltipTexts.encoded3();
    public static String tooltipText4 = TooltipTexts.encoded4();
    public static String tooltipText5 = TooltipTexts.encoded5();
    public static String tooltipText6 = TooltipTexts.encoded6();
    public static String tooltipText7 = TooltipTexts.encoded7();
    public static String tooltipText8 = TooltipTexts.encoded8();
    public static String tooltipText9 = TooltipTexts.encoded9();
    public static String statusText0 = StatusTexts.encoded0();
    public static String statusText1 = StatusTexts.encoded1();
    public static String statusText2 = StatusTexts.encoded2();
    public static String statusText3 = StatusTexts.encoded3();
    public static String statusText4 = StatusTexts.encoded4();
    public static String statusText5 = StatusTexts.encoded5();
    public static String statusText6 = StatusTexts.encoded6();
    public static String statusText7 = StatusTexts.encoded7();
    public static String statusText8 = StatusTexts.encoded8();

    // Reloads each empty string; returns false if a reload yields an empty value.
    public static boolean allPresent() {
        boolean result = true;
        if (TextUtils.isEmpty(encodedStringG0)) {
            try {
                encodedStringG0 = EncodedStringsG.encoded0();
                if (!TextUtils.isEmpty(encodedStringG0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringG1)) {
            try {
                encodedStringG1 = EncodedStringsG.encoded1();
                if (!TextUtils.isEmpty(encodedStringG1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringG2)) {
            try {
                encodedStringG2 = EncodedStringsG.encoded2();
                if (!TextUtils.isEmpty(encodedStringG2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringG3)) {
            try {
                encodedStringG3 = EncodedStringsG.encoded3();
                if (!TextUtils.isEmpty(encodedStringG3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringG4)) {
            try {
                encodedStringG4 = EncodedStringsG.encoded4();
                if (!TextUtils.isEmpty(encodedStringG4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringG5)) {
            try {
                encodedStringG5 = EncodedStringsG.encoded5();
                if (!TextUtils.isEmpty(encodedStringG5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringG6)) {
            try {
                encodedStringG6 = EncodedStringsG.encoded6();
                if (!TextUtils.isEmpty(encodedStringG6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringG7)) {
            try {
                encodedStringG7 = EncodedStringsG.encoded7();
                if (!TextUtils.isEmpty(encodedStringG7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringG8)) {
            try {
                encodedStringG8 = EncodedStringsG.encoded8();
                if (!TextUtils.isEmpty(encodedStringG8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringG9)) {
            try {
                encodedStringG9 = EncodedStringsG.encoded9();
                if (!TextUtils.isEmpty(encodedStringG9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringH0)) {
            try {
                encodedStringH0 = EncodedStringsH.encoded0();
                if (!TextUtils.isEmpty(encodedStringH0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringH1)) {
            try {
                encodedStringH1 = EncodedStringsH.encoded1();
                if (!TextUtils.isEmpty(encodedStringH1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringH2)) {
            try {
                encodedStringH2 = EncodedStringsH.encoded2();
                if (!TextUtils.isEmpty(encodedStringH2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringH3)) {
            try {
                encodedStringH3 = EncodedStringsH.encoded3();
                if (!TextUtils.isEmpty(encodedStringH3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringH4)) {
            try {
                encodedStringH4 = EncodedStringsH.encoded4();
                if (!TextUtils.isEmpty(encodedStringH4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringH5)) {
            try {
                encodedStringH5 = EncodedStringsH.encoded5();
                if (!TextUtils.isEmpty(encodedStringH5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringH6)) {
            try {
                encodedStringH6 = EncodedStringsH.encoded6();
                if (!TextUtils.isEmpty(encodedStringH6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringH7)) {
            try {
                encodedStringH7 = EncodedStringsH.encoded7();
                if (!TextUtils.isEmpty(encodedStringH7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringH8)) {
            try {
                encodedStringH8 = EncodedStringsH.encoded8();
                if (!TextUtils.isEmpty(encodedStringH8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringH9)) {
            try {
                encodedStringH9 = EncodedStringsH.encoded9();
                if (!TextUtils.isEmpty(encodedStringH9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(dialogMessage0)) {
            try {
                dialogMessage0 = DialogMessages.encoded0();
                if (!TextUtils.isEmpty(dialogMessage0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(dialogMessage1)) {
            try {
                dialogMessage1 = DialogMessages.encoded1();
                if (!TextUtils.isEmpty(dialogMessage1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(dialogMessage2)) {
            try {
                dialogMessage2 = DialogMessages.encoded2();
                if (!TextUtils.isEmpty(dialogMessage2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(dialogMessage3)) {
            try {
                dialogMessage3 = DialogMessages.encoded3();
                if (!TextUtils.isEmpty(dialogMessage3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(dialogMessage4)) {
            try {
                dialogMessage4 = DialogMessages.encoded4();
                if (!TextUtils.isEmpty(dialogMessage4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(dialogMessage5)) {
            try {
                dialogMessage5 = DialogMessages.encoded5();
                if (!TextUtils.isEmpty(dialogMessage5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(dialogMessage6)) {
            try {
                dialogMessage6 = DialogMessages.encoded6();
                if (!TextUtils.isEmpty(dialogMessage6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(dialogMessage7)) {
            try {
                dialogMessage7 = DialogMessages.encoded7();
                if (!TextUtils.isEmpty(dialogMessage7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(dialogMessage8)) {
            try {
                dialogMessage8 = DialogMessages.encoded8();
                if (!TextUtils.isEmpty(dialogMessage8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(dialogMessage9)) {
            try {
                dialogMessage9 = DialogMessages.encoded9();
                if (!TextUtils.isEmpty(dialogMessage9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(pathText0)) {
            try {
                pathText0 = PathTexts.encoded0();
                if (!TextUtils.isEmpty(pathText0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(pathText1)) {
            try {
                pathText1 = PathTexts.encoded1();
                if (!TextUtils.isEmpty(pathText1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(pathText2)) {
            try {
                pathText2 = PathTexts.encoded2();
                if (!TextUtils.isEmpty(pathText2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(pathText3)) {
            try {
                pathText3 = PathTexts.encoded3();
                if (!TextUtils.isEmpty(pathText3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(pathText4)) {
            try {
                pathText4 = PathTexts.encoded4();
                if (!TextUtils.isEmpty(pathText4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(pathText5)) {
            try {
                pathText5 = PathTexts.encoded5();
                if (!TextUtils.isEmpty(pathText5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(pathText6)) {
            try {
                pathText6 = PathTexts.encoded6();
                if (!TextUtils.isEmpty(pathText6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(pathText7)) {
            try {
                pathText7 = PathTexts.encoded7();
                if (!TextUtils.isEmpty(pathText7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(pathText8)) {
            try {
                pathText8 = PathTexts.encoded8();
                if (!TextUtils.isEmpty(pathText8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(pathText9)) {
            try {
                pathText9 = PathTexts.encoded9();
                if (!TextUtils.isEmpty(pathText9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringI0)) {
            try {
                encodedStringI0 = EncodedStringsI.encoded0();
                if (!TextUtils.isEmpty(encodedStringI0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringI1)) {
            try {
                encodedStringI1 = EncodedStringsI.encoded1();
                if (!TextUtils.isEmpty(encodedStringI1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringI2)) {
            try {
                encodedStringI2 = EncodedStringsI.encoded2();
                if (!TextUtils.isEmpty(encodedStringI2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringI3)) {
            try {
                encodedStringI3 = EncodedStringsI.encoded3();
                if (!TextUtils.isEmpty(encodedStringI3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringI4)) {
            try {
                encodedStringI4 = EncodedStringsI.encoded4();
                if (!TextUtils.isEmpty(encodedStringI4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringI5)) {
            try {
                encodedStringI5 = EncodedStringsI.encoded5();
                if (!TextUtils.isEmpty(encodedStringI5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringI6)) {
            try {
                encodedStringI6 = EncodedStringsI.encoded6();
                if (!TextUtils.isEmpty(encodedStringI6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringI7)) {
            try {
                encodedStringI7 = EncodedStringsI.encoded7();
                if (!TextUtils.isEmpty(encodedStringI7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringI8)) {
            try {
                encodedStringI8 = EncodedStringsI.encoded8();
                if (!TextUtils.isEmpty(encodedStringI8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringI9)) {
            try {
                encodedStringI9 = EncodedStringsI.encoded9();
                if (!TextUtils.isEmpty(encodedStringI9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringB0)) {
            try {
                encodedStringB0 = EncodedStringsB.encoded0();
                if (!TextUtils.isEmpty(encodedStringB0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringB1)) {
            try {
                encodedStringB1 = EncodedStringsB.encoded1();
                if (!TextUtils.isEmpty(encodedStringB1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringB2)) {
            try {
                encodedStringB2 = EncodedStringsB.encoded2();
                if (!TextUtils.isEmpty(encodedStringB2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringB3)) {
            try {
                encodedStringB3 = EncodedStringsB.encoded3();
                if (!TextUtils.isEmpty(encodedStringB3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringB4)) {
            try {
                encodedStringB4 = EncodedStringsB.encoded4();
                if (!TextUtils.isEmpty(encodedStringB4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringB5)) {
            try {
                encodedStringB5 = EncodedStringsB.encoded5();
                if (!TextUtils.isEmpty(encodedStringB5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringB6)) {
            try {
                encodedStringB6 = EncodedStringsB.encoded6();
                if (!TextUtils.isEmpty(encodedStringB6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringB7)) {
            try {
                encodedStringB7 = EncodedStringsB.encoded7();
                if (!TextUtils.isEmpty(encodedStringB7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringB8)) {
            try {
                encodedStringB8 = EncodedStringsB.encoded8();
                if (!TextUtils.isEmpty(encodedStringB8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringB9)) {
            try {
                encodedStringB9 = EncodedStringsB.encoded9();
                if (!TextUtils.isEmpty(encodedStringB9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringA0)) {
            try {
                encodedStringA0 = EncodedStringsA.encoded0();
                if (!TextUtils.isEmpty(encodedStringA0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringA1)) {
            try {
                encodedStringA1 = EncodedStringsA.encoded1();
                if (!TextUtils.isEmpty(encodedStringA1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringA2)) {
            try {
                encodedStringA2 = EncodedStringsA.encoded2();
                if (!TextUtils.isEmpty(encodedStringA2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringA3)) {
            try {
                encodedStringA3 = EncodedStringsA.encoded3();
                if (!TextUtils.isEmpty(encodedStringA3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringA4)) {
            try {
                encodedStringA4 = EncodedStringsA.encoded4();
                if (!TextUtils.isEmpty(encodedStringA4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringA5)) {
            try {
                encodedStringA5 = EncodedStringsA.encoded5();
                if (!TextUtils.isEmpty(encodedStringA5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringA6)) {
            try {
                encodedStringA6 = EncodedStringsA.encoded6();
                if (!TextUtils.isEmpty(encodedStringA6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringA7)) {
            try {
                encodedStringA7 = EncodedStringsA.encoded7();
                if (!TextUtils.isEmpty(encodedStringA7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringA8)) {
            try {
                encodedStringA8 = EncodedStringsA.encoded8();
                if (!TextUtils.isEmpty(encodedStringA8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringA9)) {
            try {
                encodedStringA9 = EncodedStringsA.encoded9();
                if (!TextUtils.isEmpty(encodedStringA9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringE0)) {
            try {
                encodedStringE0 = EncodedStringsE.encoded0();
                if (!TextUtils.isEmpty(encodedStringE0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringE1)) {
            try {
                encodedStringE1 = EncodedStringsE.encoded1();
                if (!TextUtils.isEmpty(encodedStringE1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringE2)) {
            try {
                encodedStringE2 = EncodedStringsE.encoded2();
                if (!TextUtils.isEmpty(encodedStringE2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringE3)) {
            try {
                encodedStringE3 = EncodedStringsE.encoded3();
                if (!TextUtils.isEmpty(encodedStringE3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringE4)) {
            try {
                encodedStringE4 = EncodedStringsE.encoded4();
                if (!TextUtils.isEmpty(encodedStringE4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringE5)) {
            try {
                encodedStringE5 = EncodedStringsE.encoded5();
                if (!TextUtils.isEmpty(encodedStringE5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringE6)) {
            try {
                encodedStringE6 = EncodedStringsE.encoded6();
                if (!TextUtils.isEmpty(encodedStringE6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringE7)) {
            try {
                encodedStringE7 = EncodedStringsE.encoded7();
                if (!TextUtils.isEmpty(encodedStringE7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringE8)) {
            try {
                encodedStringE8 = EncodedStringsE.encoded8();
                if (!TextUtils.isEmpty(encodedStringE8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringE9)) {
            try {
                encodedStringE9 = EncodedStringsE.encoded9();
                if (!TextUtils.isEmpty(encodedStringE9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringN0)) {
            try {
                encodedStringN0 = EncodedStringsN.encoded0();
                if (!TextUtils.isEmpty(encodedStringN0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringN1)) {
            try {
                encodedStringN1 = EncodedStringsN.encoded1();
                if (!TextUtils.isEmpty(encodedStringN1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringN2)) {
            try {
                encodedStringN2 = EncodedStringsN.encoded2();
                if (!TextUtils.isEmpty(encodedStringN2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringN3)) {
            try {
                encodedStringN3 = EncodedStringsN.encoded3();
                if (!TextUtils.isEmpty(encodedStringN3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringN4)) {
            try {
                encodedStringN4 = EncodedStringsN.encoded4();
                if (!TextUtils.isEmpty(encodedStringN4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringN5)) {
            try {
                encodedStringN5 = EncodedStringsN.encoded5();
                if (!TextUtils.isEmpty(encodedStringN5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringN6)) {
            try {
                encodedStringN6 = EncodedStringsN.encoded6();
                if (!TextUtils.isEmpty(encodedStringN6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringN7)) {
            try {
                encodedStringN7 = EncodedStringsN.encoded7();
                if (!TextUtils.isEmpty(encodedStringN7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringN8)) {
            try {
                encodedStringN8 = EncodedStringsN.encoded8();
                if (!TextUtils.isEmpty(encodedStringN8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringN9)) {
            try {
                encodedStringN9 = EncodedStringsN.encoded9();
                if (!TextUtils.isEmpty(encodedStringN9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringF0)) {
            try {
                encodedStringF0 = EncodedStringsF.encoded0();
                if (!TextUtils.isEmpty(encodedStringF0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringF1)) {
            try {
                encodedStringF1 = EncodedStringsF.encoded1();
                if (!TextUtils.isEmpty(encodedStringF1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringF2)) {
            try {
                encodedStringF2 = EncodedStringsF.encoded2();
                if (!TextUtils.isEmpty(encodedStringF2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringF3)) {
            try {
                encodedStringF3 = EncodedStringsF.encoded3();
                if (!TextUtils.isEmpty(encodedStringF3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringF4)) {
            try {
                encodedStringF4 = EncodedStringsF.encoded4();
                if (!TextUtils.isEmpty(encodedStringF4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringF5)) {
            try {
                encodedStringF5 = EncodedStringsF.encoded5();
                if (!TextUtils.isEmpty(encodedStringF5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringF6)) {
            try {
                encodedStringF6 = EncodedStringsF.encoded6();
                if (!TextUtils.isEmpty(encodedStringF6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringF7)) {
            try {
                encodedStringF7 = EncodedStringsF.encoded7();
                if (!TextUtils.isEmpty(encodedStringF7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringF8)) {
            try {
                encodedStringF8 = EncodedStringsF.encoded8();
                if (!TextUtils.isEmpty(encodedStringF8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringF9)) {
            try {
                encodedStringF9 = EncodedStringsF.encoded9();
                if (!TextUtils.isEmpty(encodedStringF9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(secondaryMessage0)) {
            try {
                secondaryMessage0 = SecondaryMessages.encoded0();
                if (!TextUtils.isEmpty(secondaryMessage0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(secondaryMessage1)) {
            try {
                secondaryMessage1 = SecondaryMessages.encoded1();
                if (!TextUtils.isEmpty(secondaryMessage1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(secondaryMessage2)) {
            try {
                secondaryMessage2 = SecondaryMessages.encoded2();
                if (!TextUtils.isEmpty(secondaryMessage2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(secondaryMessage3)) {
            try {
                secondaryMessage3 = SecondaryMessages.encoded3();
                if (!TextUtils.isEmpty(secondaryMessage3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(secondaryMessage4)) {
            try {
                secondaryMessage4 = SecondaryMessages.encoded4();
                if (!TextUtils.isEmpty(secondaryMessage4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(secondaryMessage5)) {
            try {
                secondaryMessage5 = SecondaryMessages.encoded5();
                if (!TextUtils.isEmpty(secondaryMessage5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(secondaryMessage6)) {
            try {
                secondaryMessage6 = SecondaryMessages.encoded6();
                if (!TextUtils.isEmpty(secondaryMessage6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(secondaryMessage7)) {
            try {
                secondaryMessage7 = SecondaryMessages.encoded7();
                if (!TextUtils.isEmpty(secondaryMessage7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(secondaryMessage8)) {
            try {
                secondaryMessage8 = SecondaryMessages.encoded8();
                if (!TextUtils.isEmpty(secondaryMessage8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(secondaryMessage9)) {
            try {
                secondaryMessage9 = SecondaryMessages.encoded9();
                if (!TextUtils.isEmpty(secondaryMessage9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(menuText0)) {
            try {
                menuText0 = MenuTexts.encoded0();
                if (!TextUtils.isEmpty(menuText0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(menuText1)) {
            try {
                menuText1 = MenuTexts.encoded1();
                if (!TextUtils.isEmpty(menuText1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(menuText2)) {
            try {
                menuText2 = MenuTexts.encoded2();
                if (!TextUtils.isEmpty(menuText2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(menuText3)) {
            try {
                menuText3 = MenuTexts.encoded3();
                if (!TextUtils.isEmpty(menuText3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(menuText4)) {
            try {
                menuText4 = MenuTexts.encoded4();
                if (!TextUtils.isEmpty(menuText4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(menuText5)) {
            try {
                menuText5 = MenuTexts.encoded5();
                if (!TextUtils.isEmpty(menuText5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(menuText6)) {
            try {
                menuText6 = MenuTexts.encoded6();
                if (!TextUtils.isEmpty(menuText6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(menuText7)) {
            try {
                menuText7 = MenuTexts.encoded7();
                if (!TextUtils.isEmpty(menuText7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(menuText8)) {
            try {
                menuText8 = MenuTexts.encoded8();
                if (!TextUtils.isEmpty(menuText8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(menuText9)) {
            try {
                menuText9 = MenuTexts.encoded9();
                if (!TextUtils.isEmpty(menuText9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(labelText0)) {
            try {
                labelText0 = LabelTexts.encoded0();
                if (!TextUtils.isEmpty(labelText0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(labelText1)) {
            try {
                labelText1 = LabelTexts.encoded1();
                if (!TextUtils.isEmpty(labelText1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(labelText2)) {
            try {
                labelText2 = LabelTexts.encoded2();
                if (!TextUtils.isEmpty(labelText2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(labelText3)) {
            try {
                labelText3 = LabelTexts.encoded3();
                if (!TextUtils.isEmpty(labelText3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(labelText4)) {
            try {
                labelText4 = LabelTexts.encoded4();
                if (!TextUtils.isEmpty(labelText4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(labelText5)) {
            try {
                labelText5 = LabelTexts.encoded5();
                if (!TextUtils.isEmpty(labelText5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(labelText6)) {
            try {
                labelText6 = LabelTexts.encoded6();
                if (!TextUtils.isEmpty(labelText6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(labelText7)) {
            try {
                labelText7 = LabelTexts.encoded7();
                if (!TextUtils.isEmpty(labelText7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(labelText8)) {
            try {
                labelText8 = LabelTexts.encoded8();
                if (!TextUtils.isEmpty(labelText8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(labelText9)) {
            try {
                labelText9 = LabelTexts.encoded9();
                if (!TextUtils.isEmpty(labelText9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(configKey0)) {
            try {
                configKey0 = ConfigKeysHolder.encoded0();
                if (!TextUtils.isEmpty(configKey0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(configKey1)) {
            try {
                configKey1 = ConfigKeysHolder.encoded1();
                if (!TextUtils.isEmpty(configKey1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(configKey2)) {
            try {
                configKey2 = ConfigKeysHolder.encoded2();
                if (!TextUtils.isEmpty(configKey2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(configKey3)) {
            try {
                configKey3 = ConfigKeysHolder.encoded3();
                if (!TextUtils.isEmpty(configKey3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(configKey4)) {
            try {
                configKey4 = ConfigKeysHolder.encoded4();
                if (!TextUtils.isEmpty(configKey4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(configKey5)) {
            try {
                configKey5 = ConfigKeysHolder.encoded5();
                if (!TextUtils.isEmpty(configKey5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(configKey6)) {
            try {
                configKey6 = ConfigKeysHolder.encoded6();
                if (!TextUtils.isEmpty(configKey6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(configKey7)) {
            try {
                configKey7 = ConfigKeysHolder.encoded7();
                if (!TextUtils.isEmpty(configKey7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(configKey8)) {
            try {
                configKey8 = ConfigKeysHolder.encoded8();
                if (!TextUtils.isEmpty(configKey8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(configKey9)) {
            try {
                configKey9 = ConfigKeysHolder.encoded9();
                if (!TextUtils.isEmpty(configKey9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringD0)) {
            try {
                encodedStringD0 = EncodedStringsD.encoded0();
                if (!TextUtils.isEmpty(encodedStringD0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringD1)) {
            try {
                encodedStringD1 = EncodedStringsD.encoded1();
                if (!TextUtils.isEmpty(encodedStringD1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringD2)) {
            try {
                encodedStringD2 = EncodedStringsD.encoded2();
                if (!TextUtils.isEmpty(encodedStringD2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringD3)) {
            try {
                encodedStringD3 = EncodedStringsD.encoded3();
                if (!TextUtils.isEmpty(encodedStringD3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringD4)) {
            try {
                encodedStringD4 = EncodedStringsD.encoded4();
                if (!TextUtils.isEmpty(encodedStringD4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringD5)) {
            try {
                encodedStringD5 = EncodedStringsD.encoded5();
                if (!TextUtils.isEmpty(encodedStringD5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringD6)) {
            try {
                encodedStringD6 = EncodedStringsD.encoded6();
                if (!TextUtils.isEmpty(encodedStringD6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringD7)) {
            try {
                encodedStringD7 = EncodedStringsD.encoded7();
                if (!TextUtils.isEmpty(encodedStringD7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringD8)) {
            try {
                encodedStringD8 = EncodedStringsD.encoded8();
                if (!TextUtils.isEmpty(encodedStringD8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringD9)) {
            try {
                encodedStringD9 = EncodedStringsD.encoded9();
                if (!TextUtils.isEmpty(encodedStringD9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringC0)) {
            try {
                encodedStringC0 = EncodedStringsC.encoded0();
                if (!TextUtils.isEmpty(encodedStringC0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringC1)) {
            try {
                encodedStringC1 = EncodedStringsC.encoded1();
                if (!TextUtils.isEmpty(encodedStringC1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringC2)) {
            try {
                encodedStringC2 = EncodedStringsC.encoded2();
                if (!TextUtils.isEmpty(encodedStringC2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringC3)) {
            try {
                encodedStringC3 = EncodedStringsC.encoded3();
                if (!TextUtils.isEmpty(encodedStringC3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringC4)) {
            try {
                encodedStringC4 = EncodedStringsC.encoded4();
                if (!TextUtils.isEmpty(encodedStringC4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringC5)) {
            try {
                encodedStringC5 = EncodedStringsC.encoded5();
                if (!TextUtils.isEmpty(encodedStringC5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringC6)) {
            try {
                encodedStringC6 = EncodedStringsC.encoded6();
                if (!TextUtils.isEmpty(encodedStringC6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringC7)) {
            try {
                encodedStringC7 = EncodedStringsC.encoded7();
                if (!TextUtils.isEmpty(encodedStringC7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringC8)) {
            try {
                encodedStringC8 = EncodedStringsC.encoded8();
                if (!TextUtils.isEmpty(encodedStringC8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringC9)) {
            try {
                encodedStringC9 = EncodedStringsC.encoded9();
                if (!TextUtils.isEmpty(encodedStringC9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringK0)) {
            try {
                encodedStringK0 = EncodedStringsK.encoded0();
                if (!TextUtils.isEmpty(encodedStringK0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringK1)) {
            try {
                encodedStringK1 = EncodedStringsK.encoded1();
                if (!TextUtils.isEmpty(encodedStringK1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringK2)) {
            try {
                encodedStringK2 = EncodedStringsK.encoded2();
                if (!TextUtils.isEmpty(encodedStringK2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringK3)) {
            try {
                encodedStringK3 = EncodedStringsK.encoded3();
                if (!TextUtils.isEmpty(encodedStringK3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringK4)) {
            try {
                encodedStringK4 = EncodedStringsK.encoded4();
                if (!TextUtils.isEmpty(encodedStringK4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringK5)) {
            try {
                encodedStringK5 = EncodedStringsK.encoded5();
                if (!TextUtils.isEmpty(encodedStringK5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringK6)) {
            try {
                encodedStringK6 = EncodedStringsK.encoded6();
                if (!TextUtils.isEmpty(encodedStringK6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringK7)) {
            try {
                encodedStringK7 = EncodedStringsK.encoded7();
                if (!TextUtils.isEmpty(encodedStringK7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringK8)) {
            try {
                encodedStringK8 = EncodedStringsK.encoded8();
                if (!TextUtils.isEmpty(encodedStringK8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringK9)) {
            try {
                encodedStringK9 = EncodedStringsK.encoded9();
                if (!TextUtils.isEmpty(encodedStringK9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringL0)) {
            try {
                encodedStringL0 = EncodedStringsL.encoded0();
                if (!TextUtils.isEmpty(encodedStringL0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringL1)) {
            try {
                encodedStringL1 = EncodedStringsL.encoded1();
                if (!TextUtils.isEmpty(encodedStringL1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringL2)) {
            try {
                encodedStringL2 = EncodedStringsL.encoded2();
                if (!TextUtils.isEmpty(encodedStringL2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringL3)) {
            try {
                encodedStringL3 = EncodedStringsL.encoded3();
                if (!TextUtils.isEmpty(encodedStringL3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringL4)) {
            try {
                encodedStringL4 = EncodedStringsL.encoded4();
                if (!TextUtils.isEmpty(encodedStringL4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringL5)) {
            try {
                encodedStringL5 = EncodedStringsL.encoded5();
                if (!TextUtils.isEmpty(encodedStringL5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringL6)) {
            try {
                encodedStringL6 = EncodedStringsL.encoded6();
                if (!TextUtils.isEmpty(encodedStringL6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringL7)) {
            try {
                encodedStringL7 = EncodedStringsL.encoded7();
                if (!TextUtils.isEmpty(encodedStringL7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringL8)) {
            try {
                encodedStringL8 = EncodedStringsL.encoded8();
                if (!TextUtils.isEmpty(encodedStringL8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringL9)) {
            try {
                encodedStringL9 = EncodedStringsL.encoded9();
                if (!TextUtils.isEmpty(encodedStringL9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringM0)) {
            try {
                encodedStringM0 = EncodedStringsM.encoded0();
                if (!TextUtils.isEmpty(encodedStringM0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringM1)) {
            try {
                encodedStringM1 = EncodedStringsM.encoded1();
                if (!TextUtils.isEmpty(encodedStringM1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringM2)) {
            try {
                encodedStringM2 = EncodedStringsM.encoded2();
                if (!TextUtils.isEmpty(encodedStringM2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringM3)) {
            try {
                encodedStringM3 = EncodedStringsM.encoded3();
                if (!TextUtils.isEmpty(encodedStringM3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringM4)) {
            try {
                encodedStringM4 = EncodedStringsM.encoded4();
                if (!TextUtils.isEmpty(encodedStringM4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringM5)) {
            try {
                encodedStringM5 = EncodedStringsM.encoded5();
                if (!TextUtils.isEmpty(encodedStringM5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringM6)) {
            try {
                encodedStringM6 = EncodedStringsM.encoded6();
                if (!TextUtils.isEmpty(encodedStringM6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringM7)) {
            try {
                encodedStringM7 = EncodedStringsM.encoded7();
                if (!TextUtils.isEmpty(encodedStringM7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringM8)) {
            try {
                encodedStringM8 = EncodedStringsM.encoded8();
                if (!TextUtils.isEmpty(encodedStringM8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringM9)) {
            try {
                encodedStringM9 = EncodedStringsM.encoded9();
                if (!TextUtils.isEmpty(encodedStringM9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(primaryMessage0)) {
            try {
                primaryMessage0 = PrimaryMessages.encoded0();
                if (!TextUtils.isEmpty(primaryMessage0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(primaryMessage1)) {
            try {
                primaryMessage1 = PrimaryMessages.encoded1();
                if (!TextUtils.isEmpty(primaryMessage1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(primaryMessage2)) {
            try {
                primaryMessage2 = PrimaryMessages.encoded2();
                if (!TextUtils.isEmpty(primaryMessage2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(primaryMessage3)) {
            try {
                primaryMessage3 = PrimaryMessages.encoded3();
                if (!TextUtils.isEmpty(primaryMessage3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(primaryMessage4)) {
            try {
                primaryMessage4 = PrimaryMessages.encoded4();
                if (!TextUtils.isEmpty(primaryMessage4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(primaryMessage5)) {
            try {
                primaryMessage5 = PrimaryMessages.encoded5();
                if (!TextUtils.isEmpty(primaryMessage5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(primaryMessage6)) {
            try {
                primaryMessage6 = PrimaryMessages.encoded6();
                if (!TextUtils.isEmpty(primaryMessage6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(primaryMessage7)) {
            try {
                primaryMessage7 = PrimaryMessages.encoded7();
                if (!TextUtils.isEmpty(primaryMessage7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(primaryMessage8)) {
            try {
                primaryMessage8 = PrimaryMessages.encoded8();
                if (!TextUtils.isEmpty(primaryMessage8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(primaryMessage9)) {
            try {
                primaryMessage9 = PrimaryMessages.encoded9();
                if (!TextUtils.isEmpty(primaryMessage9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(errorMessage0)) {
            try {
                errorMessage0 = ErrorMessages.encoded0();
                if (!TextUtils.isEmpty(errorMessage0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(errorMessage1)) {
            try {
                errorMessage1 = ErrorMessages.encoded1();
                if (!TextUtils.isEmpty(errorMessage1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(errorMessage2)) {
            try {
                errorMessage2 = ErrorMessages.encoded2();
                if (!TextUtils.isEmpty(errorMessage2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(errorMessage3)) {
            try {
                errorMessage3 = ErrorMessages.encoded3();
                if (!TextUtils.isEmpty(errorMessage3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(errorMessage4)) {
            try {
                errorMessage4 = ErrorMessages.encoded4();
                if (!TextUtils.isEmpty(errorMessage4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(errorMessage5)) {
            try {
                errorMessage5 = ErrorMessages.encoded5();
                if (!TextUtils.isEmpty(errorMessage5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(errorMessage6)) {
            try {
                errorMessage6 = ErrorMessages.encoded6();
                if (!TextUtils.isEmpty(errorMessage6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(errorMessage7)) {
            try {
                errorMessage7 = ErrorMessages.encoded7();
                if (!TextUtils.isEmpty(errorMessage7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(errorMessage8)) {
            try {
                errorMessage8 = ErrorMessages.encoded8();
                if (!TextUtils.isEmpty(errorMessage8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(errorMessage9)) {
            try {
                errorMessage9 = ErrorMessages.encoded9();
                if (!TextUtils.isEmpty(errorMessage9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringJ0)) {
            try {
                encodedStringJ0 = EncodedStringsJ.encoded0();
                if (!TextUtils.isEmpty(encodedStringJ0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringJ1)) {
            try {
                encodedStringJ1 = EncodedStringsJ.encoded1();
                if (!TextUtils.isEmpty(encodedStringJ1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringJ2)) {
            try {
                encodedStringJ2 = EncodedStringsJ.encoded2();
                if (!TextUtils.isEmpty(encodedStringJ2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringJ3)) {
            try {
                encodedStringJ3 = EncodedStringsJ.encoded3();
                if (!TextUtils.isEmpty(encodedStringJ3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringJ4)) {
            try {
                encodedStringJ4 = EncodedStringsJ.encoded4();
                if (!TextUtils.isEmpty(encodedStringJ4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringJ5)) {
            try {
                encodedStringJ5 = EncodedStringsJ.encoded5();
                if (!TextUtils.isEmpty(encodedStringJ5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringJ6)) {
            try {
                encodedStringJ6 = EncodedStringsJ.encoded6();
                if (!TextUtils.isEmpty(encodedStringJ6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringJ7)) {
            try {
                encodedStringJ7 = EncodedStringsJ.encoded7();
                if (!TextUtils.isEmpty(encodedStringJ7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringJ8)) {
            try {
                encodedStringJ8 = EncodedStringsJ.encoded8();
                if (!TextUtils.isEmpty(encodedStringJ8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringJ9)) {
            try {
                encodedStringJ9 = EncodedStringsJ.encoded9();
                if (!TextUtils.isEmpty(encodedStringJ9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringO0)) {
            try {
                encodedStringO0 = EncodedStringsO.encoded0();
                if (!TextUtils.isEmpty(encodedStringO0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringO1)) {
            try {
                encodedStringO1 = EncodedStringsO.encoded1();
                if (!TextUtils.isEmpty(encodedStringO1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringO2)) {
            try {
                encodedStringO2 = EncodedStringsO.encoded2();
                if (!TextUtils.isEmpty(encodedStringO2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringO3)) {
            try {
                encodedStringO3 = EncodedStringsO.encoded3();
                if (!TextUtils.isEmpty(encodedStringO3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringO4)) {
            try {
                encodedStringO4 = EncodedStringsO.encoded4();
                if (!TextUtils.isEmpty(encodedStringO4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringO5)) {
            try {
                encodedStringO5 = EncodedStringsO.encoded5();
                if (!TextUtils.isEmpty(encodedStringO5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringO6)) {
            try {
                encodedStringO6 = EncodedStringsO.encoded6();
                if (!TextUtils.isEmpty(encodedStringO6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringO7)) {
            try {
                encodedStringO7 = EncodedStringsO.encoded7();
                if (!TextUtils.isEmpty(encodedStringO7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringO8)) {
            try {
                encodedStringO8 = EncodedStringsO.encoded8();
                if (!TextUtils.isEmpty(encodedStringO8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringO9)) {
            try {
                encodedStringO9 = EncodedStringsO.encoded9();
                if (!TextUtils.isEmpty(encodedStringO9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringP0)) {
            try {
                encodedStringP0 = EncodedStringsP.encoded0();
                if (!TextUtils.isEmpty(encodedStringP0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringP1)) {
            try {
                encodedStringP1 = EncodedStringsP.encoded1();
                if (!TextUtils.isEmpty(encodedStringP1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringP2)) {
            try {
                encodedStringP2 = EncodedStringsP.encoded2();
                if (!TextUtils.isEmpty(encodedStringP2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringP3)) {
            try {
                encodedStringP3 = EncodedStringsP.encoded3();
                if (!TextUtils.isEmpty(encodedStringP3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringP4)) {
            try {
                encodedStringP4 = EncodedStringsP.encoded4();
                if (!TextUtils.isEmpty(encodedStringP4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringP5)) {
            try {
                encodedStringP5 = EncodedStringsP.encoded5();
                if (!TextUtils.isEmpty(encodedStringP5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringP6)) {
            try {
                encodedStringP6 = EncodedStringsP.encoded6();
                if (!TextUtils.isEmpty(encodedStringP6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringP7)) {
            try {
                encodedStringP7 = EncodedStringsP.encoded7();
                if (!TextUtils.isEmpty(encodedStringP7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringP8)) {
            try {
                encodedStringP8 = EncodedStringsP.encoded8();
                if (!TextUtils.isEmpty(encodedStringP8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(encodedStringP9)) {
            try {
                encodedStringP9 = EncodedStringsP.encoded9();
                if (!TextUtils.isEmpty(encodedStringP9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(tooltipText0)) {
            try {
                tooltipText0 = TooltipTexts.encoded0();
                if (!TextUtils.isEmpty(tooltipText0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(tooltipText1)) {
            try {
                tooltipText1 = TooltipTexts.encoded1();
                if (!TextUtils.isEmpty(tooltipText1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(tooltipText2)) {
            try {
                tooltipText2 = TooltipTexts.encoded2();
                if (!TextUtils.isEmpty(tooltipText2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(tooltipText3)) {
            try {
                tooltipText3 = TooltipTexts.encoded3();
                if (!TextUtils.isEmpty(tooltipText3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(tooltipText4)) {
            try {
                tooltipText4 = TooltipTexts.encoded4();
                if (!TextUtils.isEmpty(tooltipText4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(tooltipText5)) {
            try {
                tooltipText5 = TooltipTexts.encoded5();
                if (!TextUtils.isEmpty(tooltipText5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(tooltipText6)) {
            try {
                tooltipText6 = TooltipTexts.encoded6();
                if (!TextUtils.isEmpty(tooltipText6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(tooltipText7)) {
            try {
                tooltipText7 = TooltipTexts.encoded7();
                if (!TextUtils.isEmpty(tooltipText7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(tooltipText8)) {
            try {
                tooltipText8 = TooltipTexts.encoded8();
                if (!TextUtils.isEmpty(tooltipText8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(tooltipText9)) {
            try {
                tooltipText9 = TooltipTexts.encoded9();
                if (!TextUtils.isEmpty(tooltipText9)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(statusText0)) {
            try {
                statusText0 = StatusTexts.encoded0();
                if (!TextUtils.isEmpty(statusText0)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(statusText1)) {
            try {
                statusText1 = StatusTexts.encoded1();
                if (!TextUtils.isEmpty(statusText1)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(statusText2)) {
            try {
                statusText2 = StatusTexts.encoded2();
                if (!TextUtils.isEmpty(statusText2)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(statusText3)) {
            try {
                statusText3 = StatusTexts.encoded3();
                if (!TextUtils.isEmpty(statusText3)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(statusText4)) {
            try {
                statusText4 = StatusTexts.encoded4();
                if (!TextUtils.isEmpty(statusText4)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(statusText5)) {
            try {
                statusText5 = StatusTexts.encoded5();
                if (!TextUtils.isEmpty(statusText5)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(statusText6)) {
            try {
                statusText6 = StatusTexts.encoded6();
                if (!TextUtils.isEmpty(statusText6)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(statusText7)) {
            try {
                statusText7 = StatusTexts.encoded7();
                if (!TextUtils.isEmpty(statusText7)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        if (TextUtils.isEmpty(statusText8)) {
            try {
                statusText8 = StatusTexts.encoded8();
                if (!TextUtils.isEmpty(statusText8)) {
                    result = result && true;
                } else {
                    result = result && false;
                }
            } catch(Exception e) {
            }
        }
        return result;
    }
}
