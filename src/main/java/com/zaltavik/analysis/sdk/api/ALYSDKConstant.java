/*
 * Holds SDK-wide settings as static fields: fixed version, type and encoding constants, mutable
 * flags such as debugMode that ALYSDKApi sets at runtime, and the package-private event type codes
 * that ALYSDKApi passes to EventEncoder.buildEvent.
 */
package com.zaltavik.analysis.sdk.api;

/**
 * SDK通用配置项
 */
public class ALYSDKConstant {

    /**
     * 当前上报使用的SDK版本号
     */
    public static final String SDK_VERSION = "4.1.1.0";

    /**
     * Written by ALYSDKApi.enalbeDebugMode and checked before each debug log in its event methods.
     */
    public static boolean debugMode = false;
    public static boolean sDebugLog;
    public static boolean sDebug;
    public static boolean sDebugNet;
    public static boolean sVerboseLog;
    /** Set by init: access to privacy information is disabled. */
    public static boolean disableAccessPrivacy;
    public static boolean sEnabled = true;

    /**
     * SDK类型，取值为1
     */
    public static final int SDK_TYPE = 1;

    /**
     * 当前SDK版本号
     */
    public static final int SDK_VERSION_CODE = 4110;

    /**
     * 字符串统一使用UTF-8编码
     */
    public static final String ENCODING = "UTF-8";

    /** debug开关 */
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_ENABLED = false;
    /**
     * logEvent(只上报eventKey）
     * */
    static final int EVENT_TYPE_LOG_KEY = 3;
    /**
     * logEvent(eventKey上报：key-value）
     * */
    static final int EVENT_TYPE_LOG_VALUE = 4;
    /**
     * logEvent(上报list）
     * */
    static final int EVENT_TYPE_LOG_MAP = 5;
    /**
     * count(累加器统计）
     * */
    static final int EVENT_TYPE_COUNT = 6;

}
