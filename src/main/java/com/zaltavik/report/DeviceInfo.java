/*
 * Gathers a snapshot of device and environment attributes from an Android Context and renders it
 * either as a separator-joined line or as a JSON object with fixed keys. All values are read once,
 * in the public constructor; the private no-argument constructor leaves every field null. toString
 * and toJson read the same eleven fields in the same order, so the two forms stay aligned field by
 * field. Lookups that can throw are wrapped so that a failing system service leaves only its own
 * fields null instead of aborting construction.
 */
package com.zaltavik.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceUtil;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeviceInfo implements Serializable {
    private static final long serialVersionUID = 6052268655231655894L;
    private String deviceId;
    private String imei;
    private String imsi;
    private String osVersion;
    private String productModel;
    private String phoneModel;
    private String netStatus;
    private String simCountry;
    private String resolution;
    private String language;
    private String timezone;

    private DeviceInfo() {
    }

    public DeviceInfo(Context ctx) {
        deviceId = DeviceUtil.getDeviceId(ctx);

        // A missing or failing telephony service is swallowed as any Throwable, which leaves imei,
        // imsi and simCountry null. imei and imsi are set only to empty strings here and are not
        // read from the device.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx
                    .getSystemService(Context.TELEPHONY_SERVICE);
            imei = "";
            imsi = "";
            simCountry = telephonyManager.getSimCountryIso();
        } catch (Throwable e) {

        }
        // Appends the API level to the release name with a colon; for example, release "10" with
        // SDK_INT 29 gives "10:29".
        osVersion = Build.VERSION.RELEASE + ':' + Build.VERSION.SDK_INT;
        productModel = Build.MODEL;
        phoneModel = Build.BRAND;
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // With no active network, or if the lookup throws, netStatus stays null instead of
            // holding a type name.
            netStatus = ni != null ? ni.getTypeName() : null;
        } catch (Exception e) {

        }
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        // Width comes first, so a 1080 by 2340 screen gives "1080x2340".
        resolution = dm.widthPixels + "x" + dm.heightPixels;
        language = Locale.getDefault().getLanguage();
        TimeZone tz = TimeZone.getDefault();
        // Combines the short standard-time display name with the zone id, for example "TimeZone
        // GMT+08:00 Timezone id Asia/Shanghai".
        timezone = "TimeZone " + tz.getDisplayName(false, TimeZone.SHORT)
                + " Timezone id " + tz.getID();
    }

    @Override
    public String toString() {
        // Joins the fields in declaration order with the shared separator; string concatenation
        // turns a null field into the text "null".
        return deviceId + StringConfig.SEPARATOR + imei + StringConfig.SEPARATOR + imsi + StringConfig.SEPARATOR
                + osVersion + StringConfig.SEPARATOR + productModel + StringConfig.SEPARATOR
                + phoneModel + StringConfig.SEPARATOR + netStatus + StringConfig.SEPARATOR
                + simCountry + StringConfig.SEPARATOR + resolution + StringConfig.SEPARATOR
                + language + StringConfig.SEPARATOR + timezone;
    }

    public String toJson() {
        // Builds the JSON by hand, with JSONObject.quote escaping each value. osVersion is stored
        // under "system_os" and simCountry under "local_country".
        return "{" +
                "\"device_id\":" + JSONObject.quote(deviceId) +
                ",\"imei\":" + JSONObject.quote(imei) +
                ",\"imsi\":" + JSONObject.quote(imsi) +
                ",\"system_os\":" + JSONObject.quote(osVersion) +
                ",\"product_model\":" + JSONObject.quote(productModel) +
                ",\"phone_model\":" + JSONObject.quote(phoneModel) +
                ",\"net_status\":" + JSONObject.quote(netStatus) +
                ",\"local_country\":" + JSONObject.quote(simCountry) +
                ",\"resolution\":" + JSONObject.quote(resolution) +
                ",\"language\":" + JSONObject.quote(language) +
                ",\"timezone\":" + JSONObject.quote(timezone) +
                "}";
    }
}
