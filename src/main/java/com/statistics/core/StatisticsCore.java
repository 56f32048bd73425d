/*
 * Gives the OS name and version, and decides whether the app was installed with no installer
 * package. onBackgroundInit stores a marker for such installs. runAfterInit logs the promotion
 * event with whatever value that key holds.
 */
package com.statistics.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKApi;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.prefs.PreferenceHelper;

/**
 * The SDK's statistics module: the system's name and version, and the report of an install from
 * an APK (a promotion install).
 */
public class StatisticsCore {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsName() {
        return "android";
    }

    /** The app was installed from an APK, not by a store: no installer package. */
    public static boolean isApkPromotion() {
        Context context = AnalysisController.getInstance().getContext();
        // A null installer name and an empty one both count as an APK install, since
        // TextUtils.isEmpty accepts both.
        return TextUtils.isEmpty(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    public static void onBackgroundInit() {
        if (isApkPromotion()) {
            // Written only for APK installs; a store install leaves the key as it was.
            PreferenceHelper.putString(StringConfig.KEY_BG_DATA, "1");
        }
    }

    public static void runAfterInit() {
        // Logs the event on every call, whether or not the marker was set.
        ALYSDKApi.logEventValue(StringConfig.EVENT_APK_PROMOTION, PreferenceHelper.getString(StringConfig.KEY_BG_DATA));
    }
}
