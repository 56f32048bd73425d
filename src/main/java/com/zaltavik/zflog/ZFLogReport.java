/*
 * Static facade that forwards log reports to the LogReporter singleton and always supplies the
 * context held by the AnalysisController singleton, so callers never pass one. The four methods
 * map onto four LogReporter calls: a plain report, one with a log tag, one with an extras map, and
 * one with both.
 */
package com.zaltavik.zflog;

import android.content.Context;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.report.LogReporter;

import java.util.HashMap;

/**
 * Static entry of the log reports, with the SDK's context.
 */
public class ZFLogReport {

    /**
     * The context is looked up on every call, not cached, so each report uses whatever context the
     * controller holds at that moment.
     */
    private static Context context() {
        return AnalysisController.getInstance().getContext();
    }

    public static void logReport(String tag, String category, String eventType) {
        LogReporter.getInstance().logReport(context(), tag, category, eventType);
    }

    /**
     * The parameter order here is tag, eventType, category, unlike logReport's tag, category,
     * eventType. Each method passes its arguments on in its own order, so callers must match the
     * method they use.
     */
    public static void logReportWithServer(String tag, String eventType, String category, String logTag) {
        LogReporter.getInstance().logReportWithTag(context(), tag, eventType, category, logTag);
    }

    public static void logReportWithExtraMap(String tag, String category, String eventType, HashMap<String, String> extras) {
        LogReporter.getInstance().logReportWithMap(context(), tag, category, eventType, extras);
    }

    public static void logReportWithServerAndExtraMap(String tag, String eventType, String category, String logTag,
                                                      HashMap<String, String> extras) {
        LogReporter.getInstance().logReportWithExtras(context(), tag, eventType, category, logTag, extras);
    }
}
