/*
 * Wraps one shared SharedPreferences instance in static getters and setters for boolean, int, long
 * and String values. init must run first: until it sets the instance, isReady is false, every
 * getter returns its default (false, 0 or an empty string), contains returns false, and every put
 * does nothing. Writes go through apply, so a put returns before the value reaches disk.
 */
package com.zaltavik.analysis.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceUtil;

public class PreferenceHelper {

    /**
     * Null until init runs. Every static method shares it, so the last init decides which file all
     * callers read and write.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Same as putString, so it is also dropped before init.
     */
    public static void saveString(String key,String value) {
        putString(key,value);
    }

    /**
     * 是否包含
     *
     * @param key 键
     * @return true 包含
     * */
    public static boolean contains(String key) {
        if (!isReady()) {
            return false;
        }
        return sharedPreferences.contains(key);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (!isReady()) {
            return defValue;
        }
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * A stored 0 and a missing key give the same result; contains tells them apart.
     */
    public static int getInt(String key) {
        if (!isReady()) {
            return 0;
        }
        return sharedPreferences.getInt(key, 0);
    }

    public static long getLong(String key) {
        if (!isReady()) {
            return 0;
        }
        return sharedPreferences.getLong(key, 0);
    }

    public static String getString(String key) {
        if (!isReady()) {
            return "";
        }
        return sharedPreferences.getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        if (!isReady()) {
            return;
        }
        // apply updates the in-memory map at once, so later getters see the value, and writes the
        // file in the background.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }



    public static void putInt(String key, int value) {
        if (!isReady()) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String key, long value) {
        if (!isReady()) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putString(String key, String value) {
        if (!isReady()) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }


    /**
     * The file name is the prefix plus the package-derived suffix. Calling init again replaces the
     * instance, and switches files if the suffix differs.
     */
    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(StringConfig.PREFS_NAME_PREFIX + DeviceUtil.getFileSuffix(context), Context.MODE_PRIVATE);
    }

    public static boolean isReady() {
        return sharedPreferences != null;
    }
}
