/*
 * Builds each endpoint by adding a fixed path to a base. Most endpoints share one default base,
 * while the login and log-report URLs have their own defaults, and the one system property
 * replaces all three bases at once. The property is read on every call, so a change applies to the
 * next URL built.
 */
package com.zaltavik.analysis.net.config;

/**
 * Every URL the SDK calls. The system property BASE_PROPERTY replaces the base of all of them, for
 * example -Dzaltavik.analysis.server=http://127.0.0.1:8080.
 */
public class UrlConfig {
    public static final String BASE_PROPERTY = "zaltavik.analysis.server";
    private static final String API = "https://api.analytics.example";

    private static String base(String defaultBase) {
        // With the property unset, the default is used. With it set to a local server,
        // eventUploadUrl gives that base plus /v1/events.
        return System.getProperty(BASE_PROPERTY, defaultBase);
    }

    public static String getAfidUrl() {
        return base(API) + "/v1/afid";
    }

    public static String payUserLayerUrl() {
        return base(API) + "/v1/layer/pay";
    }

    public static String conversionUrl() {
        return base(API) + "/v1/conversion";
    }

    public static String firebaseUrl() {
        return base(API) + "/v1/firebase";
    }

    public static String getUserAdUrl() {
        return base(API) + "/v1/layer/ad";
    }

    public static String userIdUrl() {
        return base(API) + "/v1/user";
    }

    public static String configUrl() {
        return base(API) + "/v1/config";
    }

    public static String abTestUrl() {
        return base(API) + "/v1/abtest";
    }

    public static String dlLayerUrl() {
        return base(API) + "/v1/layer/dl";
    }

    public static String eventUploadUrl() {
        return base(API) + "/v1/events";
    }

    public static String loginUrl() {
        // The property replaces this base too, so when it is set, the login URL and the event URLs
        // share one host.
        return base("https://accountkit.analytics.example") + "/v1.0/account/trace";
    }

    public static String logReportUrl() {
        return base("https://ssl08.analytics.example") + "/p/ggdirect";
    }
}
