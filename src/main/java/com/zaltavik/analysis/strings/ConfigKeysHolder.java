/*
 * Holds fixed names and payload keys as compile-time constants, plus ten encodedN methods that
 * each return a fixed 16-character hexadecimal literal. The name constants must match the platform
 * and Unity identifiers character for character, or any lookup by name will not resolve. All
 * members are static and stateless.
 */
package com.zaltavik.analysis.strings;

/**
 * Names that the Unity bridge looks up by reflection, and the keys of its callback payload. The
 * encodedN methods hold hidden strings that StringConfig loads (the originals are not part of this
 * source: each returns an opaque token).
 */
public class ConfigKeysHolder {
    /**
     * ActivityThread, currentActivityThread and mActivities are not part of the public SDK, so
     * lookups by these names depend on the platform's internal layout.
     */
    public static final String ACTIVITY_HOLDER_CLASS = "android.app.ActivityThread";
    public static final String ACTIVITY_HOLDER_METHOD = "currentActivityThread";
    public static final String ACTIVITY_MAP_FIELD = "mActivities";
    public static final String ACTIVITY_TYPE_NAME = "android.app.Activity";
    public static final String PROXY_CLASS_NAME = "com.unity3d.player.UnityPlayer";
    public static final String PROXY_FIELD_NAME = "currentActivity";
    public static final String CALLBACK_METHOD_NAME = "UnitySendMessage";
    /**
     * KEY_CALLBACK and LOG_TAG_CALLBACK hold the same text but are independent constants; changing
     * one leaves the other as it is.
     */
    public static final String KEY_CALLBACK = "callback";
    public static final String KEY_DATA = "data";
    public static final String KEY_EXTRA = "extra";
    public static final String LOG_TAG_CALLBACK = "callback";

    /**
     * Each encodedN takes no input and returns the same literal on every call; callers pick a
     * value only by method name.
     */
    public static String encoded0() { return "023c22a2fd640bc5"; }
    public static String encoded1() { return "39cb23063564e995"; }
    public static String encoded2() { return "919f462544d21e96"; }
    public static String encoded3() { return "c0eeaecf309a65ef"; }
    public static String encoded4() { return "80b93bb1751cca1c"; }
    public static String encoded5() { return "17f85ab4f7a9f2b1"; }
    public static String encoded6() { return "0071e8bea763d51d"; }
    public static String encoded7() { return "d664710d0bce710e"; }
    public static String encoded8() { return "7fb4a277cf0c0fb0"; }
    public static String encoded9() { return "fcdceb6302af05c2"; }
}
