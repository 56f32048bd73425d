/*
 * Static helpers the SDK shares for ids, files, network state, hashing and device facts. The open
 * id and the device id both come from storedId. Once PreferenceHelper is ready, storedId reads the
 * key, and on first use it writes a fresh random UUID there, so later calls and later runs get the
 * same value. Before the preferences are ready it returns "". getDeviceId(Context) starts the
 * preferences when it can and then uses the cached getDeviceId(). Both network checks go through
 * activeNetwork, which turns any failure into null.
 */
package com.zaltavik.analysis.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class DeviceUtil {
    /**
     * Cache of the device id. It stays "" until storedId returns a non-empty id, so a call made
     * before the preferences are ready does the lookup again next time.
     */
    private static String deviceId = "";

    public static boolean hasClass(String className) {
        try {
            // Loads and initialises the class. Any Throwable, a missing class or a failing static
            // initialiser alike, counts as absent.
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Today as yyyy-MM-dd. */
    public static String getDate() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** An id made once and kept in the preferences; "" before they are ready. */
    public static String getOpenId() {
        return storedId(StringConfig.PREF_KEY_OPEN_ID);
    }

    /** An id made once for the install and kept in the preferences. */
    public static String getDeviceId(Context context) {
        // The preferences are started only when a context is given and they are not ready yet. A
        // null context falls through to the no-arg lookup, which yields "" if nothing else has set
        // them up.
        if (context != null && !PreferenceHelper.isReady()) {
            PreferenceHelper.init(context);
        }
        return getDeviceId();
    }

    /** The device id once the preferences are ready, else "". */
    public static synchronized String getDeviceId() {
        // Goes back to the preferences only while the cache is empty. A "" result from unready
        // preferences is therefore never kept.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = storedId(StringConfig.PREF_KEY_DEVICE_ID);
        }
        return deviceId;
    }

    /**
     * Both this method and getDeviceId() are static synchronized on the same class lock. Two
     * concurrent calls therefore cannot both find the key empty and store different UUIDs.
     */
    private static synchronized String storedId(String key) {
        if (!PreferenceHelper.isReady()) {
            return "";
        }
        String id = PreferenceHelper.getString(key);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PreferenceHelper.putString(key, id);
        }
        return id;
    }

    /** The suffix of the SDK's file names, made from the package name. */
    public static String getFileSuffix(Context context) {
        // For example, "com.example.game" becomes "com_example_game".
        return context.getPackageName().replace('.', '_');
    }

    public static String readFile(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length. The loop is needed because read may return
            // fewer bytes than asked. If the stream ends early (n < 0), only the bytes already
            // read are kept.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the first read bytes are decoded, so a file that shrank while being read adds
            // no trailing zero bytes.
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // An unreadable file gives "" just like a missing one, so callers cannot tell the two
            // apart.
            LogUtils.logError("readFile: " + e);
            return "";
        }
    }

    public static void writeFile(String text, File file) {
        // FileOutputStream replaces any existing content. A failure is only logged, never thrown.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LogUtils.logError("writeFile: " + e);
        }
    }

    /** The device has a connected network. */
    public static boolean isReadyToSend(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Both no active network (null) and a network that is present but not connected give
        // false.
        return info != null && info.isConnected();
    }

    /** The active network, or null when there is none or it cannot be read. */
    private static NetworkInfo activeNetwork(Context context) {
        try {
            // Any failure in reaching the connectivity service is caught here and reported as no
            // network.
            return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    /** The app holds the INTERNET permission. */
    public static boolean isPermissionGranted(Context context) {
        // checkCallingOrSelfPermission also accepts the permission when it is held by the app's
        // own process.
        return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // "%02x" pads each byte to two hex digits, e.g. 0x0f gives "0f". A negative byte
                // prints its unsigned value, e.g. -1 gives "ff", so the digest always yields 32
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null text, returns "" rather than throwing.
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID setting is turned into "" so callers never get null.
        return id == null ? "" : id;
    }

    /** The user id the server gave, as stored. */
    public static String getUserId(Context context) {
        return PreferenceHelper.getString(StringConfig.KEY_USER_ID);
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Returns "NONE" when there is no active network, otherwise the platform's type name such
        // as "WIFI" or "MOBILE".
        return info == null ? "NONE" : info.getTypeName();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String toJsonString(Map<String, String> map) {
        // Each map entry becomes a JSON string member.
        return new JSONObject(map).toString();
    }
}
