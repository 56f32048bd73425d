/*
 * Receives each step of a report as a tag plus its text.
 */
package com.zaltavik.zflog;

/**
 * Hears each step of a log report.
 */
public interface ZFReportListener {
    void onReport(String tag, String text);
}
